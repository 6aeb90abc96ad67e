/*
 * A signed-in-then-signed-out driver is set up at the backend, the app is started from its splash
 * screen, and the test walks sign-in, every tab, two cards and a More row by synthetic finger
 * taps. touch scrolls a control into view and dispatches a down/up pair at its centre through the
 * root view, page taps a tab and waits until the pager has both switched and finished sliding, and
 * check walks a screen's view tree. Both touch and check append to one shared list of fault
 * strings instead of failing at once, so a single run reports every problem. settle advances the
 * main looper between steps so posted work and animations finish before the next look.
 */
package com.talvario.drivewell.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.BackendCalls;
import backend.BackendServer;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.talvario.drivewell.R;
import com.talvario.drivewell.features.FeatureSession;
import com.talvario.drivewell.features.MainScreen;
import com.talvario.sdk.UserManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * A returning driver on a phone of 360 by 740 dp, going by touch from the app's first screen: sign-in, each
 * tab, a dashboard card, the achievements card and a More row. Each touch lands at the middle of the control on the screen,
 * so a control that is covered gets no touch; each screen reached must show its controls and texts with
 * a size, on the screen (or in a list or scroll view that brings them there).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreenWalkTest {
    /**
     * One backend for the class, started once in startBackend and stopped in stopBackend.
     */
    private static final BackendServer backend = new BackendServer();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend.start();
        backend.useAsAppEndpoint();
        // no eco score: its one-time vehicle-class prompt would come over the tabs
        backend.store().mobileConfiguration.put("Eco score mobile config", "{\"enabled\":false}");
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /** Feature switches of the mobile configuration, so that the dashboard shows each of its cards. */
    private static final int[] SWITCHES = {R.string.ln_feature_career_group, R.string.key_rewards, R.string.key_familysharing,
            R.string.family_sharing_enabled_key, R.string.enable_vehicle_card_name, R.string.enable_embedded_learning_card,
            R.string.dash_is_rewards_card_enabled, R.string.config_key_rewards_enabled, R.string.config_key_family_mode_enabled,
            R.string.enable_tappingevents_beta_flag, R.string.pref_dashboard_footer_text_card};

    @Test
    public void signInEachTabAndTheScreensTheyOpenFitThePhoneAndTakeTouches() throws Exception {
        // Every switch is written into the backend's mobile configuration before the splash
        // activity is built.
        for (int key : SWITCHES) {
            backend.store().mobileConfiguration.put(RuntimeEnvironment.getApplication().getString(key), "true");
        }
        // a driver registered earlier (with an e-mail address), signed out on this phone
        String email = "phone.driver@example.org";
        // Signing in creates the driver at the backend; the e-mail is added to the stored profile
        // by short id, and signing out afterwards makes the app start on the welcome screen.
        long shortId = FeatureSession.signIn(backend, "+15550740").shortUserId;
        backend.store().users.values().stream().filter(u -> u.shortUserId == shortId).findFirst().get()
                .profile.addProperty("email", email);
        BackendCalls.signOut(UserManager.get(RuntimeEnvironment.getApplication()));
        // Marks the e-mail prompt as skipped, as PermissionScreensTest does for its drivers.
        AppPrefs.get().edit().putBoolean(ProvideEmailFragment.EMAIL_COLLECTION_SKIPPED, true).commit();
        // With every permission granted and Bluetooth on, no permission screen or lockout is
        // expected between sign-in and the tabs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION,
                Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The main activity is built from the intent the splash started, so it gets whatever that
        // intent carries.
        Intent next = FeatureSession.await(() -> shadowOf(splash).getNextStartedActivity());
        DwApp main = Robolectric.buildActivity(DwApp.class, next).setup().get();
        // Touch and layout problems collect here and are asserted empty only at the end.
        List<String> faults = new ArrayList<>();

        // the driver signs in from the welcome screen: e-mail address, terms box, then the PIN sent to it
        View welcome = MainScreen.fragment(main, WelcomeFragment.class).requireView();
        check(welcome, main.getWindow().getDecorView(), "welcome", faults);
        touch(welcome.findViewById(R.id.login), "sign in", faults);
        LoginRequestPinFragment request = MainScreen.fragment(main, LoginRequestPinFragment.class);
        request.mIdEditText.setText(email);
        touch(request.mTosCheckBox, "terms box", faults);
        check(request.requireView(), main.getWindow().getDecorView(), "sign-in", faults);
        MainScreen.screenshot(main, "phone-sign-in");
        touch(request.requireView().findViewById(R.id.layout_button), "sign-in button", faults);
        LoginAuthPinFragment pin = MainScreen.fragment(main, LoginAuthPinFragment.class);
        ((EditText) pin.requireView().findViewById(R.id.pincode)).setText(backend.pinFor(email));
        check(pin.requireView(), main.getWindow().getDecorView(), "PIN", faults);
        MainScreen.screenshot(main, "phone-pin");
        touch(pin.requireView().findViewById(R.id.btnContinue), "PIN button", faults);
        MainScreen.fragment(main, TabFragment.class);
        settle();
        // Each tab is visited through page, which touches the tab itself.
        int tabCount = tabs(main).getTabCount();
        for (int i = 0; i < tabCount; i++) {
            Fragment page = page(main, i, faults);
            check(page.requireView(), main.getWindow().getDecorView(), "tab " + i, faults);
            MainScreen.screenshot(main, "phone-tab" + i);
        }
        // the dashboard's score-trend card opens the trends screen
        touch(page(main, 0, faults).requireView().findViewById(R.id.dashboard_trend_overlay), "score trend card", faults);
        Fragment trends = MainScreen.fragment(main, com.talvario.drivewell.features.trends.ui.TrendsFragment.class);
        check(trends.requireView(), main.getWindow().getDecorView(), "trends", faults);
        MainScreen.screenshot(main, "phone-trends");
        // Back from the trends screen, then settle so the tabs are back before the next tab touch.
        main.onBackPressed();
        settle();
        // the Profile tab's achievements card opens the achievements
        touch(page(main, 3, faults).requireView().findViewById(R.id.overlay), "achievements card", faults);
        Fragment achievements = MainScreen.fragment(main, AchievementsFragment.class);
        check(achievements.requireView(), main.getWindow().getDecorView(), "achievements", faults);
        MainScreen.screenshot(main, "phone-achievements");
        main.onBackPressed();
        settle();
        // the More tab's first row opens its screen
        ViewGroup rows = page(main, 4, faults).requireView().findViewById(R.id.moreList);
        // The current tag is taken before the touch; an unchanged tag means the row opened
        // nothing, and the message lists the faults, which may explain why.
        String before = main.getCurrentFragmentTag();
        touch(rows.getChildAt(0), "first More row", faults);
        assertTrue("the More row led nowhere: " + faults, !before.equals(main.getCurrentFragmentTag()));
        // The opened screen is found by the tag it was shown under.
        Fragment opened = main.getSupportFragmentManager().findFragmentByTag(main.getCurrentFragmentTag());
        check(opened.requireView(), main.getWindow().getDecorView(), main.getCurrentFragmentTag(), faults);
        MainScreen.screenshot(main, "phone-more-row");
        // Comparing the joined faults with an empty string makes a failure print every fault, one
        // per line.
        assertEquals("", String.join("\n", faults));
    }

    /**
     * TabFragment is looked up on each call instead of being kept.
     */
    private static TabLayout tabs(DwApp main) throws Exception {
        return MainScreen.fragment(main, TabFragment.class).requireView().findViewById(R.id.tab_layout);
    }

    /** Touches the tab; gives its page once the pager has moved to it. */
    private static Fragment page(DwApp main, int index, List<String> faults) throws Exception {
        TabFragment tabFragment = MainScreen.fragment(main, TabFragment.class);
        touch(tabs(main).getTabAt(index).view, "tab " + index, faults);
        ViewPager pager = tabFragment.requireView().findViewById(R.id.viewpager);
        // The lambda yields null until the pager's current item is the wanted index and that page
        // has a view.
        Fragment shown = FeatureSession.await(() -> {
            Fragment page = tabFragment.getFragmentAtPosition(pager.getCurrentItem());
            return pager.getCurrentItem() == index && page != null && page.getView() != null ? page : null;
        });
        // the pager slides to the page, a step each frame
        for (int i = 0; i < 100 && pager.getScrollX() != index * pager.getWidth(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
        settle();
        return shown;
    }

    /** A finger's tap at the middle of the control, as the screen shows it (scrolled to first, as a user scrolls to it). */
    private static void touch(View control, String name, List<String> faults) throws Exception {
        // With immediate true, ancestors that can scroll bring the whole control's rectangle into
        // view at once.
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        settle();
        int[] at = new int[2];
        control.getLocationInWindow(at);
        View root = control.getRootView();
        // The centre in window coordinates: a 280×48 control at (40, 600) is tapped at (180, 624).
        float x = at[0] + control.getWidth() / 2f;
        float y = at[1] + control.getHeight() / 2f;
        // A zero-sized control, or one whose centre falls at or past the root's right or bottom
        // edge, is recorded as a fault, but the events are still sent.
        if (control.getWidth() == 0 || control.getHeight() == 0 || x >= root.getWidth() || y >= root.getHeight()) {
            faults.add(name + " can't be touched: " + control.getWidth() + "x" + control.getHeight() + " at " + at[0] + "," + at[1]);
        }
        // The up follows the down 60 ms later at the same point, a short tap.
        long time = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(time, time + 60, MotionEvent.ACTION_UP, x, y, 0);
        // Sent through the root view, the events reach whatever view lies on top at that point, so
        // a covered control does not receive them.
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle();
    }

    /**
     * Ten rounds of 100 ms looper time (1 s in all), each with 30 ms of real sleep that gives
     * other threads time to post their results to the main looper.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
    }

    /** Each shown control or text under the view has a size and lies on the screen, unless a scrolling view holds it. */
    private static void check(View view, View screen, String where, List<String> faults) {
        // Returning here also skips the whole subtree of a view that is not visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A view counts as a control when it has a click listener, is a TextView with text, or is
        // a list or RecyclerView with at least one item.
        boolean control = view.hasOnClickListeners() || (view instanceof TextView && ((TextView) view).length() > 0)
                || (view instanceof AdapterView && ((AdapterView<?>) view).getCount() > 0)
                || (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null && ((RecyclerView) view).getAdapter().getItemCount() > 0);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Views without an id are named by their class, the rest by their resource entry name.
        String name = view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId());
        // A button with no text is reported, except checkboxes, switches and other
        // CompoundButtons, and MaterialButtons that show an icon.
        if (view instanceof Button && !(view instanceof CompoundButton) && ((Button) view).length() == 0
                && !(view instanceof MaterialButton && ((MaterialButton) view).getIcon() != null)) {
            faults.add(where + ": button " + name + " has no word");
        }
        // Size is checked first; a zero-sized control is not checked for position as well.
        if (control && (view.getWidth() == 0 || view.getHeight() == 0)) {
            faults.add(where + ": " + name + " is " + view.getWidth() + "x" + view.getHeight());
        } else if (control && !inScrollingView(view) && (at[0] < 0 || at[1] < 0
                || at[0] + view.getWidth() > screen.getWidth() || at[1] + view.getHeight() > screen.getHeight())) {
            faults.add(where + ": " + name + " is off the screen at " + at[0] + "," + at[1]);
        }
        // Children are checked with the same screen and label, so faults deep in the tree name the
        // screen they came from.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i), screen, where, faults);
            }
        }
    }

    /**
     * Walks up through the parents until the parent is no longer a View, at the top of the window.
     */
    private static boolean inScrollingView(View view) {
        for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
            if (p instanceof ScrollView || p instanceof NestedScrollView || p instanceof HorizontalScrollView
                    || p instanceof AbsListView || p instanceof RecyclerView) {
                return true;
            }
        }
        return false;
    }
}
