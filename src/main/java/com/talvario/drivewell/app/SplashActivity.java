/*
 * Runs the startup gate: on create it shows the system splash screen and starts a background task
 * that first settles which client configuration is active and then prepares marketing materials.
 * Only when both succeed does the main thread launch the main screen, first caching the user's
 * profile if someone is signed in. Any failure shows an error toast and closes the activity. The
 * main screen class is found at runtime by probing candidate class names derived from the package
 * name.
 */
package com.talvario.drivewell.app;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.splashscreen.SplashScreen;

import com.talvario.drivewell.app.configuration.ClientConfiguration;
import com.talvario.drivewell.app.configuration.ConfigType;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.Profile;
import com.google.gson.reflect.TypeToken;



/**
 * Splash Activity sets up the client configuration and the marketing materials before
 * launching the main activity
 *
 * @see MarketingMaterialsManager
 */
public class SplashActivity extends AppBaseActivity {
    private static final String TAG = "SplashActivity";

    /**
     * Returns whether the class can be loaded by name; used to pick which main screen class exists
     * in this build.
     */
    private boolean classExists(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /**
     * First strips a trailing ".qa" and then a trailing ".dev" from the package name, so
     * "x.y.dev.qa" becomes "x.y". It then tries the candidate class names in order and returns the
     * first that loads; the last candidate is used without being checked.
     */
    private ComponentName getMainActivity() {
        String packageName = getPackageName();
        String packageNameNoFlavor = packageName;
        if (packageName.endsWith(".qa")) {
            packageNameNoFlavor = packageName.substring(0, packageName.length() - 3);
        }

        if (packageNameNoFlavor.endsWith(".dev")) {
            packageNameNoFlavor = packageNameNoFlavor.substring(0, packageNameNoFlavor.length() - 4);
        }

        String component_name;
        if (classExists(packageNameNoFlavor + ".DwApp")) {
            component_name = packageNameNoFlavor + ".DwApp";
            return new ComponentName(packageName, component_name);
        } else if (classExists(packageName + ".app.DwApp")) {
            component_name = packageNameNoFlavor + ".app.DwApp";
            return new ComponentName(packageName, component_name);
        } else if (classExists("com.talvario.drivewell.DwApp")) {
            component_name = "com.talvario.drivewell.DwApp";
            return new ComponentName(this, component_name);
        } else {
            component_name = "com.talvario.drivewell.app.DwApp";
            return new ComponentName(this, component_name);
        }
    }

    /**
     * Opens the main screen and finishes the splash so it is not left on the back stack. For a
     * signed-in user the profile is requested first, and both the success and error paths go on to
     * open the main screen, so a failed profile load never blocks startup.
     */
    private void launchMainActivity() {
        if (UserManager.get(this).isAuthenticated()) {
            UserManager.get(this).getProfile(new TypeToken<Profile>() {
            }.getType(), new Observer<Profile>() {

                @Override
                public void onNext(Profile value) {
                    // Posts the fetched profile to the shared cache before the main screen starts,
                    // so it can read it there.
                    DataCache.get().post(value);

                    Intent intent = new Intent();
                    intent.setComponent(getMainActivity());
                    startActivity(intent);
                    finish();
                }

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onError(Throwable e) {
                    CLog.e(TAG, "Error fetching initial profile", e);
                    Intent intent = new Intent();
                    intent.setComponent(getMainActivity());
                    startActivity(intent);
                    finish();

                }

                @Override
                public void onComplete() {

                }

            });
        } else {
            Intent intent = new Intent();
            intent.setComponent(this.getMainActivity());
            this.startActivity(intent);
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The splash screen is installed before super.onCreate, as the splash screen library
        // expects.
        SplashScreen splash = SplashScreen.installSplashScreen(this);
        super.onCreate(bundle);

        // The configuration work runs off the main thread, and its result decides in onPostExecute
        // whether startup continues or the activity closes.
        new CheckClientConfigTask(this).execute();

        // When this resource flag is set the condition always returns true, so the splash stays
        // visible for the whole life of this activity, until finish is called.
        if (getResources().getBoolean(R.bool.keep_splash_visible)) {
            splash.setKeepOnScreenCondition(new SplashScreen.KeepOnScreenCondition() {
                @Override
                public boolean shouldKeepOnScreen() {
                    return true;
                }
            });
        }
    }

    /**
     * The doInBackground step does the blocking configuration and marketing setup on a worker
     * thread. The onPostExecute step runs on the main thread and either launches the main screen
     * or shows an error and finishes.
     */
    public class CheckClientConfigTask extends AsyncTask<Void, Void, Boolean> {
        final Context context;

        public CheckClientConfigTask(Context context) {
            this.context = context;
        }

        @Override
        public Boolean doInBackground(Void... params) {
            // Marketing materials are only set up once the client configuration succeeded
            return setupClientConfiguration() && setupMarketingMaterials();
        }

        /**
         * Runs the manager's setup synchronously on this worker thread and reports whether it
         * ended ready; false stops startup.
         */
        private Boolean setupMarketingMaterials() {
            MarketingMaterialsManager.get(context).setupOnBackgroundThread();
            return MarketingMaterialsManager.get(context).isReady();
        }

        @Override
        public void onPostExecute(Boolean bool) {
            // False means either the configuration or the marketing setup failed: the user sees a
            // long toast and the activity closes without launching anything.
            if (bool) {
                launchMainActivity();
            } else {
                Toast.makeText(SplashActivity.this, getString(R.string.splash_error_setup),
                        Toast.LENGTH_LONG).show();
                finish();
            }
        }

        /**
         * Chooses the active configuration for the current login state and returns whether one is
         * usable. When signed in, an active user config is kept and a refresh is scheduled, while
         * a company config is replaced by a user config fetched synchronously. When signed out,
         * any active config is replaced by the cached remote company config if there is one,
         * otherwise by one fetched synchronously. Fetch exceptions are logged and give false.
         */
        private Boolean setupClientConfiguration() {
            CLog.d(TAG, "Splash background task");
            final DwApplication application = (DwApplication) getApplication();
            final ClientConfiguration activeConfig = DwApplication.mClientConfigManager.getActiveConfiguration();
            if (application.getModel().isAuthenticated()) {
                //A user is logged in, make sure the user config is the active one
                switch (activeConfig.getConfigType()) {
                    case USER_CONFIG:
                        DwApplication.mClientConfigManager.scheduleFetch();
                        return true;
                    case REMOTE_COMPANY_CONFIG:
                    case EMBEDDED_COMPANY_CONFIG:
                        //Active config is user agnostic, fetch the user config instead
                        try {
                            // This fetch blocks, which works here because the method is called
                            // from doInBackground on a worker thread.
                            ClientConfiguration fetchedUserConfig = DwApplication.mClientConfigManager.getProvider(ConfigType.USER_CONFIG).fetchConfiguration();
                            DwApplication.mClientConfigManager.setActiveConfiguration(fetchedUserConfig);
                            return true;
                        } catch (Exception e) {
                            CLog.e(TAG, "Failed to obtain user ui configuration", e);
                            return false;
                        }
                }
            } else {
                //No user is logged in, use the user agnostic remote company config
                switch (activeConfig.getConfigType()) {
                    case USER_CONFIG:
                    case REMOTE_COMPANY_CONFIG:
                    case EMBEDDED_COMPANY_CONFIG: {
                        //Attempt to use the cached remote config if we have one
                        if (DwApplication.mClientConfigManager.tryRestoreCachedConfigToActive(ConfigType.REMOTE_COMPANY_CONFIG)) {
                            //we were able to set the remote company config as active, now schedule an update to refresh it
                            DwApplication.mClientConfigManager.scheduleFetch();
                            return true;
                        }
                        //If we have no cached remote config, we fetch one
                        try {
                            ClientConfiguration fetchedDeepLinkedCompanyConfig = DwApplication.mClientConfigManager.getProvider(ConfigType.REMOTE_COMPANY_CONFIG).fetchConfiguration();
                            DwApplication.mClientConfigManager.setActiveConfiguration(fetchedDeepLinkedCompanyConfig);
                            return true;
                        } catch (Exception e) {
                            CLog.e(TAG, "Failed to obtain user agnostic ui configuration", e);
                            return false;
                        }
                    }
                }
            }
            // Reached only when the active configuration type matches none of the cases above.
            return false;
        }
    }
}
