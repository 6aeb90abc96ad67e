package com.talvario.drivewell.features;

import android.widget.TextView;
import android.view.ViewGroup;
import android.view.View;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import backend.BackendServer;

import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.ProvideEmailFragment;
import com.talvario.drivewell.app.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: a signed-in driver (who granted the permissions and skipped the email prompt) on the
 * main activity DwApp, started from the launcher activity as the app starts, showing one screen.
 */
public final class MainScreen {
    private MainScreen() {
    }

    public static DwApp show(BackendServer backend, String mobile, String tag) throws Exception {
        FeatureSession.signIn(backend, mobile);
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, true).commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // the phone's Bluetooth is on (with it off, the app's Bluetooth-disabled lockout comes over every screen)
        shadowOf(((android.bluetooth.BluetoothManager) RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.BLUETOOTH_SERVICE)).getAdapter()).setEnabled(true);
        // the launcher activity fetches the configuration and marketing materials, then starts DwApp
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = FeatureSession.await(() -> shadowOf(splash).getNextStartedActivity());
        DwApp main = Robolectric.buildActivity(DwApp.class, next).setup().get();
        FeatureSession.await(() -> main.getCurrentFragmentTag() != null || !main.getSupportFragmentManager().getFragments().isEmpty());
        main.showFragment(tag);
        return main;
    }

    /** The shown fragment of that type, once its view is there. */
    public static <T extends Fragment> T fragment(DwApp main, Class<T> type) throws Exception {
        return FeatureSession.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isResumed() && f.getView() != null) {
                    return type.cast(f);
                }
            }
            // the dashboard's one-time vehicle-class prompt came over the screen before it showed: the driver opens it again
            if ("VehicleClassFragment".equals(main.getCurrentFragmentTag()) && !"VehicleClassFragment".equals(type.getSimpleName())) {
                main.showFragment(type.getSimpleName());
            }
            return null;
        });
    }

    /** Opens the More screen; gives the list of its rows once it is filled. */
    public static android.widget.ListView moreRows(DwApp main) throws Exception {
        main.showFragment("MoreFragment");
        android.widget.ListView rows = fragment(main, com.talvario.drivewell.app.MoreFragment.class).requireView()
                .findViewById(com.talvario.drivewell.R.id.moreList);
        return FeatureSession.await(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 0 ? rows : null);
    }

    /** Opens More and taps the row that opens the screen under that tag; gives the screen once shown. */
    public static <T extends Fragment> T fromMore(DwApp main, String rowTag, Class<T> type) throws Exception {
        android.widget.ListView rows = moreRows(main);
        View row = FeatureSession.await(() -> {
            for (int i = 0; i < rows.getAdapter().getCount(); i++) {
                if (rowTag.equals(((com.talvario.drivewell.app.MoreFragment.MoreItem) rows.getAdapter().getItem(i)).tag)) {
                    return rows.getAdapter().getView(i, null, rows);
                }
            }
            return null;
        });
        row.performClick();
        return fragment(main, type);
    }

    /** The texts a screen shows, each in brackets, in layout order. */
    public static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) {
            sb.append('[').append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
