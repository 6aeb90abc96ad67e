package com.talvario.drivewell.features;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;
import android.view.ViewGroup;
import android.view.View;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;

import backend.BackendServer;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.ProvideEmailFragment;
import com.talvario.drivewell.app.SplashActivity;
import com.talvario.drivewell.app.TabFragment;
import com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle.FuelTypeSelectionFragment;
import com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle.VehicleClassFragment;
import com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle.VehicleSelectionFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Test helper: a signed-in driver (who granted the permissions and skipped the email prompt) on the
 * main activity DwApp (or the flavour's), started from the launcher activity as the app starts, showing one screen.
 */
public final class MainScreen {
    private MainScreen() {
    }

    private static final List<ActivityController<? extends DwApp>> STARTED = new ArrayList<>();

    /** Closes the main activities that show started (for a test class whose tests each start the app anew). */
    public static void closeAll() {
        for (ActivityController<? extends DwApp> c : STARTED) {
            c.pause().stop().destroy();
        }
        STARTED.clear();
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
        // the main activity SplashActivity picked (the insurer flavour's own DwApp under its package)
        ActivityController<? extends DwApp> controller = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(DwApp.class), next).setup();
        STARTED.add(controller);
        DwApp main = controller.get();
        FeatureSession.await(() -> main.getCurrentFragmentTag() != null || !main.getSupportFragmentManager().getFragments().isEmpty());
        main.showFragment(tag);
        return main;
    }

    /** The shown fragment of that type, once its view is there. */
    public static <T extends Fragment> T fragment(DwApp main, Class<T> type) throws Exception {
        return FeatureSession.await(() -> {
            for (Fragment f : shown(main)) {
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

    /** The screens in the container and, for the tabs, their pages. */
    public static List<Fragment> shown(DwApp main) {
        List<Fragment> all = new ArrayList<>(main.getSupportFragmentManager().getFragments());
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabFragment) {
                all.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return all;
    }

    /** Taps the tab of that title on the tabs shown; gives its page once the tabs show it. */
    public static <T extends Fragment> T tab(DwApp main, int titleId, Class<T> type) throws Exception {
        TabFragment tabFragment = fragment(main, TabFragment.class);
        TabLayout tabs = tabFragment.requireView().findViewById(R.id.tab_layout);
        String title = main.getString(titleId);
        TabLayout.Tab tab = FeatureSession.await(() -> {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                // each tab shows its icon and, below it, its title
                if (tabs.isShown() && String.valueOf(tabs.getTabAt(i).getText()).endsWith("\n" + title)) {
                    return tabs.getTabAt(i);
                }
            }
            return null;
        });
        tab.view.performClick();
        ViewPager pager = tabFragment.requireView().findViewById(R.id.viewpager);
        return FeatureSession.await(() -> {
            Fragment page = tabFragment.getFragmentAtPosition(pager.getCurrentItem());
            return pager.getCurrentItem() == tab.getPosition() && type.isInstance(page) && page.isResumed()
                    && page.getView() != null ? type.cast(page) : null;
        });
    }

    /** Taps the toolbar's Up arrow (its navigation button). */
    public static void up(Activity activity) {
        ViewGroup bar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                bar.getChildAt(i).performClick();
            }
        }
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

    /** The activity's window as a PNG under target/screens/ (pixels with -Drobolectric.graphicsMode=NATIVE), for a person to look at. */
    public static void screenshot(Activity activity, String name) throws Exception {
        screenshot(activity.getWindow().getDecorView().getRootView(), name);
    }

    /** A laid-out view (such as a scroll view's whole content) as a PNG under target/screens/. */
    public static void screenshot(View view, String name) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 320), Math.max(view.getHeight(), 480), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File("target/screens", name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * The dashboard's one-time vehicle-class prompt, answered as a driver does: the class arrow, the first class
     * of the list, the fuel arrow, the first fuel type, then Done; the app then shows the dashboard on its tabs (a
     * tag driver's vehicles).
     */
    public static void chooseVehicleClass(DwApp main) throws Exception {
        Fragment prompt = fragment(main, VehicleClassFragment.class);
        prompt.requireView().findViewById(R.id.vehicle_type_navigate_arrow).performClick();
        tapFirstRow(main, VehicleSelectionFragment.class, R.id.vehicleList, R.id.vehicleInfo);
        Fragment again = fragment(main, VehicleClassFragment.class);
        again.requireView().findViewById(R.id.fuel_type_navigate_arrow).performClick();
        tapFirstRow(main, FuelTypeSelectionFragment.class, R.id.fuel_type_list, R.id.fuel_type);
        View done = FeatureSession.await(() -> {
            Fragment f = fragment(main, VehicleClassFragment.class);
            View b = f.requireView().findViewById(R.id.done_button);
            return b.isEnabled() ? b : null;
        });
        done.performClick();
        FeatureSession.await(() -> !"VehicleClassFragment".equals(main.getCurrentFragmentTag()));
    }

    private static void tapFirstRow(DwApp main, Class<? extends Fragment> screen, int listId, int rowId) throws Exception {
        View row = FeatureSession.await(() -> {
            for (Fragment f : main.getSupportFragmentManager().getFragments()) {
                if (screen.isInstance(f) && f.isResumed() && f.getView() != null) {
                    ViewGroup list = f.requireView().findViewById(listId);
                    return list.getChildCount() > 0 ? list.getChildAt(0).findViewById(rowId) : null;
                }
            }
            return null;
        });
        row.performClick();
    }
}
