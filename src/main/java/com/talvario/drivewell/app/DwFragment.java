/*
 * Base fragment for the app's screens, built around a hosting DwApp activity. It inflates the
 * layout named by mLayoutResId, then pulls the model, configuration, analytics logger and managers
 * from the activity in onActivityCreated. In onResume it sets the action bar title, the up arrow
 * and the current fragment, depending on whether the screen counts as a tab root. Rx subscriptions
 * made through addScreenDisposable, subscribeToConfig, requestRewardBalance and the
 * acknowledgement dialogs are all gathered in mDisposableMap and disposed in onDestroyView. It
 * also tracks one current engagement banner with an optional visibility timer, and decides which
 * first-drive or first-reward popup to show from reward balance and trip summary data.
 */
package com.talvario.drivewell.app;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import com.talvario.drivewell.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talvario.drivewell.app.configuration.FirstDriveRewardConfig;
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo;
import com.talvario.drivewell.managers.models.EngagementBannerConfiguration;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.BrandingFeatures;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.types.MoreOptionCardID;
import com.talvario.drivewell.types.RewardBalance;
import com.talvario.drivewell.types.TabOrderConfig;
import com.talvario.drivewell.types.UserSummary;
import com.talvario.drivewell.types.configuration.ConfigurableContainer;
import com.talvario.drivewell.util.AppAnalyticsLogger;
import com.talvario.drivewell.util.BannerUtils;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.RewardUtils;
import com.talvario.drivewell.util.SamsungBatteryUtils;
import com.talvario.drivewell.widgets.ProfileCard;
import com.talvario.sdk.CLog;
import com.talvario.sdk.ConnectionManager;
import com.talvario.sdk.Model;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.Profile;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;


import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public abstract class DwFragment extends Fragment implements androidx.lifecycle.DefaultLifecycleObserver {
    public static final String FIRST_REWARD_TO_REDEEM = "FIRST_REWARD_TO_REDEEM";
    public static final String FIRST_DRIVE_REWARD = "FIRST_DRIVE_REWARD";
    public static final String PREF_SHOULD_SHOW_FIRST_DRIVE_REWARD_DIALOG = "PREF_SHOULD_SHOW_FIRST_DRIVE_REWARD_DIALOG";

    /**
     * Root view inflated in onCreateView; setTextView and getSwitchValue look up child views in
     * it, so it stays null until onCreateView has run.
     */
    protected View mFragmentView;

    protected MarketingMaterialsManager mMarketing;
    protected boolean mShowMenuManualRecord = false;
    protected boolean mShowMenuEditTrips = false;

    /**
     * Title string resource; 0 means setFragmentTitle(int) leaves the title unchanged and
     * isRootFragment treats the screen as a root.
     */
    protected int mTitleResId = 0;
    protected CharSequence mTitle = "";

    String TAG = "DwFragment";
    protected Model mModel;
    protected UserManager mUserManager;
    /**
     * Guards bus registration so repeated resume/pause cycles register and unregister exactly once
     * each.
     */
    boolean mIsBusRegistered = false;
    String mCoachMarkTag = null;
    /**
     * Must be set to a valid layout before onCreateView, which inflates it.
     */
    protected int mLayoutResId;
    /**
     * Pairs appear and disappear events so that each appear is logged once before its matching
     * disappear.
     */
    private boolean appearedAnalyticsLogged = false;

    /**
     * A set of subscriptions tied to the view's lifetime; every entry is disposed and the set
     * emptied in onDestroyView.
     */
    HashSet<Disposable> mDisposableMap = new HashSet<>();

    protected Configuration mConfig;
    public DwApp mActivity;
    public AppAnalyticsLogger analyticsLogger;

    /**
     * Keyed by drawable resource id; each built bitmap is kept for the life of the fragment.
     */
    Map<Integer, Bitmap> mIconCache = new HashMap<>();
    public static final String PREF_FAST_ANALYTIC_REPORTING = "PREF_FAST_ANALYTIC_REPORTING";
    /**
     * Built on the first call to initializeRootFragmentTitles from onActivityCreated; until then
     * it is null, so isRootFragment can only reach its contains check afterwards.
     */
    private HashSet<String> sRootFragmentTitles = null;

    /**
     * Holds only the banner timer subscriptions, apart from mDisposableMap, so onPause can cancel
     * pending timeouts without touching other work.
     */
    private CompositeDisposable bannerCompositeDisposable = new CompositeDisposable();
    /**
     * Set together with currentBannerConfig in showBanner and reset together in
     * removeCurrentBanner; the pair locates the shown banner view by tag.
     */
    private ViewGroup currentBannerViewGroup;
    private EngagementBannerConfiguration currentBannerConfig;
    private UserContactsService contactsService;
    /**
     * Defaults to 2; onActivityCreated recomputes it as 3 when the battery optimization screen
     * should be shown.
     */
    private int mNumPermissionScreens = 2;
    private boolean shouldPopBackOnBackPressed = true;

    /**
     * Stays null until loadMoreOptionCardsIdList creates it, which must happen before
     * initMoreOptionCardIdMap runs.
     */
    protected HashMap<String, String> mMoreOptionCardIdMap;

    public void logAnalyticsForScreen(AppAnalyticsScreen screen, boolean isAppear) {
        analyticsLogger.logAnalytics(screen, isAppear);
    }

    /**
     * Repeated calls do nothing until logScreenDisappear resets the flag; for example, appear,
     * appear, disappear logs one appear and one disappear.
     */
    public void logScreenAppear() {
        if (!appearedAnalyticsLogged) {
            logAnalyticsForScreen(getScreenAnalyticsName(), true);
            appearedAnalyticsLogged = true;
        }
    }

    public void logScreenDisappear() {
        if (appearedAnalyticsLogged) {
            logAnalyticsForScreen(getScreenAnalyticsName(), false);
            appearedAnalyticsLogged = false;
        }
    }

    /**
     * Reports UNKNOWN unless a subclass overrides it, and both logScreenAppear and
     * logScreenDisappear use this value.
     */
    public AppAnalyticsScreen getScreenAnalyticsName() {
        return AppAnalyticsScreenDw.UNKNOWN;
    }

    /**
     * The task is kept until onDestroyView disposes it.
     */
    public void addScreenDisposable(Disposable task) {
        mDisposableMap.add(task);
    }

    /**
     * True only while attached and before state is saved; toast checks this before showing a
     * Toast.
     */
    public boolean canPerformFGProcess() {
        return isAdded() && !isStateSaved();
    }

    /**
     * Returns defaultValue when there are no arguments, when the key is absent, or when the stored
     * value is null.
     */
    public <T> T getArgumentValue(String argumentKey, T defaultValue) {
        try {
            if (getArguments() != null && getArguments().get(argumentKey) != null) {
                return (T) getArguments().get(argumentKey);
            }

            return defaultValue;
        } catch (ClassCastException e) {
            CLog.e(TAG, "Invalid class casting! Returning default value.", e);
            return defaultValue;
        }
    }

    /**
     * Same lookup with a null default.
     */
    public <T> T getArgumentValue(String argumentKey) {
        return (T) getArgumentValue(argumentKey, null);
    }

    @Override
    public void onDestroy() {
        // Undoes the observer registration made in onCreate.
        getLifecycle().removeObserver(this);
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers the fragment as an observer of its own lifecycle, and enables the options menu
        // callbacks below.
        getLifecycle().addObserver(this);
        setHasOptionsMenu(true);
    }

    public void setFragmentTitle(int titleResId) {
        // A resource id of 0 is skipped, which leaves the current action bar title in place.
        if (titleResId != 0) {
            setFragmentTitle(this.getString(titleResId));
        }
    }

    public void setFragmentTitle(String title) {
        // Needs mActivity, which onAttach assigns.
        mActivity.setActionBarTitle(title);
    }

    public void setTextView(int viewId, String value) {
        // Each guard below logs and returns without changing anything: for a null value, for a
        // view that is not created yet, or for an id that is missing from the layout.
        if (value == null) {
            CLog.d(TAG, "value is null");
            return;
        }
        if (mFragmentView == null) {
            CLog.w(TAG, "fragmentView is null");
            return;
        }
        TextView tv = (TextView) mFragmentView.findViewById(viewId);
        if (tv == null) {
            CLog.d(TAG, "View is null");
            return;
        }
        tv.setText(value);
    }

    public void setTextView(int viewId, int stringId) {
        setTextView(viewId, getString(stringId));
    }

    private void logConfigError(Throwable throwable) {
        CLog.e(TAG, throwable.toString(), throwable);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        CLog.v(TAG, "onCreateView");
        // Inflate the layout for this fragment
        mFragmentView = inflater.inflate(mLayoutResId, container, false);
        return mFragmentView;
    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The host activity must be a DwApp, or this cast throws.
        mActivity = (DwApp) getActivity();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The configuration comes from the model, so the model is read first. Root titles are
        // collected here so that isRootFragment in onResume has its set ready.
        mModel = mActivity.getModel();
        mConfig = mModel.getConfiguration();
        analyticsLogger = mActivity.getAnalyticsLogger();
        initializeRootFragmentTitles(mActivity);
        mMarketing = MarketingMaterialsManager.get(mActivity);
        mUserManager = UserManager.get(mActivity);
        setNumPermissionScreens();
    }

    private void initializeRootFragmentTitles(Context context) {
        // Tab titles are read on every call, but they are used only while the set is still null.
        ArrayList<String> orderedTitles = TabOrderConfig.get(context).getTabTitles();

        if (sRootFragmentTitles == null) {
            sRootFragmentTitles = new HashSet<>();
            sRootFragmentTitles.add(context.getString(R.string.nav_access_status));
            sRootFragmentTitles.add(context.getString(R.string.Rewards_label));
            sRootFragmentTitles.add(context.getString(2131887534));
            for (String s : orderedTitles) {
                sRootFragmentTitles.add(s);
            }
        }
    }

    public void resetTitle() {
        setFragmentTitle(mTitleResId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A root screen hides the up arrow and makes the fragment tagged "TabFragment" the current
        // one. Any other screen sets its own title, becomes current and shows the up arrow.
        if (isRootFragment()) {
            mActivity.setDisplayHomeAsUpEnabled(false);
            DwFragment tabFragment = (DwFragment) getFragmentManager().findFragmentByTag("TabFragment");
            if (tabFragment != null) {
                mActivity.setCurrentFragment(tabFragment);
            }

        } else {
            setFragmentTitle(mTitleResId);
            mActivity.setCurrentFragment(this);
            mActivity.setDisplayHomeAsUpEnabled(true);
        }

        // Registering on resume and unregistering on pause means bus events reach the fragment
        // only while it is resumed.
        if (!mIsBusRegistered) {
            BusProvider.getInstance().register(this);
            mIsBusRegistered = true;
            CLog.d(TAG, "DwFragment bus registered");
        }
        // Shows the profile card under this fragment's tag with the cached current profile, but
        // only when the branding feature is on.
        if (ConfigUtils.isBrandingFeatureEnabled(mActivity, BrandingFeatures.BRANDING)) {
            mActivity.showProfileCard(getTag(), DataCache.get().currentProfile.getValue());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (mIsBusRegistered) {
            BusProvider.getInstance().unregister(this);
            mIsBusRegistered = false;
        }
        // The banner is taken off on pause, so showBanner has to be called again after resume.
        removeCurrentBanner();

        // clears the pending banner timers while keeping the container usable
        CompositeDisposable compositeDisposable = bannerCompositeDisposable;
        // A disposed CompositeDisposable would dispose every timer added after resume right away,
        // which is why the code uses clear here.
        if (!compositeDisposable.isDisposed()) {
            compositeDisposable.clear();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        CLog.v(TAG, "onCreateOptionsMenu");
        super.onCreateOptionsMenu(menu, inflater);
        // Drops any items already in the menu, so a subclass that calls super starts from an empty
        // menu and inflates its own.
        menu.clear();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Tints the menu icons white over a dark profile card and in the primary text color
        // otherwise. The loop is skipped when the activity has no profile card.
        if (ConfigUtils.isBrandingFeatureEnabled(mActivity, BrandingFeatures.BRANDING)) {
            ProfileCard profileCard = mActivity.getProfileCard();
            if (profileCard == null)
                return;

            int colorId = profileCard.isDarkBackground() ? R.color.white : R.color.primary_text;
            for (int i = 0; i < menu.size(); i++) {
                MenuItem menuItem = menu.getItem(i);
                if (menuItem != null && menuItem.getIcon() != null) {
                    menuItem.getIcon().setTint(ContextCompat.getColor(getContext(), colorId));
                }
            }
        }
    }

    @Override
    public void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }


    /**
     * Draws the decoded icon at the top-left of a transparent bitmap with the same width and twice
     * the height; a 24x24 icon gives 24x48 with the icon in the top 24 rows. The result is cached
     * per resource id, so decoding happens once.
     */
    public Bitmap getCenteredIcon(int src) {
        if (!mIconCache.containsKey(src)) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), src);
            Bitmap bmOverlay = Bitmap.createBitmap(bitmap.getWidth(), 2 * bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawBitmap(bitmap, 0, 0, null);
            mIconCache.put(src, bmOverlay);
        }
        return mIconCache.get(src);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Disposes dialog callbacks, config subscriptions and reward requests, so none of them
        // runs against a destroyed view. Clearing keeps the set from growing when the view is
        // recreated.
        for (Disposable disposable : mDisposableMap) {
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
        mDisposableMap.clear();
    }

    /**
     * Only logs whether a coach mark tag is set.
     */
    public void onHelpClick() {
        if (mCoachMarkTag != null) {
            CLog.w(TAG, "Shoud show coach mark tag");
        } else {
            CLog.w(TAG, "Help shown with null coach mark tag");
        }
    }

    public void onSyncClick() {
        userRequestedSync();
    }

    public void userRequestedSync() {
        // Default does nothing beyond logging; onSyncClick routes here, so subclasses override
        // this method to sync.
        CLog.v(TAG, "userRequestedSync not implemented");
    }

    /**
     * A title resource of 0 counts as root. Settings is never root. Any other fragment is root
     * when it is a page of the tabs and its title matches a tab or root title collected in
     * onActivityCreated (More's profile row opens the profile page as a screen of its own).
     */
    public boolean isRootFragment() {
        if (mTitleResId == 0) {
            return true;
        } else if (isNonRootFragment()) {
            return false;
        }
        // getString needs the fragment to be attached. A screen whose title matches a root title
        // but whose parent is not a TabFragment still counts as non-root and gets the up arrow.
        String title = getString(mTitleResId);
        return sRootFragmentTitles.contains(title) && getParentFragment() instanceof TabFragment;
    }

    public boolean isNonRootFragment() {
        // Only the settings title forces non-root.
        return mTitleResId == R.string.settings;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // location permission request
            case 200: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    CLog.v(TAG, "onRequestPermissionsResult broadcast ACTION_GPS_PERMISSION_GRANTED");
                    Intent intent = new Intent("com.talvario.action.ACTION_LOCATION_PERMISSION_CHANGED");
                    // The broadcast goes through LocalBroadcastManager, so only receivers
                    // registered in this process get it.
                    LocalBroadcastManager.getInstance(mActivity).sendBroadcast(intent);
                }
            }
            break;
        }
    }

    /**
     * Shows a fixed "Errors!" title with the exception message; acknowledging navigates to the
     * fragment named by warpToFragment. The dialog is shown directly on the main thread and
     * otherwise posted to the activity's handler, since fragment transactions belong on the main
     * thread.
     */
    public void showFatalErrorDialog(final Exception error, final String warpToFragment) {
        Runnable run = () -> {
            showPopupAcknowledgementDialog("Errors!", error.getMessage(), getContext().getString(R.string.ok_btn), () -> mActivity.showFragment(warpToFragment), null);
        };
        if (Looper.getMainLooper() == Looper.myLooper()) {
            run.run();
        } else {
            mActivity.getHandler().post(run);
        }
    }

    /**
     * Same thread handling as showFatalErrorDialog, but with a title and message supplied by the
     * caller.
     */
    public void showFragmentAfterAckDialog(final String title, final String msg, final String warpToFragment) {
        Runnable run = () -> {
            showPopupAcknowledgementDialog(title, msg, getContext().getString(R.string.ok_btn), () -> mActivity.showFragment(warpToFragment), null);
        };
        if (Looper.getMainLooper() == Looper.myLooper()) {
            run.run();
        } else {
            mActivity.getHandler().post(run);
        }
    }

    public void showPopupAcknowledgementDialog(String title, String msg, String acknowledgeText, Runnable onAcknowledge, Runnable onDismiss) {
        // Uses the default layout and leaves outside touches unable to cancel the dialog.
        showPopupAcknowledgementDialog(R.layout.dw_popup_acknowledgement_dialog_fragment, title, msg, acknowledgeText, onAcknowledge, onDismiss, false);
    }

    public void showPopupAcknowledgementDialog(String title, String msg, String acknowledgeText, Runnable onAcknowledge,
                                               Runnable onDismiss, boolean isCanceledOnTouchOutside) {
        showPopupAcknowledgementDialog(R.layout.dw_popup_acknowledgement_dialog_fragment, title, msg, acknowledgeText, onAcknowledge,
                onDismiss, isCanceledOnTouchOutside);
    }

    public void showPopupAcknowledgementDialog(int layoutId, String title, String msg, String acknowledgeText,
                                               Runnable onAcknowledge, Runnable onDismiss) {
        showPopupAcknowledgementDialog(layoutId, title, msg, acknowledgeText, onAcknowledge, onDismiss, false);
    }

    public void showFirstDriveRewardDialog() {
        // A missing config is logged and skips the dialog. An expired window, measured from the
        // stored first-drive time, also skips it.
        FirstDriveRewardConfig config = ConfigUtils.modelFromConfig(mActivity, FirstDriveRewardConfig.class, R.string.first_drive_reward_config);
        if (config == null) {
            CLog.e(TAG, "Attempted showFirstDriveRewardDialog; config not present");
            return;
        }
        if (isFirstDriveRewardMessageExpired(config)) {
            return;
        }

        // Acknowledging runs the configured action; dismissing clears the first-drive reward flag
        // and logs the disappear event.
        showPopupAcknowledgementDialog(R.layout.dw_popup_acknowledgement_dialog_with_image_fragment,
                getString(R.string.first_drive_reward_title),
                getString(R.string.first_drive_reward_text),
                getString(R.string.first_drive_reward_header),
                () -> openDialogAction(config),
                this::clearFirstDriveRewardFlag);
        logFirstDriveRewardAnalytics(true);
    }

    private void openDialogAction(FirstDriveRewardConfig config) {
        // "rewards" opens the rewards screen and "trip" opens the trip list; any other value only
        // closes the dialog.
        switch (config.dialogAction) {
            case "rewards":
                openRewards();
                break;
            case "trip":
                openTripList();
                break;
        }
    }

    private void openRewards() {
        mActivity.showFragment("RewardsFragment");
    }

    private void openTripList() {
        mActivity.showFragment("TripListFragment");
    }

    /**
     * Stores false through RewardUtils, then logs the popup as disappearing.
     */
    private void clearFirstDriveRewardFlag() {
        RewardUtils.setShouldShowFirstDriveRewardDialog(mActivity, false);
        logFirstDriveRewardAnalytics(false);
    }

    public void logFirstDriveRewardAnalytics(boolean isAppearing) {
        // Uses getActivity rather than mActivity, so a detached fragment logs an error and records
        // nothing.
        Activity act = getActivity();
        if (act != null) {
            DwApplication dwApplication = (DwApplication) act.getApplication();
            analyticsLogger.logAnalytics(AppAnalyticsScreenDw.CMT_FIRST_DRIVER_REWARD_POPUP, isAppearing);

            // The Firebase event is sent only on appear and only when the application enables
            // Firebase analytics; the logger call above covers both directions.
            if (dwApplication.isFirebaseAnalyticsEnabled() && isAppearing) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(dwApplication);
                String category = AppAnalyticsScreenDw.CMT_FIRST_DRIVER_REWARD_POPUP.getCategory();
                // hands the popup category to the Firebase measurement client
                firebaseAnalytics.logEvent(category, null);
            }
        } else {
            String msg = "activity == null in logFirstDriveRewardAnalytics; analytics not logged";
            CLog.e(TAG, msg);
        }
    }

    public void requestRewardBalance() {
        // Passes 10 * 1000L = 10000 ms to DataCache. The subscription is tracked so onDestroyView
        // disposes it, each emission is cast to RewardBalance, and errors are only logged.
        DataCache.get().getRewardsData(mActivity, 10 * 1000L, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposableMap.add(d);
            }

            @Override
            public void onNext(Object balance) {
                handleRewardBalanceResponse((RewardBalance) balance);
            }

            @Override
            public void onError(Throwable e) {
                CLog.e(TAG, e.toString(), e);
            }

            @Override
            public void onComplete() {
                // not needed
            }
        });
    }

    public void handleRewardBalanceResponse(RewardBalance balance) {
        // An exact zero balance together with zero claimed rewards turns the flag back on before
        // the checks below, so a balance of 0 with 0 claimed lets the first-drive reward dialog be
        // considered again.
        if (balance.getBalance() == 0f && balance.getNumRewardsClaimed() == 0) {
            // After a zero reward claimed balances the first drive reward dialog flag gets reset
            RewardUtils.setShouldShowFirstDriveRewardDialog(mActivity, true);
        }

        // The first-drive reward dialog takes priority; the first-reward dialog is checked only
        // when it is not shown.
        if (RewardUtils.shouldShowFirstDriveRewardDialog(mActivity, balance)) {
            showFirstDriveRewardDialog();
            // If we're already showing the first drive dialog we do not show first reward dialog
            return;
        }

        if (RewardUtils.shouldShowFirstRewardDialog(mActivity, balance)) {
            showFirstRewardDialog();
        }
    }

    public void showFirstRewardDialog() {
        String title = getString(R.string.first_reward_title);
        String msg = getString(R.string.first_reward_message);
        String action = getString(R.string.View_rewards_btn);
        // Acknowledging opens rewards; dismissing tells the activity the dialog was shown and logs
        // popup_dismiss.
        showPopupAcknowledgementDialog(title, msg, action, this::openRewards, this::onFirstRewardDialogClosed);
        mActivity.analyticsLogger.logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW, "popup_appear",
                AppAnalyticsScreenDw.FIRST_REWARD_POPUP, null);
    }

    public void showFirstDriveDialog() {
        String title = getString(R.string.Congrats);
        String msg = getString(R.string.first_drive_message);
        String action = getString(R.string.View_trips_btn);
        // Acknowledging opens the trip list; dismissing tells the activity the dialog was shown
        // and logs popup_dismiss.
        showPopupAcknowledgementDialog(title, msg, action, this::openTripList, this::onFirstDriveDialogClosed);
        mActivity.analyticsLogger.logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW, "popup_appear",
                AppAnalyticsScreenDw.FIRST_DRIVE_POPUP, null);
    }

    private void onFirstRewardDialogClosed() {
        mActivity.setFirstRewardToRedeemDialogShown();
        mActivity.analyticsLogger.logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW, "popup_dismiss",
                AppAnalyticsScreenDw.FIRST_REWARD_POPUP, null);
    }


    private void onFirstDriveDialogClosed() {
        mActivity.setFirstDriveDialogShown();
        mActivity.analyticsLogger.logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW, "popup_dismiss",
                AppAnalyticsScreenDw.FIRST_DRIVE_POPUP, null);
    }

    public void checkAndShowFirstDriveDialogs(UserSummary userSummary) {
        // Returns for a null summary, null metrics or zero trips. A negative count passes this
        // check but fails the greater-than-zero checks below.
        if (userSummary == null  ||
                userSummary.tripMetrics == null  ||
                userSummary.tripMetrics.totalTrips == 0) {
            return;
        }

        if (mActivity.isFirstDriveRewardDialogEnabled() && userSummary.tripMetrics.totalTrips > 0) {
            // -1 marks an unset time, so only the first qualifying call stores the current time
            // and later calls keep it. This is the start that isFirstDriveRewardMessageExpired
            // measures from.
            long timestamp = mActivity.getSharedPreference("PREF_FIRST_DRIVE_MILLIS", -1L);
            if (timestamp == -1L) {
                timestamp = DateTime.now().getMillis();
                mActivity.putSharedPreference("PREF_FIRST_DRIVE_MILLIS", timestamp, TAG);
            }
        }

        // The activity decides whether the first-drive dialog is still due; once it is dismissed,
        // onFirstDriveDialogClosed records it as shown.
        if (mActivity.shouldShowFirstDriveDialog() && userSummary.tripMetrics.totalTrips > 0) {
            showFirstDriveDialog();
        }
    }

    public void showPopupAcknowledgementDialog(int layoutId, String title, String msg, String acknowledgeText,
                                        Runnable onAcknowledge, Runnable onDismiss, boolean isCanceledOnTouchOutside) {
        // Both the click and dismiss subscriptions go into mDisposableMap, so destroying the view
        // drops the callbacks. The dialog is shown through the child fragment manager under the
        // tag "AcknowledgementDialog".
        AcknowledgementDialog dialog = AcknowledgementDialog.newInstance(layoutId, title, msg, acknowledgeText, isCanceledOnTouchOutside);

        Disposable cbDisposable = dialog.onClick()
           .subscribe(acknowledged -> invokeCallback(onAcknowledge, acknowledged));

        Disposable dismissDisposable = dialog.onDismiss()
           .subscribe(acknowledged -> invokeCallbackAndDismiss(onDismiss, acknowledged));

        mDisposableMap.add(cbDisposable);
        mDisposableMap.add(dismissDisposable);
        dialog.show(getChildFragmentManager(), "AcknowledgementDialog");
    }

    /**
     * The acknowledged flag is ignored and a null callback is skipped.
     */
    private void invokeCallback(Runnable callback, Boolean acknowledged) {
        if (callback != null) {
            callback.run();
        }
    }

    private void invokeCallbackAndDismiss(Runnable callback, Boolean acknowledged) {
        if (callback != null) {
            callback.run();
        }
        // Runs after the callback even when the callback is null, so subclasses always get the
        // dismissal hook.
        onAcknowledgeDialogDismissed();
    }

    // Static entry points used by MoreMenuConsumer and SwitchConsumer
    static void runAcknowledgeCallback(Runnable callback, Boolean acknowledged) {
        // Same as invokeCallback, but without a fragment.
        if (callback != null) {
            callback.run();
        }
    }

    static void runOnCondition(DwFragment fragment, Runnable callback, Boolean acknowledged) {
        // Goes through the instance method, so onAcknowledgeDialogDismissed runs as well.
        fragment.invokeCallbackAndDismiss(callback, acknowledged);
    }

    /**
     * Empty hook; called after every acknowledgement dialog dismissal.
     */
    public void onAcknowledgeDialogDismissed() {

    }

    public void putSharedPreference(String key, boolean value, String tag) {
        mActivity.putSharedPreference(key, value, tag);
    }

    public <T extends ConfigurableContainer> void subscribeToConfig(Class<T> modelClass, Consumer<? super T> onNext) {
        // Raw Consumer, so the error is cast before it is logged.
        Consumer onError = error -> logConfigError((Throwable) error);
        // Tracked in mDisposableMap so onDestroyView ends the config subscription.
        Disposable disposable = DwApplication.mClientConfigManager.subscribe(modelClass, onNext, onError);
        mDisposableMap.add(disposable);
    }

    public <T extends ConfigurableContainer> void subscribeToConfig(Class<T> modelClass, Consumer<? super T> onNext,
                                                                    Consumer<? super Throwable> onError) {
        Disposable disposable = DwApplication.mClientConfigManager.subscribe(modelClass, onNext, onError);
        mDisposableMap.add(disposable);
    }

    public <T extends ConfigurableContainer> void subscribeToConfig(Class<T> modelClass, Consumer<? super T> onNext,
                                                                    Consumer<? super Throwable> onError, Action onFinally) {
        Disposable disposable = DwApplication.mClientConfigManager.subscribe(modelClass, onNext, onError, onFinally);
        mDisposableMap.add(disposable);
    }
    public <T extends ConfigurableContainer> void subscribeToConfig(Class<T> modelClass, Observer observer) {
        // Wraps the caller's observer to capture the Disposable for tracking and forwards every
        // other event unchanged; the caller's own onSubscribe is never called.
        DwApplication.mClientConfigManager.subscribe(modelClass, new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
                mDisposableMap.add(d);
            }

            @Override
            public void onNext(Object value) {
                observer.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                observer.onError(e);
            }

            @Override
            public void onComplete() {
                observer.onComplete();
            }
        });
    }

    //This method should always be called from UI thread!!
    public View showBanner(String bannerTag, ViewGroup viewGroup) {
        // Returns null without touching the current banner when any input is missing.
        if (bannerTag == null || viewGroup == null || mActivity == null) {
            return null;
        }
        BannerUtils bannerUtils = mActivity.getBannerUtils();

        EngagementBannerConfiguration bannerConfiguration = getBanner(bannerTag);
        View currentBannerView;
        // The current banner is kept only when it is still showable and the new config is the same
        // banner; otherwise it is removed. For example, a current A with a new A reuses A's view,
        // while a new B removes A.
        if (currentBannerConfig != null) {
            if (shouldReplaceCurrentBanner(currentBannerConfig, bannerConfiguration)) {
                removeCurrentBanner();
                currentBannerView = null;
            } else {
                currentBannerView = getCurrentBannerView();
            }
        } else {
            currentBannerView = null;
        }

        // shouldReplaceCurrentBanner returns true for a null config, so any current banner is
        // already gone at this point.
        if (bannerConfiguration == null) {
            return null;
        }

        // Also reached when a kept banner's view is not found by tag; a fresh view is then built
        // and added to the group passed in.
        if (currentBannerView == null) {
            currentBannerView = getBannerView(bannerConfiguration);
            if (currentBannerView == null) {
                // could not obtain the view - another reason to skip banner show
                return null;
            }
            currentBannerConfig = bannerConfiguration;
            currentBannerViewGroup = viewGroup;
            // Index 0 puts the banner first among the group's children. The appear analytics event
            // is logged only when a view is added, never when one is reused.
            viewGroup.addView(currentBannerView, 0);
            AppAnalyticsScreen bannerAnalyticsScreen = bannerUtils.bannerAnalytics(bannerConfiguration.getConfigKey());
            if (bannerAnalyticsScreen != null) {
                analyticsLogger.logAnalytics(bannerAnalyticsScreen, true);
            }
        }

        // Starts a timer on each call that reaches here, including calls that reuse the banner.
        if (bannerUtils.shouldTimeBannerVisibility(bannerConfiguration.getConfigKey())) {
            observeBannerVisibility(currentBannerView);
        }
        return currentBannerView;
    }

    private boolean shouldReplaceCurrentBanner(EngagementBannerConfiguration currentBanner, EngagementBannerConfiguration newBanner) {
        BannerUtils bannerUtils = mActivity.getBannerUtils();
        // Replace when the current banner may no longer show, when there is no new banner, or when
        // the new one differs.
        return !bannerUtils.shouldShowBanner(this, currentBanner.getConfigKey())
                || newBanner == null
                || !bannerUtils.isSameBanner(currentBanner, newBanner);
    }

    private View getCurrentBannerView() {
        if ((currentBannerConfig != null) && (currentBannerViewGroup != null)) {
            // The tag is the config key set in getBannerView; returns null when either field is
            // missing or no child carries that tag.
            return currentBannerViewGroup.findViewWithTag(currentBannerConfig.getConfigKey());
        }
        return null;
    }

    /**
     * Combines a banner view with its timer tick: the view is passed on.
     */
    public static View mapToView(View view, Long tick) {
        // Result selector for the flatMap below; the tick is dropped and the view passed on.
        return view;
    }

    private void observeBannerVisibility(View bannerView) {
        Context context = bannerView.getContext();
        if (context == null) {
            return;
        }
        // The timeout in seconds comes from an integer resource; with a value of 5,
        // onBannerTimeout runs 5 s after the timer starts unless onPause clears it first.
        int visibilityTimeoutSeconds = context.getResources().getInteger(R.integer.engagement_banner_visibility_timeout_seconds);
        Observable<View> bannerViewSource = Observable.just(bannerView);
        Function<View, Observable<Long>> timerForView = view -> Observable.timer(visibilityTimeoutSeconds, TimeUnit.SECONDS);
        // once the timer fires, the banner view is handed to the timeout handler on the main thread
        Disposable onBoundedTimeoutInvokeCallback = bannerViewSource
                .flatMap(timerForView, DwFragment::mapToView)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(view -> onBannerTimeout(view));
        // Adding the subscription to the banner container lets onPause cancel a pending timeout.
        bannerCompositeDisposable.add(onBoundedTimeoutInvokeCallback);
    }

    private void onBannerTimeout(View bannerView) {
        if (bannerView != null) {
            try {
                // The tag is the banner config key set in getBannerView; a non-String tag is
                // caught and logged, and an empty tag or a missing activity skips the callback.
                String tag = (String) bannerView.getTag();
                if (!TextUtils.isEmpty(tag)) {
                    if (mActivity != null) {
                        mActivity.getBannerUtils().onBannerVisibilityTimeout(tag);
                    }
                }
            } catch (ClassCastException e) {
                CLog.e(TAG, "Failed to retrieve banner key from view", e);
            }
        }
    }

    public EngagementBannerConfiguration getBanner(String screenName) {
        BannerUtils bannerUtils = mActivity.getBannerUtils();
        // The tag is mapped to a screen name, and the list order decides priority: the first
        // banner that shouldShowBanner accepts wins. The result is null for an empty list or when
        // none is accepted.
        List<EngagementBannerConfiguration> availableBanners = mActivity.engagementBannerManager.getFragmentBanners(bannerUtils.screenNameForTag(screenName));
        if (availableBanners.isEmpty()) {
            return null;
        }
        EngagementBannerConfiguration bannerConfiguration = null;
        for (EngagementBannerConfiguration conf : availableBanners) {
            if (bannerUtils.shouldShowBanner(this, conf.getConfigKey())) {
                bannerConfiguration = conf;
                break;
            }
        }
        return bannerConfiguration;
    }

    public View getBannerView(EngagementBannerConfiguration bannerConfiguration) {
        if (mActivity != null && mActivity.engagementBannerManager != null) {
            // Tagging the view with the config key is what lets getCurrentBannerView and
            // onBannerTimeout find it. Returns null when the activity or banner manager is absent.
            View view = mActivity.engagementBannerManager.getBannerView(mActivity, bannerConfiguration, R.layout.engagement_banner_block_view);
            view.setTag(bannerConfiguration.getConfigKey());
            BannerUtils bannerUtils = getBannerUtils();
            if (bannerUtils != null) {
                bannerUtils.setOnClickListener(this, bannerConfiguration.getConfigKey(), view);
            }
            return view;

        }
        return null;
    }

    public BannerUtils getBannerUtils() {
        return mActivity != null ? mActivity.getBannerUtils() : null;
    }

    public void removeCurrentBanner() {
        View currentBannerView = getCurrentBannerView();
        // If no view is found, the config and group fields are left unchanged.
        if (currentBannerView != null) {
            currentBannerViewGroup.removeView(currentBannerView);
            currentBannerViewGroup.invalidate();
            currentBannerConfig = null;
            currentBannerViewGroup = null;
        }
    }

    public boolean getSwitchValue(int id) {
        // Needs mFragmentView; an id that is missing from the layout reads as false.
        Switch v = mFragmentView.findViewById(id);
        if (v == null) {
            return false;
        }
        return v.isChecked();
    }

    public String getMarketingString(String materialId, int resId) {
        String resString;
        // Text from a resolved marketing material wins; otherwise the string resource is used.
        MarketingMaterial mm = mMarketing.resolve(materialId);
        if (mm != null)
            resString = mm.getText();
        else
            resString = getString(resId);
        return resString;
    }

    public int getNumPermissionScreens() {
        return mNumPermissionScreens;
    }

    private void setNumPermissionScreens() {
        if (mActivity != null) {
            // Leaves the default of 2 when there is no activity.
            mNumPermissionScreens = SamsungBatteryUtils.shouldShowBatteryOptimizationScreen(mActivity) ? 3 : 2;
        }
    }

    public void hideSoftKeyboard() {
        mActivity.hideSoftKeyboard();
    }

    public boolean isNetworkAvailable() {
        return ConnectionManager.get(mActivity).isAnyNetworkAvailable();
    }

    public void toast(String tag, int msgId, int duration) {
        toast(tag, getString(msgId), duration);
    }

    public void toast(String tag, String msg, int duration) {
        // The message is always logged, but the Toast appears only when canPerformFGProcess is
        // true.
        CLog.i(tag, "toast: " + msg);
        if (canPerformFGProcess()) {
            Toast.makeText(getActivity(), msg, duration).show();
        } else {
            CLog.w(TAG, "toast: no activity");
        }
    }

    public boolean isFirstDriveRewardMessageExpired(FirstDriveRewardConfig config) {
        if (mActivity == null) {
            return true;
        }
        DateTime now = DateTime.now();
        // With no stored first-drive time, the default is now, so the window starts now. A stored
        // time T with retryExpirationMinutes 60 counts as expired once now passes T plus 60
        // minutes; a missing activity also counts as expired.
        long firstDrive = mActivity.getSharedPreference("PREF_FIRST_DRIVE_MILLIS", now.getMillis());
        DateTime expirationDate = new DateTime(firstDrive).plusMinutes(config.retryExpirationMinutes);
        return expirationDate.isBeforeNow();
    }

    public void createContactsService() {
        // The service observes this fragment's lifecycle; getContactsService returns null until
        // this method runs.
        contactsService = UserContactsService.Companion.create(this);
        getLifecycle().addObserver(contactsService);
    }

    public boolean isConfigEnabled(int configId) {
        if (mActivity == null) return false;

        // Reads a boolean resource; false without an activity.
        return mActivity.getResources().getBoolean(configId);
    }

    public void loadRuntimeConfiguration() {
        //Override in the sub-classes!!!
    }

    public UserContactsService getContactsService() {
        return contactsService;
    }

    public Model getModel() {
        return mModel;
    }

    public Bundle getProfileBundle(Profile profile, String name) {
        Bundle args = new Bundle();
        // Callers read these arguments back under the keys "profile" and "nextPageName".
        args.putParcelable("profile", profile);
        args.putString("nextPageName", name);
        return args;
    }

    public boolean onBackPressed() {
        // Returns true only after setShouldPopBackOnBackPressed(false).
        return !shouldPopBackOnBackPressed;
    }

    public void setShouldPopBackOnBackPressed(boolean shouldPopBackOnBackPressed) {
        this.shouldPopBackOnBackPressed = shouldPopBackOnBackPressed;
    }

    public boolean isAndroid11OrAbove() {
        // Build.VERSION_CODES.R is API 30, Android 11.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public void initMoreOptionCardIdMap() {
        // Fills the map from card enum names to display strings only while it is empty, so
        // repeated calls keep the existing entries.
        if (mMoreOptionCardIdMap.isEmpty()) {
            mMoreOptionCardIdMap.put(MoreOptionCardID.crashDetected.name(), getString(R.string.crash_detection_setting_title));
            mMoreOptionCardIdMap.put(MoreOptionCardID.distraction.name(), getString(R.string.Distraction_score));
            mMoreOptionCardIdMap.put(MoreOptionCardID.drivingtips.name(), getString(R.string.Driving_tips));
            mMoreOptionCardIdMap.put(MoreOptionCardID.group.name(), getString(R.string.tagConfigAdd));
            mMoreOptionCardIdMap.put(MoreOptionCardID.tagStatement.name(), getString(R.string.tagStatement));
            mMoreOptionCardIdMap.put(MoreOptionCardID.help.name(), getString(R.string.more_news_help));
            mMoreOptionCardIdMap.put(MoreOptionCardID.invite.name(), getString(R.string.Invite_to_Family_Sharing));
            mMoreOptionCardIdMap.put(MoreOptionCardID.leaderboard.name(), getString(R.string.Leaderboard));
            mMoreOptionCardIdMap.put(MoreOptionCardID.moreProfile.name(), getString(R.string.my_profile));
            mMoreOptionCardIdMap.put(MoreOptionCardID.rewardStatus.name(), getString(R.string.Reward_status));
            mMoreOptionCardIdMap.put(MoreOptionCardID.safetyReminder.name(), getString(R.string.Safety_reminder));
            mMoreOptionCardIdMap.put(MoreOptionCardID.settings.name(), getString(R.string.more_btn_settings));
            mMoreOptionCardIdMap.put(MoreOptionCardID.streaks.name(), getString(R.string.streaks));
            mMoreOptionCardIdMap.put(MoreOptionCardID.trends.name(), getString(R.string.Trends));
            mMoreOptionCardIdMap.put(MoreOptionCardID.tag.name(), getString(R.string.more_btn_tag));
            mMoreOptionCardIdMap.put(MoreOptionCardID.vehicleClass.name(), getString(R.string.more_btn_vehicleclass));
        }
    }

    public String[] loadMoreOptionCardsIdList() {
        // The map is rebuilt on every call, so its strings follow the current locale.
        mMoreOptionCardIdMap = new HashMap<>();
        initMoreOptionCardIdMap();
        String moreScreenConfig = ConfigUtils.getConfigValue(mActivity.getString(R.string.moreScreenConfig), "");

        // An empty config falls back to the more_options_list resource array.
        if (!moreScreenConfig.isEmpty()) {
            // Gson parses the JSON as a list of lists of card ids; into a raw ArrayList, nested
            // arrays become ArrayLists and strings stay Strings.
            ArrayList<ArrayList<String>> moreScreenCardsIDSet = (ArrayList<ArrayList<String>>) new Gson().fromJson(moreScreenConfig, ArrayList.class);
            ArrayList cardsOnMoreScreenList = new ArrayList<String>();
            for (int i = 0; i < moreScreenCardsIDSet.size(); i++) {
                ArrayList<String> moreCardID = moreScreenCardsIDSet.get(i);

                for (String cardID : moreCardID) {
                    // Unknown ids are skipped and known ones keep config order. For example,
                    // [["trends","x"],["group"]] with no family members gives the Trends,
                    // tagConfigCreate and tagConfigAdd strings.
                    if (mMoreOptionCardIdMap.containsKey(cardID)) {
                        // When the family sharing member list is empty, the group card also gets
                        // the create entry placed just before the add entry.
                        if (cardID.equalsIgnoreCase(MoreOptionCardID.group.name())
                                && ((List) ((kotlinx.coroutines.flow.StateFlow) FamilySharingRepo.INSTANCE.getMMemberProfile())
                                .getValue()).size() == 0) {
                            cardsOnMoreScreenList.add(getString(R.string.tagConfigCreate));
                        }
                        cardsOnMoreScreenList.add(mMoreOptionCardIdMap.get(cardID));
                    }
                }
            }
            // The challenges entry is appended after all config cards whenever the friend feature
            // is on.
            if (ConfigUtils.isFriendFeatureEnabled(mActivity)) {
                cardsOnMoreScreenList.add(getString(R.string.challengs));
            }
            return (String[]) cardsOnMoreScreenList.toArray(new String[cardsOnMoreScreenList.size()]);
        } else {
            return getResources().getStringArray(R.array.more_options_list);
        }
    }

    /**
     * Static bridges that let callers outside the instance reach private handlers; each one only
     * forwards to the given fragment, so the same preconditions apply, such as a set mActivity.
     */
    static void handleBannerTimeout(DwFragment fragment, View bannerView) {
        fragment.onBannerTimeout(bannerView);
    }

    static void handleError(DwFragment fragment, Throwable throwable) {
        fragment.logConfigError(throwable);
    }

    /**
     * Runs the configured first-drive reward action for the given fragment.
     */
    static void onFirstDriveReward(DwFragment fragment, FirstDriveRewardConfig config) {
        fragment.openDialogAction(config);
    }

    static void showTripListFragment(DwFragment fragment) {
        fragment.openTripList();
    }

    static void onFirstDriveDialogDismissed(DwFragment fragment) {
        fragment.onFirstDriveDialogClosed();
    }

    /**
     * Clears the first-drive reward flag and logs the popup as disappearing.
     */
    static void dismissFirstDriveRewardDialog(DwFragment fragment) {
        fragment.clearFirstDriveRewardFlag();
    }

    static void showRewardsFragment(DwFragment fragment) {
        fragment.openRewards();
    }

    static void onFirstRewardDialogDismissed(DwFragment fragment) {
        fragment.onFirstRewardDialogClosed();
    }
}
