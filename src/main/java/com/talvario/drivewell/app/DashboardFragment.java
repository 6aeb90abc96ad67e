/*
 * Drives the app's main dashboard screen. It builds a configurable column of cards from card
 * managers keyed by card name, sets up the speedo score card with its optional you/fleet and
 * cumulative toggles, and keeps the warning banners in step with device state. onCreate registers
 * the card managers, and onActivityCreated configures them and adds the enabled ones to the
 * container. onResume then walks a chain of gates (authentication, lockouts, onboarding
 * permissions) that can end the resume early. The welcome dialog is queued as a weighted action,
 * and onResume's finally block runs the head of that queue only while no queued action has run
 * yet. Bus events reach the inner Subscriber only between onResume and onPause, while LiveData
 * from DataCache and keyed RxJava subscriptions feed summaries, scores, vehicles and friend
 * requests.
 */
package com.talvario.drivewell.app;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import io.reactivex.internal.functions.Functions;

import androidx.core.content.ContextCompat;
import com.google.gson.Gson;
import com.squareup.otto.Subscribe;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talvario.drivewell.R;
import com.talvario.drivewell.adapters.DashScoreAdapter;
import com.talvario.drivewell.adapters.DashScoreAdapterIF;
import com.talvario.drivewell.adapters.GeocodeAdapter;
import com.talvario.drivewell.api.impact.ImpactManager;
import com.talvario.drivewell.app.configuration.ClientConfigurationManager;
import com.talvario.drivewell.app.configuration.MileageConfig;
import com.talvario.drivewell.cards.AchievementsCardManager;
import com.talvario.drivewell.cards.CrashAssistCardManager;
import com.talvario.drivewell.cards.DashboardCardManager;
import com.talvario.drivewell.cards.DashboardFooterCardManager;
import com.talvario.drivewell.cards.DistractionCardManager;
import com.talvario.drivewell.cards.EmbeddedLearningCardManager;
import com.talvario.drivewell.cards.LatestTripCardManager;
import com.talvario.drivewell.cards.LeaderboardCardManager;
import com.talvario.drivewell.cards.RewardsCardManager;
import com.talvario.drivewell.cards.StreaksCardManager;
import com.talvario.drivewell.cards.TrendsCardManager;
import com.talvario.drivewell.cards.VehiclesCardManager;
import com.talvario.drivewell.cards.deeplink_card.DeepLinkCardManager;
import com.talvario.drivewell.cards.mileagecards.credit.MileageCreditCard;
import com.talvario.drivewell.cards.mileagecards.history.MileageCreditHistoryCard;
import com.talvario.drivewell.cards.mileagecards.verification.MileageVerificationCard;
import com.talvario.drivewell.cards.new_reward.NewRewardsCardManager;
import com.talvario.drivewell.features.discount.ui.common.DiscountUtils;
import com.talvario.drivewell.features.discount.ui.dashboard.DiscountCardFragment;
import com.talvario.drivewell.features.ecoscore.data.model.local.EcoScoreConfig;
import com.talvario.drivewell.features.ecoscore.data.utils.EcoScoreUtils;
import com.talvario.drivewell.features.ecoscore.domain.VehicleRepo;
import com.talvario.drivewell.features.ecoscore.ui.presentation.dashboard.EcoScoreDashboardCard;
import com.talvario.drivewell.features.ecoscore.ui.presentation.dashboard.FuelSummaryDashboardCard;
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.VehicleClassViewModel;
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils;
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingCardFragment;
import com.talvario.drivewell.features.trends.data.service.TrendsService;
import com.talvario.drivewell.features.trends.domain.TrendsViewModel;
import com.talvario.drivewell.groups.GroupNetworkManager;
import com.talvario.drivewell.managers.AppExperienceManager;
import com.talvario.drivewell.managers.FriendManager;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.Badge;
import com.talvario.drivewell.types.DashboardCardID;
import com.talvario.drivewell.types.FeedbackSource;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.types.MarketingMaterialContentType;
import com.talvario.drivewell.types.OnboardingStep;
import com.talvario.drivewell.types.UserSummary;
import com.talvario.drivewell.types.configuration.DashboardConfig;
import com.talvario.drivewell.types.friends.FriendRequest;
import com.talvario.drivewell.types.friends.FriendRequestsResponse;
import com.talvario.drivewell.types.groups.Score;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.DeepLinkConfig;
import com.talvario.drivewell.util.SafetyReminderController;
import com.talvario.drivewell.util.TrendsUtils;
import com.talvario.drivewell.util.TutorialUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.drivewell.util.WeightedRunnable;
import com.talvario.drivewell.widgets.BatteryWarningTextView;
import com.talvario.drivewell.widgets.BluetoothWarningTextView;
import com.talvario.drivewell.widgets.DwWebView;
import com.talvario.drivewell.widgets.DwWebViewClient;
import com.talvario.drivewell.widgets.GpsWarningTextView;
import com.talvario.drivewell.widgets.PhysicalActivityWarningTextView;
import com.talvario.drivewell.widgets.RatingDialog;
import com.talvario.drivewell.widgets.SwitchWithText;
import com.talvario.drivewell.widgets.TagConnectionStateTextView;
import com.talvario.sdk.CLog;
import com.talvario.sdk.OnNextObserver;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.VehicleDb;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.talvario.sdk.types.BatteryState;
import com.talvario.sdk.types.Callback;
import com.talvario.sdk.types.CompetitionMode;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.Delay;
import com.talvario.sdk.types.Device;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.ProcessedTripSummary;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.StandbyEndDate;
import com.talvario.sdk.types.TagStateChange;
import com.talvario.sdk.types.Vehicle;
import com.talvario.sdk.types.Vehicles;
import com.talvario.sdk.util.Sp;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.observers.LambdaObserver;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.UUID;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.joda.time.Days;
import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * DwFragment supplies mActivity, mModel, mFragmentView and the banner and config helpers used
 * here. Many public methods return a default here and can be overridden to swap a card or adapter
 * without touching the resume flow, such as getDashScoreAdapter, getTrendsCardManager,
 * addCustomTopCard, isPercentViewEnabled and the other card factories.
 */
public class DashboardFragment extends DwFragment {
    /**
     * Picks which rating prompt Subscriber.onUserSummaryChanged tries: OLD is the badge-driven
     * RatingDialog, NEW is the app-experience popup, and NONE skips both. onActivityCreated
     * assigns NEW after OLD, so NEW wins when both configs are on.
     */
    public enum RATING_TYPE {
        OLD,
        NEW,
        NONE
    }

    public static final String TAG = "DashboardFragment";
    public static final String IS_REGISTRATION = "IS_REGISTRATION";
    public static final String DASH_INTRO_POPUP_SHOWN = "DASH_INTRO_POPUP_SHOWN";
    public static final String PREF_IN_APP_RATING_SHOWN_FROM_BADGE_DATE = "PREF_IN_APP_RATING_SHOWN_FROM_BADGE_DATE";
    public static final String PREF_IN_APP_RATING_SHOWN_FROM_PROMO_DATE = "PREF_IN_APP_RATING_SHOWN_FROM_PROMO_DATE";
    public static final String KEY_LOCATION_PERM_POPUP_DIALOG = "LOCATION-PERMISSION-POPUP-DIALOG";
    public static final String KEY_POST_REGISTRATION_WELCOME_DIALOG = "POST-REGISTRATION-WELCOME-DIALOG";
    public static final String PREF_SHOULD_SHOW_EMBEDDED_LEARNING_CARD = "PREF_SHOULD_SHOW_EMBEDDED_LEARNING_CARD";
    public static final String PREF_SHOULD_SHOW_TAG_LINK_BANNER = "PREF_SHOULD_SHOW_TAG_LINK_BANNER";
    /**
     * Static, so every instance shares it. getDelay maps true to Delay.FORCED, and each
     * authenticated onResume sets it back to false after calling getDelay.
     */
    public static boolean FORCE_REFRESH = false;
    View mScoreLayout;
    ViewGroup mScoredDistanceContainer;
    ViewGroup mScoredTripsContainer;
    protected TextView mFleetDashScoredDistanceTitle;
    protected TextView mFleetDashSummaryTripsTitle;
    private CompoundButton mYouFleetToggle;
    private SwitchWithText mCumulativeScoreToggle;
    TagConnectionStateTextView mTagConnectionStateTextView;
    BluetoothWarningTextView mBtWarningTextView;
    GpsWarningTextView mGpsWarningTextView;
    BatteryWarningTextView mBatteryWarningTextView;
    PhysicalActivityWarningTextView mPhysicalActivityWarningTextView;
    TextView mDashTrialEndingTextView;
    protected DashScoreAdapterIF mDashScoreAdapter;
    protected LinearLayout mDashboardContainer;
    protected View mMessageLayout;
    public final String INVITATIONS_DISPOSABLE_KEY = "invitations";
    public final String LEGACY_BANNER_STATE_DISPOSABLE_KEY = "legacy_banner_state";
    public final String TUTORIAL_DISPOSABLE_KEY = "tutorial";
    /**
     * Actions waiting to run, ordered by the WeightedRunnable comparator; the 10 is only the
     * initial capacity. Every read and write of this queue happens inside a block synchronized on
     * mWeightedActionRunCount.
     */
    PriorityQueue<WeightedRunnable> mPrioritizedActionQueue = new PriorityQueue<>(10, WeightedRunnable.getComparator());
    GeocodeAdapter mGeocodeAdapter;
    /**
     * Maps each action key to a run state: -1 means queued but never run, and a positive number
     * counts the runs. Keys are never removed, so a key stays queued for the life of this fragment
     * instance. hasQueuedAction checks the keys and hasExecutedAnyAction scans the values. This
     * map is also the lock object for the queue.
     */
    ConcurrentHashMap<String, Integer> mWeightedActionRunCount = new ConcurrentHashMap<>();
    private LinearLayout tripMeterCard;
    /**
     * True on Android 10 (API 29) and later; fixed when the fragment is constructed.
     */
    private final boolean mShouldShowFullPermissionWarnings = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    private final boolean mHasShownLocationPermissionDialog = false;
    public LinearLayout mTicketsLayout;

    /**
     * Cache of the five ticket digit views. setTicketDisplay fills it lazily, and onPause resets
     * it to null so the next lookup goes to the current view.
     */
    TextView[] digitsViews = null;

    protected final int SPEEDO_INDEX = 1;
    protected AppExperienceManager appExperienceManager;

    private MileageConfig mMileageConfig;
    /**
     * Latest cumulative score from the current-score endpoint. Null means not fetched yet, and
     * onResume clears it so each resume requests a fresh one.
     */
    private Score mCurrentUserScore;
    /**
     * Keeps current-score requests from overlapping. It is set false when a request is issued and
     * back to true when the request succeeds, fails or completes; onResume also resets it to true.
     */
    private boolean canCallCurrentUserScoreApi = true;

    private ImpactManager impactManager;

    /**
     * Copied from ConfigUtils in onActivityCreated. When true, onResume drives the score card
     * through the cumulative score stream, and the summary path in Subscriber.onUserSummaryChanged
     * leaves the adapter alone.
     */
    private boolean mIsCumulativeScoreSwitchEnabled = false;

    LayoutInflater mInflater;
    boolean mFriendRequestShown = false;
    boolean mIsFleetMilesLayoutEnabled = false;
    boolean mIsAfterRegistrationP = false;
    private boolean mIsSpeedoCardEnabled = true;
    private boolean mIsAndroid11 = false;
    protected RATING_TYPE ratingType = RATING_TYPE.NONE;

    private final androidx.lifecycle.MutableLiveData upgradeTagDialogBehavior = new androidx.lifecycle.MutableLiveData();

    private Subscriber mSubscriber;
    /**
     * Maps a card name (the text of a card-name string resource) to its manager.
     * registerDashboardCardManagers and configureDashboardCardManagers fill it, and
     * addVariableDashboardCards looks names up here, logging and skipping any name without an
     * entry.
     */
    protected HashMap<String, DashboardCardManager> mDashboardCardMap = new HashMap<>();
    /**
     * Maps DashboardCardID enum names to card names. initDashboardCardIdMap fills it once, and it
     * is used to translate the remote card list.
     */
    protected HashMap<String, String> mDashboardCardIdMap = new HashMap<>();
    /**
     * Live RxJava subscriptions keyed by the *_DISPOSABLE_KEY names. Storing under an existing key
     * replaces the entry, and onPause disposes and clears all of them.
     */
    private final HashMap<String, Disposable> mDashboardDisposables = new HashMap<>();


    public static DashboardFragment newInstance() {
        DashboardFragment fragment = new DashboardFragment();
        CLog.v(TAG, "DashboardFragment newInstance");
        return fragment;
    }

    public void putDashboardCardManager(String cardName, DashboardCardManager dashCardManager) {
        if (mDashboardCardMap != null) {
            mDashboardCardMap.put(cardName, dashCardManager);
        }
    }

    public void removeDashboardCardManager(String cardName) {
        if (mDashboardCardMap != null) {
            mDashboardCardMap.remove(cardName);
        }
    }

    /**
     * Returns null for names that were never registered or were removed.
     */
    public DashboardCardManager getCardManager(String name) {
        return mDashboardCardMap.get(name);
    }

    /**
     * Keys are the resolved text of card-name string resources, so the id is turned into its
     * string before the lookup.
     */
    public DashboardCardManager getCardManager(int resId) {
        return getCardManager(getString(resId));
    }

    public boolean isCardPresent(int resId) {
        return isCardPresent(getString(resId));
    }

    /**
     * True only when a manager is registered under the name and reports itself present. An
     * unregistered name gives false rather than an error.
     */
    public boolean isCardPresent(String name) {
        DashboardCardManager manager = mDashboardCardMap.get(name);
        return manager != null && manager.isPresent();
    }

    /**
     * Order follows HashMap iteration, not dashboard order, so callers such as
     * onDashboardCardsResumed must not rely on card position.
     */
    public ArrayList<DashboardCardManager> getCardManagersPresent() {
        ArrayList<DashboardCardManager> presentCards = new ArrayList<>();
        for (String cardName : mDashboardCardMap.keySet()) {
            if (isCardPresent(cardName)) {
                presentCards.add(getCardManager(cardName));
            }
        }
        return presentCards;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before any view exists, so card managers are only registered here; their views are
        // added later in onActivityCreated. The subscriber is built now but joins the bus only in
        // onResume.
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.dashboard_tabs;
        mIsSpeedoCardEnabled = ConfigUtils.shouldEnableSpeedoCard(getContext());
        mSubscriber = getSubscriber();

        // Must run before onActivityCreated, where configureDashboardCardManagers and
        // addVariableDashboardCards read the map.
        registerDashboardCardManagers();

        createContactsService(); // init contacts db service

        // Uses the activity as store owner, so the fragment and the activity share one
        // VehicleClassViewModel that outlives this fragment. The eco-score steps in onResume reach
        // it through mActivity.
        mActivity.vehicleClassViewModel = new ViewModelProvider((ViewModelStoreOwner) mActivity)
                .get(VehicleClassViewModel.class);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private Disposable fetchVehicleDisposable = null;

    @Override
    public void onPause() {
        super.onPause();
        // Dispose all RxJava subscriptions held by the dashboard
        for (String key : mDashboardDisposables.keySet()) {
            Disposable d = mDashboardDisposables.get(key);
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }
        // Done before the authentication check, so timers and the legacy banner stream are
        // cancelled even when the rest of onPause is skipped. onResume stores fresh ones.
        mDashboardDisposables.clear();

        // Mirrors the authentication check at the top of onResume, which likewise returns before
        // resuming cards and registering the subscriber.
        if (!mModel.isAuthenticated()) {
            CLog.v(TAG, "not authenticated");
            return;
        }
        onDashboardCardsPaused();
        // Dropped so setTicketDisplay looks the digit views up again on the next use.
        digitsViews = null;
        BusProvider.getInstance().unregister(mSubscriber);
        hideWarningBanners();
    }

    @Override
    public void onResume() {

        // Registered before super.onResume and the authentication check, so the email collection
        // step is offered even on resumes that return early below. The owner is the fragment
        // itself, not its view.
        DataCache.get().currentProfile.observe(this, profile -> {
            if (mActivity != null && mActivity.shouldShowEmailCollectionStep(profile.email)) {
                mActivity.showFragment("ProvideEmailFragment");
            }
        });

        // The finally block runs on every exit, including the early returns for authentication,
        // lockouts and onboarding. The queue head therefore still gets its chance on each resume.
        try {
            super.onResume();
            if (!mModel.isAuthenticated()) {
                CLog.v(TAG, "not authenticated");
                return;
            }

            // Comparing Boolean.TRUE with equals treats a null enabled value as disabled. The
            // eco-score config comes from a StateFlow in VehicleRepo and is read again at each
            // later use.
            Boolean forceEnable = Boolean.TRUE;
            VehicleRepo repo = VehicleRepo.INSTANCE;
            if (forceEnable.equals(((EcoScoreConfig) ((kotlinx.coroutines.flow.StateFlow) repo.getMEcoScoreConfig())
                    .getValue()).getEnabled())) {
                // TAG drive-detector users get their eco data from their vehicle list, and other
                // users get it from fields on their app-user profile. Each path refreshes local
                // data first, then asks for a fetch only if the view model reports none was made.
                if (mModel.getConfiguration().getActiveDriveDetector() == DriveDetectorType.TAG) {
                    mActivity.vehicleClassViewModel.refreshLocalStoredVehicles();
                    getVehiclesForEcoScoring();
                } else {
                    mActivity.vehicleClassViewModel.refreshLocalAppUserEcoFields();
                    getVehicleFieldsForEcoScoring();
                }
            }

            getDelay();

            onDashboardCardsResumed();

            FORCE_REFRESH = false;
            // Runs before the gates below, so the standby rule applies even when a lockout or
            // onboarding screen ends this resume.
            checkStandbyMode();
            // Each resume starts with the banners hidden. showStateBanners and the bus handlers
            // later reveal those whose state calls for it.
            hideWarningBanners();
            BusProvider.getInstance().register(mSubscriber);

            // Each branch of this gate chain pushes a screen and returns, leaving the banners,
            // dialogs and fetches below for a later resume. handleDismissibleLockout gets 1 on the
            // nearby-devices branch and 2 on the disabled-Bluetooth branch. Either lockout is
            // dismissible only for non-tag users when the config allows it.
            if (mActivity.activityOnboardingNotComplete()) {
                mActivity.showActivityPermissionFragment();
                return;
            }
            if (mActivity.isLockoutShownThroughActivity() || mActivity.showLockout()) {
                // a lockout screen is shown, bail early
                return;
            }
            if (mActivity.shouldShowNearbyDevicesLockout()) {
                final boolean isDismissable = !mModel.getAccountManager().isTagUser() && ConfigUtils.isBluetoothConnectLockoutDismissible(mActivity);
                mActivity.handleDismissibleLockout(1, isDismissable);
                return;
            }
            if (mActivity.showDisabledBluetoothDismissibleLockout()) {
                final boolean isDismissable = !mModel.getAccountManager().isTagUser() && ConfigUtils.isBluetoothConnectLockoutDismissible(mActivity);
                mActivity.handleDismissibleLockout(2, isDismissable);
                return;
            }
            // True means an onboarding screen was pushed, so the rest of the resume waits until
            // the user comes back.
            if (requestPermissions()) {
                return;
            }
            // Set only after every gate above has passed.
            mActivity.completedPermissionFlowAfterInstallation = true;

            // Tag users only get the welcome dialog when the corresponding flag is set
            if (mModel.getAccountManager().isTagUser()) {
                if (getResources().getBoolean(R.bool.remove_post_registration_settings_for_tag_onb)) {
                    if (mActivity.shouldShowWelcomeDialog()) {
                        // Queued with weight 12 under a fixed key, at most once per fragment
                        // instance. The key stays in mWeightedActionRunCount after the first
                        // queueing, so later resumes skip it even if the dialog has not run yet.
                        queueWeightedActionOnce(KEY_POST_REGISTRATION_WELCOME_DIALOG, 12, new Runnable() {
                            @Override
                            public void run() {
                                // Show the welcome dialog to the user
                                showWelcomeDialog();
                            }
                        });
                    }
                }
            } else {
                if (mActivity.shouldShowWelcomeDialog()) {
                    // Same queueing as the tag branch, without the resource flag check.
                    queueWeightedActionOnce(KEY_POST_REGISTRATION_WELCOME_DIALOG, 12, new Runnable() {
                        @Override
                        public void run() {
                            // Show the welcome dialog to the user
                            showWelcomeDialog();
                        }
                    });
                }
            }

            // Reset the current user score so it is fetched again
            canCallCurrentUserScoreApi = true;
            mCurrentUserScore = null;

            // With the cumulative switch on, the fleet score row is hidden and the score card
            // follows the cached current-score stream.
            if (mIsSpeedoCardEnabled && mIsCumulativeScoreSwitchEnabled) {
                mFragmentView.findViewById(R.id.fleet_dash_score_lay).setVisibility(View.GONE);
                handleCumulativeScoreSwitch();
            }

            if (ConfigUtils.isRewardsEnabled(mActivity)) {
                requestRewardBalance();
            }

            showStateBanners();

            if (mActivity.isSafetyReminderEnabled() && mActivity.isAuthenticated() && !mActivity.isFirstAuthentication() &&
                    SafetyReminderController.getInstance().shouldShowSafetyReminder(mActivity)) {
                showSafetyReminderScreen();
            }

            // Applies only when days is at or below the countdown resource: 1 shows the singular
            // text, 0 the less-than-a-day text, and 3 the formatted plural. A negative value pops
            // the whole back stack (null name with POP_BACK_STACK_INCLUSIVE) and shows the expiry
            // screen instead. Above the countdown the banner is hidden.
            int days = mActivity.getDaysRemainingInTrial();
            if (days <= getResources().getInteger(R.integer.trial_end_countdown_days)) {
                if (days < 0) {
                    mActivity.getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    mActivity.showFragment("TrialExpiredFragment");
                } else {
                    if (days == 1) {
                        mDashTrialEndingTextView.setText(getString(R.string.trial_period_in_day));
                    } else if (days == 0) {
                        mDashTrialEndingTextView.setText(getString(R.string.trial_period_in_less_than_1_day));
                    } else {
                        mDashTrialEndingTextView.setText(String.format(getString(R.string.trial_period_in_days), days));
                    }
                    mDashTrialEndingTextView.setVisibility(View.VISIBLE);
                }
            } else {
                mDashTrialEndingTextView.setVisibility(View.GONE);
            }

            // Non-tag users check the vehicle-class prompt here. Tag users check it through
            // displayTagLinkingWarning or in the else branch below, depending on whether vehicles
            // are pulled.
            if (forceEnable.equals(((EcoScoreConfig) ((kotlinx.coroutines.flow.StateFlow) repo.getMEcoScoreConfig())
                    .getValue()).getEnabled())
                    && mModel.getConfiguration().getActiveDriveDetector() != DriveDetectorType.TAG) {
                checkForVehicleClassScreenFlow();
            }

            // Vehicles are pulled only for TAG users who have not skipped tag setup. The
            // activity's in-memory list is used when present; otherwise the local vehicle database
            // is queried.
            if (shouldPullVehicles()) {
                List<Vehicle> vehicles = mActivity.getVehicles();
                if (vehicles != null) {
                    checkTagLinkingWarning(vehicles);
                    DataCache.get().post(vehicles);
                } else {
                    fetchVehicles();
                }

            } else {
                CLog.i(TAG, "Not pulling vehicles because shouldPullVehicles() is false");
                if (forceEnable.equals(((EcoScoreConfig) ((kotlinx.coroutines.flow.StateFlow) repo.getMEcoScoreConfig())
                        .getValue()).getEnabled())) {
                    if (mModel.getConfiguration().getActiveDriveDetector() == DriveDetectorType.TAG) {
                        checkForVehicleClassScreenFlow();
                    }
                }
            }

            // pull standby end time
            mModel.getServiceManager().loadStandbyEndTime();

            // Tests only whether the preference exists, not its value. The key is written even
            // when marketing supplies no text, so the intro popup is attempted only while that
            // preference is absent.
            if (!mActivity.getSharedPreferences().contains(DASH_INTRO_POPUP_SHOWN)) {
                MarketingMaterial popup = mMarketing.resolve("DASH_INTRO_POPUP");
                if (popup != null && popup.getText() != null && !popup.getText().isEmpty()) {
                    mActivity.showDialog(null, popup.getText(), false, false);
                }
                putSharedPreference(DASH_INTRO_POPUP_SHOWN, true,
                        TAG);
            }

            // On each legacy banner state signal from the activity, the current promotional banner
            // is removed if any legacy warning is showing. Errors go to RxJava's global error
            // handler. The subscription is stored under its key so onPause disposes it, and the
            // next resume stores a new one.
            Disposable drivingDisposable =
                    mActivity.observableLegacyBannerState()
                            .subscribe(visible -> {
                                if (legacyBannerVisible()) {
                                    removeCurrentBanner();
                                }
                            }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
            mDashboardDisposables.put(LEGACY_BANNER_STATE_DISPOSABLE_KEY, drivingDisposable);

            // The override below returns null without showing anything while a legacy warning is
            // visible.
            showBanner(TAG, (ViewGroup) mFragmentView.findViewById(R.id.banner_holder));

            mModel.getServiceManager().loadBatteryState();

            // The tutorial itself appears after the one-second timer set up in
            // showTutorialForProfile.
            showTutorialIfNotSuppressed();

            // friend stuff
            DataCache.get().friendManager.observe(this, manager -> {
                // For each friend manager the cache emits, the manager is started, its state
                // checked and the received requests pulled. onFriendRequestsResponse then shows at
                // most one request dialog per fragment instance.
                manager.onStart();
                manager.checkState();
                pullFriendRequests(manager);
            });
            FamilyUtils.INSTANCE.loadFamilySharingConfig(getContext());
        } finally {
            // process the highest-priority queued action
            processFirstWeightedAction();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        TutorialUtils.initializeTutorialState();
        // Observed with the view's lifecycle, so each networking manager the cache emits while the
        // view exists triggers a fresh user summary fetch.
        DataCache.get().currentNetworkingManager.observe(getViewLifecycleOwner(), this::loadUserSummaryAsync);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    // queue and potentially run an action based on a shared activity weight
    public void queueWeightedAction(final String key,
                                    final float weight,
                                    final Runnable item) {
        // Without runOnlyOnce, each call with the same key adds another queue entry, and all
        // entries share one run counter.
        queueWeightedAction(key, weight, item, false /* runOnlyOnce */);
    }

    public void queueWeightedAction(final String key,
                                    final float weight,
                                    final Runnable item,
                                    final boolean runOnlyOnce) {
        // The check and the insert happen under one lock, so two callers cannot both see the key
        // as new. For example, queueing key K twice without runOnlyOnce leaves two entries with K
        // at -1, and running them moves K to 1 and then 2. With runOnlyOnce the second call
        // returns early.
        synchronized (mWeightedActionRunCount) {
            if (runOnlyOnce && hasQueuedAction(key)) { // Don't queue action if an action of the same key has already been queued
                return;
            }
            if (!hasQueuedAction(key)) { // Mark the action as queued but not yet run
                mWeightedActionRunCount.put(key, -1);
            }
            // The wrapper records the run before calling the item, so hasExecutedAnyAction already
            // reports true while the item runs. The lock is reentrant, so taking it here works
            // even when processNextWeightedAction already holds it.
            mPrioritizedActionQueue.add(new WeightedRunnable(weight) {
                @Override
                public void run() {
                    synchronized (mWeightedActionRunCount) {
                        Integer val = mWeightedActionRunCount.get(key);
                        // -1 (queued, never run) becomes 0, so the first run stores 1.
                        if (val == -1) {
                            val = 0;
                        }
                        mWeightedActionRunCount.put(key, val + 1);
                    }
                    // Run the actual action.
                    item.run();
                }
            });
        }
    }

    public void queueWeightedAction(final float weight,
                                    final Runnable item) {
        // A random key makes every call a distinct action, so this form cannot be limited to one
        // run.
        queueWeightedAction(UUID.randomUUID().toString(), weight, item);
    }

    public void queueWeightedActionOnce(final String key,
                                        final float weight,
                                        final Runnable item) {
        queueWeightedAction(key, weight, item, true /* runOnlyOnce */);
    }

    // process 1 item from the prioritized action queue
    public boolean processFirstWeightedAction() {
        // Acts only while no action has ever run in this fragment instance, because run counts are
        // never cleared. After the first action runs, this returns false on every later resume.
        // From then on, queued actions move only through processNextWeightedAction, for example
        // after a permission result.
        synchronized (mWeightedActionRunCount) {
            if (hasExecutedAnyAction()) {
                return false;
            }
            return processNextWeightedAction();
        }
    }

    public boolean processNextWeightedAction() {
        synchronized (mWeightedActionRunCount) {
            // poll takes the head by the WeightedRunnable comparator and returns null on an empty
            // queue. The action runs while the lock is held.
            WeightedRunnable run = mPrioritizedActionQueue.poll();
            if (run == null) {
                return false;
            }
            run.run();
        }
        return true;
    }

    public boolean hasExecutedAction(final String key) {
        synchronized (mWeightedActionRunCount) {
            // Checks the key first, so an unknown key returns false instead of unboxing null. A
            // queued key that has not run (-1) also gives false.
            return hasQueuedAction(key) && mWeightedActionRunCount.get(key) > 0;
        }
    }

    public boolean hasExecutedAnyAction() {
        synchronized (mWeightedActionRunCount) {
            for (Map.Entry<String, Integer> entry : mWeightedActionRunCount.entrySet()) {
                // Any value above 0 means some action ran; the -1 markers of queued actions do not
                // count.
                if (entry.getValue() > 0) {
                    return true;
                }
            }
            return false;
        }
    }

    public boolean hasQueuedAction(final String key) {
        synchronized (mWeightedActionRunCount) {
            return mWeightedActionRunCount.containsKey(key);
        }
    }

    // Returns whether or not a permission screen was pushed asynchronously
    public boolean requestPermissions() {
        // Returns false once onboarding is complete. Otherwise tag users on Android 12 or later
        // (device and target) start at the Bluetooth step, and everyone else starts at the
        // location step. The result is whatever showNextOnboardingScreen reports.
        if (mActivity.onboardingComplete()) {
            return false;
        }
        if (Utils.deviceAndTarget12OrAbove(mActivity) && mModel.getAccountManager().isTagUser()) {
            return mActivity.showNextOnboardingScreen(OnboardingStep.BLUETOOTH);
        } else {
            return mActivity.showNextOnboardingScreen(OnboardingStep.LOCATION);
        }
    }

    public void onDashboardCardsResumed() {
        // Only cards that report present are notified, in map order.
        for (DashboardCardManager manager : getCardManagersPresent()) {
            manager.onDashboardResumed();
        }
    }

    public void onDashboardCardsPaused() {
        for (DashboardCardManager manager : getCardManagersPresent()) {
            manager.onDashboardPaused();
        }
    }

    /**
     * Returns false here. Callers in this file then update the trips title along with the distance
     * title.
     */
    public boolean isPercentViewEnabled() {
        return false;
    }

    /**
     * Returns false here and ignores the badge; onActivityCreated calls it with null before the
     * rest of the setup.
     */
    public boolean setAchievements(Badge latestBadge) {
        return false;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setAchievements(null); // init gone
        appExperienceManager = new AppExperienceManager(mActivity);

        mIsFleetMilesLayoutEnabled = getResources().getBoolean(R.bool.enable_fleet_miles_layout);
        mTitle = mActivity.getAppTitle();

        // The setup order matters. initializeComponents binds the banner views and the score
        // adapter that setupSpeedoCardUI uses. mMileageConfig and impactManager must be set before
        // configureDashboardCardManagers reads them. mDashboardContainer and mInflater must exist
        // before addVariableDashboardCards and the dashboard note use them.
        initializeComponents();

        mMileageConfig = MileageConfig.getMileageConfig(getContext());
        impactManager = ImpactManager.getInstance(getContext());

        configureDashboardCardManagers();

        mIsAfterRegistrationP = mActivity.getFirstAuthenticationToggle();

        mIsAndroid11 = Utils.useAndroid11();

        mIsCumulativeScoreSwitchEnabled = ConfigUtils.isCumulativeScoreSwitchEnabled(mActivity);

        // Show Gyro warning banner below Bluetooth warning banner
        if (!mModel.getAccountManager().isTagUser()) {
            showGyroWarning();
        }

        mDashboardContainer = mFragmentView.findViewById(R.id.ll_root);

        mInflater = (LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        addVariableDashboardCards(mDashboardContainer);

        if (mIsSpeedoCardEnabled) {
            // Clears the score card with a null summary until the first summary arrives.
            mDashScoreAdapter.set((UserSummary) null);
        }
        setupSpeedoCardUI();

        // Rating dialog launch for promotional prompt
        if (isRateAppOnDashBoardEnabled()) {  // Old APP Rating dialog
            // The promotional rating prompt is shown only when no promo date has been recorded and
            // the promo-click flag is set. The flag is then cleared and the current time stored,
            // so a later promo click does not show it again while the date remains.
            if (mActivity.getSharedPreferences().getLong(PREF_IN_APP_RATING_SHOWN_FROM_PROMO_DATE, 0) == 0 && mActivity.getSharedPreferences().getBoolean("PREF_PROMO_CLICKED", false)) {

                RatingDialog.newInstance(mActivity).show(mActivity.getFragmentManager(), RatingDialog.class.getSimpleName());
                putSharedPreference("PREF_PROMO_CLICKED", false, TAG);
                SharedPreferences.Editor editor = mActivity.getSharedPreferences().edit();
                editor.putLong(PREF_IN_APP_RATING_SHOWN_FROM_PROMO_DATE, Calendar.getInstance().getTimeInMillis());
                editor.apply();
            }
        }

        // setting up rating dialog type only if the either of the rating is enabled
        if (isRateAppOnDashBoardEnabled()) {
            ratingType = RATING_TYPE.OLD;
        }
        if (isAppExperienceDialogEnabledOnDashBoard()) {
            ratingType = RATING_TYPE.NEW;
        }

        loadRuntimeConfiguration();


        // Each summary the cache emits while the view lives goes through the subscriber, the same
        // handler the bus would call. The isAdded check keeps it from touching a detached
        // fragment.
        DataCache.get().usersummary.observe(getViewLifecycleOwner(), summary -> {
            if (isAdded()) {
                mSubscriber.onUserSummaryChanged(summary);
            }
        });

        if(shouldFetchTrendsData()) {
            fetchTrendsData();
        }
    }

    private boolean shouldFetchTrendsData() {
        // Trends data is fetched when the trends card is shown, or when the speedo card links to
        // trends even though the card itself is hidden.
        return !ConfigUtils.shouldHideTrendsCard(requireContext()) || ConfigUtils.isSpeedoCardLinkedToTrends(requireContext());
    }

    /**
     * Until the score history first emits, tapping the score card shows a notice dialog. The first
     * emission swaps in a listener that opens TrendsFragment.
     */
    private void fetchTrendsData() {
        if (mIsSpeedoCardEnabled) {
            setScoreLayoutClickListener(false);
            DataCache.get().scoreHistory.observe(getViewLifecycleOwner(), response -> setScoreLayoutClickListener(true));
        }
        DataCache.get().currentProfile.observe(getViewLifecycleOwner(), profile -> {
            Date now = new Date();
            // An effective date is used only when filtering is configured and the date is not in
            // the future. A date after now, or none, gives null, which requests the unfiltered
            // history.
            Date effectiveDate = ConfigUtils.shouldFilterDataBasedOnEffectiveDate(mActivity) && profile.effectiveDate != null
                    && now.getTime() >= profile.effectiveDate.getTime() ? profile.effectiveDate : null;
            new TrendsViewModel(new TrendsService())
                    .fetchScoreHistoryData(profile.shortUserId, effectiveDate, ConfigUtils.getTrendsOrder(mActivity, true),
                            TrendsUtils.Companion.show91DaysTrends(mActivity));
        });
    }

    private void setScoreLayoutClickListener(final boolean isTrendsDataAvailable) {
        // Replaces any earlier listener. Both branches log the same speedo-card tap event.
        mScoreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                analyticsLogger.logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW, "button_tap",
                        AppAnalyticsScreenDw.SPEEDO_CARD, null);
                if (isTrendsDataAvailable) {
                    mActivity.showFragment("TrendsFragment");
                } else {
                    // A one-button dialog with a fixed message; its OK button only dismisses it.
                    AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();
                    dialog.setMessage(getString(2131886710));
                    dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    dialogInterface.dismiss();
                                }
                            });
                    dialog.show();
                }
            }
        });
    }

    public void checkTagLinkingWarning(List<Vehicle> vehicles) {
        // Exits when the fragment cannot do foreground work or the list is null. An empty list is
        // still processed.
        if (!canPerformFGProcess()) {
            return;
        }
        if (vehicles == null) {
            CLog.v(TAG, "checkTagLinkingWarning: no information");
            return;
        }

        boolean fleetUser = mModel.getConfiguration().isFleetUser();
        final int vehicleCount = vehicles.size();
        int taggedVehicles = 0;
        // A vehicle counts as tagged when it has a tag MAC address. The gap between the two counts
        // drives every branch below.
        for (Vehicle vehicle : vehicles) {
            if (vehicle.tagMacAddress != null) {
                taggedVehicles++;
            }
        }

        CLog.v(TAG, "checkTagLinkingWarning vehicleCount=" + vehicleCount + " tagCount=" + taggedVehicles);

        boolean showBanner = false;
        boolean showDialog = false;

        // Check fleet users
        if (fleetUser) {
            // Fleet users get only the dialog, and only when some vehicle lacks a tag and a
            // boolean resource is false. The skip flag is written every time, which makes
            // shouldPullVehicles false on later resumes.
            showDialog = vehicleCount > 0 && vehicleCount != taggedVehicles && !getResources().getBoolean(2131034409);
            putSharedPreference("ENABLE_TAG_SKIPPED", true, TAG);
        } else if (!getResources().getBoolean(R.bool.disable_enable_tag_back_banner)) {
            // For example, 3 vehicles with 2 tagged gives (true, null), so only the banner shows.
            // 0 vehicles gives (true, true), and all tagged gives null, leaving both false.
            Pair<Boolean, Boolean> results = handleShowBannerDialog(vehicleCount, taggedVehicles);
            if (results != null) {
                showBanner = results.first != null ? results.first : false;
                showDialog = results.second != null ? results.second : false;
            }
        } else if (vehicleCount <= 0 || vehicleCount != taggedVehicles) {
            // No information so pull last trip
            mModel.getTripManager().loadMostRecentTrip(new Callback<ProcessedTripSummary>() {
                @Override
                public void post(ProcessedTripSummary trip) {
                    // This path runs when the resource disables the enable-tag banner and some
                    // vehicle is untagged or none exist, so the latest trip decides. A trip with a
                    // score above 0 shows nothing and sets the skip flag; any other trip requests
                    // both banner and dialog. The preference write below is skipped on this path.
                    if (trip.score > 0.0f) {
                        displayTagLinkingWarning(false, false);
                        putSharedPreference("ENABLE_TAG_SKIPPED", true, TAG);
                    } else {
                        displayTagLinkingWarning(true, true);
                    }
                }
            });

            // if we wait for last trip, then don't call displayTagLinkingWarning() below
            return;
        }

        // Stores the banner decision for fleet users and for the handleShowBannerDialog path. It
        // also runs when every vehicle is tagged and the banner is disabled, where both flags stay
        // false.
        SharedPreferences.Editor editor = mActivity.getSharedPreferences().edit();
        editor.putBoolean(PREF_SHOULD_SHOW_TAG_LINK_BANNER, showBanner);
        editor.apply();

        displayTagLinkingWarning(showBanner, showDialog);
    }

    /**
     * Returns null when at least one vehicle exists and all are tagged, (true, true) for no
     * vehicles, and (true, null) when some are untagged. The caller reads a null element as false.
     */
    public Pair<Boolean, Boolean> handleShowBannerDialog(int vehicleCount, int taggedVehicles) {
        if (vehicleCount > 0 && vehicleCount == taggedVehicles) {
            return null;
        } else if (vehicleCount == 0) {
            return new Pair<>(true, true);
        } else {
            return new Pair<>(true, null);
        }
    }

    /**
     * Wires the enable-tag banner, may open the vehicles screen, and then may start the
     * vehicle-class prompt. It finally tells the activity the legacy banner state changed, which
     * through the subscription in onResume removes a promotional banner while a legacy warning
     * shows.
     */
    public void displayTagLinkingWarning(boolean showBanner, boolean showDialog) {
        CLog.v(TAG, "displayTagLinkingWarning showBanner=" + showBanner + " showDialog=" + showDialog);
        TextView enableTagBannerTextView = (TextView) mFragmentView.findViewById(R.id.enable_tag_banner);
        boolean hideTagInstallAlertFeatureFlag = ConfigUtils.isConfigEnabled(mActivity, mActivity.getResources().getString(R.string.lc_hide_tag_install_alert), R.bool.remove_enable_tag_alert_for_tag_onb);
        boolean vehiclesScreenShown = false;
        if (showBanner || showDialog) {

            // The click listener is set even when the banner ends up hidden, for example when only
            // the dialog was requested.
            enableTagBannerTextView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showVehiclesScreen();
                }
            });

            // the banner is only visible when requested and not hidden by config
            enableTagBannerTextView.setVisibility((!showBanner || hideTagInstallAlertFeatureFlag) ? View.GONE : View.VISIBLE);

            // Bring the alert text to inline with the other icons
            if (showBanner) {
                if (mActivity != null && mActivity.getResources().getBoolean(R.bool.is_rtl)) {
                    enableTagBannerTextView.setGravity(Gravity.START);
                }
            }

            // The static skip flag is shared by every instance in the process. Once it is set
            // below, later calls no longer open the vehicles screen automatically.
            final boolean enableTagSkipped = DwApp.SKIP_ENABLE_TAG_PROMPT || ConfigUtils.isConfigEnabled(mActivity, mActivity.getResources().getString(R.string.lc_enable_tag_dialog_skip_flag), 2131034409);
            // An unskipped banner request opens the vehicles screen directly, once until sign-out. The
            // vehicle-class flow is then not checked, so two screens are never pushed together.
            if (showBanner && !enableTagSkipped) {
                showVehiclesScreen();
                vehiclesScreenShown = true;
                DwApp.SKIP_ENABLE_TAG_PROMPT = true;
            }

        } else {
            CLog.v(TAG, "onLinkedVehicles: not showing warning");
            enableTagBannerTextView.setVisibility(View.GONE);
            enableTagBannerTextView.setOnClickListener(null);
        }

        // Eco-score enabled is compared with Boolean.TRUE, so a null enabled value skips the
        // prompt.
        if (!vehiclesScreenShown
                && Boolean.TRUE.equals(((EcoScoreConfig) ((kotlinx.coroutines.flow.StateFlow) VehicleRepo.INSTANCE.getMEcoScoreConfig())
                .getValue()).getEnabled())) {
            checkForVehicleClassScreenFlow();
        }

        // Called whether or not anything was shown, so the banner reconciliation in onResume
        // follows every warning decision.
        if (mActivity != null) {
            mActivity.onLegacyBannerStateChange(true);
        }
    }

    /**
     * Kept in a field so every observe call in checkForVehicleClassScreenFlow passes the same
     * instance. A null value counts as false.
     */
    private final Observer<Boolean> mVehicleClassScreenFlowObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean aBoolean) {
            // only over the dashboard: once the prompt is asked for, the flag's next true (the
            // kept value, then the resume's refresh) finds it already on its way
            if (aBoolean != null && aBoolean && mActivity.isDashboardOnScreen()) {
                mActivity.showFragment("VehicleClassFragment");
            }
        }
    };

    private void checkForVehicleClassScreenFlow() {
        // One observer with this fragment as owner: a repeated call adds nothing.
        mActivity.vehicleClassViewModel.getShouldShowVehicleFlowInDash().observe(this, mVehicleClassScreenFlowObserver);
    }

    private void getVehiclesForEcoScoring() {
        // Triggers the vehicle fetch only when the view model reports that no fetch was made; a
        // null value is ignored.
        mActivity.vehicleClassViewModel.isGetVehiclesFetchMade().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                if (bool != null && !bool) {
                    mActivity.vehicleClassViewModel.getVehicles();
                }
            }
        });
    }
    private void getVehicleFieldsForEcoScoring() {
        // Same pattern for non-tag users: the profile's vehicle fields are fetched only when the
        // view model reports that fetch was not made.
        mActivity.vehicleClassViewModel.isAppUserProfileFetchMade().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                if (bool != null && !bool) {
                    mActivity.vehicleClassViewModel.getAppProfileVehicleFields();
                }
            }
        });
    }

    /**
     * Does nothing without an activity or when a boolean resource is set. The extra tells
     * VehiclesFragment it was launched from the dashboard.
     */
    private void showVehiclesScreen() {
        if (mActivity == null) {
            return;
        }
        // if not supported in config, exit right away
        if (mActivity.getResources().getBoolean(2131034409)) {
            return;
        }

        Bundle args = new Bundle();
        args.putBoolean("is_launched_from_dashboard", true);
        mActivity.showFragment("VehiclesFragment", args);
    }

    /**
     * Empty hook, called at the start of each summary change that passes the foreground check.
     */
    public void notifyChangeInUserSummary() {
    }

    @Override
    public void loadRuntimeConfiguration() {
        // A registered card missing from the config's item set is hidden if it is already on the
        // dashboard. Otherwise it is disabled, so addVariableDashboardCards skips it when building
        // cards. Cards stay in the map either way, and an empty item set affects every registered
        // card.
        subscribeToConfig(DashboardConfig.class, config -> {
            HashSet<String> itemSet = config.getItemSet();
            for (String cardName : mDashboardCardMap.keySet()) {
                if (!itemSet.contains(cardName)) {
                    DashboardCardManager manager = mDashboardCardMap.get(cardName);
                    if (manager.isInDashboard()) {
                        manager.hide(true);
                    } else {
                        manager.setEnable(false);
                    }
                }
            }
        });
    }

    @Override
    public void onAcknowledgeDialogDismissed() {
        // Retries the tutorial after an acknowledge dialog closes; the profile observer calls
        // showTutorialForProfile with the current profile.
        showTutorialIfNotSuppressed();
    }

    private void showTutorialIfNotSuppressed() {
        DataCache.get().currentProfile.observe(this, this::showTutorialForProfile);
    }


    private void showTutorialForProfile(Profile profile) {
        // Cancels a pending timer from an earlier profile emission first, so only the latest
        // profile reaches showTutorialAfterDelay.
        if (mDashboardDisposables.containsKey(TUTORIAL_DISPOSABLE_KEY)) {
            Disposable d = mDashboardDisposables.get(TUTORIAL_DISPOSABLE_KEY);
            if (d != null && !d.isDisposed()) {
                d.dispose();
            }
        }

        // Observable.timer waits one second on RxJava's computation scheduler, and the result is
        // handled on the main thread. Storing the timer under the tutorial key lets onPause cancel
        // a tutorial that has not appeared yet.
        Disposable d = Observable.timer(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        time -> showTutorialAfterDelay(profile, time),
                        Functions.ON_ERROR_MISSING,
                        Functions.EMPTY_ACTION
                );
        mDashboardDisposables.put(TUTORIAL_DISPOSABLE_KEY, d);
    }

    private void showTutorialAfterDelay(Profile profile, Long time) {
        // Shows the tutorial unless TutorialUtils suppresses all tutorials for this profile; the
        // timer's tick value is not used.
        if (!TutorialUtils.suppressAllTutorials(mActivity, profile)) {
            TutorialUtils.showTutorial(mActivity, false, profile);
        }
    }

    public void onFriendRequestsResponse(FriendRequestsResponse response) {
        // Only a 200 response with at least one received request opens a dialog, and
        // mFriendRequestShown limits it to one per fragment instance. Shuffling reorders the
        // response list in place, so the request shown is a random one.
        if (response.httpCode == 200) {
            // found them
            if (response.requestsReceived != null && response.requestsReceived.size() != 0
                    && !mFriendRequestShown) {
                mFriendRequestShown = true;
                Collections.shuffle(response.requestsReceived);
                final FriendRequest request = response.requestsReceived.get(0);
                // show giant alert
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setTitle(R.string.friend_request_title);
                builder.setMessage(String.format(Locale.getDefault(),
                        getString(R.string.friend_request_message),
                        request.fromName));
                builder.setPositiveButton(R.string.accept,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The invite is accepted once the cache provides the friend manager.
                                DataCache.get().friendManager.observe(mActivity,
                                        it -> it.pushAcceptFriendInvite(mActivity, request.inviteId));
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton(R.string.reject,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Rejects the same way as accept, through the friend manager the
                                // cache provides, with the activity rather than the fragment as
                                // the lifecycle owner.
                                DataCache.get().friendManager.observe(mActivity,
                                        it -> it.pushIgnoreFriendInvite(request.inviteId));
                                dialog.dismiss();
                            }
                        });
                builder.show();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        CLog.v(TAG, "onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);

        // The share menu is inflated only when the fragment can do foreground work and the share
        // resource flag is on.
        if (canPerformFGProcess() && getResources().getBoolean(R.bool.share_enabled)) {
            inflater.inflate(R.menu.dashboard, menu);
        }
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);

        MenuItem shareMenuItem = menu.findItem(R.id.action_share);
        if (shareMenuItem != null) {
            // top level sharing: disable if the Share button is disabled
            shareMenuItem.setVisible(mActivity.isShareEnabled());

            // disable everything if marketing cannot deliver something
            if (mActivity.isShareEnabled()) {
                // Without a marketing title text the share item stays hidden; otherwise that text
                // becomes its title.
                MarketingMaterial material = mMarketing.resolve("SHARE_TITLE_SCORE");
                if (material == null || material.getText() == null) {
                    shareMenuItem.setVisible(false);
                } else {
                    // otherwise use the text provided by marketing
                    shareMenuItem.setTitle(material.getText());
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_share) {
            MarketingMaterial shareUrl = mMarketing.resolve("SHARE_URL");
            MarketingMaterial shareText = mMarketing.resolve("SHARE_TEXT_SCORE");
            // The title is resolved again here. A missing URL or text is shared as an empty
            // string, and the score layout is passed as the view to share.
            mActivity.share(mMarketing.resolve("SHARE_TITLE_SCORE").getText(),
                    shareUrl != null ? shareUrl.getText() : "",
                    shareText != null ? shareText.getText() : "",
                    mScoreLayout);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[],
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 200 with a granted first result refreshes the GPS banner and forwards the
        // result to the activity.
        if (requestCode == 200) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mGpsWarningTextView.refresh();
                mActivity.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

        // Runs after every permission result, whatever the request code, so the next queued action
        // gets its turn once a permission prompt is answered.
        processNextWeightedAction();
    }

    public void pullFriendRequests(final FriendManager manager) {
        // Saves the response on the friend manager before onFriendRequestsResponse decides whether
        // to show a dialog. Errors are only logged.
        PassThruRequester.get(mActivity).get("/mobile/v3/get_friend_requests_received", FriendRequestsResponse.class, new OnNextObserver<FriendRequestsResponse>() {

            @Override
            public void onNext(FriendRequestsResponse data) {
                manager.saveFriendRequestsReceived(data);
                onFriendRequestsResponse(data);
            }

            @Override
            public void onError(Throwable e) {
                CLog.e(TAG, "Error occurred during the GET API /mobile/v3/get_friend_requests_received call ", e);
            }
        }, true);
    }

    public void showGyroWarning() {
        final TextView gyroWarning = mFragmentView.findViewById(R.id.ll_warning);
        boolean shouldHideGyroBanner = ConfigUtils.shouldHideGyroBanner(mActivity);

        // The banner is hidden when the device has a gyro, when the config asks to hide it,
        // or when the user already acknowledged it.
        if (getModel().getDeviceSettingsManager().hasGyro() || shouldHideGyroBanner ||
                AppPrefs.get(mActivity).getBoolean("GYRO_WARNING_CLICKED", false)) {
            gyroWarning.setVisibility(View.GONE);
            return;
        }

        // The banner text is HTML from a string resource, rendered through Html.fromHtml.
        gyroWarning.setVisibility(View.VISIBLE);
        CharSequence message = Html.fromHtml(getString(R.string.no_gyro_warning_dash));
        gyroWarning.setText(message);

        gyroWarning.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The banner hides at once on tap, but only the OK button writes the
                // acknowledgement preference. Closing the dialog any other way lets the banner
                // return the next time showGyroWarning runs.
                gyroWarning.setVisibility(View.GONE);

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(
                        String.format(
                                getString(R.string.no_gyro_warning_dialog),
                                getString(R.string.default_app_title)))
                        .setTitle(R.string.no_gyro_warning_dialog_title)
                        .setPositiveButton(R.string.ok,
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        AppPrefs.get(mActivity).edit()
                                                .putBoolean("GYRO_WARNING_CLICKED", true)
                                                .apply();
                                        dialog.dismiss();
                                    }
                                })

                        .setNeutralButton(R.string.contact_support,
                                new DialogInterface.OnClickListener() {
                                    // Contact support opens the email form without writing the
                                    // acknowledgement.
                                    public void onClick(DialogInterface dialog, int id) {
                                        // open "Contact Customer Support" page
                                        mActivity.showFragment("ContactUsByEmailFragment", ContactUsByEmailFragment.newInstance(FeedbackSource.HELP));
                                    }
                                });
                AlertDialog dialog0 = builder.create();
                dialog0.show();
            }
        });
    }


    /**
     * Otto bus handlers, live between the register in onResume and the unregister in onPause.
     * onUserSummaryChanged is also called directly by the usersummary observer. Otto picks a
     * handler by its event parameter type, so the two onLocationProviderChanged overloads receive
     * different events.
     */
    public class Subscriber {
        @Subscribe
        public void onBluetoothStateChanged(Device.BluetoothState state) {
            CLog.v(TAG, "onBluetoothStateChanged " + state);
            // On Android 11 and later, a Bluetooth change goes to the activity's permission
            // lockout instead of the Bluetooth banner. The tag connection banner is refreshed in
            // both cases.
            if (mIsAndroid11) {
                mActivity.handlePermissionLockout();
            } else {
                mBtWarningTextView.refresh();
            }
            mTagConnectionStateTextView.refresh();
        }

        @Subscribe
        public void onBatteryStateChanged(BatteryState state) {
            CLog.v(TAG, "onBatteryStateChanged " + state);
            mBatteryWarningTextView.refresh();
        }

        @Subscribe
        public void onWiFiStateChanged(Device.WiFiState state) {
            CLog.v(TAG, "onWiFiStateChanged " + state);
        }

        @Subscribe
        public void onLocationProviderChanged(Device.GPSProviderChange param) {
            CLog.v(TAG, "onLocationProviderChanged " + param);
            // GPS and network-location provider changes are handled the same way: refresh the GPS
            // banner, then let the account manager push an initial location if it still needs one.
            mGpsWarningTextView.refresh();
            mModel.getAccountManager().pushInitialLocationIfNecessary();
        }

        @Subscribe
        public void onLocationProviderChanged(Device.NetlocProviderChange param) {
            CLog.v(TAG, "onLocationProviderChanged " + param);
            mGpsWarningTextView.refresh();
            mModel.getAccountManager().pushInitialLocationIfNecessary();
        }

        @Subscribe
        public void onVehiclesResponse(Vehicles vehicles) {
            CLog.v(TAG, "onVehiclesResponse " + vehicles);

            // Failed responses and detached fragments are ignored. A null or empty list becomes an
            // empty list, so the cache always receives a list.
            if (!isAdded() || !vehicles.isSuccess) {
                return;
            }

            List<Vehicle> list = vehicles.vehicles;
            if (list == null || list.size() == 0) {
                list = new ArrayList<>();
            }

            DataCache.get().post(list);

            // The tag check repeats the shouldPullVehicles condition. Afterwards the vehicles card
            // title is updated when that card is registered.
            if (mModel.getConfiguration().getActiveDriveDetector() == DriveDetectorType.TAG
                    && !mActivity.getSharedPreferences().contains("ENABLE_TAG_SKIPPED")) {
                checkTagLinkingWarning(list);
            }

            if (mActivity != null) {
                DashboardCardManager manager = getCardManager(mActivity.getString(R.string.enable_tag_card_name));
                if (mDashboardCardMap.containsKey(mActivity.getString(R.string.enable_tag_card_name)) && manager != null) {
                    ((VehiclesCardManager) mDashboardCardMap.get(mActivity.getString(R.string.enable_tag_card_name))).updateTitle(list);
                }
            }
        }

        @Subscribe
        public void onUserSummaryChanged(UserSummary userSummary) {

            CLog.v(TAG, "onUserSummaryChanged " + userSummary);

            if (!canPerformFGProcess()) {
                return;
            }
            notifyChangeInUserSummary();

            // With the cumulative switch on, handleCumulativeScoreSwitch called from onResume
            // drives the score card instead.
            if(mIsSpeedoCardEnabled && !mIsCumulativeScoreSwitchEnabled) {
                handleSpeedoCardSwitches(userSummary);
            }

            if (userSummary.tripMetrics != null) {
                if (ratingType == RATING_TYPE.OLD) { // Old Rating
                    // rating screen
                    if (mActivity.getSharedPreferences().getLong(PREF_IN_APP_RATING_SHOWN_FROM_BADGE_DATE, 0) == 0) {
                        final int openCount = mActivity.getSharedPreferences().getInt(
                                "APP_OPEN_COUNT", 0);

                        // The old rating prompt needs all of these: more than 4 trips, more than
                        // 40.24 scored km, an app-open count that is a positive multiple of 4, and
                        // a latest badge. For example, 5 trips, 41 km, open count 8 and a badge
                        // show it, while an open count of 6 or 0 does not.
                        if (userSummary.tripMetrics.totalTrips > 4
                                && userSummary.tripMetrics.userScoreKm > 40.24
                                && openCount % 4 == 0
                                && openCount > 0
                                && userSummary.latestBadge != null) {
                            RatingDialog.newInstance(mActivity).show(mActivity.getFragmentManager(), RatingDialog.class.getSimpleName());
                            SharedPreferences.Editor editor = mActivity.getSharedPreferences().edit();
                            // Stores the badge date so the check above stays closed. A badge
                            // without a date stores 0, which leaves the check open.
                            editor.putLong(PREF_IN_APP_RATING_SHOWN_FROM_BADGE_DATE, userSummary.latestBadge.date != null ? userSummary.latestBadge.date.getTime() : 0);
                            editor.apply();
                        }
                    }
                } else if (ratingType == RATING_TYPE.NEW) {
                    if (getView() != null) {
                        // Adds a profile observer on each qualifying summary; the app-experience
                        // check needs the profile's registration date.
                        DataCache.get().currentProfile.observe(getViewLifecycleOwner(),
                                profile -> runAppExperienceCheckInstance(userSummary, profile));
                    }
                }
            } else {
                CLog.w(TAG, "userSummary.tripMetrics is null.  Bypassing app rating dialog");
            }

            // Handle dashboard note after rating prompt is attempted to be shown
            handleDashboardNote(userSummary);

            // tickets
            if (mModel.getAccountManager().isCompetition()) {
                displayTickets(userSummary.tickets, mTicketsLayout);
            }
        }

        @Subscribe
        public void onCompetitionModeChange(CompetitionMode comp) {
        }

        @Subscribe
        public void onTagStateChanged(TagStateChange change) {
            CLog.v(TAG, "onTagStateChanged " + change);
            mTagConnectionStateTextView.refresh();
        }

        @Subscribe
        public void onSuspendEndDate(StandbyEndDate endDate) {
            final TextView blueStandbyTextView =
                    (TextView) mFragmentView.findViewById(R.id.blue_standby_banner);
            // Without an end date the standby banner is hidden. With one, it shows a short time
            // when the end falls on today's local date and a short date otherwise, and tapping it
            // opens settings.
            if (endDate.endDate != null) {
                java.text.DateFormat dateFormat;
                LocalDate now = new LocalDate();
                LocalDate endd = new LocalDate(endDate.endDate);
                // daysBetween(end, now) is zero only when both fall on the same local date. An end
                // tomorrow gives -1, so the date format is used.
                int daysUntilEnd = Days.daysBetween(endd, now).getDays();

                if (daysUntilEnd == 0) {
                    // within the same day, display time
                    dateFormat = java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT,
                            Locale.getDefault());
                } else {
                    // otherwise, display the date
                    dateFormat = java.text.DateFormat.getDateInstance(java.text.DateFormat.SHORT,
                            Locale.getDefault());
                }
                String format = String.format(getString(R.string.blue_standby_alert),
                        dateFormat.format(endDate.endDate));
                blueStandbyTextView.setText(format);
                blueStandbyTextView.setVisibility(View.VISIBLE);
                blueStandbyTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mActivity.showFragment("SettingsFragment");
                    }
                });
            } else {
                blueStandbyTextView.setVisibility(View.GONE);
            }
            if (mActivity != null) {
                mActivity.onLegacyBannerStateChange(true);
            }

        }

        // Static entry point used by FriendsObserver
        static void onAppExperienceCheck(Subscriber subscriber, UserSummary userSummary, Profile profile) {
            subscriber.runAppExperienceCheckInstance(userSummary, profile);
        }

        private void runAppExperienceCheckInstance(UserSummary userSummary, final Profile profile) {
            // Skipped without an activity or when the profile has no registration date.
            // AppExperienceManager then decides from the summary and profile whether to show its
            // popup.
            if (mActivity == null || profile.registrationDate == null) {
                return;
            }
            appExperienceManager.showAppExperiencePopupBasedOnConstraints(userSummary, profile);
        }

        private void handleSpeedoCardSwitches(UserSummary userSummary) {
            // Choice order: the you/fleet toggle when the resource enables it and the summary has
            // a team, then the cumulative toggle when config enables it, else the plain summary.
            if (mActivity.getResources().getBoolean(R.bool.enable_you_fleet_switch) && userSummary.team != null) {
                handleYouFleetSwitch(userSummary);
            } else if (ConfigUtils.isCumulativeScoreSwitchEnabled(mActivity)) {
                mFragmentView.findViewById(
                        R.id.fleet_dash_score_lay).setVisibility(View.GONE);
                handleCumulativeScoreSwitch(userSummary);
            } else {
                mDashScoreAdapter.set(userSummary);
            }
        }

        private void handleYouFleetSwitch(UserSummary userSummary) {
            if (mActivity == null) {
                return;
            }
            if (mYouFleetToggle.isChecked()) {
                mDashScoreAdapter.setTeam(userSummary.team);
            } else {
                mDashScoreAdapter.set(userSummary);
            }
            mYouFleetToggle.setVisibility(View.VISIBLE);
            mYouFleetToggle
                    .setOnCheckedChangeListener(getYouFleetSwitchCheckedListener(userSummary));
        }

        private void handleCumulativeScoreSwitch(UserSummary userSummary) {
            if (mActivity == null) {
                return;
            }
            // Checked shows this summary. Unchecked shows the fetched cumulative score, or leaves
            // the card as it is until the fetch returns.
            if (mCumulativeScoreToggle.isChecked()) {
                mDashScoreAdapter.set(userSummary);
            } else if (mCurrentUserScore != null) {
                mDashScoreAdapter.setCumulative(mCurrentUserScore);
            }

            CoreProfile currentProfile = DataCache.get().currentProfile.getValue();
            if (canCallCurrentUserScoreApi && mCurrentUserScore == null && currentProfile != null) {
                final String API_PATH_GET_CURRENT_USER_SCORE = "/api/v1/appusers/" + currentProfile.shortUserId + "/score/current";
                // The fetch runs on the io scheduler, and its result reaches the observer below on
                // the main thread. Clearing the guard keeps later summaries from starting a second
                // request while this one is pending.
                Single.fromCallable(
                        (Callable<Score>) () -> fetchScoreForEndpoint(API_PATH_GET_CURRENT_USER_SCORE))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(getCurrentUserScoreResponseObserver());
                canCallCurrentUserScoreApi = false;
            }

            // Reattached on every summary so the listener holds the latest one.
            mCumulativeScoreToggle
                    .setOnCheckedChangeListener(getCumulativeScoreSwitchCheckedListener(userSummary));
        }

        private CompoundButton.OnCheckedChangeListener getCumulativeScoreSwitchCheckedListener(final UserSummary userSummary) {
            return new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Uses mCurrentUserScore as it stands at toggle time, which can still be null
                    // before the fetch returns.
                    if (isChecked) {
                        mDashScoreAdapter.set(userSummary);
                    } else {
                        mDashScoreAdapter.setCumulative(mCurrentUserScore);
                    }
                }
            };
        }

        private SingleObserver<Score> getCurrentUserScoreResponseObserver() {
            return new SingleObserver<Score>() {

                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onSuccess(Score score) {
                    // Success and failure both reopen the guard. The adapter is updated only while
                    // the toggle is on the cumulative side (unchecked).
                    canCallCurrentUserScoreApi = true;
                    mCurrentUserScore = score;
                    if (!mCumulativeScoreToggle.isChecked()) {
                        mDashScoreAdapter.setCumulative(mCurrentUserScore);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    canCallCurrentUserScoreApi = true;
                    if (!mCumulativeScoreToggle.isChecked()){
                        // On failure the cumulative side shows a null score.
                        mDashScoreAdapter.setCumulative(null);
                    }
                    CLog.e(TAG, "onError: Cumulative score API failed: ", e);
                }
            };
        }

        static Score fetchScoreForEndpoint(String endpoint) {
            // Blocking call on the current networking manager, made on the io thread by
            // handleCumulativeScoreSwitch.
            return (Score) DataCache.get().currentNetworkingManager.getValue().getLinkedGroupObject(endpoint, Score.class);
        }

        private CompoundButton.OnCheckedChangeListener getYouFleetSwitchCheckedListener(final UserSummary userSummary) {
            return new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checked shows the team score with orange text and, when shortened miles text
                    // is on, the fleet titles. Unchecked restores the user's summary, white text
                    // and the shortened "you" titles. The trips title changes only when the
                    // percent view is off.
                    if (isChecked) {
                        mDashScoreAdapter.setTeam(userSummary.team);
                        mYouFleetToggle.setTextColor(
                                ContextCompat.getColor(mActivity, R.color.dw_orange));
                        if (mActivity != null && mActivity.getResources().getBoolean(R.bool.shorten_miles_text)) {
                            mFleetDashScoredDistanceTitle
                                    .setText(2131886741);
                            if (!isPercentViewEnabled()) {
                                mFleetDashSummaryTripsTitle
                                        .setText(2131886744);
                            }
                        }
                    } else {
                        mDashScoreAdapter.set(userSummary);
                        mYouFleetToggle.setTextColor(
                                ContextCompat.getColor(mActivity, R.color.white));
                        if (mActivity != null && mActivity.getResources().getBoolean(R.bool.shorten_miles_text)) {
                            mFleetDashScoredDistanceTitle
                                    .setText(R.string.dash_shortened_you_scored_dist);
                            if (!isPercentViewEnabled()) {
                                mFleetDashSummaryTripsTitle
                                        .setText(R.string.dash_shortened_you_scored_trips);
                            }
                        }
                    }
                }
            };
        }

        public void handleDashboardNote(UserSummary userSummary) {
            handleDashboardNoteOperations(userSummary);
        }

        public void handleDashboardNoteOperations(UserSummary userSummary) {
            CLog.i(TAG, "Using cached version of userSummary: " + userSummary);
            // A note is shown only when its HTML contents are non-empty; otherwise an existing
            // message layout is hidden.
            if (userSummary.dashboardNote != null && userSummary.dashboardNote.contents != null && !userSummary.dashboardNote.contents.isEmpty()) {
                CLog.v(TAG, new StringBuilder("onUserSummaryChanged with dashboard note: ").append(userSummary.dashboardNote.contents).toString());
                // getMessageLayout inflates and inserts the layout when needed, so the web view
                // lookup below finds it in the fragment view.
                mMessageLayout = getMessageLayout();
                DwWebView wv = (DwWebView) mFragmentView.findViewById(R.id.dashboard_notes_text);
                wv.setWebViewClient(new DwWebViewClient(mActivity));
                configureWebView(wv);
                // The HTML is loaded with an empty base URL and no history URL.
                wv.loadDataWithBaseURL("", userSummary.dashboardNote.contents, "text/html; charset=UTF-8", "UTF-8", null);
                mMessageLayout.setVisibility(View.VISIBLE);
            } else if (mMessageLayout != null) {
                mMessageLayout.setVisibility(View.GONE);
            }
        }

        private void configureWebView(WebView wv) {
            WebSettings webSettings = wv.getSettings();
            // Resource defaults come first, and the client config JSON overrides them key by key.
            boolean isJavaScriptEnabled = mActivity.getResources().getBoolean(R.bool.enable_dashboard_notes_javascript);
            int minHeight =
                    mActivity.getResources().getDimensionPixelSize(R.dimen.dashboard_notes_min_height);
            ClientConfigurationManager clientConfigManager = DwApplication.mClientConfigManager;
            if (clientConfigManager != null && clientConfigManager.hasKey(
                    getString(R.string.pref_dashboardnotes_setting))) {
                try {
                    JSONObject dashboardNoteJsonObject =
                            new JSONObject(DwApplication.mClientConfigManager.getString(
                                    getString(R.string.pref_dashboardnotes_setting)));
                    if (dashboardNoteJsonObject.has(
                            getString(R.string.pref_dashboardnotes_webview_javascript))) {
                        // JavaScript is enabled only when the config value is exactly 1.
                        isJavaScriptEnabled =
                                dashboardNoteJsonObject.getInt(getString(R.string.pref_dashboardnotes_webview_javascript))
                                        == 1;
                    }
                    if (dashboardNoteJsonObject.has(
                            getString(R.string.pref_dashboardnotes_webview_min_height))) {
                        minHeight = dashboardNoteJsonObject.getInt(getString(R.string.pref_dashboardnotes_webview_min_height));
                        // The configured height is in dp and is converted to pixels; for example,
                        // 120 at density 2.0 gives 240.
                        minHeight = Math.round(minHeight * getResources().getDisplayMetrics().density);
                    }
                } catch (JSONException ex) {
                    // A parse failure keeps whatever was set before it. Both defaults stay if the
                    // JSON itself is invalid, and the JavaScript override alone stays if only the
                    // height read fails.
                    CLog.e(TAG, " Unable to extract dashboard notes settings from mobile config. Using default values", ex);
                }
            }
            wv.setMinimumHeight(minHeight);
            webSettings.setJavaScriptEnabled(isJavaScriptEnabled);
        }
    }

    /**
     * Used from onResume when the speedo card and cumulative switch are both on. The cached score
     * stream drives the card: unchecked shows it as cumulative, checked as a plain score. The
     * request goes through PassThroughManager, whose observer posts the result to DataCache, which
     * feeds the score observer. The view must exist because that observer uses the view's
     * lifecycle.
     */
    private void handleCumulativeScoreSwitch() {
        if (mActivity != null && getView() != null) {
            DataCache.get().currentScore.observe(getViewLifecycleOwner(), score -> {
                if (!mCumulativeScoreToggle.isChecked()) {
                    mDashScoreAdapter.setCumulative(score);
                } else {
                    mDashScoreAdapter.set(score);
                }
            });
            CoreProfile currentProfile = DataCache.get().currentProfile.getValue();
            if (canCallCurrentUserScoreApi && mCurrentUserScore == null && currentProfile != null) {
                String scorePath = "/api/v1/appusers/" + currentProfile.shortUserId + "/score/current";
                PassThroughManager manager = PassThroughManager.get();
                manager.registerEndpoint(new PassThroughManager.EndpointConfiguration(scorePath, Score.class));
                manager.requestAppServerData(Score.class, getCurrentUserScoreResponseObserver());
                canCallCurrentUserScoreApi = false;
            }
            // This listener reads the cached score at toggle time, unlike the Subscriber version,
            // which captures a summary.
            mCumulativeScoreToggle.setOnCheckedChangeListener(getCumulativeScoreSwitchCheckedListener());
        }
    }

    private CompoundButton.OnCheckedChangeListener getCumulativeScoreSwitchCheckedListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Score score = DataCache.get().currentScore.getValue();
                if (isChecked) {
                    mDashScoreAdapter.set(score);
                } else {
                    mDashScoreAdapter.setCumulative(score);
                }
            }
        };
    }

    private io.reactivex.Observer<Score> getCurrentUserScoreResponseObserver() {
        return new io.reactivex.Observer<Score>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Score score) {
                // Posting the score feeds DataCache.currentScore, whose observer in
                // handleCumulativeScoreSwitch updates the card.
                mCurrentUserScore = score;
                DataCache.get().post(score);
            }

            @Override
            public void onError(Throwable e) {
                canCallCurrentUserScoreApi = true;
                if (!mCumulativeScoreToggle.isChecked()) {
                    mDashScoreAdapter.setCumulative(null);
                }
                CLog.e(TAG, "onError: Cumulative score API failed: ", e);
            }

            @Override
            public void onComplete() {
                // The guard reopens on completion or error, not on onNext.
                canCallCurrentUserScoreApi = true;
            }
        };
    }

    /**
     * Shows the team or user score to match the toggle state, makes the toggle visible, and binds
     * a listener that holds this summary.
     */
    private void handleYouFleetSwitch(UserSummary userSummary) {
        if (mActivity == null) {
            return;
        }
        if (mYouFleetToggle.isChecked()) {
            mDashScoreAdapter.setTeam(userSummary.team);
        } else {
            mDashScoreAdapter.set(userSummary);
        }
        mYouFleetToggle.setVisibility(View.VISIBLE);
        mYouFleetToggle
                .setOnCheckedChangeListener(getYouFleetSwitchCheckedListener(userSummary));
    }

    private CompoundButton.OnCheckedChangeListener getYouFleetSwitchCheckedListener(final UserSummary userSummary) {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mDashScoreAdapter.setTeam(userSummary.team);
                    mYouFleetToggle.setTextColor(
                            ContextCompat.getColor(mActivity, R.color.dw_orange));
                    if (mActivity != null && mActivity.getResources().getBoolean(R.bool.shorten_miles_text)) {
                        mFleetDashScoredDistanceTitle
                                .setText(2131886741);
                        if (!isPercentViewEnabled()) {
                            mFleetDashSummaryTripsTitle
                                    .setText(2131886744);
                        }
                    }
                } else {
                    mDashScoreAdapter.set(userSummary);
                    mYouFleetToggle.setTextColor(
                            ContextCompat.getColor(mActivity, R.color.white));
                    if (mActivity != null && mActivity.getResources().getBoolean(R.bool.shorten_miles_text)) {
                        mFleetDashScoredDistanceTitle
                                .setText(R.string.dash_shortened_you_scored_dist);
                        if (!isPercentViewEnabled()) {
                            mFleetDashSummaryTripsTitle
                                    .setText(R.string.dash_shortened_you_scored_trips);
                        }
                    }
                }
            }
        };
    }

    private void onUserSummaryFetched(UserSummary userSummary){
        CLog.i(TAG, "UserSummary fetch success");
        // Results are dropped unless the fragment can do foreground work. The first-drive dialogs
        // are checked before the summary is posted to the cache, which then reaches
        // Subscriber.onUserSummaryChanged through the observer set in onActivityCreated.
        if (canPerformFGProcess()) {
            checkAndShowFirstDriveDialogs(userSummary);
            DataCache.get().post(userSummary);
        } else {
            CLog.e(TAG, "Fragment is not added to activity");
        }
    }

    static void onUserSummaryFetchError(Throwable e) {
        CLog.e(TAG, " error fetch caching UserSummary updates " + e.getMessage());
    }

    static UserSummary fetchUserSummary(GroupNetworkManager manager){
        // Blocking request for the user summary, called on the io scheduler. The last two
        // arguments are 0 and the current time in milliseconds.
        return (UserSummary) manager.getLinkedGroupObject("/mobile/v3/get_user_summary", UserSummary.class, 0L, System.currentTimeMillis());
    }

    private void loadUserSummaryAsync(final GroupNetworkManager manager){
        // Runs the fetch on the io scheduler and delivers the result or the error on the main
        // thread. The subscription is not stored in mDashboardDisposables.
        Single single = Single.fromCallable(
                (Callable<UserSummary>) () -> fetchUserSummary(manager))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        single.subscribe(new ConsumerSingleObserver<UserSummary>(this::onUserSummaryFetched,
                DashboardFragment::onUserSummaryFetchError));
    }

    /**
     * With the speedo card off, only the trip meter card is hidden, and mScoreLayout stays null.
     */
    private void setupSpeedoCardUI() {
        if (mIsSpeedoCardEnabled) {
            mScoreLayout = mFragmentView.findViewById(R.id.ll_score);
            // Without the info link the button stays visible but is made unclickable.
            if (mActivity.getResources().getBoolean(R.bool.dash_speedo_card_info_link_visible)) {
                handleSpeedoInfoButton();
            } else {
                Button speedoInfoBtn = (Button) mFragmentView.findViewById(R.id.dash_speedo_card_info_btn);
                speedoInfoBtn.setClickable(false);
            }

            mFleetDashScoredDistanceTitle = (TextView) mFragmentView.findViewById(
                    R.id.fleet_dash_scored_distance_title);
            mFleetDashSummaryTripsTitle = (TextView) mFragmentView.findViewById(
                    R.id.fleet_dash_trips_summary_title);
            mScoredTripsContainer = (ViewGroup) mFragmentView.findViewById(
                    R.id.ll_fleet_scored_trips_container);
            mScoredDistanceContainer = (ViewGroup) mFragmentView.findViewById(
                    R.id.ll_fleet_scored_distance_container);

            mYouFleetToggle = (CompoundButton) mFragmentView.findViewById(R.id.btn_your_fleet);
            mCumulativeScoreToggle = (SwitchWithText) mFragmentView.findViewById(R.id.btn_cumulative_score);

            if (ConfigUtils.isCumulativeScoreSwitchEnabled(mActivity)) {
                setupCumulativeScoreSwitch();
            }

            boolean isMilesPreferred = mActivity.isMilesPreferred();
            mScoredDistanceContainer.setVisibility(View.VISIBLE);
            mScoredTripsContainer.setVisibility(View.VISIBLE);
            // The fleet miles layout shows unit-dependent fleet titles, and the trips title only
            // when the percent view is off. Otherwise a boolean resource switches to the shortened
            // "you" titles, and without it both summary containers are hidden.
            if (mIsFleetMilesLayoutEnabled) {
                if(!isPercentViewEnabled()) {
                    if (isMilesPreferred) {
                        mFleetDashScoredDistanceTitle.setText(2131886741);
                    } else {
                        mFleetDashScoredDistanceTitle.setText(R.string.dash_your_fleet_scored_km_enhanced);
                    }
                    mFleetDashSummaryTripsTitle.setText(2131886744);
                }
            } else if (mActivity.getResources()
                    .getBoolean(2131034447)) { // can only modify text, no show/hide
                mFleetDashScoredDistanceTitle.setText(R.string.dash_shortened_you_scored_dist);
                if (!isPercentViewEnabled()) {
                    mFleetDashSummaryTripsTitle.setText(R.string.dash_shortened_you_scored_trips);
                }
            } else {
                mScoredDistanceContainer.setVisibility(View.GONE);
                mScoredTripsContainer.setVisibility(View.GONE);
            }

        } else {
            tripMeterCard = mFragmentView.findViewById(R.id.tripmeter_card);
            tripMeterCard.setVisibility(View.GONE);
        }
    }

    /**
     * Labels the two sides of the toggle and makes it visible. The score handlers treat checked as
     * the summary view and unchecked as the cumulative view.
     */
    private void setupCumulativeScoreSwitch() {
        mCumulativeScoreToggle.setTextLeft(mActivity.getResources().getString(R.string.current_trip));
        mCumulativeScoreToggle.setTextRight(mActivity.getResources().getString(R.string.virtual_cumulative_score));
        mCumulativeScoreToggle.setDrawableSwitch(ContextCompat.getDrawable(mActivity, R.drawable.lr_score_toggle_thumb));
        mCumulativeScoreToggle.setVisibility(View.VISIBLE);
    }

    private void handleSpeedoInfoButton() {
        Button speedoInfoBtn = mFragmentView.findViewById(R.id.dash_speedo_card_info_btn);
        speedoInfoBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens a web view with the URL from the DASH_SPEEDO_CARD_INFO_LINK marketing
                // entry, titled with the driving score string and logged as the speedo info
                // screen.
                mActivity.showFragment("DwWebViewFragment", DwWebViewFragment.Companion
                        .newInstance(
                                "DASH_SPEEDO_CARD_INFO_LINK",
                                MarketingMaterialContentType.URL,
                                R.string.driving_score_title,
                                AppAnalyticsScreenDw.DASHBOARD_SPEEDO_INFO_SCREEN,
                                true, null));
            }
        });
    }

    /**
     * Needs mFragmentView, so it runs from onActivityCreated. The score adapter is created only
     * when the speedo card is on.
     */
    public void initializeComponents() {
        mGeocodeAdapter = new GeocodeAdapter(mActivity);

        if (mIsSpeedoCardEnabled) {
            mDashScoreAdapter = getDashScoreAdapter();
        }
        mTagConnectionStateTextView = (TagConnectionStateTextView) mFragmentView.findViewById(R.id.dash_tag_connection_state_text_view);
        mBtWarningTextView = mFragmentView.findViewById(R.id.dash_bt_warning_text_view);
        mGpsWarningTextView = (GpsWarningTextView) mFragmentView.findViewById(R.id.dash_gps_warning_text_view);
        mPhysicalActivityWarningTextView = (PhysicalActivityWarningTextView) mFragmentView.findViewById(R.id.dash_physical_activity_warning_text_view);
        mDashTrialEndingTextView = (TextView) mFragmentView.findViewById(R.id.dash_trial_ending_text_view);
        mBatteryWarningTextView = mFragmentView.findViewById(R.id.dash_battery_warning_text_view);

        // In right-to-left layouts every warning banner's text is pulled to the start edge.
        if (isConfigEnabled(R.bool.is_rtl)) {
            mBtWarningTextView.setGravity(Gravity.START);
            mBatteryWarningTextView.setGravity(Gravity.START);
            mTagConnectionStateTextView.setGravity(Gravity.START);
            mPhysicalActivityWarningTextView.setGravity(Gravity.START);
            mGpsWarningTextView.setGravity(Gravity.START);
        }
    }

    /**
     * Hides only these five views directly; the enable-tag, gyro, standby and trial banners are
     * left as they are.
     */
    private void hideWarningBanners() {
        mTagConnectionStateTextView.setVisibility(View.GONE);
        mBtWarningTextView.setVisibility(View.GONE);
        mGpsWarningTextView.setVisibility(View.GONE);
        mBatteryWarningTextView.setVisibility(View.GONE);
        mPhysicalActivityWarningTextView.setVisibility(View.GONE);
    }

    /**
     * On Android 11 and later only the tag and GPS banners are refreshed here, so the Bluetooth
     * and physical-activity banners stay as hideWarningBanners left them. The battery banner is
     * refreshed only by onBatteryStateChanged.
     */
    public void showStateBanners() {
        mTagConnectionStateTextView.refresh();
        mGpsWarningTextView.refresh();
        if (!mIsAndroid11) {
            mBtWarningTextView.refresh();
            mPhysicalActivityWarningTextView.refresh();
        }
    }

    public DashScoreAdapterIF getDashScoreAdapter() {
        return new DashScoreAdapter(mActivity, mFragmentView);
    }

    public void addCustomTopCard() {
    }

    @SuppressLint("DiscouragedApi") // wild card use
    public boolean isTrendsOptionPresentInMoreScreen() {
        // Resolves each More-screen entry name to a style resource, where getIdentifier gives 0
        // for unknown names. It then checks whether that style's targetClass is TrendsFragment and
        // returns true at the first match.
        int[][] dashboardCardIds = new int[1][];
        String[] dashboardCardIDsList = loadMoreOptionCardsIdList();
        dashboardCardIds[0] = new int[dashboardCardIDsList.length];
        int i = 0;
        for (String dashboardCardId : dashboardCardIDsList) {
            dashboardCardIds[0][i] = this.getResources().getIdentifier(dashboardCardId, "style", getContext().getPackageName());
            i++;
        }

        for (int dashboardCardsId : dashboardCardIds[0]) {
            TypedArray a = getContext().getTheme().obtainStyledAttributes(dashboardCardsId, R.styleable.MoreItemAttribute);
            if ("TrendsFragment".equals(a.getString(R.styleable.MoreItemAttribute_targetClass))) {
                return true;
            }
        }
        return false;
    }

    public void addVariableDashboardCards(ViewGroup container) {

        // Fails fast when called before the activity exists.
        if (getActivity() == null) {
            throw new IllegalStateException("Can't call 'addVariableDashboardCards' until activity is created");
        }

        // When the stored flag is set (default true), the deep link card is added at position 0
        // before the configured cards.
        if (Sp.get().getBoolean("com.talvario.drivewell.IS_CARD_CLOSED", true)) {
            setupDeepLinkCard();
        }

        addCustomTopCard();
        int insertIndex = 0;

        for (String dashboardCardName : loadDashboardCardList()) {
            DashboardCardManager manager = mDashboardCardMap.get(dashboardCardName);
            if (manager != null) {
                if (manager.isEnabled()) {
                    View cardView = manager.onActivityCreated(this, container);
                    // insertIndex stays 0, so each top card goes to the very top, above earlier
                    // top cards and the deep link card, while other cards are appended. For
                    // example, the list [A top, B, C top] gives C, A, B.
                    int position = manager.isTopCard() ? insertIndex : container.getChildCount();
                    container.addView(cardView, position);
                } else {
                    CLog.v(TAG, "Skipped loading dashboard card: " + dashboardCardName);
                }
            } else {
                CLog.w(TAG, "Unregistered dashboard card key: " + dashboardCardName);
            }
        }
    }

    private void setupDeepLinkCard() {
        DeepLinkConfig config = ConfigUtils.loadDeepLinkConfig(mActivity);
        if (config != null && config.getEnabled()) {
            DashboardCardManager cardManager = getDeeplinkCardManager(config);
            // Registered under the literal key deepLinkCard, so loadRuntimeConfiguration hides it
            // unless the config item set contains that exact name.
            mDashboardContainer.addView(cardManager.onActivityCreated(this, mDashboardContainer), 0);
            putDashboardCardManager("deepLinkCard", cardManager);
        }
    }

    public LinearLayout getContainer() {
        return mDashboardContainer;
    }

    public DeepLinkCardManager getDeeplinkCardManager(DeepLinkConfig config) {
        return new DeepLinkCardManager(config);
    }

    public void checkStandbyMode() {
        if (ConfigUtils.shouldHideStandbyMode(getContext()) && mModel != null && mModel.getServiceManager() != null) {
            // Sets a standby duration of 0 minutes when config hides standby mode; this runs on
            // every authenticated resume.
            mModel.getServiceManager().setStandbyDurationMinutes(0);
        }
    }

    public void showSafetyReminderScreen() {
        mActivity.showFragment("SafetyReminderFragment");
    }

    public CharSequence formatDate(final int daysAgo) {

        CLog.v(TAG, "formatDate daysAgo=" + daysAgo);
        // 0 and 1 give the today and yesterday text. Other values give the abbreviated month and
        // day of that many days before now in the default locale, and a negative value counts
        // forward.
        if (daysAgo == 0) {
            return getString(R.string.alert_today);
        }
        if (daysAgo == 1) {
            return getString(R.string.alert_yesterday);
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DATE, -daysAgo);
        Date d = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("MMM d");
        return format.format(d);
    }

    public CharSequence formatTime(final Date d) {
        return java.text.DateFormat
                .getTimeInstance(java.text.DateFormat.SHORT, Locale.getDefault()).format(d);
    }

    public View getMessageLayout() {
        // Inflates the layout again when it was never made or its note view is no longer in the
        // fragment view. Inflating with no parent leaves the container's addView to set its layout
        // params.
        if (mMessageLayout == null || mFragmentView.findViewById(R.id.dashboard_notes_text) == null) {
            mMessageLayout = mInflater.inflate(R.layout.dashboard_message_layout, null);
            addDashboardNote();
            CLog.v(TAG, "Created message layout");
        }
        return mMessageLayout;
    }

    public void displayTickets(int tickets, ViewGroup ticketLayout) {
        SharedPreferences prefs = mActivity.getSharedPreferences();
        // An unchanged count is shown at once. A changed count is saved and animated from 0, not
        // from the previous count: going from 5 to 8 counts 0, 1 and so on up to 8.
        int currentTickets = prefs.getInt("USER_TICKETS_SHOWN_LAST", 0);
        if (tickets == currentTickets) {
            // show immediately
            setTicketDisplay(tickets);
        } else {
            // animate
            SharedPreferences.Editor editor = mActivity.getSharedPreferences().edit();
            editor.putInt("USER_TICKETS_SHOWN_LAST", tickets);
            editor.apply();
            AnimateTicketChangeTask task = new AnimateTicketChangeTask(0, tickets);
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
        }

    }

    public void addDashboardNote() {
        // Inserted one past the position given by the message note resource.
        mDashboardContainer.addView(mMessageLayout, getResources().getInteger(R.integer.message_note_card_position) + 1);
    }

    public boolean shouldPullVehicles() {
        // ENABLE_TAG_SKIPPED is checked by presence only, so writing it with any value stops
        // vehicle pulls.
        return mModel.getConfiguration().getActiveDriveDetector() == DriveDetectorType.TAG
                && !mActivity.getSharedPreferences().contains("ENABLE_TAG_SKIPPED");
    }

    private void fetchVehicles() {
        // The disposable captured in onSubscribe is released on completion; errors are only
        // logged.
        io.reactivex.Observer<Vehicles> observer = new io.reactivex.Observer<Vehicles>() {

            @Override
            public void onSubscribe(Disposable d) {
                fetchVehicleDisposable  = d;
            }

            @Override
            public void onNext(Vehicles data) {
                displayVehicleList(data);
            }

            @Override
            public void onError(Throwable e) {
                CLog.e(TAG, "onVehiclesResponse " + e.getMessage());
            }

            @Override
            public void onComplete() {
                fetchVehicleDisposable.dispose();
                fetchVehicleDisposable = null;
            }
        };
        VehicleDb.get(requireContext()).getVehicles(observer);
    }

    private void displayVehicleList(Vehicles vehicles) {
        CLog.v(TAG, "onVehiclesResponse " + vehicles);
        if (!isAdded()) {
            return;
        }
        List<Vehicle> list;
        // Same handling as Subscriber.onVehiclesResponse, except that success is not checked and
        // the response is also forwarded to the activity.
        if (vehicles.vehicles == null || vehicles.vehicles.size() == 0) {
            list = new ArrayList<>();
        } else {
            list = vehicles.vehicles;
        }
        DataCache.get().post(list);


        if (mModel.getConfiguration().getActiveDriveDetector() == DriveDetectorType.TAG
                && !mActivity.getSharedPreferences().contains("ENABLE_TAG_SKIPPED")) {
            checkTagLinkingWarning(list);
        }

        if (mActivity != null) {
            DashboardCardManager manager = getCardManager(mActivity.getString(R.string.enable_tag_card_name));
            if (mDashboardCardMap.containsKey(mActivity.getString(R.string.enable_tag_card_name)) && manager != null) {
                ((VehiclesCardManager) mDashboardCardMap.get(mActivity.getString(R.string.enable_tag_card_name))).updateTitle(list);
            }
            // forward result onto dependent components
            mActivity.onVehicleResponse(vehicles);
        }
    }

    public void showWelcomeDialog() {
        // The acknowledge action is a no-op. Dismissal records the dialog as shown and logs the
        // dismiss event, and the appear event is logged right after the dialog is requested.
        showPopupAcknowledgementDialog(getString(R.string.welcome_initial_title),
                getString(R.string.welcome_acknowledge),
                getString(R.string.welcome_body),
                () -> {
                },
                this::onWelcomeDialogDismissed);
        mActivity.analyticsLogger.logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW,
                "popup_appear", AppAnalyticsScreenDw.WELCOME_POPUP, null);
    }

    public DashboardCardManager getVehiclesCardManager() {
        return new VehiclesCardManager();
    }

    /**
     * Animates the ticket counter by publishing one value per step from a background thread. The
     * values reach setTicketDisplay on the main thread through onProgressUpdate.
     */
    public class AnimateTicketChangeTask extends AsyncTask<Void, Integer, Void> {
        int mStart;
        int mEnd;
        long mSleepInterval;

        public AnimateTicketChangeTask(int start, int end) {
            mStart = start;
            mEnd = end;
            // Spreads about five seconds over the whole count, using integer division. For
            // example, 0 to 10 gives 500 ms per step, and 0 to 7000 gives 0 ms. Equal start and end
            // give 0 ms.
            mSleepInterval = start == end ? 0 : 5000 / Math.abs(start - end);
            CLog.v(TAG, "start=" + mStart + " end=" + mEnd + " sleep interval " + mSleepInterval);
        }

        @Override
        public Void doInBackground(Void... params) {
            boolean up = mEnd >= mStart;
            int i = mStart;
            // For 0 to 3 the trace is: publish 0 and hold 1000 ms, publish 1 and wait 1666 ms,
            // publish 2 and wait 1666 ms, then publish 3 after the loop. Counting down works the
            // same way with decrements.
            while (i != mEnd) {
                publishProgress(i);
                // Cancellation is checked after each publish. cancel(false) from onProgressUpdate
                // does not interrupt a sleep in progress, so the loop stops at its next check.
                if (this.isCancelled()) {
                    return null;
                }
                long sleepInterval = mSleepInterval;
                if (i == mStart) {
                    // stay there for a second
                    sleepInterval = 1000;
                }
                try {
                    Thread.sleep(sleepInterval);
                } catch (InterruptedException e) {
                    // unlikely
                }
                if (up) {
                    i++;
                } else {
                    i--;
                }
            }
            publishProgress(i);
            return null;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
            if (canPerformFGProcess()) {
                int i = values[0];
                setTicketDisplay(i);
            } else {
                // Stops the animation once the fragment can no longer do foreground work, and the
                // remaining values are dropped.
                cancel(false);
            }
        }
    }

    public void setTicketDisplay(int value) {
        // Five digit views, with index 0 the ones digit; they stay cached until onPause clears
        // them.
        if (digitsViews == null) {
            digitsViews = new TextView[5];
            digitsViews[0] = (TextView) mFragmentView.findViewById(R.id.dasboard_ticket_digit0);
            digitsViews[1] = (TextView) mFragmentView.findViewById(R.id.dasboard_ticket_digit1);
            digitsViews[2] = (TextView) mFragmentView.findViewById(R.id.dasboard_ticket_digit2);
            digitsViews[3] = (TextView) mFragmentView.findViewById(R.id.dasboard_ticket_digit3);
            digitsViews[4] = (TextView) mFragmentView.findViewById(R.id.dasboard_ticket_digit4);
        }
        // Zero-pads every position above the leading digit. For example, 305 writes 0 to positions
        // 4 and 3, then the loop writes 5, 0 and 3 to positions 0, 1 and 2. Values over 99999 show
        // only their lowest five digits, because the loop skips indices from 5 upward.
        if (value < 10000) {
            digitsViews[4].setText("0");
        }
        if (value < 1000) {
            digitsViews[3].setText("0");
        }
        if (value < 100) {
            digitsViews[2].setText("0");
        }
        if (value < 10) {
            digitsViews[1].setText("0");
        }
        if (value == 0) {
            digitsViews[0].setText("0");
        }

        boolean done = false;
        int i = 0;
        while (!done) {
            int digit = value % 10;
            if (0 <= i && i < 5) {
                digitsViews[i].setText(digit + "");
            }
            i++;
            value /= 10;
            done = value <= 0;
        }
    }

    @Override
    public View showBanner(String sender, ViewGroup bannerContainer) {
        // No new banner while a legacy warning is visible; the legacy state subscription in
        // onResume also removes one that is already showing.
        if (legacyBannerVisible()) {
            return null;
        }
        return super.showBanner(sender, bannerContainer);
    }

    public DashboardCardManager getDashboardFooterTextCardManager() {
        return new DashboardFooterCardManager();
    }

    public Delay getDelay() {
        return FORCE_REFRESH ? Delay.FORCED : Delay.OK;
    }

    // whether any of the legacy warning banners is currently shown
    private boolean legacyBannerVisible() {
        // These four banners may be absent from a layout, so they are null-checked. The five
        // warning views and the trial view bound in initializeComponents are read directly.
        View exp_banner = mFragmentView.findViewById(R.id.exp_banner);
        View gyroBanner = mFragmentView.findViewById(R.id.ll_warning);
        View enabTagBanner = mFragmentView.findViewById(R.id.enable_tag_banner);
        View blueStandbyBanner = mFragmentView.findViewById(R.id.blue_standby_banner);


        return mBtWarningTextView.getVisibility() == View.VISIBLE
                || mGpsWarningTextView.getVisibility() == View.VISIBLE
                || mBatteryWarningTextView.getVisibility() == View.VISIBLE
                || mPhysicalActivityWarningTextView.getVisibility() == View.VISIBLE
                || mDashTrialEndingTextView.getVisibility() == View.VISIBLE
                || exp_banner != null && exp_banner.getVisibility() == View.VISIBLE
                || enabTagBanner != null && enabTagBanner.getVisibility() == View.VISIBLE
                || gyroBanner != null && gyroBanner.getVisibility() == View.VISIBLE
                || blueStandbyBanner != null && blueStandbyBanner.getVisibility() == View.VISIBLE;
    }

    public void configureDashboardCardManagers() {
        // The family card is disabled when family sharing is off, or when sharing is on but the
        // stored preference says to hide it.
        DashboardCardManager fcard = getCardManager(R.string.family_card_name);
        if (ConfigUtils.isFamilySharingEnabled(mActivity)) {
            // show the family card based on shared preference
            if (fcard != null) {
                boolean sp = FamilyUtils.INSTANCE.shouldShowFamilyCard();
                if (!sp) {
                    CLog.i(TAG, "Hiding family card based on sp");
                    fcard.setEnable(false);
                }
            }
        } else {
            // family sharing is disabled, so disable the card
            if (fcard != null) {
                fcard.setEnable(false);
            }
        }
        DashboardCardManager embeddedLearningManager = getCardManager(getString(R.string.embedded_learning_card_name));
        SharedPreferences preferences = mActivity.getSharedPreferences();
        if(embeddedLearningManager != null){
            // The embedded learning manager starts disabled and is enabled here unless the
            // preference is false; a missing preference counts as true.
            boolean showEmbeddedLearningCard = preferences.getBoolean(PREF_SHOULD_SHOW_EMBEDDED_LEARNING_CARD, true);
            if(showEmbeddedLearningCard) {
                embeddedLearningManager.setEnable(true);
            }
        }

        // Mileage cards are added only with a mileage config: one for credit mode, one for
        // verification mode and one when history is enabled.
        if (mMileageConfig != null && mMileageConfig.isCreditMode()) {
            mDashboardCardMap.put(getString(R.string.mileage_credit_card_name), new MileageCreditCard());
        }

        if (mMileageConfig != null && mMileageConfig.isVerificationMode()) {
            mDashboardCardMap.put(getString(R.string.mileage_verification_card_name), new MileageVerificationCard());
        }

        if (mMileageConfig != null && mMileageConfig.enableHistory) {
            mDashboardCardMap.put(getString(R.string.mileage_credit_history_card_name), new MileageCreditHistoryCard());
        }

        if (impactManager != null && impactManager.isCrashAssistDashCardEnabled()) {
            putDashboardCardManager(getString(R.string.crash_assist_card_name), getCrashAssistCardManager());
        }
    }

    public DashboardCardManager getCrashAssistCardManager() {
        return new CrashAssistCardManager(true);
    }

    /**
     * Registers the dashboard card managers enabled by configuration
     */
    public void registerDashboardCardManagers() {
        // Trends, latest trip, leaderboard, achievements, streaks and distraction cards follow
        // local config. Family, rewards, footer, vehicles and embedded learning cards follow flags
        // in the client configuration manager. Each card is keyed by the text of its card-name
        // string resource.
        if (getContext() != null && !ConfigUtils.shouldHideTrendsCard(getContext())) {
            mDashboardCardMap.put(getString(R.string.trends_card_name),
                    getTrendsCardManager());
        }
        if (getContext() != null && !ConfigUtils.shouldHideLatestTripCard(getContext())) {
            mDashboardCardMap.put(getString(R.string.latest_trip_card_name),
                    new LatestTripCardManager());
        }
        if (getContext() != null && ConfigUtils.shouldEnableLeaderboards(getContext())) {
            mDashboardCardMap.put(getString(R.string.leaderboard_card_name),
                    new LeaderboardCardManager());
        }
        if (getContext() != null && !ConfigUtils.shouldHideBadges(getContext())) {
            mDashboardCardMap.put(getString(R.string.achievements_card_name),
                    new AchievementsCardManager(false));
        }
        if (getContext() != null && !ConfigUtils.shouldHideStreaksCard(getContext())) {
            mDashboardCardMap.put(getString(R.string.streaks_card_name),
                    getStreaksCardManager());
        }
        if (DwApplication.mClientConfigManager.getBoolean(getString(R.string.ln_feature_career_group))) {
            mDashboardCardMap.put(getString(R.string.family_card_name), new FamilySharingCardFragment());
        }
        if (DwApplication.mClientConfigManager.getBoolean(getString(R.string.dash_is_rewards_card_enabled))) {
            mDashboardCardMap.put(getString(R.string.job_status_card_name), getRewardCardManager());
        }
        if (DwApplication.mClientConfigManager.getBoolean(getString(R.string.pref_dashboard_footer_text_card))) {
            mDashboardCardMap.put(getString(R.string.dashboard_footer_text_card_name), getDashboardFooterTextCardManager());
        }
        if (getContext()!= null && ConfigUtils.isDistractionContentEnabled(getContext())) {
            mDashboardCardMap.put(getString(R.string.distraction_card_name), new DistractionCardManager());
        }
        if (DwApplication.mClientConfigManager.getBoolean(getString(R.string.enable_vehicle_card_name))) {
            mDashboardCardMap.put(getString(R.string.enable_tag_card_name), getVehiclesCardManager());
        }
        if (DwApplication.mClientConfigManager.getBoolean(getString(R.string.enable_embedded_learning_card))) {
            putDashboardCardManager(getString(R.string.embedded_learning_card_name), getEmbeddedLearningCardManager());
        }
        DiscountUtils.INSTANCE.loadDiscountConfig(getContext());
        // The discount config is loaded just before its enable check reads it.
        if (DiscountUtils.INSTANCE.enableDiscountCard()) {
            mDashboardCardMap.put(getString(R.string.discount_card_name), new DiscountCardFragment());
        }
        EcoScoreUtils ecoScoreUtils = EcoScoreUtils.INSTANCE;
        EcoScoreConfig ecoScoreConfig = ecoScoreUtils.loadEcoScoreConfig(getContext());

        // An eco card needs both the top-level eco-score flag and its own summary flag.
        if (ecoScoreConfig != null && ecoScoreConfig.getEnabled()) {
            if (ecoScoreConfig.getEmissionsSummary() != null && ecoScoreConfig.getEmissionsSummary().getEnabled()) {
                mDashboardCardMap.put(getString(R.string.emissions_summary_card_name), new EcoScoreDashboardCard());
            }

            if (ecoScoreConfig.getFuelSummary() != null && ecoScoreConfig.getFuelSummary().getEnabled()) {
                mDashboardCardMap.put(getString(R.string.fuel_summary_card_name), new FuelSummaryDashboardCard());
            }
        }
    }

    public DashboardCardManager getTrendsCardManager() {
        return new TrendsCardManager();
    }

    public DashboardCardManager getEmbeddedLearningCardManager() {
        // Starts disabled; configureDashboardCardManagers enables it from the stored preference.
        DashboardCardManager embeddedLearningCardManager =  new EmbeddedLearningCardManager();
        embeddedLearningCardManager.setEnable(false);
        return embeddedLearningCardManager;
    }
    
    public DashboardCardManager getStreaksCardManager() {
        return new StreaksCardManager();
    }

    public DashboardCardManager getRewardCardManager() {
        // A resource flag picks the newer rewards card over the older one.
        if (mActivity.getResources().getBoolean(R.bool.enable_new_rewards_card)) {
            return new NewRewardsCardManager();
        } else {
            return new RewardsCardManager();
        }
    }
    
    public void initDashboardCardIdMap(){
        // Filled only once. loadDashboardCardList drops any DashboardCardID not mapped here from a
        // remote card list.
        if (mDashboardCardIdMap.isEmpty()) {
            mDashboardCardIdMap.put(DashboardCardID.customCard.name(), getString(R.string.custom_card_name));
            mDashboardCardIdMap.put(DashboardCardID.latestTrip.name(), getString(R.string.latest_trip_card_name));
            mDashboardCardIdMap.put(DashboardCardID.group.name(), getString(R.string.family_card_name));
            mDashboardCardIdMap.put(DashboardCardID.trends.name(), getString(R.string.trends_card_name));
            mDashboardCardIdMap.put(DashboardCardID.streaks.name(), getString(R.string.streaks_card_name));
            mDashboardCardIdMap.put(DashboardCardID.leaderboard.name(), getString(R.string.leaderboard_card_name));
            mDashboardCardIdMap.put(DashboardCardID.mileageCredit.name(), getString(R.string.mileage_credit_card_name));
            mDashboardCardIdMap.put(DashboardCardID.mileageCreditHistory.name(), getString(R.string.mileage_credit_history_card_name));
            mDashboardCardIdMap.put(DashboardCardID.distraction.name(), getString(R.string.distraction_card_name));
            mDashboardCardIdMap.put(DashboardCardID.rewardStatus.name(), getString(R.string.job_status_card_name));
            mDashboardCardIdMap.put(DashboardCardID.embeddedLearning.name(), getString(R.string.embedded_learning_card_name));
            mDashboardCardIdMap.put(DashboardCardID.achievements.name(), getString(R.string.achievements_card_name));
            mDashboardCardIdMap.put(DashboardCardID.discount.name(), getString(R.string.discount_card_name));
            mDashboardCardIdMap.put(DashboardCardID.emissionsSummary.name(), getString(R.string.emissions_summary_card_name));
            mDashboardCardIdMap.put(DashboardCardID.fuelSummary.name(), getString(R.string.fuel_summary_card_name));
        }
    }

    private String[] loadDashboardCardList() {
        initDashboardCardIdMap();
        String dashboardCardListConfig = ConfigUtils.getConfigValue(mActivity.getString(R.string.lc_dashboard_card_list), "");
        // An empty remote value falls back to the card names in the resource array. Otherwise the
        // value is a JSON array of DashboardCardID names, translated in order with unknown IDs
        // dropped. For example, ["trends", "unknown", "latestTrip"] gives the trends and latest
        // trip card names.
        if (dashboardCardListConfig.isEmpty()) {
            return getResources().getStringArray(R.array.dashboard_cards);
        }
        Gson gson = new Gson();
        String[] dashboardCardListIds = gson.fromJson(dashboardCardListConfig, String[].class);
        ArrayList<String> dashboardCardListNames = new ArrayList<>();
        for (String dashboardCardListId : dashboardCardListIds) {
            if(mDashboardCardIdMap.containsKey(dashboardCardListId)) {
                dashboardCardListNames.add(mDashboardCardIdMap.get(dashboardCardListId));
            }
        }
        return dashboardCardListNames.toArray(new String[dashboardCardListNames.size()]);
    }

    /**
     * Factory for the bus subscriber, called once in onCreate.
     */
    public Subscriber getSubscriber() {
        return new Subscriber();
    }

    private boolean isRateAppOnDashBoardEnabled() {
        // throws NPE. Check if class is attached to activity before executing
        if (!isAdded()) {
            return false;
        }
        if (mActivity == null) {
            return false;
        }
        String rateAppOnDashboardKey = mActivity.getStringForKey(R.string.pref_rate_app_on_dashboard);
        // An empty key string disables the prompt. Otherwise a value in the client config wins,
        // and the resource default applies when the key is absent.
        if (rateAppOnDashboardKey.isEmpty()) {
            return false;
        }
        boolean rateAppOnDashboardDefaultValue = isConfigEnabled(R.bool.pref_rate_app_on_dashboard_default_value);
        ClientConfigurationManager clientConfigurationManager = DwApplication.mClientConfigManager;
        if (clientConfigurationManager != null && clientConfigurationManager.hasKey(rateAppOnDashboardKey)) {
            return DwApplication.mClientConfigManager.getBoolean(rateAppOnDashboardKey);
        } 
        return rateAppOnDashboardDefaultValue;

    }

    private boolean isAppExperienceDialogEnabledOnDashBoard() {
        // throws NPE. Check if class is attached to activity before executing
        if (!isAdded()) {
            return false;
        }
        if (mActivity == null) {
            return false;
        }
        // Reads the is-enabled field of the app-experience dashboard sub-config, falling back to a
        // boolean resource.
        return ConfigUtils.isSubConfigEnabled(mActivity.getString(R.string.config_app_experience_dashboard),
            mActivity.getString(R.string.key_is_enabled), mActivity.getResources()
                .getBoolean(R.bool.app_experience_dashboard_default));
    }

    private void onWelcomeDialogDismissed() {
        // Records the dismissal on the activity and logs the popup_dismiss event.
        mActivity.setWelcomeDialogShown();
        mActivity.analyticsLogger.logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW,
                "popup_dismiss", AppAnalyticsScreenDw.WELCOME_POPUP, null);
    }

    static void onWelcomeDialogDismissed(DashboardFragment self) {
        self.onWelcomeDialogDismissed();
    }

    // Static entry points used by DashboardObserver and DashboardConsumer
    static void onUserSummaryLoaded(DashboardFragment fragment, UserSummary userSummary) {
        fragment.onUserSummaryFetched(userSummary);
    }

    static void onGroupNetworkManager(DashboardFragment fragment, GroupNetworkManager manager) {
        fragment.loadUserSummaryAsync(manager);
    }

    static void onProfileLoaded(DashboardFragment fragment, Profile profile) {
        fragment.showTutorialForProfile(profile);
    }

    static void onEmailCollectionProfile(DashboardFragment fragment, Profile profile) {
        // Same check as the profile observer at the start of onResume.
        if (fragment.mActivity != null && fragment.mActivity.shouldShowEmailCollectionStep(profile.email)) {
            fragment.mActivity.showFragment("ProvideEmailFragment");
        }
    }

    static void onUserSummaryChanged(DashboardFragment fragment, UserSummary summary) {
        if (fragment.isAdded()) {
            fragment.mSubscriber.onUserSummaryChanged(summary);
        }
    }

    static void onScoreHistory(DashboardFragment fragment, com.talvario.drivewell.features.trends.data.model.ScoreHistoryResponse response) {
        // Any score history response enables the trends link on the score card; the response
        // content is not read.
        fragment.setScoreLayoutClickListener(true);
    }

    static void onFriendManager(DashboardFragment fragment, FriendManager manager) {
        manager.onStart();
        manager.checkState();
        fragment.pullFriendRequests(manager);
    }

    static void applyProfileValue(DashboardFragment fragment, Profile profile, Long time) {
        fragment.showTutorialAfterDelay(profile, time);
    }

    static void onProfileChanged(DashboardFragment fragment, Profile profile) {
        // Same effective-date rule as fetchTrendsData: only a configured date that is not in the
        // future filters the trends request.
        Date now = new Date();
        Date effectiveDate = ConfigUtils.shouldFilterDataBasedOnEffectiveDate(fragment.mActivity) && profile.effectiveDate != null
                && now.getTime() >= profile.effectiveDate.getTime() ? profile.effectiveDate : null;
        new TrendsViewModel(new TrendsService())
                .fetchScoreHistoryData(profile.shortUserId, effectiveDate, ConfigUtils.getTrendsOrder(fragment.mActivity, true),
                        TrendsUtils.Companion.show91DaysTrends(fragment.mActivity));
    }

    static void onStateLoaded(DashboardFragment fragment, Boolean visible) {
        // Same reconciliation as the legacy banner subscription in onResume.
        if (fragment.legacyBannerVisible()) {
            fragment.removeCurrentBanner();
        }
    }

    static void onDashboardConfig(DashboardFragment fragment, DashboardConfig config) {
        // Same card hiding rule as loadRuntimeConfiguration.
        HashSet<String> itemSet = config.getItemSet();
        for (String cardName : fragment.mDashboardCardMap.keySet()) {
            if (!itemSet.contains(cardName)) {
                DashboardCardManager manager = fragment.mDashboardCardMap.get(cardName);
                if (manager.isInDashboard()) {
                    manager.hide(true);
                } else {
                    manager.setEnable(false);
                }
            }
        }
    }

    static void onScore(DashboardFragment fragment, Score score) {
        // Same routing as the cached score observer in handleCumulativeScoreSwitch: unchecked
        // shows the cumulative score, checked the plain score.
        if (!fragment.mCumulativeScoreToggle.isChecked()) {
            fragment.mDashScoreAdapter.setCumulative(score);
        } else {
            fragment.mDashScoreAdapter.set(score);
        }
    }

    // Static entry point used by DashboardRunnable: the welcome dialog's acknowledge action does nothing.
    static void onDeferredRun() {
    }

    /** The add-vehicle confirmation (confirm_before_add_vehicle): take opens the vehicles screen, dismiss cancels. */
    static final class AppExperienceCallback {
        final DashboardFragment fragment;

        AppExperienceCallback(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        // Static entry points used by DialogClickDispatcher and StaticDialogClickListener
        static void onTakePromptClick(AppExperienceCallback callback, DialogInterface dialog, int which) {
            // Ignores the dialog and button; showVehiclesScreen applies its own activity and
            // resource checks.
            callback.fragment.showVehiclesScreen();
        }

        static void onDismissPromptClick(DialogInterface dialog, int which) {
            // Uses cancel() rather than dismiss(), so any cancel listener on the dialog also runs.
            dialog.cancel();
        }
    }

    /** The friend-request dialog's accept button, once the cache provides the friend manager. */
    static final class AcceptInviteCallback {
        final DashboardFragment fragment;

        AcceptInviteCallback(DashboardFragment fragment) {
            this.fragment = fragment;
        }

        // Static entry point used by FriendsObserver
        static void acceptFriendInvite(AcceptInviteCallback callback, FriendRequest request, FriendManager manager) {
            manager.pushAcceptFriendInvite(callback.fragment.mActivity, request.inviteId);
        }
    }

    /** The friend-request dialog's reject button, once the cache provides the friend manager. */
    static final class IgnoreInviteCallback {
        private IgnoreInviteCallback() {
        }

        // Static entry point used by FragmentObserver
        static void ignoreFriendInvite(FriendRequest request, FriendManager manager) {
            manager.pushIgnoreFriendInvite(request.inviteId);
        }
    }
}
