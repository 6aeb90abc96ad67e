/*
 * Shows one detected impact in a fragment and, when the user backs out, decides whether that
 * impact is discarded or queued for retry through ImpactManager. onCreate picks the impact: a
 * generated one while the PREF_SIMULATE_CRASH preference is set, the retry impact when launched
 * with either extra, otherwise the priority impact. It closes at once if the crash-assist setting
 * is off or a real impact is missing or expired. onBackPressed, also reached from the toolbar home
 * button, runs the retry-or-remove decision and logs decline events to the app analytics manager
 * and, when enabled, Firebase.
 */
package com.talvario.drivewell.app.impact;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.talvario.drivewell.R;
import com.talvario.drivewell.api.impact.Impact;
import com.talvario.drivewell.api.impact.ImpactManager;
import com.talvario.drivewell.app.AppModelActivity;
import com.talvario.drivewell.app.AppPrefs;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.cards.CrashAssistCardManager;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.BrandingFeatures;
import com.talvario.drivewell.util.AppAnalyticsLogger;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.widgets.ProfileCard;
import com.talvario.sdk.AppAnalyticsManager;
import com.talvario.sdk.types.Profile;

import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.joda.time.DateTime;

public class ImpactActivity extends AppModelActivity {
    public static String TAG = "ImpactActivity";
    public static final AppAnalyticsScreenDw SCREEN = AppAnalyticsScreenDw.VIEW_IMPACT_DETECTED;
    public static final String FROM_MORE_MENU = "FROM_MORE_MENU";
    public static final String FROM_CRASH_ASSIST_TAB = "FROM_CRASH_ASSIST_TAB";
    protected AppAnalyticsManager analyticsManager;
    private Fragment currentFragment;
    private Impact impact;
    private ImpactManager impactManager;
    private AppAnalyticsLogger analyticsLogger;
    protected boolean isFromMoreMenu = false;
    protected boolean isFromCrashAssistTab = false;
    protected boolean isImpactAcknowledged = false;
    private FirebaseAnalytics firebaseAnalytics;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_impact_detected);

        impactManager = ImpactManager.getInstance(getApplicationContext());
        // A missing intent or extra counts as false, so a plain launch falls through to the
        // priority impact.
        isFromMoreMenu = getIntent() != null && getIntent().getBooleanExtra(FROM_MORE_MENU, false);
        isFromCrashAssistTab = getIntent() != null && getIntent().getBooleanExtra(FROM_CRASH_ASSIST_TAB, false);

        if (getSharedPreferences().getBoolean("PREF_SIMULATE_CRASH", false)) {
            impact = CrashAssistCardManager.generateFakeImpact();
        } else {
            impact = isFromMoreMenu || isFromCrashAssistTab ? impactManager.getRetryImpact() : impactManager.getPriorityImpact();
        }

        // Runs before the toolbar or any fragment is set up, so currentFragment is still null,
        // onBackPressed skips the impact handling and leaves with an empty back stack; the return
        // stops the rest of setup.
        if (!isCrashAssistSettingToggleOn()) {
            onBackPressed();
            return;
        }

        // A simulated impact bypasses the null and expiry checks, so it is shown even though
        // ImpactManager never supplied it.
        if (!getSharedPreferences().getBoolean("PREF_SIMULATE_CRASH", false)) {
            if (impact == null || impactManager.isExpiredImpact(impact)) {
                onBackPressed();
                return;
            }
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        if (ConfigUtils.isBrandingFeatureEnabled(this, BrandingFeatures.BRANDING)) {
            // The observer is bound to this activity's lifecycle, so the card is rebound on each
            // profile change only while the screen is alive.
            DataCache.get().currentProfile.observe(this, profile -> bindProfileCard(profile));
        }

        DwApplication dwApplication = (DwApplication) getApplication();
        analyticsManager = dwApplication.getAnalyticsManager();
        // firebaseAnalytics stays null when Firebase is disabled, which is why every use below
        // null-checks it.
        if (dwApplication.isFirebaseAnalyticsEnabled()) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        saveCurrentDate();
        showFragment(getImpactDetectedFragment(impact));
    }

    /**
     * Three outcomes: an expired impact is removed with no event; with retry disabled it is
     * removed and a decline is logged; otherwise it is always re-queued, and a decline is logged
     * too once the retry maximum is reached.
     */
    private void handleImpactOnReturn() {
        if (impactManager.isExpiredImpact(impact)) {
            impactManager.removeImpact(impact);
            return;
        }

        if (!impactManager.isRetryEnabled()) {
            impactManager.removeImpact(impact);
            logDeclineEvent(impact.getId());
            return;
        }

        if (impactManager.reachedMaxRetries()) {
            logDeclineEvent(impact.getId());
        }
        impactManager.addRetryImpact(impact);
    }

    private void bindProfileCard(Profile profile) {
        ProfileCard profileCard = findViewById(R.id.profile_card);
        if (profileCard != null) {
            profileCard.setVisibility(View.VISIBLE);
            profileCard.showBackground(this, profile);
        }
    }

    /**
     * The custom event receives the id narrowed to int, while the Firebase bundle keeps the full
     * long value.
     */
    private void logDeclineEvent(long impactId) {
        String declineEventName = getDeclineEventName();
        analyticsManager.logCustomEvent(SCREEN, declineEventName, "impact_id", (int) impactId);
        if (firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("impactId", impactId);
            // Hands the event to the Firebase measurement client
            firebaseAnalytics.logEvent(declineEventName, bundle);
        }
    }

    /**
     * Public so a subclass can supply a different first fragment for the same impact.
     */
    public Fragment getImpactDetectedFragment(Impact impact) {
        return ImpactDetectedFragment.newInstance(impact);
    }

    @Override
    public void onResume() {
        super.onResume();
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears every notification this app has posted each time the screen comes to the front.
        notificationManager.cancelAll();
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setCurrentScreen(this, SCREEN.getCategory(), null);
        }
    }

    /**
     * Each fragment is pushed onto the back stack under its class's simple name, and
     * currentFragment is recorded because onBackPressed decides on it.
     */
    public void showFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.container, fragment, null);
        transaction.addToBackStack(fragment.getClass().getSimpleName());
        transaction.commit();
        currentFragment = fragment;
    }

    @Override
    public void onBackPressed() {
        // Impact handling runs only while the detected-impact fragment is current; a simulated
        // crash just clears its preference, so the next launch uses real impacts again.
        if (currentFragment instanceof ImpactDetectedFragment && impact != null) {
            if (getSharedPreferences().getBoolean("PREF_SIMULATE_CRASH", false)) {
                SharedPreferences.Editor editor = getSharedPreferences().edit();
                editor.putBoolean("PREF_SIMULATE_CRASH", false);
                editor.apply();
            } else {
                handleImpactOnReturn();
            }
        }

        // A count of 1 means only the initial fragment remains; finishing here avoids popping it
        // and leaving an empty container on screen.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            closeActivity();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Routing the up arrow through onBackPressed gives it the same retry-or-remove handling as
        // the system back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Public and non-final so a subclass can log declines under its own event name.
     */
    public String getDeclineEventName() {
        return "cmt_crash_response_decline";
    }

    public void closeActivity() {
        finish();
    }

    public void setImpactAcknowledged() {
        isImpactAcknowledged = true;
    }

    public AppAnalyticsManager getAnalyticsManager() {
        return analyticsManager;
    }

    public FirebaseAnalytics getFirebaseAnalyticsManager() {
        return firebaseAnalytics;
    }

    /**
     * Joda's DateTime string form is ISO-8601 with offset, stored under IMPACT_SHOWN_DATE each
     * time an impact screen is set up.
     */
    private void saveCurrentDate() {
        DateTime currentDateTime = new DateTime();
        SharedPreferences.Editor editor = AppPrefs.get().edit();
        editor.putString("IMPACT_SHOWN_DATE", String.valueOf(currentDateTime));
        editor.apply();
    }

    /**
     * Created on first request and reused afterwards.
     */
    public AppAnalyticsLogger getAnalyticsLogger() {
        if (analyticsLogger == null) {
            analyticsLogger = DwApplication.getAppAnalyticsLogger(this);
        }
        return analyticsLogger;
    }

    /**
     * The cast assumes the profile card's parent is an AppBarLayout; when the card is absent from
     * the layout nothing changes.
     */
    public void updateScrollFlag(int flags) {
        ProfileCard profileCard = findViewById(R.id.profile_card);
        if (profileCard != null) {
            AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) profileCard.getLayoutParams();
            params.setScrollFlags(flags);
            profileCard.setLayoutParams(params);
        }
    }

    /**
     * Does nothing unless branding is enabled; the app bar is expanded and shown again, and the
     * container gets the scrolling behavior only when the app bar view exists.
     */
    public void adjustBrandingCard() {
        if (ConfigUtils.isBrandingFeatureEnabled(this, BrandingFeatures.BRANDING)) {
            updateScrollFlag(1);
            AppBarLayout appBarLayout = findViewById(R.id.appbar);
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ((FrameLayout) findViewById(R.id.container)).getLayoutParams();
            if (appBarLayout != null) {
                appBarLayout.setExpanded(true);
                appBarLayout.setVisibility(View.VISIBLE);
                params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            }
        }
    }

    /**
     * Package-level static entry that lets classes in this package bind the profile card through
     * the private method.
     */
    static void showProfileCard(ImpactActivity activity, Profile profile) {
        activity.bindProfileCard(profile);
    }
}
