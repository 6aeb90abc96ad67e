/*
 * Base activity that gives screens access to the app's SDK Model, its shared preferences, the
 * toolbar title view, and a share flow that draws a view into a bitmap, saves it as a PNG in the
 * cache and sends it through a share chooser. onCreate calls AppPrefs.get(this) first, so later
 * calls to the no-argument AppPrefs.get(), as in getSharedPreferences and the preference getters,
 * find the preferences already set up. For sharing, takeViewScreenshot and then share are called
 * in that order; share calls saveScreenshot itself.
 */
package com.talvario.drivewell.app;


import com.talvario.drivewell.R;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.Model;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

/**
 * Base Activity for UI that requires a SDK Model
 */
public class AppModelActivity extends AppBaseActivity {
    public static final String TAG = "AppModelActivity";
    public static final String PREF_SHOW_MILES = "show_miles_preference";

    /**
     * Are we in a state in which it is safe to perform a FragmentTransaction?
     *
     * @return true if the activity is not finishing
     */
    public boolean canPerformFGProcess() {
        // Checks only isFinishing, not whether saved state has been written.
        return !isFinishing() ;
    }

    public Model getModel() {
        // Casts the Application to DwApplication, so this activity must run under that application
        // class.
        return ((DwApplication)this.getApplication()).getModel();
    }

    public boolean isShareEnabled() {
        return getResources().getBoolean(R.bool.enableShare);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called for its side effect of initializing AppPrefs; the return value is not used.
        AppPrefs.get(this);
    }

    public SharedPreferences getSharedPreferencesWithContext() {
        return AppPrefs.get(this);
    }

    /**
     * Returns the app preferences; AppPrefs.get(Context) must have been called before.
     */
    public SharedPreferences getSharedPreferences() {
        return AppPrefs.get();
    }

    public void setActionBarTitle(CharSequence s) {
        // the toolbar's first child is expected to be its title view
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        // All three title methods use the same checks: they do nothing without a toolbar, when it
        // has no children, or when its first child is not a TextView.
        if (toolbar==null || toolbar.getChildCount()<1 || !(toolbar.getChildAt(0) instanceof TextView)) {
            return;
        }
        TextView titleView = (TextView)toolbar.getChildAt(0);
        if (titleView!=null) {
            titleView.setText(s);
        }
    }

    public void showActionBarTitle() {
        // the toolbar's first child is expected to be its title view
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        if (toolbar==null || toolbar.getChildCount()<1 || !(toolbar.getChildAt(0) instanceof TextView)) {
            return;
        }
        TextView titleView = (TextView)toolbar.getChildAt(0);
        if (titleView!=null) {
            titleView.setVisibility(View.VISIBLE);
        }
    }

    public void hideActionbarTitle() {
        // the toolbar's first child is expected to be its title view
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        if (toolbar==null || toolbar.getChildCount()<1 || !(toolbar.getChildAt(0) instanceof TextView)) {
            return;
        }
        TextView titleView = (TextView)toolbar.getChildAt(0);
        if (titleView!=null) {
            titleView.setVisibility(View.GONE);
        }
    }

    public boolean isMilesPreferred() {

        SharedPreferences sharedPref = AppPrefs.get();

        // Defaults to false, so distances are not shown in miles until the preference is set.
        return sharedPref.getBoolean(PREF_SHOW_MILES, false);

    }

    public boolean isCrashAssistSettingToggleOn() {
        SharedPreferences sharedPref = AppPrefs.get();

        // Unlike the miles preference, this one defaults to true when no value is stored.
        return sharedPref.getBoolean(Utils.getCrashAssistSettingsSPKey(),true);
    }

    @SuppressLint("DefaultLocale")
    public void share(String chooserTitle, String shareTitle, String body, Bitmap bitmap) {
        // saveScreenshot returns null on failure, and getType would then fail, so the share is
        // skipped after a failed save.
        Uri bmpUri = saveScreenshot(bitmap);
        if (bmpUri == null) {
            return;
        }
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_TEXT, String.format("%s\n%s", body, shareTitle));
        shareIntent.setType(getContentResolver().getType(bmpUri)); // Get mime type for the uri (imp)
        shareIntent.putExtra(Intent.EXTRA_STREAM, bmpUri);
        startActivity(Intent.createChooser(shareIntent, chooserTitle));
    }

    public Bitmap takeViewScreenshot(View v) {
        CLog.v(TAG, "Taking Screenshot");
        // The bitmap matches the view's current size; the view must already be laid out, as a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    public Uri saveScreenshot(Bitmap bitmap) {
        FileOutputStream filefileOutputStream = null;
        File filefile;
        try {
            File directory = new File(this.getCacheDir(), "images");
            // The images directory under the cache is where the FileProvider URI below is resolved
            // from; the mkdirs result is ignored because an existing directory is fine.
            directory.mkdirs();
            Calendar calendar = Calendar.getInstance();
            // The name joins year, day of month, 12-hour hour, minute and second with no
            // separators.
            filefile = new File(directory, "screenshot_" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.DATE) + calendar.get(Calendar.HOUR) + calendar.get(Calendar.MINUTE) + calendar.get(Calendar.SECOND) + ".png");
            filefileOutputStream = new FileOutputStream(filefile);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, filefileOutputStream);
        } catch (Exception ex) {
            CLog.e(TAG, ex.toString());
            return null;
        } finally {
            CLog.v(TAG, "Screenshot saved");
            try {
                if (filefileOutputStream != null) {
                    // The stream is closed here on both the success and the error path.
                    filefileOutputStream.close();
                }
            } catch (IOException ex) {
                CLog.e(TAG, ex.toString());
            }
        }
        // get a URI to pass around
        return FileProvider.getUriForFile(
                this, this.getPackageName() + ".sharefileprovider", filefile);
    }
}
