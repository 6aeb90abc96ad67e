/*
 * Lets the user replace or remove a profile photo from a fragment, with a chooser dialog that
 * starts the camera, the system photo picker or a delete confirmation. Camera and picker results
 * come back through activity result launchers registered in init. They are decoded at reduced
 * size, turned upright from their EXIF orientation, encoded as Base64 PNG and sent through the
 * fragment model's account manager. The captured file's path, the launcher keys and the default
 * image live in the companion object, so every instance shares them, and the path must be saved
 * and restored with instance state to survive recreation. photoInit must run before
 * setProfilePhotoImage.
 */
package com.talvario.drivewell.widgets

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwFragment
import com.talvario.sdk.CLog
import com.talvario.sdk.types.ProfilePhotoRequest
import com.squareup.picasso.Picasso
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ProfilePhotoHandler(private val mFragment: DwFragment) {
    private var mEditProfileImage: ImageView? = null
    private var mProfilePhoto: RoundedImageView? = null
    /**
     * Both the photo and the edit icon route clicks through this one listener, which ignores the
     * view and opens the chooser.
     */
    private val clickListener: (View) -> Unit = { view ->
        this.showImageIntentDialog()
    }

    private val photoLauncher: ActivityResultLauncher<Uri>

    private val imageContentLauncher: ActivityResultLauncher<PickVisualMediaRequest>

    /**
     * AndroidX requires lifecycle-bound registration before the fragment reaches STARTED, so the
     * handler must be built early, and requireActivity throws if the fragment is not attached.
     * Keys come from the activity class name, so an activity named MainActivity gives
     * {MainActivity}_image_content_launcher_key.
     */
    init {
        val activityResultRegistry = mFragment.requireActivity().activityResultRegistry
        val localClassName = mFragment.activity?.javaClass?.simpleName
        imageContentLauncherKey = "{" + localClassName + "}" + "_image_content_launcher_key"
        activityLauncherKey = "{" + localClassName + "}" + "_activity_launcher_key"
        imageContentLauncher = activityResultRegistry.register(imageContentLauncherKey!!, mFragment, ActivityResultContracts.PickVisualMedia(), { uri ->
            onImageSelected(this, uri)
        })
        photoLauncher = activityResultRegistry.register(activityLauncherKey!!, mFragment, ActivityResultContracts.TakePicture(), { success ->
            onCaptureResult(this, success)
        })
    }

    // Recycles the measured bitmap and returns options that scale its larger side down to PROFILE_PICTURE_SIZE.
    private fun createBitmapOptions(bitmap: Bitmap): BitmapFactory.Options {
        val originalWidth = bitmap.width
        val originalHeight = bitmap.height
        var inSampleSize = originalWidth
        // The bitmap is only measured, and after recycle it must not be drawn or read, so callers
        // decode again with the returned options.
        bitmap.recycle()
        // This is the width-only ratio to 500, truncated. The loop picks the largest power of two
        // not above it, and density scaling covers any remainder, since the decoder scales by
        // inTargetDensity/inDensity. For 4000x3000 the ratio is 8, so inSampleSize becomes 8 and
        // the decode is 500x375 with no extra scaling.
        var widthSampleSize = inSampleSize / PROFILE_PICTURE_SIZE
        val options = BitmapFactory.Options()
        options.inSampleSize = 1
        options.inDensity = 1
        options.inTargetDensity = 1
        while (options.inSampleSize * 2 <= widthSampleSize) {
            options.inSampleSize *= 2
        }
        if (options.inSampleSize != widthSampleSize) {
            options.inTargetDensity = options.inSampleSize
            options.inDensity = widthSampleSize
        }
        val width = originalWidth / options.inSampleSize
        val height = originalHeight / options.inSampleSize
        // The larger side is scaled to exactly 500, and multiplying both sides by 500 leaves a
        // plain width-versus-height test. For 3000x2000 the ratio is 6 and inSampleSize stops at
        // 4, giving 750x500. Width wins, so inDensity 750 and inTargetDensity 500 yield 500x333.
        if (width > PROFILE_PICTURE_SIZE || height > PROFILE_PICTURE_SIZE) {
            widthSampleSize = if (width * PROFILE_PICTURE_SIZE > height * PROFILE_PICTURE_SIZE) {
                options.inTargetDensity = PROFILE_PICTURE_SIZE
                width
            } else {
                options.inTargetDensity = PROFILE_PICTURE_SIZE
                height
            }
            options.inDensity = widthSampleSize
        }
        return options
    }

    @Throws(IOException::class)
    private fun createImagePathForCapturedPhoto(): Uri {
        val context = mFragment.requireContext()
        val simpleDateFormat = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CANADA)
        val format = simpleDateFormat.format(Date())
        val str = "IMAGE_$format.jpg"
        // Throwing here makes the caller skip the camera launch.
        val storageDir = context.externalCacheDir ?: throw IOException("Failed to access external cache directory")
        val imageFile = File(storageDir, str)
        // The absolute path is stored before launch because TakePicture only reports success, and
        // onImageCaptureResult reads the file back from this field.
        mCapturedPhotoUri = imageFile.absolutePath
        // getUriForFile needs a FileProvider declared with this authority whose paths include the
        // external cache directory. The camera app writes to the returned content URI.
        return FileProvider.getUriForFile(context, "com.talvario.enterprise.marmaladeyoungdriver.sharefileprovider", imageFile)
    }

    /**
     * Confirming goes to onDeleteConfirmed, and cancelling does nothing.
     */
    private fun deletePicture() {
        val builder = AlertDialog.Builder(mFragment.activity)
        builder.setPositiveButton(R.string.button_delete, DialogInterface.OnClickListener { dialog, what ->
            onDeleteConfirmed(this, dialog, what)
        })
        builder.setNegativeButton(2131886466, DialogInterface.OnClickListener { dialog, which ->
            onDeleteCancelled(dialog, which)
        })
        builder.setTitle(R.string.title_delete_profile_picture)
        builder.create().show()
    }

    /**
     * Decodes the file twice, once at full size only to measure it and again with the computed
     * options, and returns null if the first decode fails.
     */
    private fun downSampleBitmap(path: String): Bitmap? {
        val bitmap = BitmapFactory.decodeFile(path)
        return if (bitmap != null) {
            val options = createBitmapOptions(bitmap)
            val sampledBitmap = BitmapFactory.decodeFile(path, options)
            // After density scaling the bitmap carries inTargetDensity as its density.
            // DENSITY_NONE stops later drawing from rescaling it against the screen density.
            sampledBitmap.density = Bitmap.DENSITY_NONE
            sampledBitmap
        } else {
            null
        }
    }

    /**
     * Uses the same two-pass decode as downSampleBitmap, but through a read-only descriptor that
     * use closes. If opening the URI throws IOException, it is logged and null is returned.
     */
    private fun downSampleBitmapFromContentUri(context: Context, contentUri: Uri): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val parcelFileDescriptor = context.contentResolver.openFileDescriptor(contentUri, "r")
            parcelFileDescriptor.use { pfd ->
                bitmap = BitmapFactory.decodeFileDescriptor(pfd?.fileDescriptor)
                bitmap?.let {
                    val options = createBitmapOptions(it)
                    bitmap = BitmapFactory.decodeFileDescriptor(pfd?.fileDescriptor, null, options)
                }
            }
        } catch (exception: IOException) {
            CLog.e(TAG, exception.message)
        }
        return bitmap
    }

    /**
     * Reads a _data column from the first row. With no cursor, no row or no such column it falls
     * back to the URI's own path, which for a plain parsed file path is that same path.
     */
    private fun getRealPathFromURI(contentURI: Uri): String? {
        val context = mFragment.requireContext()
        val cursor = context.contentResolver.query(contentURI, null, null, null, null)
        cursor?.use {
            if (it.moveToFirst()) {
                val index = it.getColumnIndex("_data")
                if (index != -1) {
                    return it.getString(index)
                }
            }
        }
        return contentURI.path
    }

    /**
     * Returns without uploading when the fragment has no activity. EXIF is read from a second
     * stream of the URI, and if that fails the unrotated bitmap is still uploaded.
     */
    private fun handleImageSelection(uri: Uri) {
        val activity = mFragment.activity ?: return
        var bitmap = downSampleBitmapFromContentUri(activity, uri)
        if (bitmap != null) {
            try {
                activity.contentResolver.openInputStream(uri).use { inputStream ->
                    val exifInterface = ExifInterface(inputStream!!)
                    val rotatedBitmap = rotateBitmap(bitmap, exifInterface)
                    bitmap = rotatedBitmap
                }
            } catch (e: Exception) {
                CLog.e(TAG, e.message)
            }
        }
        uploadBitmap(bitmap)
    }

    /**
     * Reads the file whose path createImagePathForCapturedPhoto stored. A null path, such as after
     * onRestoreInstanceState received a null bundle, skips the upload.
     */
    private fun onImageCaptureResult() {
        mFragment.model.onStart()
        val uriPath = mCapturedPhotoUri
        if (uriPath != null) {
            val uri = Uri.parse(uriPath)
            var successPath = getRealPathFromURI(uri)
            var bitmap = downSampleBitmap(uriPath)
            if (bitmap != null) {
                if (successPath != null) {
                    try {
                        // Any failure reading EXIF from the path keeps the unrotated bitmap.
                        val rotatedBitmap = rotateBitmap(bitmap, ExifInterface(successPath))
                        if (rotatedBitmap != null) {
                            bitmap = rotatedBitmap
                        }
                    } catch (e: Exception) {
                        CLog.e(TAG, e.message)
                    }
                }
            }
            uploadBitmap(bitmap)
        }
    }

    // Applies the EXIF orientation to the bitmap; returns it unchanged for normal or unknown orientation.
    private fun rotateBitmap(originalBitmap: Bitmap, exif: ExifInterface): Bitmap? {
        // The default is normal orientation, so files without an EXIF orientation are
        // returned unchanged.
        val orientationInt = exif.getAttributeInt("Orientation", ExifInterface.ORIENTATION_NORMAL)
        val matrix = Matrix()
        // Cases follow EXIF orientation values. 2 mirrors horizontally, 3 turns (3-5)*90 = -180
        // degrees (the same as 180) and 4 mirrors vertically. 5 and 7 combine a quarter turn with
        // a mirror, 6 turns 90 degrees clockwise, and 8 turns (8-5)*90 = 270.
        when (orientationInt) {
            2 -> {
                matrix.setScale(-1.0f, 1.0f)
            }
            3 -> {
                matrix.setRotate((3 - 5) * 90.0f)
            }
            4 -> {
                matrix.setRotate(180.0f)
                matrix.postScale(-1.0f, 1.0f)
            }
            5 -> {
                matrix.setRotate(90.0f)
                matrix.postScale(-1.0f, 1.0f)
            }
            6 -> {
                matrix.setRotate((6 - 5) * 90.0f)
            }
            7 -> {
                matrix.setRotate(-90.0f)
                matrix.postScale(-1.0f, 1.0f)
            }
            8 -> {
                matrix.setRotate((8 - 5) * 90.0f)
            }
            else -> {
                return originalBitmap
            }
        }
        // Returns a new filtered bitmap with the matrix applied, and for 5 to 8 its width and
        // height are swapped.
        return Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)
    }

    /**
     * A null bitmap from a failed decode is ignored. OutOfMemoryError from compressing or encoding
     * is logged, and then the photo is simply not sent.
     */
    private fun uploadBitmap(bitmap: Bitmap?) {
        bitmap?.let {
            try {
                val profilePhoto = bitmapToString(it)
                mFragment.model.accountManager.pushProfilePhoto(ProfilePhotoRequest(profilePhoto), null)
            } catch (e: OutOfMemoryError) {
                CLog.e(TAG, e.message)
            }
        }
    }

    fun bitmapToString(bitmap: Bitmap): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the encoder ignores the quality of 100.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        // Base64.DEFAULT inserts line breaks into the encoded output.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }

    fun onRestoreInstanceState(savedInstanceState: Bundle?) {
        // A null bundle sets the shared path to null.
        mCapturedPhotoUri = savedInstanceState?.getString("CAPTURED_PHOTO_URI_KEY")
    }

    fun onSaveInstanceState(outState: Bundle) {
        // Saving the path lets a camera result that arrives after the fragment is recreated still
        // find its file.
        outState.putString("CAPTURED_PHOTO_URI_KEY", mCapturedPhotoUri)
    }

    /**
     * When locked, the edit icon is hidden and no listeners are attached, so profilePhoto may then
     * be null. When unlocked, both views must be non-null.
     */
    fun photoInit(profilePhoto: RoundedImageView?, editProfileImage: ImageView?, isLocked: Boolean) {
        mProfilePhoto = profilePhoto
        mEditProfileImage = editProfileImage
        if (isLocked) {
            editProfileImage!!.visibility = View.GONE
        } else {
            profilePhoto!!.setOnClickListener(View.OnClickListener { view -> onProfilePhotoClick(this.clickListener, view) })
            editProfileImage!!.setOnClickListener(View.OnClickListener { view -> onEditPhotoClick(this.clickListener, view) })
        }
    }

    fun setDefaultPhoto(resId: Int) {
        // This writes the companion field, so the default applies to every instance.
        mDefaultPhotoResId = resId
    }

    /**
     * Needs photoInit to have set the view first. A null url loads the default resource, and since
     * Picasso loads asynchronously, the view may become visible before the image arrives.
     */
    fun setProfilePhotoImage(url: String?) {
        if (url != null) {
            CLog.v(TAG, "setProfilePhotoImage url")
            Picasso.with(mFragment.activity)
                .load(url)
                .into(mProfilePhoto)
        } else {
            Picasso.with(mFragment.activity)
                .load(mDefaultPhotoResId)
                .into(mProfilePhoto)
        }
        mProfilePhoto!!.visibility = View.VISIBLE
    }

    fun showImageIntentDialog() {
        val builder = AlertDialog.Builder(mFragment.activity)
        builder.setItems(R.array.image_picker_options, DialogInterface.OnClickListener { dialog, which ->
            onImageIntentItemSelected(this, dialog, which)
        })
        val alertDialog = builder.create()
        // The feature must be requested before show().
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        alertDialog.show()
    }

    fun toast(messageId: Int) {
        // getString goes through the fragment, so the fragment must be attached.
        Toast.makeText(mFragment.activity, mFragment.getString(messageId), Toast.LENGTH_LONG).show()
    }

    /**
     * These fields are static, so all handlers share the keys, the captured path and the default
     * photo, and each construction overwrites the keys.
     */
    companion object {
        const val TAG = "ProfilePhotoHandler"
        private lateinit var imageContentLauncherKey: String
        private lateinit var activityLauncherKey: String
        private const val mCapturedPhotoUriKEY = "CAPTURED_PHOTO_URI_KEY"
        private const val PROFILE_PICTURE_SIZE = 500
        var mDefaultPhotoResId = R.drawable.avatar_60dp_no_outline
        var mCapturedPhotoUri: String? = null

        // Items: 0 takes a photo, 1 picks an image, 2 deletes the current photo.
        @JvmStatic
        fun onImageIntentItemSelected(handler: ProfilePhotoHandler, dialog: DialogInterface, which: Int) {
            // Does nothing unless the fragment's canPerformFGProcess returns true, and indexes
            // other than 0 to 2 are ignored.
            if (!handler.mFragment.canPerformFGProcess()) {
                return
            }
            when (which) {
                0 -> {
                    // If creating the path throws, the stack trace is printed and the camera is
                    // not launched.
                    try {
                        val launcher = handler.photoLauncher
                        val photoPath = handler.createImagePathForCapturedPhoto()
                        launcher.launch(photoPath)
                    } catch (ex: IOException) {
                        ex.printStackTrace()
                    }
                }
                1 -> {
                    // Limits the picker to images, and the chosen URI (or null on cancel) reaches
                    // onImageSelected.
                    handler.imageContentLauncher.launch(PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly).build())
                }
                2 -> {
                    handler.deletePicture()
                }
            }
        }

        @JvmStatic
        fun onProfilePhotoClick(listener: (View) -> Unit, view: View) {
            listener(view)
        }

        @JvmStatic
        fun onImageSelected(handler: ProfilePhotoHandler, uri: Uri?) {
            if (uri != null) {
                CLog.i("PhotoPicker", "Selected URI: $uri")
                handler.handleImageSelection(uri)
            } else {
                CLog.i("PhotoPicker", "No media selected")
            }
        }

        @JvmStatic
        fun onEditPhotoClick(listener: (View) -> Unit, view: View) {
            listener(view)
        }

        @JvmStatic
        fun onDeleteCancelled(dialog: DialogInterface, which: Int) {
        }

        @JvmStatic
        fun onDeleteConfirmed(handler: ProfilePhotoHandler, dialog: DialogInterface, which: Int) {
            // Shows the default image first, then pushes a request with no photo.
            handler.setProfilePhotoImage(null)
            handler.mFragment.model.accountManager.pushProfilePhoto(ProfilePhotoRequest(null), null)
        }

        @JvmStatic
        fun onCaptureResult(handler: ProfilePhotoHandler, success: Boolean) {
            // A false result, such as a cancelled capture, leaves the photo unchanged.
            if (success) {
                handler.onImageCaptureResult()
            }
        }
    }
}
