/*
 * An activity that picks which screen to show from string tags, walks new users through onboarding
 * and permission screens, and shows lockout screens when required permissions or settings are
 * missing. Sign-in and sign-out reach it as Otto bus events handled by the inner Subscriber, which
 * fills or wipes the session state. That state lives in mIsAuthenticated, mFirstAuthentication,
 * onboardingComplete and the permission request balances, and most of the should-show predicates
 * read it. The lifecycle callbacks drive the flow: onStart registers the subscriber, onResume
 * chooses the next screen in a fixed priority, and onStop counts app opens and fetches server
 * time. Background work runs on RxJava schedulers and is held in mAppCompositeDisposable, while
 * one-time flags and counters persist in shared preferences.
 */
package com.talvario.drivewell.app;

import com.google.firebase.FirebaseApp;

import android.Manifest;
import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvario.drivewell.R;
import com.talvario.drivewell.adapters.TripAdapter;
import com.talvario.drivewell.api.DrivesApiHandler;
import com.talvario.drivewell.api.InviteDriversApiHelper;
import com.talvario.drivewell.api.database.TripsDb;
import com.talvario.drivewell.api.impact.ImpactManager;
import com.talvario.drivewell.app.accountdeletion.AccountDeletionBrickWallFragment;
import com.talvario.drivewell.app.accountdeletion.AccountDeletionRequestFragment;
import com.talvario.drivewell.app.configuration.ClientConfiguration;
import com.talvario.drivewell.app.configuration.ConfigType;
import com.talvario.drivewell.app.configuration.FirstDriveRewardConfig;
import com.talvario.drivewell.app.impact.ImpactActivity;
import com.talvario.drivewell.app.impact.ImpactReceiver;
import com.talvario.drivewell.discount.DiscountInformationManager;
import com.talvario.drivewell.features.discount.ui.details.AboutDiscountFragment;
import com.talvario.drivewell.features.ecoscore.data.local.EcoScoreDataStoreManager;
import com.talvario.drivewell.features.ecoscore.data.utils.EcoScoreUtils;
import com.talvario.drivewell.features.ecoscore.ui.presentation.EcoScoreDetailsFragment;
import com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle.FuelTypeSelectionFragment;
import com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle.VehicleClassFragment;
import com.talvario.drivewell.features.ecoscore.ui.presentation.vehicle.VehicleSelectionFragment;
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.VehicleClassViewModel;
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo;
import com.talvario.drivewell.features.familysharing.ui.create.FamilyDecisionFragment;
import com.talvario.drivewell.features.familysharing.ui.details.FamilySharingDetailsFragment;
import com.talvario.drivewell.features.familysharing.ui.invite.FSInvitationDialogFragment;
import com.talvario.drivewell.features.familysharing.ui.invite.FamilyInviteNewMembersFragment;
import com.talvario.drivewell.features.familysharing.ui.join.FamilyJoinByCodeFragment;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberMapFragment;
import com.talvario.drivewell.features.familysharing.ui.profile.FSMemberProfileFragment;
import com.talvario.drivewell.features.faq.ui.FAQFragment;
import com.talvario.drivewell.features.hardbrakingalert.ui.AudioAlertsFragment;
import com.talvario.drivewell.features.manualTripRecording.ui.ManualRecordFragmentNew;
import com.talvario.drivewell.features.streaks.ui.details.StreaksFragment;
import com.talvario.drivewell.features.termsAndCondition.ui.TermsAndConditionsViewFragment;
import com.talvario.drivewell.features.trends.ui.TrendsFragment;
import com.talvario.drivewell.managers.AppExperienceManager;
import com.talvario.drivewell.managers.DataCacheManager;
import com.talvario.drivewell.managers.DiscountManager;
import com.talvario.drivewell.managers.EngagementBannerManager;
import com.talvario.drivewell.managers.FriendManager;
import com.talvario.drivewell.managers.LeaderboardManager;
import com.talvario.drivewell.managers.ScoreManager;
import com.talvario.drivewell.managers.models.AccountDeletionConfig;
import com.talvario.drivewell.managers.models.GroupUserProfile;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.Badge;
import com.talvario.drivewell.types.BrandingFeatures;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.types.MilesKmPreference;
import com.talvario.drivewell.types.OnboardingStep;
import com.talvario.drivewell.types.PermissionGranted;
import com.talvario.drivewell.types.TabOrderConfig;
import com.talvario.drivewell.types.configuration.SafetyReminderConfig;
import com.talvario.drivewell.util.ActivityIntentResponse;
import com.talvario.drivewell.util.AppAnalyticsLogger;
import com.talvario.drivewell.util.AppUtils;
import com.talvario.drivewell.util.BannerUtils;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.NetworkingUtils;
import com.talvario.drivewell.util.SafetyReminderController;
import com.talvario.drivewell.util.SamsungBatteryUtils;
import com.talvario.drivewell.util.TutorialUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.drivewell.widgets.BadgeDialog;
import com.talvario.drivewell.widgets.DwWebViewClient;
import com.talvario.drivewell.widgets.ProfileCard;
import com.talvario.sdk.AppConfiguration;
import com.talvario.sdk.CLog;
import com.talvario.sdk.NotificationHelper;
import com.talvario.sdk.OnNextObserver;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.talvario.sdk.types.AuthPinResponse;
import com.talvario.sdk.types.AuthStateChange;
import com.talvario.sdk.types.ComparableVersion;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.DeauthorizeDeviceResponse;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.Device;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.RegisterResponse;
import com.talvario.sdk.types.TripList;
import com.talvario.sdk.types.TripState;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.Vehicles;
import com.talvario.sdk.util.BatteryOptimizationUtils;
import com.talvario.sdk.util.PermissionUtils;
import com.talvario.sdk.util.Sp;
import com.talvario.sdk.util.StringUtils;
import com.talvario.sdk.util.TagUtils;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.appbar.AppBarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;
import com.squareup.picasso.LruCache;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DwApp extends Hilt_DwApp {

    /**
     * Fallback rating thresholds; onCreate overwrites all three from integer resources, and
     * because the fields are static the last activity to run onCreate sets the values every reader
     * sees.
     */
    public static float RATING_LOW = 1f;
    public static float RATING_MEDIUM = 2f;
    public static float RATING_HIGH = 5f;
    /**
     * Process-wide flag; DEREGISTERED handling resets it to false so a newly signed-in user starts
     * without the skip, and nothing in this class sets it to true.
     */
    public static boolean SKIP_ENABLE_TAG_PROMPT = false;
    public static final String TRIP_METRICS_POPUP = "TRIP_METRICS_POPUP_FLOAT";
    public static final String TAG = "DwApp";
    private static final Date NEW_REWARDS_DATE = new Date(121, 8, 9);
    public static final String USER_ELIGIBLE_FOR_COMPETITION = "USER_ELIGIBLE_FOR_COMPETITION";
    public static final String USER_ENTERED_LOCATION = "USER_ENTERED_LOCATION";
    public static final String USER_TICKETS_SHOWN_LAST = "USER_TICKETS_SHOWN_LAST";
    /**
     * These are deltas for updateLocationPermissionRequestBalance and
     * updateUserActivityPermissionRequestBalance, not absolute values. A balance of 1 plus CLEAR
     * (-2) becomes -1, and a first-session balance of 2 becomes 0, so either way
     * shouldRequestLocationPermissions turns false; INCREMENT raises 1 to 2.
     */
    public static final int DECREMENT = -1;
    public static final int INCREMENT = 1;
    public static final int CLEAR = -2;
    /**
     * onNewIntent checks only whether this extra is present; any value re-arms the restriction
     * lockout by writing true under PREF_SHOW_RESTRICTION_LOCKOUT.
     */
    public static final String EXTRA_BACKGROUND_RESTRICTION = "EXTRA_BACKGROUND_RESTRICTION";
    /**
     * Keys for one-time dialogs and lockouts. Their readers mostly default to true when the key is
     * absent, so a dialog or lockout keeps qualifying until the matching setter writes false.
     */
    public static final String PREF_SHOULD_SHOW_FIRST_DRIVE_DIALOG = "PREF_SHOULD_SHOW_FIRST_DRIVE_DIALOG";
    public static final String PREF_SHOULD_SHOW_FIRST_REWARD_TO_REDEEM_DIALOG = "PREF_SHOULD_SHOW_FIRST_REWARD_TO_REDEEM_DIALOG";
    public static final String PREF_SHOULD_SHOW_WELCOME_DIALOG = "PREF_SHOULD_SHOW_WELCOME_DIALOG";
    public static final String PREF_IS_USER_FIRST_SESSION = "PREF_IS_USER_FIRST_SESSION";
    public static final String PREF_USER_SET_EMAIL = "PREF_USER_SET_EMAIL";
    public static final String PREF_USER_LOGIN_LAUNCH = "PREF_USER_LOGIN_LAUNCH";
    public static final String PREF_FIRST_DRIVE_MILLIS = "PREF_FIRST_DRIVE_MILLIS";
    public static final String PREF_PROMO_CLICKED = "PREF_PROMO_CLICKED";
    public static final String PREF_SHOW_RESTRICTION_LOCKOUT = "PREF_SHOW_RESTRICTION_LOCKOUT";
    /**
     * The stored key string lacks the PREF_ prefix the constant name has; values already saved on
     * devices live under the string, so the string must stay fixed even if the constant is
     * renamed.
     */
    public static final String PREF_NEW_USER_ONBOARDING_COMPLETE = "NEW_USER_ONBOARDING_COMPLETE";
    public static final String PREF_SHOULD_SHOW_INVITE_DRIVERS = "PREF_SHOULD_SHOW_INVITE_DRIVERS";
    public static final String PREF_SHOW_BATTERY_OPTIMIZATION_LOCKOUT = "PREF_SHOW_BATTERY_OPTIMIZATION_LOCKOUT";
    /**
     * Snapshot of APP_OPEN_COUNT, taken by initializeAppVersionCounter when the saved app version
     * differs from the running one.
     */
    public static final String APP_OPEN_COUNT_AT_LAST_UPGRADE_PREF_KEY = "APP_OPEN_COUNT_AT_LAST_UPGRADE_PREF_KEY";
    public static final String LAST_APP_VERSION_PREF_KEY = "LAST_APP_VERSION_PREF_KEY";
    /**
     * Incremented by one in onStop, and only for a signed-in user who has finished the permission
     * flow after installation.
     */
    public static final String APP_OPEN_COUNT = "APP_OPEN_COUNT";
    public static final String APP_OPENED_DATE_WITH_COUNT = "APP_OPENED_DATE_WITH_COUNT";
    /**
     * Long value parsed from the X-Cmt-Timestamp response header by fetchServerTime; a failed
     * fetch leaves the previous value in place.
     */
    public static final String SERVER_TIMESTAMP = "SERVER_TIMESTAMP";
    public static final String SUPPRESS_ENABLE_TAG_PROMPT = "ENABLE_TAG_SKIPPED";

    /**
     * Fragment most recently produced by getNewFragment or passed to setCurrentFragment.
     * isDashboardOnScreen, onBackPressed and handlePermissionLockout read it, and a null value
     * makes them fall back to the back stack or to default behaviour.
     */
    protected DwFragment mCurrentFragment;

    /**
     * Assigned on every onStart from the application-wide DataCacheManager instance; it is null
     * before the first onStart.
     */
    public DataCacheManager mCacheManager;

    /**
     * Created once in onCreate by createTripAdapter. onTripListChanged and
     * updateTripAdapterWithFilteredList clear and refill it in place rather than replacing it, so
     * views that hold the adapter stay current.
     */
    protected TripAdapter mTripAdapter;
    protected EngagementBannerManager engagementBannerManager;
    /**
     * Filled lazily by getAnalyticsLogger. onRequestPermissionsResult,
     * showOnboardingActivityFragment and the motion dialog handlers read the field directly, so
     * they rely on the getter having run earlier.
     */
    protected AppAnalyticsLogger analyticsLogger;

    /**
     * Built on first use by getWebView(); one client is shared by every web view this activity
     * shows.
     */
    private DwWebViewClient mWebViewClient;

    /**
     * Set only when setupPicasso installs its own singleton. It stays null when a Picasso
     * singleton already existed, and onTrimMemory then has no cache to clear.
     */
    private LruCache mPicassoCache;

    /**
     * Activity-scoped ViewModel obtained in onCreate; DEREGISTERED handling calls
     * clearEcoScoreDataStore on it.
     */
    public VehicleClassViewModel vehicleClassViewModel;

    private Subscriber mSubscriber;

    /**
     * Actual authentication state
     */
    protected boolean mIsAuthenticated = false;

    /**
     * Launch intent data captured in onCreate; onResume passes it to handleLink and then sets it
     * to null.
     */
    Uri mData;

    /**
     * Maps deep-link keys to fragment tags and recognises target-view keys. It is built in
     * onCreate and used by handleLink and by the notification warp in onResume.
     */
    protected DeepLinkHandler mDeepLinkHandler;

    protected boolean mShowEmailCollection = false;

    private EcoScoreDataStoreManager ecoScoreDataStoreManager;
    protected BannerUtils bannerUtils;

    /**
     * Monitor taken for writes through setCurrentFragment; reads of mCurrentFragment elsewhere do
     * not take it.
     */
    private final Object currentFragmentLock = new Object();

    /**
     * Observer for device deauthorization responses.
     */
    @SuppressWarnings("unused")
    Observer<DeauthorizeDeviceResponse> mDeauthorizeObserver = new Observer<DeauthorizeDeviceResponse>() {
        @Override
        public void onSubscribe(@NonNull Disposable d) {
        }

        @Override
        public void onNext(@NonNull DeauthorizeDeviceResponse response) {
        }

        @Override
        public void onError(@NonNull Throwable t) {
            // A Throwable's message can be null, so a fixed text is logged in that case.
            CLog.e(TAG, t.getMessage() != null ? t.getMessage() : "Errors logging out");
        }

        @Override
        public void onComplete() {
        }
    };

    /**
     * A PublishSubject replays nothing, so subscribers of observableLegacyBannerState only see
     * visibility changes emitted after they subscribe.
     */
    private PublishSubject legacyBannerStateSubject = PublishSubject.create();

    /**
     * Fixed notification id. Posting again with the same id replaces an earlier new-version
     * notification instead of stacking a second one.
     */
    int UPDATE_NOTIFICATION = 5604;
    /**
     * True when the signed-in profile was registered within INITIAL_LOGIN_TIMEOUT_SEC of now, as
     * computed in handleAuthenticatedProfile. DEREGISTERED also sets it to true, so after a
     * sign-out it reads true until the next profile recomputes it.
     */
    protected boolean mFirstAuthentication = false;
    /**
     * Read once in onCreate from config, with a boolean resource as the default;
     * shouldShowWelcomeDialog and shouldShowFirstDriveDialog each require their flag.
     */
    private boolean mWelcomeDialogEnabled = false;
    private boolean mFirstDriveDialogEnabled = false;
    /**
     * Set together with mFirstAuthentication but cleared on its own through
     * cleanFirstAuthenticationToggle, at onboarding COMPLETE and when the activity permission
     * screen opens on Android 10 and above.
     */
    private boolean mFirstAuthenticationToggle = false;
    /**
     * Becomes true only when showNextOnboardingScreen reaches COMPLETE, and goes back to false on
     * DEREGISTERED. It is one input to the onboardingComplete() method, which also checks
     * authentication.
     */
    private boolean onboardingComplete = false;

    /**
     * Public flag with no writer in this class; onStop counts an app open only when it is true.
     */
    public boolean completedPermissionFlowAfterInstallation = false;

    /**
     * Permission requests still allowed in this session. Each balance starts at 1,
     * handleAuthenticatedProfile can raise it to 2, CLEAR lowers it, and DEREGISTERED puts it back
     * to 1; requests are offered only while it is above 0.
     */
    int mLocationPermissionRequestBalance = 1;
    int mActivityPermissionRequestBalance = 1;

    /**
     * Length, in seconds, of the window after registration during which a sign-in counts as the
     * first authentication; onCreate replaces the default of 30 with an integer resource.
     */
    static long INITIAL_LOGIN_TIMEOUT_SEC = 30L;
    /**
     * Collects subscriptions for background fetches started by this activity; fetchServerTime and
     * notifyDrivesApi add to it only while it is not disposed.
     */
    protected CompositeDisposable mAppCompositeDisposable = new CompositeDisposable();

    /**
     * Creates the client on the first call and runs buildWebView(null) once so the client is
     * initialised before any HTML is set; later calls return the same instance.
     */
    private DwWebViewClient getWebView() {
        if (mWebViewClient == null) {
            mWebViewClient = new DwWebViewClient(this);
            mWebViewClient.buildWebView(null);
        }
        return mWebViewClient;
    }

    /**
     * Tags that showFragment must display as DialogFragments rather than through the superclass;
     * onCreate adds the only entry.
     */
    HashSet<String> mDialogFragmentTags = new HashSet<String>() {{

    }};

    HashSet<String> mActivityTags = new HashSet<String>() {{
    }};

    /**
     * Guard set while a policy-member fetch runs, so loadPolicyMembers does not start a second
     * one; doFinally clears it on success, error or disposal.
     */
    private boolean fetchingDrivers = false;
    /**
     * Policy members split by alreadyConnected(). onPolicyMembersLoaded clears and refills both
     * lists in place, and logout clears them when driver invites are enabled.
     */
    private final List<GroupUserProfile> nonConnectedDrivers = new ArrayList<>();
    private final List<GroupUserProfile> connectedDrivers = new ArrayList<>();
    /**
     * The same single-flight guard as fetchingDrivers, used by fetchDiscountData.
     */
    private boolean fetchingDiscount = false;

    /**
     * Screen that asked for location permission, logged as the source of the result in
     * onRequestPermissionsResult; callers change it through setLocationPermissionRequestScreen.
     */
    private AppAnalyticsScreen locationPermissionRequestScreen = AppAnalyticsScreenDefault.LOCATION_PERMISSION;
    /**
     * Result of showLockout in the last onResume that reached it. startUsingAppOnAuthScreenResume
     * checks it so it does not navigate over a lockout, and DEREGISTERED resets it.
     */
    private boolean lockoutShownThroughActivity;

    /**
     * apply() writes to disk asynchronously, but a read right after this call on the same
     * preferences already sees the new value in memory; the tag only labels the log line.
     */
    public void putSharedPreference(String key, boolean value, String tag) {
        SharedPreferences prefs = getSharedPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.apply();
        CLog.v(tag, "put k=" + key + " v=" + value);
    }

    /**
     * Shows a prebuilt web view. targetViewKey names the target view the content belongs to; the
     * one-argument overload passes null.
     */
    @CallSuper
    public void showWebView(View webView, String targetViewKey) {
        getWebView().showWebView(webView, targetViewKey);
    }

    /**
     * The cast to Bundle selects the Bundle overload; a bare null could also match another
     * two-argument overload of showFragment.
     */
    @Override
    public void showFragment(String tag) {
        showFragment(tag, (Bundle) null);
    }

    /**
     * Tags listed in mDialogFragmentTags are shown as dialogs, using the tag as the fragment tag;
     * every other tag goes to the superclass. A listed tag with no factory branch below throws
     * IllegalStateException, so adding a tag to the set needs a matching branch here.
     */
    @CallSuper
    @Override
    public void showFragment(String tag, Bundle bundle) {

        if (mDialogFragmentTags.contains(tag)) {

            DialogFragment f = null;
            if (tag.equals("FSInvitationDialogFragment")) {
                f = FSInvitationDialogFragment.newInstance();
            }

            if (f == null) {
                throw new IllegalStateException("No dialog fragment defined for tag: " + tag);
            }

            // Arguments are replaced only when a bundle is given; otherwise whatever newInstance
            // set stays in place.
            if (bundle != null) {
                f.setArguments(bundle);
            }

            f.show(getSupportFragmentManager(), tag);

        } else {
            super.showFragment(tag, bundle);
        }
    }

    @CallSuper
    public void showWebView(View webView) {
        getWebView().showWebView(webView, null);
    }

    /**
     * Builds a new web view for the given HTML on every call; it must run on the main thread
     * because it creates views.
     */
    @MainThread
    public View getWebView(String html) {
        return getWebView().buildWebView(html);
    }

    /**
     * Replaces the HTML of a view built earlier by getWebView(String).
     */
    @MainThread
    public void updateWebViewHTML(View webView, String html) {
        getWebView().setHtml(webView, html);
    }

    @CallSuper
    public void putSharedPreference(String key, int value, String tag) {
        SharedPreferences prefs = getSharedPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
        CLog.v(tag, "put k=" + key + " v=" + value);
    }

    @CallSuper
    public void putSharedPreference(String key, long value, String tag) {
        SharedPreferences prefs = getSharedPreferences();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
        CLog.v(tag, "put k=" + key + " v=" + value);
    }

    /**
     * Returns defaultValue when the key is missing; a key stored with another type makes getLong
     * throw ClassCastException.
     */
    public long getSharedPreference(String key, long defaultValue) {
        return getSharedPreferences().getLong(key, defaultValue);
    }

    /**
     * Order matters here: Firebase is initialised before anything can use it, a profile fetch
     * starts only without a cached profile, and Picasso is configured before any image load. The
     * bus subscriber is only created here, and registration waits for onStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Initialises the default Firebase app before any Firebase API in this activity is used.
        FirebaseApp.initializeApp(this);

        // A re-created activity reuses the cached profile instead of fetching again.
        if (DataCache.get().currentProfile.getValue() == null) {
            fetchUserProfileData();
        }

        Resources resources = getResources();
        // The integer resources are widened to float; because the fields are static, these values
        // apply process-wide.
        RATING_HIGH = resources.getInteger(R.integer.rating_high);
        RATING_LOW = resources.getInteger(R.integer.rating_low);
        RATING_MEDIUM = resources.getInteger(R.integer.rating_medium);
        // Runs handleIsMilesPreferredOnUpgrade on a separate thread so its preference reads and
        // writes stay off the main thread during startup.
        new OnCreateRunnable().start();

        // Must run before any Picasso.with call. Otherwise a default singleton would already exist
        // and this custom memory cache would not be installed.
        setupPicasso();
        mDeepLinkHandler = new DeepLinkHandler(this);

        mSubscriber = new Subscriber();
        createTripAdapter();


        mData = getIntent().getData();

        setAppFont(getString(R.string.appfont));
        resources = getResources();
        // Registers the dialog-shown tag before any showFragment call can need it.
        mDialogFragmentTags.add("FSInvitationDialogFragment");
        // Replaces the 30-second default used by handleAuthenticatedProfile.
        INITIAL_LOGIN_TIMEOUT_SEC = resources.getInteger(R.integer.login_timeout);
        // A config value wins when one is present; otherwise the boolean resource named as the
        // default applies.
        mWelcomeDialogEnabled = ConfigUtils.isConfigEnabled(this, resources.getString(R.string.welcome_dialog_config_key), R.bool.welcome_dialog_enabled_default);
        mFirstDriveDialogEnabled = ConfigUtils.isConfigEnabled(this, resources.getString(R.string.first_drive_dialog_config_key), R.bool.first_drive_dialog_enabled_default);

        // Static flag on the list fragment, set again on every onCreate so the fragment searches
        // for a default visible date.
        SummaryTripListFragment.SET_SHOULD_FIND_DEFAULT_VISIBLE_DATE = true;

        // Also runs from handleAuthenticatedProfile, so the version snapshot is checked both at
        // launch and at sign-in.
        initializeAppVersionCounter();
        registerRewardsBalanceFetcherIfEnabled();

        // ViewModelProvider(this) scopes the instance to this activity, so it survives
        // configuration changes; handleUserLogout clears the store that holds it.
        vehicleClassViewModel = new ViewModelProvider(this).get(VehicleClassViewModel.class);
    }

    /**
     * Example: saved version "A", running version "B" and APP_OPEN_COUNT 12 store 12 under
     * APP_OPEN_COUNT_AT_LAST_UPGRADE_PREF_KEY, then "B" is saved. On a first run the saved version
     * defaults to the running one, so no snapshot is written.
     */
    public void initializeAppVersionCounter() {
        int appOpenCount = AppPrefs.get().getInt(APP_OPEN_COUNT, 0);
        String currentAppVersion = AppConfiguration.getConfiguration(this).getAppVersion();
        String lastAppVersion = AppPrefs.get().getString(LAST_APP_VERSION_PREF_KEY, currentAppVersion);

        // if the currentAppVersion doesn't match the app version from config manager we save open app count from the older app version
        // this lets us distinguish between new users and users who have upgraded with this counter
        if (!lastAppVersion.equals(currentAppVersion)) {
            AppPrefs.get().edit().putInt(APP_OPEN_COUNT_AT_LAST_UPGRADE_PREF_KEY, appOpenCount).apply();
        }

        AppPrefs.get().edit().putString(LAST_APP_VERSION_PREF_KEY, currentAppVersion).apply();
    }

    /**
     * Runs in onCreate and again from onUserConfigFetched, so a rewards flag turned on by freshly
     * fetched user config is acted on in the same session.
     */
    private void registerRewardsBalanceFetcherIfEnabled() {
        boolean isRewardsEnabled = ConfigUtils.isRewardsEnabled(this);

        if (isRewardsEnabled) {
            ((DwApplication) getApplication()).registerRewardsBalanceFetcher();
        }
    }

    /**
     * All four must hold: the dashboard is on screen, the dialog is enabled, this is the first
     * authentication, and the preference is still at its default of true, which holds until
     * setWelcomeDialogShown writes false.
     */
    public boolean shouldShowWelcomeDialog() {
        return isDashboardOnScreen() && mWelcomeDialogEnabled
                && mFirstAuthentication &&
                Sp.get(this).getBoolean(PREF_SHOULD_SHOW_WELCOME_DIALOG, true);
    }

    /**
     * Enabled whenever the config key yields a FirstDriveRewardConfig; a null from modelFromConfig
     * means false.
     */
    public boolean isFirstDriveRewardDialogEnabled() {
        return ConfigUtils.modelFromConfig(this, FirstDriveRewardConfig.class, R.string.first_drive_reward_dialog_config_key) != null;
    }

    /**
     * PREF_IS_USER_FIRST_SESSION defaults to false and is written by handleAuthenticatedProfile,
     * so before any sign-in this returns false.
     */
    public boolean shouldShowFirstDriveDialog() {
        return mFirstDriveDialogEnabled
                && Sp.get(this).getBoolean(PREF_IS_USER_FIRST_SESSION, false)
                && Sp.get(this).getBoolean(PREF_SHOULD_SHOW_FIRST_DRIVE_DIALOG, true);
    }

    /**
     * Writes false so shouldShowWelcomeDialog stops returning true on later checks.
     */
    public void setWelcomeDialogShown() {
        Sp.get(this).edit().putBoolean(PREF_SHOULD_SHOW_WELCOME_DIALOG, false).apply();
    }

    /**
     * Writes false so shouldShowFirstDriveDialog stops returning true on later checks.
     */
    public void setFirstDriveDialogShown() {
        Sp.get(this).edit().putBoolean(PREF_SHOULD_SHOW_FIRST_DRIVE_DIALOG, false).apply();
    }

    public void setFirstRewardToRedeemDialogShown() {
        Sp.get(this).edit().putBoolean(PREF_SHOULD_SHOW_FIRST_REWARD_TO_REDEEM_DIALOG, false).apply();
    }

    /**
     * A null mCurrentFragment fails instanceof, so this returns false before any fragment has been
     * created.
     */
    public boolean isDashboardOnScreen() {
        return mCurrentFragment instanceof TabFragment;
    }

    /**
     * Crash assist counts as on when the key has never been written.
     */
    @Override
    public boolean isCrashAssistSettingToggleOn() {
        return AppPrefs.get().getBoolean(Utils.getCrashAssistSettingsSPKey(), true);
    }

    public void setCrashAssistSettingToggle(boolean flag) {
        AppPrefs.get().edit().putBoolean(Utils.getCrashAssistSettingsSPKey(), flag).apply();
    }

    /**
     * Called from onResume when crash assist is on. onPause disposes the subscription stored in
     * impactDisposable, so impacts are listened for only while the activity is in front. Listening
     * runs on the io scheduler and results arrive on the main thread.
     */
    private void setupImpactDetection() {
        if (getApplicationContext() == null) {
            return;
        }
        if (isAuthenticated()) {
            final ImpactManager impactManager = ImpactManager.getInstance(getApplicationContext());
            if (!impactManager.isDetectionEnabled()) {
                return;
            }

            impactDisposable = impactManager.impactListener()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            new ClientConfigurationConsumer(this, 2),
                            new CallbackDispatcher(10));
            // Checks once right away, so an impact recorded before this subscription existed is
            // still shown.
            showImpactDetected();
        }

    }

    /**
     * Overridable, so a subclass can send impact handling to another activity.
     */
    @NonNull
    public Intent getImpactActivityIntent() {
        return new Intent(this, ImpactActivity.class);
    }

    private void showImpactDetected() {
        if (getApplicationContext() == null) {
            return;
        }
        // The PREF_SIMULATE_CRASH preference opens the impact screen even when no impact is
        // stored.
        if (ImpactManager.getInstance(getApplicationContext()).hasImpact() || getSharedPreferences().getBoolean("PREF_SIMULATE_CRASH", false)) {
            startActivity(getImpactActivityIntent());
        }
    }

    /**
     * @return true if the dismissible lockout for disabled bluetooth should be shown.
     */
    public boolean showDisabledBluetoothDismissibleLockout() {
        // Devices or targets below Android 12 never get this lockout.
        if (!Utils.deviceAndTarget12OrAbove(this)) {
            return false;
        }

        // The use_nearby_devices resource decides which permission counts: the nearby-devices
        // group when it is true, BLUETOOTH_CONNECT alone otherwise.
        boolean btConnectPerms = getResources().getBoolean(R.bool.use_nearby_devices)
                ? Utils.hasNearbyDevicesPermission(this)
                : Utils.permissionGranted(this, Manifest.permission.BLUETOOTH_CONNECT);

        // Shown only when every condition holds: a non-tag user who finished onboarding has
        // Bluetooth off but holds the permission, lockouts are enabled in config, and the
        // preference is still at its default of true. showLockout passes type 2 for this case.
        return onboardingComplete() && !mModel.getAccountManager().isTagUser()
                && !TagUtils.isBtEnabled(this)
                && btConnectPerms
                && ConfigUtils.bluetoothPermissionsConfig(this).getLockoutsEnabled()
                && Sp.get(this).getBoolean("PREF_SHOW_BLUETOOTH_DISABLED_LOCKOUT", true);
    }


    public boolean shouldShowNearbyDevicesLockout() {
        if (!Utils.deviceAndTarget12OrAbove(this)) {
            return false;
        }

        // Tag users pass this gate even when config disables Bluetooth lockouts; other users stop
        // here in that case.
        if (!mModel.getAccountManager().isTagUser() &&
                !ConfigUtils.bluetoothPermissionsConfig(this).getLockoutsEnabled()) {
            return false;
        }

        boolean bluetoothPermissionsNotGranted;

        // Tag users are always judged by the nearby-devices group; other users follow the
        // use_nearby_devices resource.
        if (mModel.getAccountManager().isTagUser() || getResources().getBoolean(R.bool.use_nearby_devices)) {
            bluetoothPermissionsNotGranted = !Utils.hasNearbyDevicesPermission(this);
        } else {
            bluetoothPermissionsNotGranted = !Utils.permissionGranted(this, Manifest.permission.BLUETOOTH_CONNECT);
        }

        return onboardingComplete()
                && bluetoothPermissionsNotGranted
                && Sp.get(this).getBoolean("PREF_SHOW_BLUETOOTH_CONNECT_LOCKOUT", true);
    }

    /**
     * Tags are matched exactly and case-sensitively; any tag not listed, including an unknown one,
     * gets the profile card.
     */
    public boolean shouldShowProfileCard(@NonNull String tag) {
        return switch (tag) {
            case "TrialExpiredFragment",
                    "WelcomeFragment",
                    "LoginAuthPinFragment",
                    "RegistrationFragment",
                    "LoginRequestPinFragment",
                    "RequestLocationPermissionFragment",
                    "RequestAllLocationPermissionsFragment",
                    "OnboardingPermissionsFragment",
                    "AccountDeletionRequestFragment",
                    "AccountDeletionBrickWallFragment",
                    "RequestActivityRecognitionPermissionFragment",
                    "OnboardingNotificationPermissionFragment",
                    "OnboardingBluetoothPermissionFragment",
                    "RequestBatteryOptimizationDisableFragment",
                    "TipsViewPagerFragment",
                    "LinkTagScanFragment",
                    "LinkTagSuccessFragment",
                    "PermissionsLockout",
                    "DismissibleLockoutFragment",
                    "FamilyJoinByCodeFragment",
                    "InviteDriversFragment",
                    "FamilyInviteNewMembersFragment",
                    "ProvideEmailFragment",
                    "ProvideMobileNumberFragment" -> false;
            default -> true;
        };
    }

    /**
     * Unlike shouldShowProfileCard, this comparison ignores case.
     */
    public boolean isLockoutFragment(String tag) {
        return "PermissionsLockout".equalsIgnoreCase(tag) || "DismissibleLockoutFragment".equalsIgnoreCase(tag);
    }

    /**
     * Disposing here pairs with setupImpactDetection in onResume, which creates a fresh
     * subscription on every resume.
     */
    @Override
    public void onPause() {
        super.onPause();

        if (impactDisposable != null) {
            impactDisposable.dispose();
        }
        // Unless config limits lockouts to once per launch, the dismissed-lockout preferences are
        // reset on every pause, so a dismissed lockout can appear again at the next resume.
        if (!ConfigUtils.showLockoutsOncePerLaunch(this)) {
            DismissibleLockoutFragment.resetLockoutPreferences(this);
        }
    }

    private Disposable impactDisposable;

    /**
     * Runs its checks in a fixed priority. An account-deletion brick wall or the email step ends
     * the method early; otherwise notifications are cancelled, trip data is refreshed, deep links
     * and the notification warp are handled, Firebase and impact detection are set up, and finally
     * terms, activity onboarding or a lockout is chosen.
     */
    @Override
    public void onResume() {
        super.onResume();

        ((DwApplication) getApplication()).scheduleAutoResetNotificationAlarm();
        ((DwApplication) getApplication()).setBatteryOptimizationDisabledNotification();

        // The brick wall returns before any other resume work, so no deep link, trip pull or
        // lockout check runs while it is due.
        if(isAuthenticated() && shouldShowDeletionBrickWall(this))
        {
            showFragment("AccountDeletionBrickWallFragment");
            return;
        }
        // Returns early when the email screen was just shown; the remaining resume steps wait for
        // a later resume.
        if (showEmailCollectionStep()) {
            return;
        }

        getNotificationHelper().cancelNotificationsOnAppForegrounding();
        // Update Check
        if (getResources().getBoolean(2131034235)) {
            new UpdateChecker(this, getHandler());
        }
        if (isAuthenticated()) {
            // Loads the locally cached list first, then asks for server updates to trips and
            // labels with Delay.OK.
            getModel().getTripManager().loadTripList();
            getModel().getTripManager().pullTripList(Delay.OK, null);
            getModel().getTripManager().pullTripLabels(Delay.OK, null);
            // Runs only while the preference key is absent. setSPAndShowInviteDriversIfRequired
            // writes the key on its normal paths, so later resumes skip this; false means no
            // screen change once the members load.
            if (getResources().getBoolean(R.bool.invite_drivers_enabled) && !getSharedPreferences().contains(PREF_SHOULD_SHOW_INVITE_DRIVERS)) {
                setSPAndShowInviteDriversIfRequired(false);
            }

            // By De Morgan's law, channels are created only when they are not created at start,
            // some channel is missing, and notifications are enabled; if any of these fails, the
            // step is skipped.
            if (!(Utils.createNotificationChannelsOnStart(this) || Utils.hasAllNotificationChannels(this)
                    || !Utils.notificationsEnabled(this))) {
                createAllNotificationChannels();
            }

            EcoScoreUtils.INSTANCE.loadEcoScoreConfig(this);
        }

        if (null != mData) {
            handleLink(mData);
            mData = null;   // handle link only once
        }

        // The screen a tapped notification names (NotificationHelper puts it in the intent), shown once.
        String warpTo = getIntent().getStringExtra("com.talvario.drivewell.WARP_TO_FRAGMENT_ACTION");
        // Requires mIsAuthenticated. The extra is removed before navigating so the same intent
        // cannot warp again on a later resume. A target-view key opens a web view, and any other
        // value is used as a fragment tag.
        if (warpTo != null && mIsAuthenticated) {
            getIntent().removeExtra("com.talvario.drivewell.WARP_TO_FRAGMENT_ACTION");
            if (mDeepLinkHandler.isTargetView(warpTo)) {
                showTargetView(warpTo);
            } else {
                showFragment(warpTo);
            }
        }

        // Runs on every resume; when a token is cached it is handed to device settings again.
        setFirebaseId();

        if (isCrashAssistSettingToggleOn()) {
            setupImpactDetection();
        }

        // The observer shows the terms screen for every profile value delivered while the activity
        // is started, the current one included. This class always returns false from
        // shouldShowTermsScreen, so only subclasses reach this branch.
        if (shouldShowTermsScreen()) {
            DataCache.get().currentProfile.observe(this, profile -> {
                Bundle bundle = new Bundle();
                bundle.putParcelable("profile", profile);
                showFragment("RegisterTermsFragment", bundle);
            });
        } else if (activityOnboardingNotComplete()) {
            showActivityPermissionFragment();
        } else {
            // Records whether a lockout was shown, so startUsingAppOnAuthScreenResume does not
            // navigate over it.
            lockoutShownThroughActivity = showLockout();
        }
    }

    /**
     * Ids are set only when crash reporting is enabled, and a user id of 0 or below is not sent.
     * The restriction check runs last so its empty values overwrite the user id set just before.
     */
    public void addOrOverrideCrashlyticsData() {
        if(!((DwApplication) getApplicationContext()).isCrashlyticsEnabled())
        {
            return;
        }

        long userId = mUserManager.getUserID();

        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        if (userId > 0) {
            crashlytics.setUserId("" + userId);
        }

        if(ConfigUtils.isCrashlyticsDataRestricted(this))
        {
            crashlytics.setUserId("");
            crashlytics.setCustomKey("cmt_device_id", "");
        }
    }

    /**
     * Overridable to supply a different service class.
     */
    @NonNull
    public Class getServiceClass() {
        return DwService.class;
    }

    /**
     * Moderate and background levels clear the Picasso memory cache and the layout cache. Critical
     * and complete levels do the same, with a garbage-collection hint before and after. UI_HIDDEN
     * only hints a collection, and any other level is logged as unknown.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        switch (level) {
            case TRIM_MEMORY_RUNNING_MODERATE:
            case TRIM_MEMORY_RUNNING_LOW:
            case TRIM_MEMORY_BACKGROUND:
            case TRIM_MEMORY_MODERATE: {
                CLog.v(TAG, "onTrimMemory " + level);
                if (mPicassoCache != null) {
                    // clear() evicts every entry from the Picasso memory cache. The lock
                    // keeps eviction from racing other users of the cache.
                    synchronized (mPicassoCache) {
                        mPicassoCache.clear();
                    }
                }
                getResources().flushLayoutCache();
                System.gc();
                break;
            }
            case TRIM_MEMORY_RUNNING_CRITICAL:
            case TRIM_MEMORY_COMPLETE: {
                System.gc();
                CLog.v(TAG, "onTrimMemory " + level);
                if (mPicassoCache != null) {
                    synchronized (mPicassoCache) {
                        mPicassoCache.clear();
                    }
                }
                getResources().flushLayoutCache();
                System.gc();
                break;
            }
            case TRIM_MEMORY_UI_HIDDEN: {
                CLog.v(TAG, "onTrimMemory TRIM_MEMORY_UI_HIDDEN");
                System.gc();
                break;
            }
            default: {
                CLog.w(TAG, "onTrimMemory unknown level=" + level);
                break;
            }
        }
    }

    /**
     * Installs a Picasso singleton with a memory cache of 3 * 1024 * 1024 = 3,145,728 bytes, and
     * shows debug indicators outside release mode. setSingletonInstance throws
     * IllegalStateException once a singleton exists, for example after the activity is re-created;
     * the exception is caught and mPicassoCache is left unset.
     */
    private void setupPicasso() {
        try {
            LruCache cache = new LruCache(3 * 1024 * 1024);
            Picasso picasso = new Picasso.Builder(this)
                    .memoryCache(cache)
                    .indicatorsEnabled(!getModel().getConfiguration().isReleaseMode())
                    .build();
            Picasso.setSingletonInstance(picasso);
            mPicassoCache = cache;
        } catch (IllegalStateException e) {
            CLog.v(TAG, "setupPicasso: already done");
        }
    }

    /**
     * The TypeToken tells the user manager which type to parse. Each profile received is posted to
     * DataCache before onUserProfileRetrieved runs, so that hook can read it from the cache.
     */
    public void fetchUserProfileData() {
        UserManager.get(this).getProfile(
                new TypeToken<Profile>() {
                }.getType(),
                new OnNextObserver<Profile>() {
                    @Override
                    public void onNext(@NonNull Profile profile) {
                        DataCache.get().post(profile);
                        onUserProfileRetrieved();
                    }
                });
    }

    /**
     * Starts from the boolean resource and lets a non-null config value replace it. Example:
     * resource true with config false gives false; resource true with no config value gives true.
     */
    private boolean shouldNotifyOnResults() {
        final int defaultEnabled = R.bool.notifyOnResultsEnabled;

        boolean enabled = getResources().getBoolean(defaultEnabled);

        final Boolean configEnabled = ConfigUtils.isConfigEnabled(this, getResources().getString(R.string.notify_on_results_flag), defaultEnabled);
        if (configEnabled != null) {
            enabled = configEnabled;
        }

        return enabled;
    }

    /**
     * Empty hook run after onPolicyMembersLoaded has refilled the driver lists; subclasses
     * override it.
     */
    public void onPolicyMembersRetrieved() {
    }

    /**
     * Empty hook run after fetchUserProfileData has posted a new profile to DataCache.
     */
    public void onUserProfileRetrieved() {
    }

    public void fetchPolicyMembersDiscount() {
    }

    /**
     * Being synchronized and guarded by fetchingDiscount, this lets only one poll run at a time.
     * Nothing happens without a DiscountManager (isDiscounts false) or when shouldPollApi says no.
     * The poll runs on the io scheduler, and doFinally clears the flag after success, error or
     * disposal, so a failed poll does not block the next call.
     */
    public synchronized void fetchDiscountData() {
        if (fetchingDiscount) {
            CLog.d(TAG, " fetchingDiscount " + fetchingDiscount + " returning");
            return;
        }

        DiscountManager discountManager = getDiscountManager();
        if (discountManager == null) {
            return;
        }
        if (discountManager.shouldPollApi(this)) {
            fetchingDiscount = true;
            CLog.i(TAG, "fetchingDiscount discountManager Polling api");

            Disposable discountDisposable = Completable.fromAction(() -> discountManager.pollDiscountData(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> fetchingDiscount = false)
                    .subscribe(
                            () -> {
                            },
                            e -> CLog.e(TAG, "Error while fetching discount " + e.getLocalizedMessage()));

            mAppCompositeDisposable.add(discountDisposable);
        }
    }

    /**
     * Logs with the same text as the error handler in fetchDiscountData.
     */
    static void logDiscountFetchError(Throwable e) {
        CLog.e(TAG, "Error while fetching discount " + e.getLocalizedMessage());
    }

    /**
     * Stores the first X-Cmt-Timestamp header value of a server response as the server time.
     */
    static void storeServerTimestamp(Map<String, List<String>> headers) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            // Header names are compared exactly, so a key with different case is skipped. A
            // non-numeric value makes Long.parseLong throw NumberFormatException out of this
            // method.
            if (entry.getKey() != null && entry.getKey().equals("X-Cmt-Timestamp")
                    && entry.getValue().size() > 0 && entry.getValue().get(0) != null) {
                AppPrefs.get().edit()
                        .putLong(SERVER_TIMESTAMP, Long.parseLong(entry.getValue().get(0))).apply();
            }
        }
    }

    /**
     * A failure leaves any earlier SERVER_TIMESTAMP unchanged.
     */
    static void logServerTimeError(Throwable e) {
        CLog.e(TAG, "Unable to retrieve the server timestamp, so device timestamp will be considered as the current timestamp");
    }

    static void onImpactListenerError(Throwable e) {
        CLog.e(TAG, "Error occurred listening for impacts", e);
    }

    /**
     * Uses Delay.OK, as onStart does; pullDrivingTipsOnAuth uses Delay.NONE, as
     * handleSuccessAuthentication does.
     */
    static void pullDrivingTipsOnStart(ScoreManager scoreManager) {
        scoreManager.pullDrivingTips(Delay.OK, null);
    }

    static void pullDrivingTipsOnAuth(ScoreManager scoreManager) {
        scoreManager.pullDrivingTips(Delay.NONE, null);
    }

    /**
     * Declared to throw so it can serve as a Callable body; it performs the same lookup that
     * loadPolicyMembers runs on the io scheduler.
     */
    static List<GroupUserProfile> fetchPolicyMemberProfiles(DwApp app, InviteDriversApiHelper helper) throws Exception {
        return helper.getUserProfiles(app);
    }

    /**
     * Makes the same request as fetchServerTime, using the configuration from the application
     * context.
     */
    static Map<String, List<String>> fetchServerTimeHeaders(DwApp app, String key) throws Exception {
        return NetworkingUtils.retrieveResponseHeadersOfGetCall(key,
                AppConfiguration.getConfiguration(app.getApplicationContext()));
    }

    /**
     * Called from onStop. The request runs on the io scheduler with no observeOn, so the header
     * loop and the error log run there too; a failure leaves the stored SERVER_TIMESTAMP as it
     * was.
     */
    public void fetchServerTime() {
        final String key = "/mobile/v3/get_time";

        Disposable timeDisposable =
                Single.fromCallable(() -> NetworkingUtils.retrieveResponseHeadersOfGetCall(key,
                                AppConfiguration.getConfiguration(getApplicationContext())))
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                headers -> {
                                    for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
                                        if (entry.getKey() != null && entry.getKey().equals("X-Cmt-Timestamp")
                                                && entry.getValue().size() > 0 && entry.getValue().get(0) != null) {
                                            AppPrefs.get().edit()
                                                    .putLong(SERVER_TIMESTAMP, Long.parseLong(entry.getValue().get(0))).apply();
                                        }
                                    }
                                },
                                e -> CLog.e(TAG,
                                        "Unable to retrieve the server timestamp, so device timestamp will be considered as the current timestamp"));

        // The subscription is tracked only while the composite is live; otherwise it still runs
        // but nothing holds it.
        if (mAppCompositeDisposable != null && !mAppCompositeDisposable.isDisposed()) {
            mAppCompositeDisposable.add(timeDisposable);
        }
    }

    /**
     * Passes false, so the screen never changes. Because loadPolicyMembers fetches only while both
     * driver lists are empty, this fetches nothing once members are loaded.
     */
    @CallSuper
    public void refreshPolicyMembers() {
        loadPolicyMembers(false);
    }

    /**
     * Called from onProfileChanged when the invite-drivers preference is true.
     */
    private void updateAndSubscriber() {
        /* Refresh policy members */
        refreshPolicyMembers();
    }

    /**
     * Returns the live list, not a copy; onPolicyMembersLoaded and handleUserLogout clear and
     * refill this same instance.
     */
    public List<GroupUserProfile> getNonConnectedDrivers() {
        return nonConnectedDrivers;
    }

    public List<GroupUserProfile> getConnectedDrivers() {
        return connectedDrivers;
    }

    /**
     * Fetches only when both lists are empty and no fetch is running. Examples: with startFragment
     * true and empty lists, it fetches and then opens InviteDriversFragment, or TabFragment on
     * error. With startFragment true and lists already filled, it opens TabFragment at once. While
     * a fetch is running it returns without navigating, and false never navigates.
     */
    public synchronized void loadPolicyMembers(final boolean startFragment) {
        if (fetchingDrivers) {
            return;
        }
        if (connectedDrivers.isEmpty() && nonConnectedDrivers.isEmpty()) {
            fetchingDrivers = true;

            InviteDriversApiHelper helper = InviteDriversApiHelper.getInstance();
            Disposable d = Single.fromCallable(() -> helper.getUserProfiles(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doFinally(() -> fetchingDrivers = false)
                    .subscribe(
                            list -> onPolicyMembersLoaded(this, startFragment, (List) list),
                            e -> onPolicyMembersError(this, startFragment, e));

            mAppCompositeDisposable.add(d);
        } else if (startFragment) {
            showFragment("TabFragment");
        }
    }

    /**
     * Runs on the main thread because of observeOn. Both lists are cleared first so a repeated
     * load replaces entries instead of appending them. MoreFragment's static flag records whether
     * the policy has no other drivers, before the hook and the optional navigation run.
     */
    static void onPolicyMembersLoaded(DwApp app, boolean startFragment, List list) {
        app.connectedDrivers.clear();
        app.nonConnectedDrivers.clear();
        for (GroupUserProfile profile : (List<GroupUserProfile>) list) {
            if (profile.alreadyConnected()) {
                app.connectedDrivers.add(profile);
            } else {
                app.nonConnectedDrivers.add(profile);
            }
        }
        MoreFragment.mNoOtherDriverInPolicy = app.connectedDrivers.isEmpty() && app.nonConnectedDrivers.isEmpty();
        app.onPolicyMembersRetrieved();
        if (startFragment) {
            app.showFragment("InviteDriversFragment");
        }
    }

    /**
     * The error is dropped; the only effect is returning to TabFragment when a screen change was
     * requested.
     */
    static void onPolicyMembersError(DwApp app, boolean startFragment, Throwable e) {
        if (startFragment) {
            app.showFragment("TabFragment");
        }
    }

    public void loadDynamicConfigAndNotifyObservers() {
        // noop up for override by sub-classes
    }

    /**
     * Always requests summaries; the profile card is redrawn only when the branding feature is on,
     * using the tag on top of the back stack.
     */
    public void propagateProfileUpdates(Profile profile) {
        requestSummaryData();
        if (ConfigUtils.isBrandingFeatureEnabled(this, BrandingFeatures.BRANDING)) {
            showProfileCard(getCurrentFragmentTag(), profile);
        }
    }

    /**
     * Requests summaries only when summaries or distraction content are enabled; the network
     * handler is initialised right before use.
     */
    private void requestSummaryData() {
        if (this.enabledSummaries() || ConfigUtils.isDistractionContentEnabled(this)) {
            ((DwApplication) getApplication()).initSummaryNetworkHandler();
            ((DwApplication) getApplication()).getSummaryNetworkHandler().requestSummaries(
                    UserManager.get(this).getUserID()
            );
        }
    }

    public boolean isFirstAuthentication() {
        return mFirstAuthentication;
    }

    public boolean getFirstAuthenticationToggle() {
        return mFirstAuthenticationToggle;
    }

    public void cleanFirstAuthenticationToggle() {
        mFirstAuthenticationToggle = false;
    }

    /**
     * Shares its name with the onboardingComplete field, which is only one input. Example: a
     * returning user with mFirstAuthentication false counts as complete even while the field is
     * false, unless activityOnboardingNotComplete is true.
     */
    public boolean onboardingComplete() {
        return isAuthenticated() && !onboardingIncomplete();
    }

    /**
     * Before sign-in, only links whose authority appears in the auto-login resource string are
     * handled. After sign-in, the whole URI is split on '=' and the second piece is the key.
     * Example: a URI ending "?page=trends" gives "trends", one ending "?page=a&x=b" gives "a&x",
     * and a URI without '=' is ignored.
     */
    public void handleLink(Uri uri) {
        if (!mIsAuthenticated) {
            if (uri != null && uri.getEncodedAuthority() != null && getString(R.string.deeplink_auth_pin_validation).contains(uri.getEncodedAuthority())) {
                CLog.v(TAG, "User is not authenticated, handling auto-authentication deep link");
                showFragment("AutoLoginFragment", AutoLoginFragment.newInstance(uri));
            } else {
                CLog.w(TAG, "User is not authenticated, not handling deep link");
            }
        } else { // authenticated
            if (uri != null && uri.toString() != null) {
                String[] strings = uri.toString().split("=");
                if (uri.getEncodedAuthority() != null && getString(R.string.deeplink_dw_base_url).contains(uri.getEncodedAuthority())) {
                    if (strings.length >= 2) {
                        // Target views are looked up with the key's original case; fragment keys
                        // are looked up in lower case.
                        if (mDeepLinkHandler.isTargetView(strings[1])) {
                            showTargetView(strings[1]);
                        } else if (mDeepLinkHandler.containsKey(strings[1].toLowerCase())) {
                            CLog.v(TAG, "opening page: " + strings[1].toLowerCase());
                            String tag = mDeepLinkHandler.getTag(strings[1].toLowerCase());
                            showFragment(tag);
                        } else {
                            CLog.e(TAG, "Malformed deep link: " + uri.toString());
                        }
                    }
                }
            } else {
                CLog.e(TAG, "Deep link is null or malformed");
            }
        }
    }

    /**
     * Reads the value written by setShowMilesPreference; false when nothing has been stored.
     */
    @Override
    public boolean isMilesPreferred() {
        return AppPrefs.get().getBoolean("show_miles_preference", false);
    }

    /**
     * Registers the bus subscriber before mIsAuthenticated is read from the model, then sets up
     * observers, caches, banners and the local warning notification; onStop undoes the
     * registration.
     */
    @CallSuper
    @Override
    public void onStart() {
        super.onStart();
        DataCache.get().friendManager.observe(this, new LiveDataObserver(0));
        BusProvider.getInstance().register(mSubscriber);
        // Refreshed on every start, so a sign-in or sign-out that happened while the activity was
        // stopped is picked up here.
        mIsAuthenticated = getModel().isAuthenticated();
        CLog.v(TAG, "isAuthenticated=" + mIsAuthenticated);
        if (mIsAuthenticated) {
            // Crash-reporting ids are refreshed only for a signed-in user.
            addOrOverrideCrashlyticsData();
        }

        mModel.getAccountManager().loadProfile();

        if (mModel.isAuthenticated()) {
            // LiveData delivers the current ScoreManager and each newly posted one while the
            // activity is started, and driving tips are pulled each time.
            DataCache.get().scoreManager.observe(this, scoreManager -> scoreManager.pullDrivingTips(Delay.OK, null));
        }

        mCacheManager = DataCacheManager.getDataCacheManagerInstance(getApplicationContext());
        requestSummaryData();
        // Banner ids are reloaded and a new EngagementBannerManager is built on every start.
        loadBanners();
        setupLocalNotifications();
    }

    private void loadBanners() {
        // An entry without a resource id gives -1. recycle() must come after the loop, because the
        // array cannot be read once it is recycled.
        TypedArray bannerIds = getResources().obtainTypedArray(2130903042);
        ArrayList<Integer> engagementBannerIds = new ArrayList<>();
        for (int i = 0; i < bannerIds.length(); i++) {
            engagementBannerIds.add(bannerIds.getResourceId(i, -1));
        }
        bannerIds.recycle();
        engagementBannerManager = getEngagementBannerManager(engagementBannerIds);
    }

    @NonNull
    public BannerUtils getBannerUtils() {
        // Lazily created; DEREGISTERED sets the field back to null so the next user gets a fresh
        // instance.
        if (bannerUtils == null) {
            bannerUtils = new BannerUtils(this);
        }
        return bannerUtils;
    }

    /**
     * Creates a new manager on every call; subclasses can override it to supply another.
     */
    @NonNull
    public EngagementBannerManager getEngagementBannerManager(List<Integer> engagementBannerIds) {
        return new EngagementBannerManager(this, engagementBannerIds);
    }

    /**
     * Unregisters the bus subscriber so no events arrive while stopped, counts an app open when
     * allowed, and fetches server time.
     */
    @CallSuper
    @Override
    public void onStop() {
        super.onStop();
        CLog.v(TAG, "onStop");

        DataCache.get().friendManager.observe(this, new LiveDataObserver(3));

        BusProvider.getInstance().unregister(mSubscriber);

        // Counts only for a signed-in user who completed the permission flow. Example: a stored
        // count of 4 becomes 5, and usage statistics are updated.
        if(isAuthenticated() && completedPermissionFlowAfterInstallation) {
            // update App open count preference only if the user is logged in
            int appOpenCount = AppPrefs.get().getInt(APP_OPEN_COUNT, 0);
            AppPrefs.get().edit().putInt(APP_OPEN_COUNT, appOpenCount + 1).apply();
            new AppExperienceManager(getActivity()).updateAppUsageStatistics();
        }

        fetchServerTime();
    }

    /**
     * Clears first, so a visible date with no trips leaves an empty adapter that is still
     * refreshed; returns the number of trips added.
     */
    public int updateTripAdapterWithFilteredList() {
        mTripAdapter.clear();

        List<ProcessedTripSummary> trips = ((DwApplication) getApplication()).getSummaryManager().getTripsForVisibleDate();
        if (trips.size() > 0) {
            mTripAdapter.addAll(trips);
        }
        mTripAdapter.refresh();
        mTripAdapter.notifyDataSetChanged();

        return trips.size();
    }

    /**
     * Filters in place so every holder of the list sees the change. Example: trips in states [A,
     * RECORDING, B] become [A, B], kept in their original order.
     */
    public void removeRecordingTripFromList(List<ProcessedTripSummary> trips) {
        List<ProcessedTripSummary> filtered = new ArrayList<>();
        for (int i = 0; i < trips.size(); i++) {
            if (trips.get(i).tripState != TripState.RECORDING) {
                filtered.add(trips.get(i));
            }
        }
        trips.clear();
        trips.addAll(filtered);
    }

    @CallSuper
    public void createTripAdapter() {
        mTripAdapter = new TripAdapter(this);
    }

    public boolean enabledSummaries() {
        return ((DwApplication) getApplication()).enabledSummaries();
    }

    public boolean isBetaApiMigrationEnabled() {
        return ((DwApplication) getApplication()).isV1ApiUsed();
    }

    /**
     * Achieved badges load their image. Every filled badge opens a BadgeDialog on click, and the
     * dialog is also posted on the bus. A null list, an index past the end or a null entry shows
     * the empty trophy instead.
     */
    @SuppressWarnings("unchecked")
    public void fillBadge(int index, List<Badge> badges, ImageView imageView) {
        if (badges != null && badges.size() > index && badges.get(index) != null) {
            final Badge badge = badges.get(index);
            // Fills in the badge's marketing content before its fields are read below.
            MarketingMaterialsManager.get(this).fill(badge);
            if (badge.isAchieved()) {
                RequestCreator picassoRequest = Picasso.with(this).load(badge.achievedUrl);
                // Tagging the request with TAG groups it, so Picasso can pause or cancel all such
                // requests together.
                picassoRequest.tag(TAG);
                picassoRequest.noFade().into(imageView);
            }
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final FragmentManager fragment = getSupportFragmentManager();
                    final DialogFragment badgeDialog =
                            BadgeDialog.newInstance(
                                    badge.title,
                                    badge.text,
                                    badge.achievedUrl,
                                    badge.summary,
                                    badge.isAchieved(),
                                    getApplicationContext(),
                                    getModel(),
                                    false);
                    badgeDialog.show(fragment, TAG);
                    BusProvider.getInstance().post(badgeDialog);
                }
            });
        } else {
            RequestCreator image = Picasso.with(this).load(R.drawable.trophy_empty);
            image.tag(TAG);
            image.into(imageView);
            // Clearing the listener matters when this view was filled earlier with a badge;
            // otherwise it would still open that badge's dialog.
            imageView.setOnClickListener(null);
        }
    }

    /**
     * Lets inner classes and lambdas name the activity without writing DwApp.this.
     */
    public DwApp getActivity() {
        return this;
    }

    /**
     * Reads the name of the top back-stack entry, which is the tag when transactions are added
     * under their tag; an empty back stack gives null.
     */
    @Nullable
    public String getCurrentFragmentTag() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count > 0) {
            FragmentManager.BackStackEntry backStackEntry = fm.getBackStackEntryAt(count - 1);
            String tag = backStackEntry.getName();
            return tag;
        }
        return null;
    }

    /**
     * Example: first name "Ana" and last name "Lee" give "Lee Ana". A profile with only one name
     * gives that name, and no profile or no names gives an empty string.
     */
    public String getCurrentUserNameAsLastnameFirstname() {
        Profile profile = DataCache.get().currentProfile.getValue();
        if (profile != null) {
            if (profile.firstName != null && profile.lastName != null) {
                return profile.lastName + " " + profile.firstName;
            }
            if (profile.firstName != null) {
                return profile.firstName;
            }
            if (profile.lastName != null) {
                return profile.lastName;
            }
        }
        return "";
    }

    @Deprecated
    public DataCache getDataCache() {
        return DataCache.get();
    }

    /**
     * Inflates the tutorial notice, fills its text from the label, and wires the close button to
     * dismiss the dialog.
     */
    private void showTutorialReminderDialog(String fragmentLabel) {
        // show a dialog message for the user to go back to the tutorial if they need to
        // In case the message is null we just skip the dialog.
        if (fragmentLabel == null) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.DrivewellTheme_AlertDialogTheme);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_tutorial_notice, null);
        builder.setView(dialogView);

        final TextView textView = dialogView.findViewById(R.id.tutorial_notice_text);
        TutorialUtils.Companion.setValue(textView, fragmentLabel);

        final AlertDialog alertDialog = builder.create();
        ImageButton imageButton = dialogView.findViewById(R.id.dialog_close);
        imageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog != null) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    /**
     * Request code 0 is the tutorial screen, and a RESULT_OK shows the reminder dialog with its
     * message extra. Every other result is posted to DataCache as an ActivityIntentResponse.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                String fragmentLabel = data.getStringExtra("tutorial_reminder_message");
                showTutorialReminderDialog(fragmentLabel);
            }
        } else {
            DataCache.get()
                    .post(new ActivityIntentResponse(requestCode, resultCode, data));
        }
    }

    /**
     * Marks the permission as requested before logging the outcome. Code 200 is location and 204
     * is activity recognition, matching setRequestPermission; only a location grant leads to a bus
     * post, which is delayed by one second.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        setRequestPermission(requestCode);

        int osVersion = android.os.Build.VERSION.SDK_INT;
        PermissionGranted granted = null;
        CLog.v(TAG, "onRequestPermissionsResult length=" + grantResults.length);
        switch (requestCode) {
            case 200: {
                // grantResults could be empty, so we need the length check
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // if user granted permission, notify activities so they can start location
                    Intent intent = new Intent("com.talvario.action.ACTION_LOCATION_PERMISSION_CHANGED");
                    LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    CLog.v(TAG, "onRequestPermissionsResult broadcast ACTION_GPS_PERMISSION_GRANTED");
                    granted = PermissionGranted.FINE_LOCATION;

                    AppAnalyticsScreenDw outcomeScreen;
                    // From Android 10 on, the grant is logged as always or while-in-use, depending
                    // on whether full location access is held.
                    if (osVersion >= Build.VERSION_CODES.Q) {
                        outcomeScreen = PermissionUtils.hasFullLocationPermissions(this)
                                ? AppAnalyticsScreenDw.ALLOWED_LOCATION_PERMISSION_ALWAYS
                                : AppAnalyticsScreenDw.ALLOWED_LOCATION_PERMISSION_USING;
                    } else {
                        outcomeScreen = AppAnalyticsScreenDw.ALLOWED_LOCATION_PERMISSION;
                    }
                    analyticsLogger.logEvent(locationPermissionRequestScreen, outcomeScreen);
                } else {
                    analyticsLogger.logEvent(locationPermissionRequestScreen,
                            AppAnalyticsScreenDw.REFUSED_LOCATION_PERMISSION);
                }
                break;
            }
            case 204: {
                AppAnalyticsScreenDw currentScreen = AppAnalyticsScreenDw.MOTION_PERMISSION;
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    analyticsLogger.logEvent(currentScreen, AppAnalyticsScreenDw.ALLOWED_MOTION_PERMISSION);
                } else {
                    analyticsLogger.logEvent(currentScreen, AppAnalyticsScreenDw.REFUSED_MOTION_PERMISSION);
                }
                break;
            }
        }

        if (granted != null) {
            CLog.v(TAG, "onRequestPermissionsResult " + granted);

            // non-sticky post after a one second delay
            PermissionGranted fGranted = granted;
            // The copy into fGranted is needed because an anonymous class can capture only
            // effectively final locals, and granted is reassigned above; the post runs 1000 ms
            // later on the activity's handler.
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    BusProvider.getInstance().post(fGranted);
                }
            }, 1000);
        }
    }


    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

    /**
     * Tapping home on FamilySharingDetailsFragment with more than two back-stack entries jumps to
     * DashboardFragment. An empty back stack consumes the tap without navigating, and anything
     * else goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            FragmentManager fm = getSupportFragmentManager();
            if (fm == null) {
                Log.w(TAG, "Found null fragmentmanager in DwApp.onOptionsItemSelected");
                return true;
            }
            int count = fm.getBackStackEntryCount();
            if (count < 1) {
                Log.w(TAG, "Found invalid stack count in DwApp.onOptionsItemSelected");
                return true;
            }
            if (fm.getBackStackEntryAt(count - 1).getName().equalsIgnoreCase("FamilySharingDetailsFragment") && count > 2) {
                showFragment("DashboardFragment");
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores an empty list rather than null for an empty or missing response, so getVehicles is
     * non-null after any call.
     */
    public void onVehicleResponse(Vehicles response) {
        CLog.v(TAG, "onVehiclesResponse " + response);
        mCachedVehicles = (response != null && response.vehicles != null && !response.vehicles.isEmpty()) ? response.vehicles : new ArrayList<>();
    }

    /**
     * The base answer is false; subclasses override it to require the terms screen in onResume and
     * after the profile loads.
     */
    public boolean shouldShowTermsScreen() {
        return false;
    }

    /**
     * Propagates the returned profile to summaries and the profile card without posting it to
     * DataCache; fetchUserProfileData then posts the server copy.
     */
    public void onAuthPinSuccess(@NonNull AuthPinResponse<CoreProfile> response) {
        CLog.v(TAG, "Dark onAuthPinResponse " + response);

        if (response.profile != null) {
            propagateProfileUpdates(AppUtils.Companion.castingProfile(response.profile));
        }
        onRegisterOrLoginSuccess();
        fetchUserProfileData();
    }

    /**
     * Posts the returned profile to DataCache without propagating it; fetchUserProfileData then
     * fetches the full profile.
     */
    public void onRegistrationSuccess(@NonNull RegisterResponse<CoreProfile> response) {
        CLog.v(TAG, "Dark onRegisterResponse " + response);

        if (response.profile != null) {
            Profile oldProfile = AppUtils.Companion.castingProfile(response.profile);
            DataCache.get().post(oldProfile);
        }
        onRegisterOrLoginSuccess();
        fetchUserProfileData();
    }

    /**
     * A background-restriction extra re-arms the flag read by shouldShowRestrictionLockout. An
     * audio-alert extra opens AudioAlertsFragment after a one-second delay on the handler.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (intent.hasExtra(EXTRA_BACKGROUND_RESTRICTION)) {
            Sp.get(this).edit().putBoolean(PREF_SHOW_RESTRICTION_LOCKOUT, true).apply();    // activate restriction lockout
        } else if (intent.getBooleanExtra("showAudioAlertFragment", false)) {
            CLog.i(TAG, "HBA opt out notification is clicked. App is in foreground.");
            getHandler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    showFragment("AudioAlertsFragment");
                }
            }, 1000L);
        }
    }

    /**
     * Returns the cached field, which onStart refreshes from the model,
     * handleSuccessAuthentication sets, and DEREGISTERED clears.
     */
    public boolean isAuthenticated() {
        return mIsAuthenticated;
    }

    /**
     * The preference defaults to true, so once the battery check calls for it the lockout stays
     * due until that key is written false.
     */
    public boolean shouldShowBatteryOptimizationLockout() {
        if (onboardingComplete() && SamsungBatteryUtils.shouldShowBatteryLockoutScreen(this)) {
            SharedPreferences prefs = Sp.get(this);
            return prefs.getBoolean(PREF_SHOW_BATTERY_OPTIMIZATION_LOCKOUT, true);
        }
        return false;
    }

    /**
     * Returns false at once when battery optimization is already off for the app, and a null
     * config or restriction state counts as false. Example: with the workaround on, the app
     * background-restricted and the preference unset, the lockout shows once onboarding is
     * complete.
     */
    public boolean shouldShowRestrictionLockout() {
        Boolean appWhitelistWorkaroundEnabled = ConfigUtils.isConfigEnabled(this, getString(R.string.app_whitelist_workaround), R.bool.app_whitelist_workaround);

        if(SamsungBatteryUtils.isAppBatteryOptimizationDisabled(this)) {
            return false;
        }

        Boolean isBackgroundRestricted = BatteryOptimizationUtils.isBackgroundRestricted(this);
        boolean shouldShow = appWhitelistWorkaroundEnabled != null && appWhitelistWorkaroundEnabled
                && isBackgroundRestricted != null && isBackgroundRestricted
                && Sp.get(this).getBoolean(PREF_SHOW_RESTRICTION_LOCKOUT, true);

        return onboardingComplete() && shouldShow;
    }

    /**
     * Applies only when the active drive detector is TAG, the device cannot scan, and Bluetooth
     * permissions are not due to be requested.
     */
    public boolean shouldShowBluetoothLockout() {
        return getModel() != null
                && getModel().getConfiguration() != null
                && getModel().getConfiguration().getActiveDriveDetector() == DriveDetectorType.TAG
                && !TagUtils.canBtScan(this)
                && !Utils.shouldRequestTagBluetoothPermissions(this);
    }

    /**
     * Used by showLockout and onBluetoothStateChanged; it applies only on the Android 11 path and
     * only after onboarding.
     */
    public boolean shouldShowLockout() {
        return Utils.useAndroid11() && onboardingComplete() &&
                (!PermissionUtils.hasFullLocationPermissions(this) ||
                        !PermissionUtils.hasUserActivityPermissions(this) ||
                        shouldShowBluetoothLockout());
    }

    /**
     * Clearing the ViewModelStore clears every ViewModel scoped to this activity, and the family
     * member list is emptied through its repository. The driver lists are cleared only when
     * invites are enabled, and a pending impact retry notification is cancelled.
     */
    public void handleUserLogout() {
        if (getViewModelStore() != null) {
            // clear the view model that holds the family sharing data
            getViewModelStore().clear();
            FamilySharingRepo.INSTANCE.getMMemberProfile().setValue(Collections.emptyList());
        }
        if (getResources().getBoolean(R.bool.invite_drivers_enabled)) {
            connectedDrivers.clear();
            nonConnectedDrivers.clear();
        }

        ImpactManager impactManager = ImpactManager.getInstance(getApplicationContext());
        if (impactManager.isDetectionEnabled() && impactManager.isRetryEnabled()) {
            ImpactReceiver.cancelRetryNotification(this);
        }
    }

    public void onRegisterOrLoginSuccess() {
    }

    /**
     * Any failure to fetch config on logout shows the config error screen.
     */
    public void onLogoutFetchConfigFailure(@Nullable Throwable t) {
        showFragment("MobileConfigErrorScreenFragment");
    }

    /**
     * Shows the logging-out dialog only when the logoutDialog resource is true, then opens
     * WelcomeFragment.
     */
    public void onLogoutFetchConfigSuccess(@NonNull ClientConfiguration cfg) {
        if (getResources().getBoolean(R.bool.logoutDialog)) {
            showDialog(R.string.logging_out, R.string.please_wait, false);
        }
        showFragment("WelcomeFragment");
    }

    /**
     * Activates the new config before scheduling the next fetch, notifying observers and
     * restarting the behavior manager, so all of them read this configuration; notify-on-results
     * is computed last from it.
     */
    public void onUserConfigRetrieved(ClientConfiguration configuration) {
        DwApplication.mClientConfigManager.setActiveConfiguration(configuration);
        DwApplication.mClientConfigManager.scheduleFetch();
        loadDynamicConfigAndNotifyObservers();
        DwApplication.getBehaviorManager().restart(DwApplication.mClientConfigManager);
        getModel().getDeviceSettingsManager().setNotifyOnNewResults(shouldNotifyOnResults());
    }

    /**
     * Each profile value delivered while the activity is started runs the screen choice in
     * showScreenAfterProfileLoad again.
     */
    public void startUsingApp() {
        DataCache.get().currentProfile.observe(this, profile -> showScreenAfterProfileLoad(this, profile));
    }

    /**
     * The priority is the terms screen, then invite drivers, then email collection for an empty
     * email, then TabFragment. When invites are enabled, this method never reaches the email step.
     */
    static void showScreenAfterProfileLoad(DwApp app, Profile profile) {
        if (app.shouldShowTermsScreen()) {
            openRegisterTermsWithProfile(app, profile);
        } else if (app.isInviteDriversEnabled()) {
            app.setSPAndShowInviteDriversIfRequired(true);
        } else if (app.shouldShowEmailCollectionStep(profile.email)) {
            app.showEmailCollectionFragment();
        } else {
            app.showFragment("TabFragment");
        }
    }

    static void openRegisterTermsWithProfile(DwApp app, Profile profile) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("profile", profile);
        app.showFragment("RegisterTermsFragment", bundle);
    }

    public void startUsingAppOnAuthScreenResume() {
        // make sure that lockout has not already been shown during onResume of DwApp before starting the screen check
        if (lockoutShownThroughActivity) {
            CLog.i(TAG, "Interrupting this method as a lockout is displayed on DwApp's onResume");
            return;
        }
        if (mIsAuthenticated) {
            startUsingApp();
        }
    }

    /**
     * A token cached under FIREBASE_TOKEN is handed to device settings at once. Otherwise, when
     * Firebase is available, the token is requested and handed over from the completion listener.
     * A failed task reaches both the completion listener's else branch and the failure listener,
     * so it is logged twice.
     */
    public void setFirebaseId() {
        String existingId = AppPrefs.get().getString("FIREBASE_TOKEN", null);
        if (existingId == null) {
            Log.w(TAG, "setFirebaseId: none found");
            if (!((DwApplication) getApplication()).isFirebaseAnalyticsEnabled()) {
                // No Firebase app is configured (see DwApplication), so there is no token to fetch.
                return;
            }

            FirebaseMessaging messaging = FirebaseMessaging.getInstance();
            Task<String> task = messaging.getToken();

            task.addOnCompleteListener(new OnCompleteListener<String>() {

                @Override
                public void onComplete(@NonNull Task<String> task) {
                    if (task.isSuccessful()) {
                        String firebaseToken = task.getResult();
                        if (firebaseToken != null) {
                            StringUtils.getShortenedString(firebaseToken);
                            getModel().getDeviceSettingsManager().setFirebaseId(firebaseToken);
                        } else {
                            CLog.w(TAG, "setFirebaseId: none found");
                        }
                    } else {
                        CLog.e(TAG, "Task to set Firebase Id not successful");
                    }
                }
            });

            task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new OnFailureListener() {

                @Override
                public void onFailure(@NonNull Exception e) {
                    CLog.w(TAG, "setFirebaseId fii failed because FirebaseMessaging.getInstance().getToken() failed: " + e.getMessage());
                }
            });

            task.addOnCanceledListener(TaskExecutors.MAIN_THREAD, new OnCanceledListener() {

                @Override
                public void onCanceled() {
                    CLog.w(TAG, "setFirebaseId fii failed because FirebaseMessaging.getInstance().getToken() cancelled");
                }

            });
        } else {
            StringUtils.getShortenedString(existingId);
            getModel().getDeviceSettingsManager().setFirebaseId(existingId);
        }
    }

    public String getPkgName() {
        return this.getPackageName();
    }

    /**
     * Acts only for page 1 and only when the branding feature is on: if that page of the
     * TabFragment is a TripListFragment, its scroll is reset when needed.
     */
    @Override
    public void onPageSelected(int position, int previousPosition) {
        if (!ConfigUtils.isBrandingFeatureEnabled(this, BrandingFeatures.BRANDING)) {
            return;
        }
        if(position == 1) {
            TabFragment tabFragment = (TabFragment) getSupportFragmentManager()
                    .findFragmentByTag("TabFragment");
            if (null != tabFragment) {
                int currentTabPosition = position;
                Fragment tabResultsFragment = tabFragment.getFragmentAtPosition(currentTabPosition);
                if (tabResultsFragment instanceof TripListFragment) {
                    TripListFragment fragment1 = (TripListFragment) tabResultsFragment;
                    fragment1.resetScrollIfNeeded();
                }
            }
        }
    }

    /**
     * Back is blocked on an empty stack, on a non-dismissible lockout, and on PermissionsLockout,
     * the battery screen and the notification permission screen. InviteDriversFragment allows back
     * only as the sole entry or when TabFragment is below it: [TabFragment, InviteDriversFragment]
     * goes back, but [WelcomeFragment, InviteDriversFragment] does not. Otherwise the current
     * fragment may consume the press before the default handling.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        int count = fm.getBackStackEntryCount();
        if (count == 0) {
            return;
        }
        String currentFragmentTag = fm.getBackStackEntryAt(count - 1).getName();
        String previousFragmentTag = null;
        if (count > 1) {
            previousFragmentTag = getSupportFragmentManager().getBackStackEntryAt(count - 2).getName();
        }

        if("DismissibleLockoutFragment".equalsIgnoreCase(currentFragmentTag)) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
            if (fragment instanceof DismissibleLockoutFragment && !((DismissibleLockoutFragment) fragment).isDismissible()) {
                // Do not allow the user to go back to the app if the lockout is not dismissible
                return;
            }
        }

        if (currentFragmentTag != null && !"PermissionsLockout".equalsIgnoreCase(currentFragmentTag) &&
                !"RequestBatteryOptimizationDisableFragment".equalsIgnoreCase(currentFragmentTag) &&
                !"OnboardingNotificationPermissionFragment".equalsIgnoreCase(currentFragmentTag) &&
                (previousFragmentTag == null || !"InviteDriversFragment".equalsIgnoreCase(currentFragmentTag) || "TabFragment".equalsIgnoreCase(previousFragmentTag))) {
            // Because of short-circuit evaluation, safetyReminderOnBackPressed and its side effect
            // run only for SafetyReminderFragment. Launched from the More screen, it goes straight
            // back; otherwise the reminder time is recorded and the fragment gets the press first.
            if ("SafetyReminderFragment".equalsIgnoreCase(currentFragmentTag) && safetyReminderOnBackPressed()) {
                super.onBackPressed();
            } else {
                if (mCurrentFragment == null || !mCurrentFragment.onBackPressed()) {
                    super.onBackPressed();
                }
            }
        }
    }

    /**
     * Returns true when the reminder was launched from the More screen; otherwise it records the
     * reminder as shown now and returns false.
     */
    public boolean safetyReminderOnBackPressed() {
        if (SafetyReminderFragment.IS_LAUNCHED_FROM_MORE_SCREEN) {
            return true;
        } else {
            SafetyReminderController.getInstance().setSafetyReminderLastShown(DwApp.this);
            return false;
        }
    }


    /**
     * Applies only on the Android 11 path and only for a returning user; first authentications go
     * through full onboarding instead.
     */
    public void setActivityOnboardingViewed() {
        if(Utils.useAndroid11()) {
            if(!mFirstAuthentication) {
                setActivityPermViewedDuringOnboarding();
            }
        }
    }

    public void setActivityPermViewedDuringOnboarding() {
        AppPrefs.get().edit().putBoolean(PREF_NEW_USER_ONBOARDING_COMPLETE, true).apply();
    }

    public boolean isActivityPermViewedDuringOnboarding() {
        return AppPrefs.get(this).getBoolean(PREF_NEW_USER_ONBOARDING_COMPLETE, false);
    }

    /**
     * Null whenever the isDiscounts resource is false, which fetchDiscountData treats as nothing
     * to fetch.
     */
    @Nullable
    public DiscountManager getDiscountManager() {
        if (getResources().getBoolean(R.bool.isDiscounts)) {
            return DiscountInformationManager.getInstance();
        }

        return null;
    }

    /**
     * Returns a new helper bound to the given context on each call.
     */
    @NonNull
    @Override
    public NotificationHelper getNotificationHelper(Context context) {
        return new DwNotificationHelper(context);
    }

    /**
     * Fetched lazily once and reused afterwards.
     */
    public AppAnalyticsLogger getAnalyticsLogger() {
        if (analyticsLogger == null) {
            analyticsLogger = DwApplication.getAppAnalyticsLogger(this);
        }
        return analyticsLogger;
    }

    public void onLegacyBannerStateChange(boolean isVisible) {
        legacyBannerStateSubject.onNext(isVisible);
    }

    public Observable observableLegacyBannerState() {
        return legacyBannerStateSubject;
    }

    /**
     * 8.64E7 is the number of milliseconds in a day. Example: 2.5 days left gives floor(2.5) = 2,
     * and an expiry half a day ago gives floor(-0.5) = -1; no profile or no expiry gives
     * Integer.MAX_VALUE.
     */
    public int getDaysRemainingInTrial() {
        CoreProfile profile = DataCache.get().currentProfile.getValue();
        Date date = new Date();

        int daysLeft = Integer.MAX_VALUE;
        if (profile != null && profile.expirationDate != null) {
            // Trim time so reporting does not report 14d, 12h, etc.
            daysLeft = (int) Math.floor(
                    (profile.expirationDate.getTime() - date.getTime()) / 8.64E7);
        }
        return daysLeft;
    }

    /**
     * Lets the application create its channels first, then adds the trip-detected channel only if
     * no channel with that id exists yet.
     */
    public void createAllNotificationChannels() {
        if (getApplication() instanceof DwApplication) {
            ((DwApplication) getApplication()).setupNotificationChannels();
        }
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationHelper notificationHelper = getNotificationHelper(this);
        if (notificationManager.getNotificationChannel(notificationHelper.getNotificationChannelId()) == null) {
            NotificationChannel mNotificationChannel = new NotificationChannel(
                    notificationHelper.getNotificationChannelId(),
                    getString(R.string.notification_trip_detected_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            mNotificationChannel.setDescription(getString(R.string.notification_trip_detected_channel_description));
            notificationManager.createNotificationChannel(mNotificationChannel);
        }
    }

    /**
     * A non-empty config whose JSON has a non-null enabled field wins. An empty or missing config,
     * a missing enabled field or a parse error falls back to the boolean resource.
     */
    public boolean isSafetyReminderEnabled() {
        boolean isSafetyReminderEnableByDefault = getResources().getBoolean(R.bool.is_safety_reminder_enabled_by_default);
        String config = ConfigUtils.getConfigValue(getString(R.string.safety_reminder_config_key), "");
        if (config != null && (!config.isEmpty())) {
            try {
                Gson gson = new Gson();
                SafetyReminderConfig reminderConfig = gson.fromJson(config, new TypeToken<SafetyReminderConfig>() {}.getType());
                if (reminderConfig != null && reminderConfig.enabled != null) {
                    return reminderConfig.enabled;
                }
            } catch (JsonParseException parseException) {
                CLog.e(TAG, "Couldn't parse safety reminder config to SafetyReminderConfig type", parseException);
            }
        }
        return isSafetyReminderEnableByDefault;
    }

    /**
     * Runs once per sign-in because of the mIsAuthenticated guard. The flag is set before
     * setupLocalNotifications, which returns early unless isAuthenticated is true, and user config
     * is requested before tips, the content refresh and banners start.
     */
    public void handleSuccessAuthentication() {
        if (!mIsAuthenticated) {
            DashboardFragment.FORCE_REFRESH = true;
            mIsAuthenticated = true;
            addOrOverrideCrashlyticsData();
            // Overwrites any stored miles preference with the build default at every sign-in.
            setDefaultIsMilesPreferred();
            setFirebaseId();
            hideSoftKeyboard();
            Sp.get().edit().putBoolean(PREF_USER_LOGIN_LAUNCH, true).apply();
            setActivityOnboardingViewed();
            setupLocalNotifications();
            fetchUserConfig();

            DataCache.get().scoreManager.observe(this,
                    scoreManager -> scoreManager.pullDrivingTips(Delay.NONE, null));

            ServerContentRefreshService.getInstance().refreshNow(getApplicationContext());

            loadBanners();
        }
    }

    /**
     * Reads the old value from Sp, writes it through setShowMilesPreference into AppPrefs, then
     * removes the key from Sp; it runs on the OnCreateRunnable thread.
     */
    private void handleIsMilesPreferredOnUpgrade() {
        SharedPreferences prefs = Sp.get();
        if (prefs.contains("show_miles_preference")) {
            boolean isMilesPreferred = prefs.getBoolean("show_miles_preference", false);
            CLog.i(TAG, "handleIsMilesPreferredOnUpgrade milesPreferred=" + isMilesPreferred);
            setShowMilesPreference(isMilesPreferred);
            // remove old value to prevent interference
            prefs.edit().remove("show_miles_preference").apply();
        }
    }

    /**
     * A resource value of 1 means km, 2 means miles, and anything else means follow the locale;
     * LOCALE picks miles only when the default locale's country is "US". Example: a value of 0 on
     * a device with country GB gives false.
     */
    public void setDefaultIsMilesPreferred() {
        int defaultValue = getResources().getInteger(R.integer.is_miles_preferred_default);
        MilesKmPreference miles = MilesKmPreference.LOCALE;
        if (defaultValue == 1) miles = MilesKmPreference.KM;
        if (defaultValue == 2) miles = MilesKmPreference.MILES;

        boolean isMilesPreferred;
        switch (miles) {
            case MILES -> isMilesPreferred = true;
            case KM -> isMilesPreferred = false;
            case LOCALE ->
                isMilesPreferred = "US".equals(Locale.getDefault().getCountry());
            default -> isMilesPreferred = false;
        }
        setShowMilesPreference(isMilesPreferred);

        CLog.i(TAG, "setDefaultIsMilesPreferred " + isMilesPreferred);
    }

    public void setShowMilesPreference(boolean milesPreferred)
    {
        AppPrefs.get().edit().putBoolean("show_miles_preference", milesPreferred).apply();
    }

    /**
     * Skipped during the first authentication. Notification 1005 is posted while the
     * disabled-Bluetooth lockout would show and cancelled otherwise, so one id both shows and
     * clears the warning.
     */
    private void setupLocalNotifications() {
        if (isAuthenticated() && (!isFirstAuthentication())) {
            DwNotificationHelper notificationHelper = (DwNotificationHelper) getNotificationHelper();
            if (showDisabledBluetoothDismissibleLockout()) {
                String description = getString(R.string.appname);
                notificationHelper.postWarningNotification(
                        this,
                        getString(R.string.auto_reset_work_when_bt_disabled_title),
                        getString(R.string.auto_reset_work_when_bt_disabled_description, description),
                        notificationHelper.getMainActivityPendingIntent(this),
                        1005);
            } else {
                notificationHelper.cancelNotification(this, 1005);
            }
        }
    }

    /**
     * Always marks the request as part of registration; showBatteryOptimizationScreen lets the
     * caller choose instead.
     */
    public void showActivityPermissionFragment() {
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putBoolean("IS_REGISTRATION", true);
        showFragment("RequestActivityRecognitionPermissionFragment", fragmentArgs);
    }

    public void showBatteryOptimizationScreen(boolean isRegistration) {
        Bundle fragmentArgs = new Bundle();
        fragmentArgs.putBoolean("IS_REGISTRATION", isRegistration);
        showFragment("RequestBatteryOptimizationDisableFragment", fragmentArgs);
    }

    /**
     * A first authentication stays incomplete until onboarding reaches COMPLETE. Any user on the
     * Android 11 path who still lacks activity permission and never saw that screen also counts as
     * incomplete.
     */
    private boolean onboardingIncomplete() {
        return (mFirstAuthentication && !onboardingComplete) ||
                activityOnboardingNotComplete();
    }

    /**
     * Applies only to a returning user on the Android 11 path who lacks activity permission and
     * has not viewed the screen; onResume then shows the activity permission fragment instead of
     * checking lockouts.
     */
    public boolean activityOnboardingNotComplete() {
        return Utils.useAndroid11() && isAuthenticated() &&
                !mFirstAuthentication &&
                !PermissionUtils.hasUserActivityPermissions(this) &&
                !isActivityPermViewedDuringOnboarding();
    }

    /**
     * Applies only on Android 10 and below. Location is asked first, then activity recognition,
     * each only while its request balance is above zero, and activity also needs that permission
     * never to have been denied.
     */
    public boolean willShowPre11Lockout() {
        boolean shouldShowLockout = isAuthenticated() && onboardingComplete() && Utils.Android10OrBelow();
        if (shouldShowLockout) {
            if (!PermissionUtils.hasFullLocationPermissions(this) && getResources().getBoolean(R.bool.useLocation) && shouldRequestLocationPermissions()) {
                showRequestPermissionsUponRegistrationFragment(false);
                return true;
            }

            if (!PermissionUtils.hasUserActivityPermissions(this)
                    && !Utils.permissionRequestDenied(this, Manifest.permission.ACTIVITY_RECOGNITION)
                    && shouldRequestUserActivityPermissions()) {
                showFragment("RequestActivityRecognitionPermissionFragment");
                return true;
            }
        }
        return false;
    }

    /**
     * Applies only before onboarding completes, on Android 12 targets. Tag users need the
     * nearby-devices permission regardless of config; other users need the onboarding config on
     * and lack the permission that use_nearby_devices picks.
     */
    private boolean shouldShowNearbyDevicesOnboarding() {
        return !onboardingComplete() && Utils.deviceAndTarget12OrAbove(this) &&
                (mModel.getAccountManager().isTagUser() ?
                        !Utils.hasNearbyDevicesPermission(this) : (ConfigUtils.bluetoothPermissionsConfig(this).getOnboardingEnabled() &&
                        (getResources().getBoolean(R.bool.use_nearby_devices) ? !Utils.hasNearbyDevicesPermission(this) :
                                !Utils.permissionGranted(this, Manifest.permission.BLUETOOTH_CONNECT))));
    }

    /**
     * Unlike shouldShowEmailCollectionStep, this does not look at the user's email.
     */
    public boolean shouldShowEmailCollection() {
        return getResources().getBoolean(R.bool.show_email_screen) &&
                !getSharedPreferences().getBoolean("email_collection_skipped", false);
    }

    /**
     * TextUtils.isEmpty treats both null and "" as a missing email.
     */
    public boolean shouldShowEmailCollectionStep(@Nullable String userEmail) {
        return getResources().getBoolean(R.bool.show_email_screen) &&
                TextUtils.isEmpty(userEmail) &&
                !getSharedPreferences().getBoolean("email_collection_skipped", false);
    }

    /**
     * Needs a cached profile, then checks the email held by UserManager rather than the profile's
     * own field; returns true only when it opened ProvideEmailFragment.
     */
    public Boolean showEmailCollectionStep() {
        Profile profile = DataCache.get().currentProfile.getValue();

        if (profile == null) {
            return false;
        }

        if (shouldShowEmailCollection()) {
            String userEmail = UserManager.get(this).getUserEmail();
            if (TextUtils.isEmpty(userEmail)) {
                showFragment("ProvideEmailFragment");
                return true;
            }
        }

        return false;
    }

    public void showEmailCollectionFragment() {
        showFragment("ProvideEmailFragment");
    }

    /**
     * Requests the USER_CONFIG provider's configuration; handleSuccessAuthentication calls this
     * right after sign-in.
     */
    public void fetchUserConfig() {
        DwApplication.mClientConfigManager.getProvider(ConfigType.USER_CONFIG).fetchConfiguration(
                new ClientConfigurationConsumer(this, 0),
                new ClientConfigurationConsumer(this, 1));
    }

    /**
     * Applies the config first, then re-checks rewards and notify-on-results and refreshes startup
     * configs. Navigation starts only after that, so screen choices read the new config.
     */
    static void onUserConfigFetched(DwApp app, ClientConfiguration configuration) {
        app.onUserConfigRetrieved(configuration);
        app.registerRewardsBalanceFetcherIfEnabled();
        app.getModel().getDeviceSettingsManager().setNotifyOnNewResults(app.shouldNotifyOnResults());
        ConfigUtils.refreshConfigsOnAppStartUp(app);
        app.startUsingApp();
    }

    /**
     * Logs the error and shows a long toast; navigation does not continue on this path.
     */
    static void onUserConfigError(DwApp app, Throwable e) {
        CLog.e(TAG, "Failed to obtain user ui config after login", e);
        Toast.makeText(app, app.getString(2131886548), Toast.LENGTH_LONG).show();
    }

    static void onImpactDetectedEvent(DwApp app, Boolean impact) {
        app.showImpactDetected();
    }

    public void setLocationPermissionRequestScreen(AppAnalyticsScreen locationPermissionRequestScreen) {
        this.locationPermissionRequestScreen = locationPermissionRequestScreen;
    }

    /**
     * From Android 10 on, the chosen screen gets the registration flag as an argument. Below that,
     * the HIG screen gets no arguments and the classic screen gets its own instance built with the
     * flag.
     */
    public void showRequestPermissionsUponRegistrationFragment(boolean isRegistration) {
        int osVersion = android.os.Build.VERSION.SDK_INT;
        if (osVersion >= android.os.Build.VERSION_CODES.Q) {
            Bundle fragmentArgs = new Bundle();
            fragmentArgs.putBoolean("IS_REGISTRATION", isRegistration);
            if (ConfigUtils.isHIGPermissionScreenEnabled()) {
                showFragment("OnboardingPermissionsFragment", fragmentArgs);
            } else {
                showFragment("RequestAllLocationPermissionsFragment", fragmentArgs);
            }
        } else {
            if (ConfigUtils.isHIGPermissionScreenEnabled()) {
                showFragment("OnboardingPermissionsFragment");
            } else {
                showFragment("RequestLocationPermissionFragment", RequestLocationPermissionFragment.newInstance(isRegistration));
            }
        }
    }

    public boolean shouldRequestLocationPermissions() {
        return mLocationPermissionRequestBalance > 0;
    }

    public boolean shouldRequestUserActivityPermissions() {
        return mActivityPermissionRequestBalance > 0;
    }

    /**
     * Marks the permission as requested whatever the user answered; other request codes are
     * ignored.
     */
    private void setRequestPermission(int requestCode) {
        switch (requestCode) {
            case 200:
                Utils.setPermissionRequested(this, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case 204:
                Utils.setPermissionRequested(this, Manifest.permission.ACTIVITY_RECOGNITION);
                break;
            default: // noop
        }
    }

    public boolean isLockoutShownThroughActivity() {
        return lockoutShownThroughActivity;
    }

    /**
     * Adds the delta to the balance; see INCREMENT, DECREMENT and CLEAR.
     */
    public void updateLocationPermissionRequestBalance(int newAmount) {
        mLocationPermissionRequestBalance += newAmount;
    }

    public void updateUserActivityPermissionRequestBalance(int newAmount) {
        mActivityPermissionRequestBalance += newAmount;
    }

    /**
     * Each step either shows its screen and returns true, or moves on to the step from
     * getNextOnboardingStep by recursion; COMPLETE ends the chain with false. Example on Android
     * 10 or later for a non-tag user with everything granted: LOCATION, ACTIVITY, BLUETOOTH,
     * NOTIFICATION, BATTERY_OPTIMIZATION, COMPLETE.
     */
    public boolean showNextOnboardingScreen(OnboardingStep onboardingStep) {
        switch (onboardingStep) {
            case LOCATION:
                if (!PermissionUtils.hasFullLocationPermissions(this) &&
                        getResources().getBoolean(R.bool.useLocation) && shouldRequestLocationPermissions()) {
                    showRequestPermissionsUponRegistrationFragment(true);
                    return true;
                }
                break;
            case ACTIVITY:
                if (!PermissionUtils.hasUserActivityPermissions(this) && shouldRequestUserActivityPermissions()) {
                    showOnboardingActivityFragment();
                    return true;
                }
                break;
            case BLUETOOTH:
                if (shouldShowNearbyDevicesOnboarding()) {
                    showFragment("OnboardingBluetoothPermissionFragment");
                    return true;
                }
                break;
            case NOTIFICATION:
                if (Utils.showNotificationPermissionScreen(this)) {
                    showFragment("OnboardingNotificationPermissionFragment");
                    return true;
                }
                break;
            case BATTERY_OPTIMIZATION:
                // The battery screen is an onboarding step only for a first authentication.
                if (isFirstAuthentication() && SamsungBatteryUtils.shouldShowBatteryOptimizationScreen(this)) {
                    showBatteryOptimizationScreen(true);
                    return true;
                }
                break;
            case COMPLETE:
                // Marks onboarding as done before navigating, so checks made by the next screen
                // already see it complete.
                onboardingComplete = true;
                cleanFirstAuthenticationToggle();

                String tag = getCurrentFragmentTag();

                // On Android 10 the battery screen can still appear at the end; otherwise
                // TabFragment opens unless it is already on top or the back stack is empty.
                if (Utils.isAndroid10() && SamsungBatteryUtils.shouldShowBatteryOptimizationScreen(this)){
                    // For Samsung Users
                    showBatteryOptimizationScreen(false);
                } else if (tag != null && !tag.equalsIgnoreCase("TabFragment")){
                    showFragment("TabFragment");
                }

                return false;
            default:
                break;
        }
        return showNextOnboardingScreen(getNextOnboardingStep(onboardingStep));
    }

    /**
     * Tag users go from ACTIVITY to NOTIFICATION and from BLUETOOTH back to LOCATION, and below
     * Android 10 LOCATION jumps to BATTERY_OPTIMIZATION. Every chain reaches COMPLETE, and any
     * other step maps to COMPLETE as well.
     */
    public OnboardingStep getNextOnboardingStep(OnboardingStep onboardingStep) {
        switch (onboardingStep) {
            case LOCATION:
                return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q? OnboardingStep.BATTERY_OPTIMIZATION : OnboardingStep.ACTIVITY;
            case ACTIVITY:
                return mModel.getAccountManager().isTagUser() ? OnboardingStep.NOTIFICATION : OnboardingStep.BLUETOOTH;
            case BLUETOOTH:
                return mModel.getAccountManager().isTagUser() ? OnboardingStep.LOCATION : OnboardingStep.NOTIFICATION;
            case NOTIFICATION:
                return OnboardingStep.BATTERY_OPTIMIZATION;
            case BATTERY_OPTIMIZATION:
                return OnboardingStep.COMPLETE;
            default:
                return OnboardingStep.COMPLETE;
        }
    }

    /**
     * From Android 10 on, the first-authentication toggle is cleared before the full screen opens.
     * Below that, location requests are stopped with CLEAR (a balance of 1 becomes -1 and 2
     * becomes 0), and a dialog explains the motion permission.
     */
    private void showOnboardingActivityFragment() {
        int osVersion = android.os.Build.VERSION.SDK_INT;
        if (osVersion >= Build.VERSION_CODES.Q) {
            if (getFirstAuthenticationToggle()) {
                cleanFirstAuthenticationToggle();
            }

            showActivityPermissionFragment();
        } else {
            updateLocationPermissionRequestBalance(CLEAR);
            showActivityRequestDialog();
            analyticsLogger.logCustomScreen(
                    AppAnalyticsScreenDw.MOTION_PERMISSION_ADDL_INFO,
                    true,
                    "flow", null);
        }
    }

    /**
     * Checks lockouts in priority order; the first match shows its screen and returns true, and
     * onResume keeps the result in lockoutShownThroughActivity. Dismissible lockouts use type 1
     * for nearby devices, 2 for disabled Bluetooth and 0 for background restriction.
     */
    public boolean showLockout() {
        if (willShowPre11Lockout()) {
            return true;
        } else if (shouldShowLockout()) {
            handlePermissionLockout();
            return true;
        } else if (shouldShowNearbyDevicesLockout()) {
            // Bluetooth lockouts are dismissible only for non-tag users whose config allows it.
            handleDismissibleLockout(1,
                    (!mModel.getAccountManager().isTagUser() && ConfigUtils.isBluetoothConnectLockoutDismissible(this)));
            return true;
        } else if (showDisabledBluetoothDismissibleLockout()) {
            boolean isDismissable = !mModel.getAccountManager().isTagUser() &&
                    ConfigUtils.isBluetoothConnectLockoutDismissible(DwApp.this);
            handleDismissibleLockout(2, isDismissable);
            return true;
        } else if (shouldShowBatteryOptimizationLockout()) {
            showBatteryOptimizationScreen(false);
            return true;
        } else if (shouldShowRestrictionLockout()) {
            handleDismissibleLockout(0,
                    isBackgroundRestrictionLockoutDismissible());
            return true;
        } else if (onboardingComplete() && Sp.get(this).getBoolean("PREF_SHOW_NOTIFICATION_LOCKOUT", true) &&
                Utils.showNotificationPermissionLockout(this)) {
            // only applicable for Tiramisu+ devices.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                showFragment("OnboardingNotificationPermissionFragment", OnboardingNotificationsPermissionFragment.lockoutInstance());
            }

            return true;
        }
        return false;
    }

    /**
     * Puts the type and dismissibility into the fragment's arguments through newInstance.
     */
    public void handleDismissibleLockout(int lockoutType, boolean isDismissible) {
        showFragment("DismissibleLockoutFragment", DismissibleLockoutFragment.newInstance(lockoutType, isDismissible));
    }

    public boolean isBackgroundRestrictionLockoutDismissible() {
        return ConfigUtils.isConfigEnabled(this, getString(R.string.allow_dismiss_background_restriction_notification), R.bool.allow_dismiss_background_restriction_notification);
    }

    /**
     * Besides answering, it writes false under PREF_SHOULD_SHOW_INVITE_DRIVERS when the feature is
     * off, so onProfileChanged stops refreshing members.
     */
    public boolean isInviteDriversEnabled() {
        String inviteDriverConfig = getString(R.string.configInvitediver);
        boolean inviteDriversFeatureFlag = getResources().getBoolean(R.bool.invite_drivers_enabled);
        if (ConfigUtils.isSubConfigEnabled(inviteDriverConfig, "enabled", inviteDriversFeatureFlag)) {
            return true;
        }
        getSharedPreferences().edit().putBoolean(PREF_SHOULD_SHOW_INVITE_DRIVERS, false).apply();
        return false;
    }

    /**
     * Without the primary-holder restriction, the flag is set to true and members load at once.
     * With it, the raw profile JSON decides: policy_holder_type "PRIMARY", in any case, enables
     * invites and anything else disables them. An empty raw body makes new JSONObject throw
     * JSONException, which, like a fetch error, writes no flag and only opens TabFragment when
     * isLaunch is true.
     */
    public void setSPAndShowInviteDriversIfRequired(final boolean isLaunch) {
        SharedPreferences.Editor editor = getSharedPreferences().edit();

        final String policyHolderKey = "restrict_to_primary_policy_holder";
        String inviteDriverConfig = getString(R.string.configInvitediver);
        boolean policyHolderEnabled = ConfigUtils.isSubConfigEnabled(inviteDriverConfig, policyHolderKey, false);

        if (!policyHolderEnabled) {
            editor.putBoolean(PREF_SHOULD_SHOW_INVITE_DRIVERS, true).apply();
            loadPolicyMembers(isLaunch);
            return;
        }

        UserManager.get(this).getProfile(new OnNextObserver<CoreProfile>() {
            @Override
            public void onNext(@NonNull CoreProfile coreProfile) {
                try {

                    String profileString = coreProfile.rawBody != null ? coreProfile.rawBody : "";
                    JSONObject profileJson = new JSONObject(profileString);

                    if (profileJson.has("policy_holder_type") && profileJson.getString("policy_holder_type").equalsIgnoreCase("PRIMARY")) {
                        editor.putBoolean(PREF_SHOULD_SHOW_INVITE_DRIVERS, true).apply();
                        loadPolicyMembers(isLaunch);
                    } else {
                        editor.putBoolean(PREF_SHOULD_SHOW_INVITE_DRIVERS, false).apply();
                        if (isLaunch) {
                            showFragment("TabFragment");
                        }
                    }
                } catch (JSONException e) {
                    CLog.e(TAG, "Unable to parse profile string to JSON object", e);
                    if (isLaunch) {
                        showFragment("TabFragment");
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                CLog.e(TAG, "Failed to fetch user profile", e);
                if (isLaunch) {
                    showFragment("TabFragment");
                }

            }
        });
    }

    /**
     * Dialog.cancel() also dismisses the dialog, so tapping the button both requests the
     * permission and fires the dismiss listener, which logs and moves onboarding to the step after
     * ACTIVITY.
     */
    private void showActivityRequestDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);

        dialogBuilder.setTitle(getString(R.string.motion_permission_title));
        dialogBuilder.setMessage(String.format(getString(R.string.motion_permission_message), getString(R.string.appname)));

        dialogBuilder.setPositiveButton(getString(R.string.got_it), (dialogInterface, i) -> onActivityRequestDialogClick(this, dialogInterface, i));

        dialogBuilder.setOnDismissListener(dialog -> onActivityRequestDialogDismissed(this, dialog));
        dialogBuilder.show();
    }

    /**
     * Request code 204 routes the answer to the motion branch of onRequestPermissionsResult.
     */
    static void onActivityRequestDialogClick(DwApp app, DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
        app.requestPermissions(new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 204);

        app.analyticsLogger.logEvent(AppAnalyticsScreenDefault.OVERVIEW,
                AppAnalyticsScreenDw.REQUESTED_MOTION_PERMISSION);
    }

    /**
     * Advances onboarding however the dialog closed, by the button or otherwise.
     */
    static void onActivityRequestDialogDismissed(DwApp app, DialogInterface dialog) {
        app.analyticsLogger.logCustomScreen(
                AppAnalyticsScreenDw.MOTION_PERMISSION_ADDL_INFO,
                false,
                "flow", null);

        app.showNextOnboardingScreen(app.getNextOnboardingStep(OnboardingStep.ACTIVITY));
    }

    public void setCurrentFragment(DwFragment df) {
        synchronized (currentFragmentLock) {
            mCurrentFragment = df;
        }
    }

    /**
     * A subclass override wins; otherwise the default table is used. An unknown tag returns null,
     * which also leaves mCurrentFragment null.
     */
    @Override
    public Fragment getNewFragment(String tag) {
        mCurrentFragment = null;
        DwFragment overrideFragment = getNewOverrideFragment(tag);
        setCurrentFragment(overrideFragment == null ? getNewDefaultFragment(tag) : overrideFragment);
        return mCurrentFragment;
    }

    /**
     * Subclass hook; null means getNewDefaultFragment decides.
     */
    public DwFragment getNewOverrideFragment(String tag) {
        return null;
    }

    /**
     * Tags are matched with equals, so case matters. Several tags map to classes with other names,
     * such as ManualRecordFragment to ManualRecordFragmentNew and PermissionsLockout to
     * PermissionLockoutFragment; below Android 13 the notification permission tag yields null.
     */
    public DwFragment getNewDefaultFragment(String tag) {
        if (tag.equals("TabFragment")) {
            return TabFragment.newInstance();
        }
        if (tag.equals("WelcomeFragment")) {
            return WelcomeFragment.newInstance();
        }
        if (tag.equals("TripListFragment")) {
            return TripListFragment.newInstance();
        }
        if (tag.equals("LoginRequestPinFragment")) {
            return LoginRequestPinFragment.newInstance();
        }
        if (tag.equals("LeaderboardFragment")) {
            return LeaderboardFragment.newInstance();
        }
        if (tag.equals("TipsViewPagerFragment")) {
            return TipsViewPagerFragment.newInstance();
        }
        if (tag.equals("ProfileFragment")) {
            return ProfileFragment.newInstance();
        }
        if (tag.equals("HelpFragment")) {
            return HelpFragment.newInstance();
        }
        if (tag.equals("SettingsFragment")) {
            return SettingsFragment.newInstance();
        }
        if (tag.equals("ManualRecordFragment")) {
            return ManualRecordFragmentNew.newInstance();
        }
        if (tag.equals(TagDiagnosticsFragment.TAG)) {
            return TagDiagnosticsFragment.newInstance();
        }
        if (tag.equals("ContestInfoFragment")) {
            return ContestInfoFragment.newInstance();
        }
        if (tag.equals("FAQFragment")) {
            return FAQFragment.newInstance();
        }
        if (tag.equals(TermsAndConditionsViewFragment.TAG)) {
            return TermsAndConditionsViewFragment.newInstance();
        }
        if (tag.equals("TrialExpiredFragment")) {
            return TrialExpiredFragment.newInstance();
        }
        if (tag.equals("RequestLocationPermissionFragment")) {
            return RequestLocationPermissionFragment.newInstance();
        }
        if (tag.equals("RequestAllLocationPermissionsFragment")) {
            return RequestAllLocationPermissionsFragment.newInstance();
        }
        if (tag.equals("OnboardingPermissionsFragment")) {
            return OnboardingLocationPermissionFragment.newInstance();
        }
        if (tag.equals("VehiclesFragment")) {
            return VehiclesFragment.newInstance(false);
        }
        if ("VehicleDetailFragment".equals(tag)) {
            return VehicleDetailFragment.newInstance();
        }
        if (tag.equals("RegisterTermsFragment")) {
            return RegisterTermsFragment.newInstance();
        }
        if (tag.equals("EditProfileFragment")) {
            return EditProfileFragment.newInstance();
        }
        if (tag.equals("VariableLeaderboardFragment")) {
            return VariableLeaderboardFragment.newInstance();
        }
        if (tag.equals("MoreFragment")) {
            return MoreFragment.newInstance();
        }
        if (tag.equals("DashboardFragment")) {
            return DashboardFragment.newInstance();
        }
        if (tag.equals("TrendsFragment")) {
            return TrendsFragment.newInstance();
        }
        if (tag.equals("StreaksFragment")) {
            return StreaksFragment.newInstance();
        }
        if (tag.equals("FamilySharingDetailsFragment")) {
            return FamilySharingDetailsFragment.newInstance();
        }
        if (tag.equals("FSMemberProfileFragment")) {
            return FSMemberProfileFragment.newInstance();
        }
        if (tag.equals("RewardsFragment")) {
            return RewardsFragment.newInstance();
        }
        if (tag.equals("LinkTagSuccessFragment")) {
            return LinkTagSuccessFragment.newInstance();
        }
        if (tag.equals("RegistrationFragment")) {
            return RegistrationFragment.newInstance();
        }
        if (tag.equals("AddVehicleFragment")) {
            return AddVehicleFragment.newInstance();
        }
        if (tag.equals("FamilyInviteNewMembersFragment")) {
            return FamilyInviteNewMembersFragment.newInstance();
        }
        if (tag.equals("FSMemberMapFragment")) {
            return FSMemberMapFragment.newInstance();
        }
        if (tag.equals("FamilyDecisionFragment")) {
            return FamilyDecisionFragment.newInstance();
        }
        if (tag.equals("FamilyJoinByCodeFragment")) {
            return FamilyJoinByCodeFragment.newInstance();
        }
        if (tag.equals("MobileConfigErrorScreenFragment")) {
            return MobileConfigErrorScreenFragment.newInstance();
        }
        if (tag.equals("RequestActivityRecognitionPermissionFragment")) {
            return RequestActivityRecognitionPermissionFragment.newInstance();
        }
        if (tag.equals("RequestBatteryOptimizationDisableFragment")) {
            return RequestBatteryOptimizationDisableFragment.newInstance();
        }
        if (tag.equals("SharedPreferencesFragment")) {
            return SharedPreferencesFragment.newInstance();
        }
        if (tag.equals("SummaryTripListFragment")) {
            return SummaryTripListFragment.newInstance();
        }
        if (tag.equals("AchievementsFragment")) {
            return AchievementsFragment.getInstance();
        }
        if (tag.equals("DistractionSummaryFragment")) {
            return DistractionSummaryFragment.newInstance();
        }
        if (tag.equals("InviteDriversFragment")) {
            return InviteDriversFragment.newInstance();
        }
        if (tag.equals("ProvideEmailFragment")) {
            return ProvideEmailFragment.newInstance();
        }
        if (tag.equals("ProvideMobileNumberFragment")) {
            return ProvideMobileNumberFragment.newInstance();
        }
        if (tag.equals("PermissionsLockout")) {
            return PermissionLockoutFragment.newInstance();
        }
        if (tag.equals("DiscountInformationFragment")) {
            return DiscountInformationFragment.newInstance();
        }
        if (tag.equals("SafetyReminderFragment")) {
            return SafetyReminderFragment.newInstance();
        }
        if (tag.equals("TagStatementFragment")) {
            return TagStatementFragment.newInstance();
        }
        if (tag.equals("EditVehicleFragment")) {
            return EditVehicleFragment.newInstance();
        }
        if (tag.equals("AccountDeletionRequestFragment")) {
            return AccountDeletionRequestFragment.newInstance();
        }
        if (tag.equals("AccountDeletionBrickWallFragment")) {
            return AccountDeletionBrickWallFragment.newInstance(false);
        }
        if (tag.equals("CrashRequirementsFragment")) {
            return CrashRequirementsFragment.newInstance();
        }
        if (tag.equals("CrashAssistFragment")) {
            return CrashAssistFragment.newInstance();
        }
        if (tag.equals("CrashAssistInfoFragment")) {
            return CrashAssistInfoFragment.newInstance();
        }
        if (tag.equals("FeedbackFragment")) {
            return FeedbackSurveyFragment.newInstance();
        }
        if (tag.equals("CrashAssistSceneTipsFragment")) {
            return CrashAssistSceneTipsFragment.newInstance();
        }
        if (tag.equals("OnboardingNotificationPermissionFragment")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                return OnboardingNotificationsPermissionFragment.newInstance();
            }
            return null;
        }
        if (tag.equals("OnboardingBluetoothPermissionFragment")) {
            return OnboardingBluetoothPermissionFragment.newInstance();
        }
        if (tag.equals("AddFriendFragment")) {
            return AddFriendFragment.newInstance();
        }
        if (tag.equals("InviteFriendsFragment")) {
            return InviteFriendsFragment.newInstance();
        }
        if (tag.equals("AboutDiscountFragment")) {
            return AboutDiscountFragment.newInstance();
        }
        if (tag.equals("AudioAlertsFragment")) {
            return AudioAlertsFragment.newInstance();
        }
        if (tag.equals("EcoScoreDetailsFragment")) {
            return EcoScoreDetailsFragment.newInstance();
        }
        if (tag.equals("VehicleClassFragment")) {
            return VehicleClassFragment.newInstance();
        }
        if (tag.equals("VehicleSelectionFragment")) {
            return VehicleSelectionFragment.newInstance();
        }
        if (tag.equals("FuelTypeSelectionFragment")) {
            return FuelTypeSelectionFragment.newInstance();
        }
        CLog.e(TAG, "getNewFragment Unknown tag " + tag);
        return null;
    }

    public ProfileCard getProfileCard() {
        return findViewById(R.id.profile_card);
    }

    /**
     * Ignores a null tag. Otherwise it sets the card's scroll flags and background, and either
     * expands and shows the app bar or collapses and hides it. The fragment container's scrolling
     * behavior is added or removed so content sits below the bar only while the bar is visible,
     * and the tab strip shows for TabFragment and tab-config fragments.
     */
    public void showProfileCard(String fragmentTag, @NonNull Profile profile) {
        if (fragmentTag == null) {
            return;
        }
        ProfileCard profileCard = findViewById(R.id.profile_card);
        AppBarLayout mAppBar = findViewById(R.id.app_bar);
        FrameLayout mFragmentContainer = findViewById(R.id.fragment_container);
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mFragmentContainer.getLayoutParams();
        boolean canShow = shouldShowProfileCard(fragmentTag);
        if (profileCard != null) {
            AppBarLayout.LayoutParams profileCardParams = (AppBarLayout.LayoutParams) profileCard.getLayoutParams();
            profileCardParams.setScrollFlags(getProfileCardScrollFlags(fragmentTag));
            profileCard.setLayoutParams(profileCardParams);
            if (canShow) {
                profileCard.showBackground(this, profile);
            } else {
                profileCard.hideBackground(this);
            }
        }
        if (mAppBar != null) {
            if (canShow) {
                mAppBar.setExpanded(true);
                mAppBar.setVisibility(View.VISIBLE);
                params.setBehavior(new AppBarLayout.ScrollingViewBehavior());
            } else {
                params.setBehavior(null);
                mAppBar.setExpanded(false);
                mAppBar.setVisibility(View.GONE);
            }
        }

        var tabLayout = findViewById(R.id.tabLayout);
        if(tabLayout != null) {
            tabLayout.setVisibility(fragmentTag.equals("TabFragment") || isTabFragment(fragmentTag)
                    ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * True when the tag is in the configured tab order.
     */
    public boolean isTabFragment(String tag) {
        return TabOrderConfig.get(this).getFragments().contains(tag);
    }

    @CallSuper
    public int getMainMenuResId() {
        return R.menu.menu_main;
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public TripAdapter getTripAdapter() {
        return mTripAdapter;
    }

    public Intent getTripDetailsIntent() {
        return new Intent(this, TripDetailActivity.class);
    }

    public MarketingMaterial getMarketingMaterial(String key) {
        return MarketingMaterialsManager.get(this).resolve(key);
    }

    /**
     * Empty string when no marketing material resolves for the key.
     */
    public String getMarketingString(String key) {
        MarketingMaterial marketingMaterial = getMarketingMaterial(key);
        return marketingMaterial != null ? marketingMaterial.getText() : "";
    }

    public String getStringForKey(int resId) {
        if (getResources() == null) {
            return "";
        }
        return getResources().getString(resId);
    }

    /**
     * Tags that hide the card never scroll, the listed detail screens get ENTER_ALWAYS, and every
     * other card screen gets SCROLL.
     */
    @CallSuper
    public int getProfileCardScrollFlags(String fragmentTag) {
        if (!shouldShowProfileCard(fragmentTag)) {
            return AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL;
        }
        switch (fragmentTag) {
            case "EditProfileFragment",
                    "EcoScoreDetailsFragment",
                    "DwWebViewFragment",
                    "DiscountInformationFragment",
                    "TagStatementFragment",
                    "RegisterTermsFragment",
                    "FSMemberMapFragment",
                    "HelpFragment",
                    "AudioAlertsFragment",
                    "VehicleClassFragment",
                    "VehicleDetailFragment",
                    "VehiclesFragment",
                    "AchievementsFragment",
                    "SafetyReminderFragment",
                    "CrashAssistFragment",
                    "CrashAssistInfoFragment",
                    "FeedbackFragment",
                    "CrashAssistSceneTipsFragment" -> {
                return AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS;
            }
            default -> {
                return AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL;
            }
        }
    }

    /**
     * Logs the popup first, then formats the string resource with the app name for both of its
     * format arguments.
     */
    public void showTripRecordingInfoPopup(@StringRes int value) {
        AppAnalyticsScreen screen = AppAnalyticsScreenDefault.TRIPLIST;
        getAnalyticsLogger().logCustomEvent(
                screen,
                "popup_appear",
                AppAnalyticsScreenDw.TRIP_RECORDING_INFO_POPUP,
                null);

        String title = getString(R.string.trip_recording_info_dialog_title);
        String message = String.format(
                        getString(value),
                        getString(R.string.appname),
                        getString(R.string.appname));
        boolean cancelAllowed = true;
        boolean preferred = false;
        showDialog(title, message, cancelAllowed, preferred);
    }

    /**
     * True only when the feature is on, deletion was already requested, and the wall cannot be
     * dismissed; onResume then shows the brick wall and nothing else.
     */
    private boolean shouldShowDeletionBrickWall(Context context) {
        if (context == null) {
            CLog.d(TAG, "Context was null when checking for brickwall. Returning false.");
            return false;
        }
        return isAccountDeletionFeatureEnabled(context) && hasAlreadyRequestedAccountDeletion()
                && isBrickWallNonDismissible(context);
    }

    /**
     * A non-null config value overrides the account_deletion_enabled resource.
     */
    public boolean isAccountDeletionFeatureEnabled(Context context) {
        AccountDeletionConfig accountDeletionConfig = getAccountDeletionConfig(context);
        return (accountDeletionConfig != null && accountDeletionConfig.isAccountDeletionEnabled() != null)
                ? accountDeletionConfig.isAccountDeletionEnabled()
                : context.getResources().getBoolean(R.bool.account_deletion_enabled);
    }

    private boolean hasAlreadyRequestedAccountDeletion() {
        return AppPrefs.get().getBoolean("REQUESTED_ACCOUNT_DELETION_KEY", false);
    }

    /**
     * Inverts the dismissible setting, taken from config when it has a value and from the resource
     * otherwise.
     */
    private boolean isBrickWallNonDismissible(Context context) {
        AccountDeletionConfig accountDeletionConfig = getAccountDeletionConfig(context);
        return (accountDeletionConfig != null && accountDeletionConfig.isBrickWallDismissible() != null)
                ? !accountDeletionConfig.isBrickWallDismissible()
                : !context.getResources().getBoolean(R.bool.account_deletion_brick_wall_dismissible_enabled);
    }

    private AccountDeletionConfig getAccountDeletionConfig(Context context) {
        return ConfigUtils.modelFromConfig(context, AccountDeletionConfig.class,
                R.string.account_deletion_config_key);
    }

    /**
     * Applies the stored miles preference from an older app version off the main thread.
     */
    public class OnCreateRunnable extends Thread {

        @Override
        public void run() {
            handleIsMilesPreferredOnUpgrade();
        }
    }

    public class Subscriber {
        static void logDrivesApiError(Throwable e) {
            CLog.e(TAG, "Drives API error", e);
        }

        /**
         * Forwards the fetched config to the owning activity's logout handler.
         */
        static void handleLogoutConfigSuccess(Subscriber subscriber, ClientConfiguration configuration) {
            subscriber.owner().onLogoutFetchConfigSuccess(configuration);
        }

        static void handleLogoutConfigError(Subscriber subscriber, Throwable error) {
            subscriber.owner().onLogoutFetchConfigFailure(error);
        }

        // Static entry points used by DataLoadCallable and SwitchConsumer
        static TripsDb getTripsDbForDeletion(Subscriber subscriber) {
            return TripsDb.getDatabase(subscriber.owner().getApplication());
        }

        static void onDrivesApiHandler(Subscriber subscriber, List<ProcessedTripSummary> tripList, DrivesApiHandler drivesApiHandler) {
            DwApp app = subscriber.owner();
            drivesApiHandler.onTripListChangedApp(tripList, app.getApplicationContext(), app.getApplication());
        }

        /** The signed-in user's profile after AUTHORIZED: first-session flags, then the authenticated start. */
        private void handleAuthenticatedProfile(Profile profile) {
            // Runs again at sign-in, in addition to onCreate.
            initializeAppVersionCounter();
            ((DwApplication) getApplication()).initializeGroupSharing();

            // Example: registration at T with a 30-second window makes a profile seen at T + 10 s
            // a first authentication, but not one seen at T + 40 s; a null registration date never
            // counts. Both flags get the same value.
            mFirstAuthenticationToggle = mFirstAuthentication =
                    profile.registrationDate != null &&
                    (System.currentTimeMillis() < profile.registrationDate.getTime() + INITIAL_LOGIN_TIMEOUT_SEC * 1000L);
            // Persisted so shouldShowFirstDriveDialog can read it later.
            Sp.get().edit().putBoolean(PREF_IS_USER_FIRST_SESSION, mFirstAuthentication).apply();
            if (mFirstAuthentication) {
                // For a new user missing permissions the balances rise to 2, allowing one more
                // request of each kind.
                if (!PermissionUtils.hasFullLocationPermissions(DwApp.this)) {
                    updateLocationPermissionRequestBalance(INCREMENT);
                }
                if (!PermissionUtils.hasUserActivityPermissions(DwApp.this)) {
                    updateUserActivityPermissionRequestBalance(INCREMENT);
                }
                TutorialUtils.setRegisteredWithTutorial(DwApp.this);
            }

            // Runs last, so the sign-in work sees the first-authentication flags just set.
            handleSuccessAuthentication();
        }

        // Static entry point used by FragmentObserver
        static void handleAuthenticatedProfile(Subscriber subscriber, Profile profile) {
            subscriber.handleAuthenticatedProfile(profile);
        }

        private DwApp owner() {
            return DwApp.this;
        }

        /**
         * The drives API receives the list before recording trips are filtered out. Then either
         * the summary manager or the plain filtered list refills mTripAdapter, and distraction
         * content is updated when enabled.
         */
        @Subscribe
        public void onTripListChanged(@NonNull TripList tripList) {
            CLog.v(TAG, "onTripListChanged");
            notifyDrivesApi(tripList.trips);

            // hide the recording trip if config is disabled.
            if (!getResources().getBoolean(R.bool.show_recording_trip_enabled)) {
                removeRecordingTripFromList(tripList.trips);
            }

            if (enabledSummaries()) {
                ((DwApplication) getApplication()).getSummaryNetworkHandler().forceRefreshProfileId(
                        UserManager.get(DwApp.this).getUserID()
                );
                ((DwApplication) getApplication()).getSummaryManager().onTripListChanged(tripList);

                updateTripAdapterWithFilteredList();

            } else {
                mTripAdapter.clear();
                if (tripList.trips.size() > 0) {
                    List<ProcessedTripSummary> trips =
                            ((DwApplication) getApplication()).getFilteredList(tripList.trips);
                    mTripAdapter.addAll(trips);
                }
                mTripAdapter.refresh();
                mTripAdapter.notifyDataSetChanged();
            }

            if (ConfigUtils.isDistractionContentEnabled(getActivity())) {
                ((DwApplication) getApplication()).getDistractionManager().onTripListChanged(tripList);
            }

        }

        @Subscribe
        public void onNewVersionAvailable(@NonNull ComparableVersion version) {
            CLog.i(TAG, "onNewVersionAvailable " + version);

            // Builds a notification whose tap opens the store details URI for this package name.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(getActivity(), DwNotificationHelper.fetchNotificationChannelId());
            builder.setSmallIcon(R.drawable.icon_status_bar);
            builder.setContentTitle(getString(R.string.new_version_available_title));
            builder.setContentText(String.format(getString(R.string.new_version_available_message), getString(R.string.appname), version));

            String appPackageName = getPackageName();

            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            // One of FLAG_IMMUTABLE or FLAG_MUTABLE is required for pending intents from Android
            // 12; FLAG_UPDATE_CURRENT refreshes the extras of a matching existing one.
            PendingIntent pi = PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.setContentIntent(pi);

            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            nm.notify(UPDATE_NOTIFICATION, builder.build());
        }

        /**
         * Propagation runs for every profile, but only cached or successful ones replace the
         * DataCache copy; the invite-drivers preference decides whether members are refreshed.
         */
        @Subscribe
        public void onProfileChanged(@NonNull Profile profile) {
            if (profile.isCached() || profile.isSuccess) {
                // only updates cache if the profile is from cache or the request was successful
                DataCache.get().post(profile);
            }
            propagateProfileUpdates(profile);
            if (getSharedPreferences().getBoolean(PREF_SHOULD_SHOW_INVITE_DRIVERS, false)) {
                updateAndSubscriber();
            }
        }

        /**
         * Any Bluetooth state change runs the lockout check again.
         */
        @Subscribe
        public void onBluetoothStateChanged(@NonNull Device.BluetoothState bluetoothState) {
            CLog.v(TAG, "onBluetoothStateChanged " + bluetoothState);
            if (shouldShowLockout()) {
                handlePermissionLockout();
            }
        }

        /**
         * Only an HTTP 200 changes the cache, and other codes keep the previous list;
         * onVehicleResponse, by contrast, always overwrites it.
         */
        @Subscribe
        public void onVehiclesResponse(@NonNull Vehicles response) {
            CLog.v(TAG, "onVehiclesResponse " + response);
            if (response.httpCode == 200) {
                if (response.vehicles != null && response.vehicles.size() != 0) {
                    mCachedVehicles = response.vehicles;
                } else {
                    mCachedVehicles = new ArrayList<>();
                }
            }
        }

        /**
         * Notifies DrivesApiHandler to reload the drives from API as trips were updated in trip cache, thus any drive stored locally is invalid.
         *
         * @param tripList complete list of trips from cache
         */
        private void notifyDrivesApi(List<ProcessedTripSummary> tripList) {
            // Returns at once unless isV1ApiUsed is true.
            if (!((DwApplication) getApplication()).isV1ApiUsed()) {
                return;
            }

            // Both the lookup and the callback run on the io scheduler, keeping the handler's work
            // off the main thread; errors are only logged.
            Disposable normalApi =
                    Single.fromCallable(DrivesApiHandler::getInstance)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(
                            drivesApiHandler -> drivesApiHandler.onTripListChangedApp(tripList, getApplicationContext(), getApplication()),
                            e -> Log.e(TAG, " error checking cache updates " + e.getMessage()));

            if (mAppCompositeDisposable != null && !mAppCompositeDisposable.isDisposed()) {
                mAppCompositeDisposable.add(normalApi);
            }
        }

        /**
         * Opens the trips database and clears all its tables on the io scheduler.
         */
        private void deleteDatabaseOnLogout() {

            Disposable registrationDisposable =
                    Single.fromCallable(() -> TripsDb.getDatabase(getApplication()))
                            .subscribeOn(Schedulers.io())
                            .subscribe(TripsDb::clearAllTables);

            if (mAppCompositeDisposable != null && !mAppCompositeDisposable.isDisposed()) {
                mAppCompositeDisposable.add(registrationDisposable);
            }
        }

        /**
         * Any exception is logged and swallowed, so logout continues.
         */
        private void clearHttpCache() {
            try {
                DrivesApiHandler
                        .getInstance()
                        .getPassThruRequestor(getApplicationContext())
                        .clearHttpCache();
                CLog.i(TAG, "Http cache cleared");
            } catch (Exception e) {
                CLog.e(TAG, "Unable to clear http cache");
            }
        }

        /**
         * Handles the bus event the same way onRegistrationSuccess does.
         */
        @Subscribe
        public void onRegisterResponse(@NonNull RegisterResponse<CoreProfile> response) {
            CLog.v(TAG, "Dark onRegisterResponse " + response);

            if (response.profile != null) {
                Profile oldProfile = AppUtils.Companion.castingProfile(response.profile);
                DataCache.get().post(oldProfile);
            }
            onRegisterOrLoginSuccess();
            fetchUserProfileData();
        }

        /**
         * Unlike onAuthPinSuccess, this also posts the profile to DataCache before propagating it.
         */
        @Subscribe
        public void onAuthPinResponse(@NonNull AuthPinResponse<CoreProfile> response) {
            CLog.v(TAG, "Dark onAuthPinResponse " + response);

            if (response.profile != null) {
                Profile oldProfile = AppUtils.Companion.castingProfile(response.profile);
                DataCache.get().post(oldProfile);
                propagateProfileUpdates(oldProfile);
            }
            onRegisterOrLoginSuccess();
            fetchUserProfileData();
        }

        /**
         * Any auth state change forces the next trip fetch. AUTHORIZED posts fresh managers and
         * observes the profile. DEREGISTERED acts only for a signed-in user: it resets session
         * fields to fresh-install values and clears caches, the database, the HTTP cache and
         * preferences before fetching company config again.
         */
        @Subscribe
        public void onAuthStateChange(@NonNull AuthStateChange state) {
            CLog.v(TAG, "onAuthStateChange " + state);
            DrivesApiHandler.enableForceFetchTrips();
            switch (state) {
                case AUTHORIZED:
                    DwApplication.mApplication.setUserAttributes(String.valueOf(UserManager.get(DwApp.this).getUserID()));
                    // initialize all of the managers using the Data Cache..
                    LeaderboardManager leaderboard = new LeaderboardManager(mModel);
                    ScoreManager score = new ScoreManager(mModel);
                    DataCache.get().post(score);
                    DataCache.get().post(leaderboard);

                    if (getResources().getBoolean(R.bool.friend_list_enabled)) {
                        FriendManager friend = new FriendManager(mModel);
                        DataCache.get().post(friend);
                    }

                    // LiveData calls this for the current profile and for each later one; the
                    // guard in handleSuccessAuthentication keeps later calls from repeating the
                    // sign-in work.
                    DataCache.get().currentProfile.observe(DwApp.this, profile -> handleAuthenticatedProfile(this, profile));

                    break;
                case DEREGISTERED:
                    if (mIsAuthenticated) {
                        // Queued analytics are sent before the user attributes are cleared, so
                        // they still carry the user.
                        DwApplication.mApplication.segmentAnalyticsProvider.sendQueuedAnalyticsToServer();
                        DwApplication.mApplication.clearUserAttributes();
                        // Set back to the values a fresh install starts with, so the next sign-in
                        // repeats the onboarding checks.
                        mFirstAuthentication = true;
                        mFirstAuthenticationToggle = false;
                        onboardingComplete = false;
                        mLocationPermissionRequestBalance = 1;
                        mActivityPermissionRequestBalance = 1;
                        mIsAuthenticated = false;
                        lockoutShownThroughActivity = false;
                        SKIP_ENABLE_TAG_PROMPT = false;
                        vehicleClassViewModel.clearEcoScoreDataStore();
                        clearImageCache();
                        getDataCache().clear();
                        // delete database
                        deleteDatabaseOnLogout();
                        clearHttpCache();
                        if (enabledSummaries()) {
                            ((DwApplication) getApplication()).getSummaryManager().clearData();
                        }
                        if (ConfigUtils.isDistractionContentEnabled(getApplication())) {
                            ((DwApplication) getApplication()).getDistractionManager().clearData();
                        }

                        CLog.i(TAG, "Requesting to delete cached files");
                        DataCacheManager.getDataCacheManagerInstance(getApplicationContext()).clearData();

                        AppPrefs.get().edit().clear().apply();
                        Sp.get().getAll().clear();
                        DwApplication.mClientConfigManager
                                .getProvider(ConfigType.REMOTE_COMPANY_CONFIG)
                                .fetchConfiguration(
                                        new SubscriberConfigConsumer(Subscriber.this, 0),
                                        new SubscriberConfigConsumer(Subscriber.this, 1));
                        DwApplication.mClientConfigManager.scheduleFetch(ConfigType.REMOTE_COMPANY_CONFIG);
                        MarketingMaterialsManager.get(DwApp.this).localSaveAfterDeregister();
                        DwApplication.mClientConfigManager.resetDynamicConfig();
                        handleUserLogout();
                        if (mCachedVehicles != null) {
                            mCachedVehicles = null;
                        }
                        bannerUtils = null; // reset banners
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Null until a vehicle response arrives and again after DEREGISTERED; an empty list means a
     * response with no vehicles.
     */
    private List<Vehicle> mCachedVehicles;

    public List<Vehicle> getVehicles () {
        return mCachedVehicles;
    }

    /**
     * Finds the current tag from mCurrentFragment, or from the top back-stack entry when that tag
     * is empty. PermissionsLockout is shown unless a permission screen or the lockout itself is
     * already current; a null tag, as with no fragment and an empty stack, also shows it.
     */
    public void handlePermissionLockout() {
        Fragment currentFrag = mCurrentFragment;
        String currentTag = "";

        if(currentFrag != null) {
            currentTag = mCurrentFragment.getTag();
        }

        if(TextUtils.isEmpty(currentTag) && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            int count = getSupportFragmentManager().getBackStackEntryCount();
            currentTag = getSupportFragmentManager().getBackStackEntryAt(count - 1).getName();
        }

        if(currentTag == null || !(currentTag.equalsIgnoreCase("RequestActivityRecognitionPermissionFragment")
                || currentTag.equalsIgnoreCase("RequestAllLocationPermissionsFragment") || currentTag.equalsIgnoreCase("OnboardingBluetoothPermissionFragment")
                || currentTag.equalsIgnoreCase("OnboardingNotificationPermissionFragment") || currentTag.equalsIgnoreCase("PermissionsLockout"))) {
            showFragment("PermissionsLockout", PermissionLockoutFragment.newInstance());
        }

    }

    /**
     * The promo key also records PREF_PROMO_CLICKED. Returns false without showing anything when
     * no HTML exists for the key.
     */
    @Override
    public boolean showTargetView(String targetKey) {
        if (targetKey.equals("TARGET_VIEW_PROMO_CODE")) {
            getResources();
            SharedPreferences prefs = AppPrefs.get();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putBoolean(PREF_PROMO_CLICKED, true);
            editor.apply();
        }

        String html = MarketingMaterialsManager.get(this).getTargetViewContent(targetKey);

        if (html != null) {
            View webView = getWebView(html);
            showWebView(webView, targetKey);
            return true;
        } else {
            CLog.e(TAG, "No target view content for key " + targetKey);
            return false;
        }
    }

    /** The completion action of work whose result is not needed. */
    // Static entry points used by ViewClickDispatcher and DwAppRunnable
    static void dismissDialogOnClick(AlertDialog alertDialog, View v) {
        // Dismisses only when a dialog exists.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Clears the flag the same way the doFinally in loadPolicyMembers does.
     */
    static void runFirstAction(DwApp app) {
        app.fetchingDrivers = false;
    }

    /**
     * Clears the flag the same way the doFinally in fetchDiscountData does.
     */
    static void runSecondAction(DwApp app) {
        app.fetchingDiscount = false;
    }

    static void noOpAction() {
    }

    /**
     * The same poll that fetchDiscountData runs on the io scheduler.
     */
    static void onCampaignPoll(DwApp app, DiscountManager discountManager) {
        discountManager.pollDiscountData(app);
    }
}
