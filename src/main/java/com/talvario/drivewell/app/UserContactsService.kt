/*
 * Checks the phone's contacts for a number and, if it is missing, opens the system insert-contact
 * screen, reporting the outcome through a Boolean callback. addContact stores the pending
 * ContactInfo and callback, then createContact picks a route: report true if a readable match
 * exists, launch the insert intent if WRITE_CONTACTS is held, or request both contacts
 * permissions. A granted write permission re-enters createContact, and the insert screen's result
 * code becomes the final answer. The launchers are registered in onCreate, so the instance must
 * observe a lifecycle that reaches onCreate before addContact is called.
 */
package com.talvario.drivewell.app

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talvario.sdk.CLog
import com.google.gson.annotations.SerializedName

/**
 * Helper class that will find a contact in user's phonebook that matches the given contact info, and if it doesn't exist, optionally
 * launch an activity (the system default contacts app) to add a new contact.
 */
class UserContactsService private constructor(val context: Context,
                                              val registry: ActivityResultRegistry) : DefaultLifecycleObserver {

    /**
     * Assigned only in onCreate; using either launcher before that throws, because the lateinit is
     * still uninitialized.
     */
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<Array<String>>
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * Pending request state. addContact sets it and setResult clears it, so each request's
     * callback is invoked at most once.
     */
    private var contactCallback: ((Boolean) -> Unit)? = null
    private var contactInfo: ContactInfo? = null

    companion object {
        private const val TAG = "UserContactsService"
        /**
         * Retained-preference flags recording that a permission has been asked for at least once;
         * canRequestReadPermission reads the READ flag.
         */
        private const val REQUESTED_WRITE_CONTACTS_PERMISSION_PREF_KEY = "requested_write_contacts_permission_key"
        private const val REQUESTED_READ_CONTACTS_PERMISSION_PREF_KEY = "requested_read_contacts_permission_key"

        /**
         * Column positions in the projection built in retrieveContactUri; they must follow its
         * order of _ID, then LOOKUP_KEY.
         */
        private const val CONTACT_ID_INDEX = 0
        private const val CONTACT_KEY_INDEX = 1

        /**
         * Held in the companion, so every instance uses the keys from the most recent create call.
         * They are set before the constructor runs, so they are ready when onCreate registers with
         * them.
         */
        private lateinit var permissionLauncherKey: String
        private lateinit var activityLauncherKey: String

        /** Permission results, for UserContactsResultCallback. */
        @JvmStatic
        fun handlePermissionResults(service: UserContactsService, results: Map<String, Boolean>) {
            // Each entry updates its requested flag, but only the WRITE_CONTACTS entry decides
            // whether to retry createContact or fail the request.
            results.entries.forEach {
                CLog.i(TAG, "Permission ${it.key} granted: ${it.value}")
                service.updatePermissionPreference(it.key)
                if (it.key == Manifest.permission.WRITE_CONTACTS) {
                    if (it.value) {
                        service.createContact()
                    } else {
                        service.setResult(false)
                    }
                }
            }
        }

        /** Add-contact activity result, for UserContactsResultCallback. */
        @JvmStatic
        fun handleActivityResult(service: UserContactsService, result: androidx.activity.result.ActivityResult) {
            // Any code other than RESULT_OK, including a cancel, reports false.
            if (result.resultCode == Activity.RESULT_OK) {
                CLog.i(TAG, "New contact added")
                service.setResult(true)
            } else {
                CLog.i(TAG, "Add new contact cancelled")
                service.setResult(false)
            }
        }

        fun create(fragment: Fragment): UserContactsService {
            // Keys come from the host's class name, so two hosts of the same class share launcher
            // keys.
            val tag = fragment.javaClass.simpleName
            permissionLauncherKey = "{$tag}_contacts_permission_launcher_key"
            activityLauncherKey = "{$tag}_contacts_activity_result_launcher_key"
            return UserContactsService(fragment.requireContext(), fragment.requireActivity().activityResultRegistry)
        }

        fun create(activity: ComponentActivity): UserContactsService {
            val tag = activity.javaClass.simpleName
            permissionLauncherKey = "{$tag}_contacts_permission_launcher_key"
            activityLauncherKey = "{$tag}_contacts_activity_result_launcher_key"
            return UserContactsService(activity, activity.activityResultRegistry)
        }
    }

    /**
     * True when READ_CONTACTS was never requested, is already granted, or the system asks for a
     * rationale. Example: the flag is set, the permission is denied and no rationale is asked for,
     * so the result is false.
     */
    fun canRequestReadPermission(activity: ComponentActivity): Boolean {
        val retainedSp = AppPrefs.getRetainedSp()
        return !retainedSp.getBoolean(REQUESTED_READ_CONTACTS_PERMISSION_PREF_KEY, false)
                || readPermissionGranted()
                || activity.shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)
    }

    /**
     * Without read access this returns false without querying, so false does not prove the contact
     * is absent.
     */
    fun existingContact(contactInfo: ContactInfo) = readPermissionGranted() && contactExists(contactInfo)

    /**
     * Will either add a contact or requests permissions for it
     * @param contact Contact information to be added
     * @param callback Callback to be executed when we know whether this contact exists or has been successfully added
     */
    fun addContact(contact: ContactInfo, callback: (Boolean) -> Unit) {
        // A new call replaces any pending contact and callback, so an earlier callback that has
        // not fired yet is dropped.
        contactInfo = contact
        contactCallback = callback
        createContact()
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Same handling as handlePermissionResults. A granted WRITE_CONTACTS re-runs
        // createContact, which can now find an existing match if read access was granted too.
        requestPermissionLauncher = registry.register(permissionLauncherKey,
                owner,
                ActivityResultContracts.RequestMultiplePermissions()) { results ->
            results.entries.forEach {
                CLog.i(TAG, "Permission ${it.key} granted: ${it.value}")
                updatePermissionPreference(it.key)
                if (it.key == Manifest.permission.WRITE_CONTACTS) {
                    if (it.value) {
                        createContact()
                    } else {
                        setResult(false)
                    }
                }
            }
        }

        activityResultLauncher = registry.register(activityLauncherKey,
                owner,
                ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                CLog.i(TAG, "New contact added")
                setResult(true)
            } else {
                CLog.i(TAG, "Add new contact cancelled")
                setResult(false)
            }
        }
    }

    private fun createContact() {
        // Without a pending contact, the request fails with false.
        contactInfo?.let { info ->
            if (readPermissionGranted() && contactExists(info)) {
                CLog.i(TAG, "Contact already exists")
                setResult(true)
            } else if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                CLog.i(TAG, "Adding new contact")
                activityResultLauncher.launch(createAddContactIntent(info))
            } else {
                requestPermissions()
            }
        } ?: setResult(false)
    }

    private fun requestPermissions() {
        // READ_CONTACTS is requested alongside WRITE so that the next createContact pass can
        // detect an existing match.
        requestPermissionLauncher.launch(arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS))
    }

    private fun readPermissionGranted(): Boolean = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED

    private fun contactExists(contactInfo: ContactInfo) = retrieveContactUri(contactInfo) != null

    private fun retrieveContactUri(contactInfo: ContactInfo): Uri? {
        var contactUri: Uri? = null
        val projections: Array<String> = arrayOf(ContactsContract.Contacts._ID, ContactsContract.Contacts.LOOKUP_KEY)
        // The number is URI-encoded, so characters such as '+' or '#' stay inside the path
        // segment.
        val lookUpUri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(contactInfo.phoneNumber))
        // A null cursor leaves contactUri null, which contactExists treats as no match.
        val cursor = context.contentResolver.query(lookUpUri, projections, null, null, null)
        cursor?.let {
            if (it.count > 0) {
                // With several matching rows the last one is used; only its id and lookup key are
                // read.
                it.moveToLast()
                val id = it.getLong(CONTACT_ID_INDEX)
                val key = it.getString(CONTACT_KEY_INDEX)
                contactUri = ContactsContract.Contacts.getLookupUri(id, key)
            }
            it.close()
        }

        return contactUri
    }

    private fun createAddContactIntent(contactInfo: ContactInfo): Intent {
        // Name and number are only prefilled; the user still confirms, and the result code comes
        // back through activityResultLauncher.
        val intent = Intent(Intent.ACTION_INSERT)
        intent.type = ContactsContract.RawContacts.CONTENT_TYPE
        intent.putExtra(ContactsContract.Intents.Insert.NAME, contactInfo.name)
        intent.putExtra(ContactsContract.Intents.Insert.PHONE, contactInfo.phoneNumber)
        return intent
    }

    /**
     * Only the two contacts permissions set a flag, and each flag is written once; later calls
     * find it true and skip the write.
     */
    private fun updatePermissionPreference(key: String) {
        val retainedSp = AppPrefs.getRetainedSp()
        if (key == Manifest.permission.WRITE_CONTACTS && !retainedSp.getBoolean(REQUESTED_WRITE_CONTACTS_PERMISSION_PREF_KEY, false)) {
            retainedSp.edit().putBoolean(REQUESTED_WRITE_CONTACTS_PERMISSION_PREF_KEY, true).apply()
        } else if (key == Manifest.permission.READ_CONTACTS && !retainedSp.getBoolean(REQUESTED_READ_CONTACTS_PERMISSION_PREF_KEY, false)) {
            retainedSp.edit().putBoolean(REQUESTED_READ_CONTACTS_PERMISSION_PREF_KEY, true).apply()
        }
    }

    private fun setResult(success: Boolean) {
        // Clearing both fields afterwards makes later results for the same request do nothing.
        contactCallback?.invoke(success)
        contactCallback = null
        contactInfo = null
    }

    /**
     * The Gson names map this pair to contact_name and contact_number fields.
     */
    data class ContactInfo(
            @SerializedName("contact_name") val name: String,
            @SerializedName("contact_number") val phoneNumber: String
    )
}
