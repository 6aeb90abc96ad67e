/*
 * Shows the invite-drivers step: it splits group member profiles into connected and unconnected
 * drivers, lists the connected ones and builds one phone entry row per unconnected driver. Text
 * changes reach mTextWatcherSubject and pass through a debounced validation chain, which enables
 * row icons and the continue button on the main thread. Continue runs isValidForm and hands the
 * fields to handleContinueUpdateData, while updateBackendWithData sends a profile map to the
 * backend and a success code refreshes members and opens an SMS app. Skip, an empty driver list, a
 * failed backend call and a returned SMS activity each end in continueRegistration. Views are
 * bound in onViewCreated before onActivityCreated fills them, and Rx work is held in one
 * CompositeDisposable that is disposed in onDestroy.
 */
package com.talvario.drivewell.app;

import io.reactivex.internal.functions.Functions;

import androidx.appcompat.app.ActionBar;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import com.talvario.drivewell.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.telephony.PhoneNumberUtils;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvario.drivewell.api.InviteDriversApiHelper;
import com.talvario.drivewell.managers.InviteDriversController;
import com.talvario.drivewell.managers.models.GroupUserProfile;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.Profile;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class InviteDriversFragment extends DwFragment implements InviteDriversController {
    public static final String TAG = "InviteDriversFragment";
    public static final String IS_ROUT_FROM_MORE_MENU = "IS_ROUT_FROM_MORE_MENU";
    /**
     * Filled by getAllDrivers in onActivityCreated and null until then, so every method that takes
     * these lists must run after it.
     */
    private List<GroupUserProfile> mNonConnectedDrivers, mConnectedDrivers;
    protected LinearLayout invitationLayout;
    private LinearLayout connectedLayout;
    protected Button continueButton, skipButton;
    protected TextView title, details;

    /**
     * One EditText per unconnected driver, in row order; rebuilt by createInvitationFields and
     * read by the validation chain and the continue flow.
     */
    protected List<EditText> mInvitationFields = new ArrayList<>();
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Passed to getTextWatcher when rows are built and to setupSubscriptions, which debounces,
     * deduplicates and validates the strings it emits.
     */
    protected PublishSubject mTextWatcherSubject = PublishSubject.create();
    /**
     * Set when the SMS activity returns; shouldDisableNavigation leaves the screen at once if it
     * is true.
     */
    boolean mInvitationsDelivered = false;

    /**
     * Links each phone field to its status icon so that pair validation results can enable or
     * disable the matching icon.
     */
    Map<EditText, ImageView> mImageTextMap = new HashMap<>();

    /**
     * Read from the IS_ROUT_FROM_MORE_MENU argument in onActivityCreated; it picks which analytics
     * screen label is logged.
     */
    protected boolean isFromMoreMenu = false;
    /**
     * A single formatting watcher that setupMobileField adds to every phone field.
     */
    protected TextWatcher phoneNumberFormatting = new PhoneNumberFormattingTextWatcher();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTitleResId = R.string.menu_invite_friends_dw;
        mLayoutResId = R.layout.fragment_invite_drivers;
        // The chain is built here, before any view exists, so it is already listening when rows
        // created later start emitting text.
        setupSubscriptions(mCompositeDisposable, mTextWatcherSubject, mInvitationFields);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mCompositeDisposable != null) {
            // Disposing stops both the validation chain and any backend update still in flight, so
            // neither can call back into a destroyed fragment.
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pause and resume log the same screen label and differ only in the onResume flag.
        logAnalytics(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        logAnalytics(true);
    }

     void handleSkipClick(View login) {
        skippedInviting();
    }

    void handleContinueClick(Profile profile, View login) {
        // Uses the driver lists from getAllDrivers; the profile is the one DataCache's
        // currentProfile last emitted.
        handleProgressUserOnContinue(profile, mConnectedDrivers, mNonConnectedDrivers, mInvitationFields);
    }

    void bindContinueClick(Profile profile) {
        // Replaces the previous listener on each call, so a click always uses the latest profile.
        continueButton.setOnClickListener(login -> handleContinueClick(profile, login));
    }

     Object validateEntries(boolean validateAsPair, List fields, String value) {
        // The value argument is not read; both validators work from the field list. Pair mode
        // yields a Map<EditText, Boolean> per field and single mode a Boolean, matching the casts
        // in applyValidationResult.
        return validateAsPair ? validateNumberEntryPair(fields) : validateNumberEntry(fields);
    }

    /**
     * validatedAsPair must be the same flag that produced the result, or the cast below throws
     * ClassCastException.
     */
    void applyValidationResult(boolean validatedAsPair, Object result) {
        // A null result is logged and leaves the button and icons unchanged.
        if (result == null) {
            CLog.e(TAG, "result is null");
            return;
        }
        if (validatedAsPair) {
            Map<EditText, Boolean> validationResult = (Map<EditText, Boolean>) result;
            performSetupResultsPair(validationResult);
        } else {
            performSetupResults((Boolean) result);
        }
    }

    /**
     * Logs only the message text; the stack trace is not kept.
     */
    static void logEnableButtonError(Throwable throwable) {
        CLog.e("ERROR ENABLING BUTTON", throwable.getLocalizedMessage());
    }

     void handleBackendResult(Integer result) {
        // 0: profiles updated, 1: duplicate number
        switch (result){
            case 0:
                // On success, policy members are refreshed before the SMS app is opened; if no SMS
                // activity can be launched, registration continues instead.
                mActivity.refreshPolicyMembers();
                if (!handleSendingInvitesSMS(mInvitationFields, getString(R.string.web_invite_message))) {
                    continueRegistration();
                }
                break;
            case 1:
                // A duplicate number shows a dialog and does not continue, so the user stays on
                // this screen.
                mActivity.showDialog(R.string.duplicate_number_label, R.string.duplicate_number_error_msg, true);
                break;
            default:
                // Any other code continues without sending invites.
                continueRegistration();
                break;
        }
    }

     /**
      * A failed update is logged and registration continues, so a request error does not stop
      * onboarding here.
      */
     void logProfileFieldsError(Throwable throwable) {
        Log.e(TAG, " error attempting to make request to profilefields " + throwable);
        continueRegistration();
    }

    private AppAnalyticsScreen getScreenAnalyticsLabel() {
        // Defaults to the onboarding label; isFromMoreMenu switches it to the More-menu label.
        AppAnalyticsScreenDw returnType = AppAnalyticsScreenDw.VIEW_INVITE_DRIVERS_ONBOARDING;
        if (isFromMoreMenu) {
            returnType = AppAnalyticsScreenDw.VIEW_INVITE_DRIVERS_MORE;
        }

        return returnType;
    }

    private boolean handleSendingInvitesSMS(List<EditText> mInvitationFields, String m) {
        Intent smsIntent = sendInvitationSMS(mInvitationFields, m);
        // Launches only when an SMS intent was built and an installed activity can handle it;
        // request code 1234 is the one handleIntentResults accepts.
        if (smsIntent != null && smsIntent.resolveActivity(mActivity.getPackageManager()) != null) {
            startActivityForResult(smsIntent, 1234);
            // Logged as an SMS-invoked tap, not as a skip.
            logTapEventsIfRequired(false);
            return true;
        } else {
            // With no handler the user gets a toast, a warning is logged and the screen is left.
            Toast.makeText(getContext(), getString(R.string.invite_drivers_error), Toast.LENGTH_SHORT).show();
            CLog.w(TAG, getString(R.string.invite_drivers_error));
            continueRegistration();
            return false;
        }
    }

    public static InviteDriversFragment newInstance() {
        return new InviteDriversFragment();
    }

    private void skippedInviting() {
        // The skip event is logged before the screen is left.
        logTapEventsIfRequired(true);
        continueRegistration();
    }

    public void connectIconIfAvailable(EditText key, ImageView value) {
        // A second call with the same field replaces its icon.
        mImageTextMap.put(key, value);
    }

    @Override
    public void continueRegistration() {
        // Leaves this screen by asking the activity to show the fragment named TabFragment.
        mActivity.showFragment("TabFragment");
    }

    @Override
    public void createInvitationFields(List<GroupUserProfile> drivers) {
        // Cleared so that the list holds only the fields built by this call.
        mInvitationFields.clear();
        if (drivers.isEmpty()){
            // No unconnected drivers: switch to the all-connected layout, which enables continue.
            showAllDriversConnected();
        } else {
            // One watcher tied to mTextWatcherSubject is shared by all rows.
            TextWatcher textWatcher = getTextWatcher(mTextWatcherSubject);
            LayoutInflater inflater = getLayoutInflater();

            for (int i = 0; i < drivers.size(); i++) {
                View invitationRow = inflater.inflate(R.layout.list_invitation_item_dw, invitationLayout, false);
                ((TextView)invitationRow.findViewById(R.id.item_phone_title_1)).setText( drivers.get(i).fullName() + mActivity.getString(R.string.invite_phone_title));
                // Each field gets the shared formatter and the shared validation watcher, so
                // typing in any row both formats the number and feeds validation. The row label is
                // the driver's full name followed by the invite_phone_title text.
                EditText field = setupMobileField((EditText) invitationRow.findViewById(R.id.item_phone_field_1));
                field.addTextChangedListener(textWatcher);
                // The known number is prefilled only when the formatUsNumbers flag is set and the
                // profile has a number.
                if (getResources().getBoolean(R.bool.formatUsNumbers)){
                    if(drivers.get(i).phoneNumber() != null){
                        field.setText(formatPhoneNumber(drivers.get(i).phoneNumber()));
                    }
                }
                // Field list order matches the order of rows in invitationLayout.
                mInvitationFields.add(field);
                invitationLayout.addView(invitationRow);
                if(getIconResId() > -1) {
                    // Icons are wired only when the row layout actually contains the icon view.
                    if(invitationRow.findViewById(getIconResId()) != null) {
                        boolean INVERT_POLARITY = getContext().getResources()
                                .getBoolean(R.bool.selectorInvertPolarity);
                        ImageView icon = (ImageView) invitationRow.findViewById(getIconResId());
                        // The icon starts enabled exactly when selectorInvertPolarity is false;
                        // setupSubscriptions reads the same flag to choose the validation mode.
                        if (INVERT_POLARITY) {
                            icon.setEnabled(false);
                        } else {
                            icon.setEnabled(true);
                        }

                        connectIconIfAvailable(field, icon);
                    }
                }
            }
        }
    }

    /**
     * Without a context or a SIM country the number is returned minus its first character, so
     * "+15551234567" becomes "15551234567", and an empty string throws
     * StringIndexOutOfBoundsException. With a country ISO such as "us", it is upper-cased and
     * passed to PhoneNumberUtils.formatNumber.
     */
    public String formatPhoneNumber(String phoneNumber){
        if (getContext() == null) {
            return phoneNumber.substring(1);
        }
        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String countryCode = tm.getSimCountryIso().toUpperCase();
        if(TextUtils.isEmpty(countryCode)){
            return phoneNumber.substring(1);
        } else {
            return PhoneNumberUtils.formatNumber(phoneNumber, countryCode);
        }
    }

    @Override
    public void getAllDrivers() {
        InviteDriversApiHelper manager = InviteDriversApiHelper.getInstance();
        // Cached profiles from InviteDriversApiHelper take priority and are split by
        // alreadyConnected into two new lists that keep their order.
        if(!manager.getCachedProfiles().isEmpty()){
            ArrayList<GroupUserProfile> profiles = manager.getCachedProfiles();
            mConnectedDrivers = new ArrayList<>();
            mNonConnectedDrivers = new ArrayList<>();
            for (GroupUserProfile profile : profiles) {
                if (profile.alreadyConnected()){
                    mConnectedDrivers.add(profile);
                    continue;
                }
                mNonConnectedDrivers.add(profile);
            }
        } else {
            // With an empty cache, the activity's own lists are used as they are.
            DwApp app = mActivity;
            mNonConnectedDrivers = app.getNonConnectedDrivers();
            mConnectedDrivers = app.getConnectedDrivers();
        }
    }

    public int getIconResId() {
        return R.id.checker_icon;
    }

    @Override
    public void handleIntentResults(int requestCode) {
        // Only request code 1234, the SMS launch, marks invites as delivered and leaves the
        // screen.
        if(requestCode == 1234) {
            mInvitationsDelivered = true;
            continueRegistration();
        }
    }

    @Override
    public void handleProgressUserOnContinue(Profile profile, List<GroupUserProfile> connectedDrivers, List<GroupUserProfile> nonConnectedDrivers, List<EditText> invitationFields) {
        // If isValidForm fails, nothing happens here.
        if (isValidForm(profile, connectedDrivers, nonConnectedDrivers, invitationFields)){
            // With no fields there is nothing to send, so the flow continues.
            if (invitationFields.isEmpty()) {
                continueRegistration();
            } else {
                handleContinueUpdateData(mInvitationFields, nonConnectedDrivers);
            }
        }
    }

    @Override
    public void handleSkipInvitation(List<GroupUserProfile> connectedDrivers, List<GroupUserProfile> nonConnectedDrivers) {
        // The screen is skipped only when both lists are empty; otherwise rows and the connected
        // list are built, and an empty unconnected list shows the all-connected layout.
        if(nonConnectedDrivers.isEmpty() && connectedDrivers.isEmpty())
            continueRegistration();
        else{
            createInvitationFields(nonConnectedDrivers);
            showConnectedDrivers(connectedDrivers);
        }
    }

    public void logAnalytics(boolean onResume) {
        analyticsLogger.logAnalytics(getScreenAnalyticsLabel(), onResume);
    }

    public void logTapEventsIfRequired(boolean hasSkipped) {
        AppAnalyticsScreenDw actionType = hasSkipped
                ? AppAnalyticsScreenDw.INVITE_DRIVERS_SKIPPED
                : AppAnalyticsScreenDw.INVITE_DRIVERS_SMS_INVOKED;

        analyticsLogger.logEvent(getScreenAnalyticsLabel(), actionType);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here so that it is ready for the first analytics log in onResume, which runs after
        // this method.
        isFromMoreMenu = getArguments() != null && getArguments().getBoolean(IS_ROUT_FROM_MORE_MENU,false);
        // Order matters: the lists must be loaded before handleSkipInvitation uses them, and the
        // views bound in onViewCreated must already exist before rows are added.
        getAllDrivers();
        handleSkipInvitation(mConnectedDrivers, mNonConnectedDrivers);
        shouldDisableNavigation(mActivity.getSupportActionBar(), mInvitationsDelivered);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        handleIntentResults(1234);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        title = (TextView) mFragmentView.findViewById(R.id.title);
        title.setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL);
        TextView title2 = (TextView) mFragmentView.findViewById(R.id.list_item_detail);
        title2.setTypeface(Typeface.DEFAULT_BOLD, Typeface.NORMAL);
        details = (TextView) mFragmentView.findViewById(R.id.details);
        invitationLayout = (LinearLayout) mFragmentView.findViewById(R.id.invitation_layout);
        connectedLayout = (LinearLayout) mFragmentView.findViewById(R.id.connected_list_layout);
        skipButton = (Button) mFragmentView.findViewById(R.id.skip_button);
        skipButton.setOnClickListener(login -> handleSkipClick(login));

        continueButton = (Button) mFragmentView.findViewById(R.id.login_button);
        // Continue stays disabled until validation or showAllDriversConnected enables it.
        continueButton.setEnabled(false);

        // Observed with the view's lifecycle, so each profile emission rebinds the continue click
        // while the view exists.
        DataCache.get().currentProfile.observe(getViewLifecycleOwner(), profile -> bindContinueClick(profile));
    }

    @Override
    public void performSetupResults(boolean success) {
        if (continueButton != null) continueButton.setEnabled(success);
    }

    @Override
    public void performSetupResultsPair(Map<EditText, Boolean> results) {
        // Entries with a null key are skipped, a null value counts as false, and a field with no
        // mapped icon affects only the button. For example, {fieldA=true, fieldB=false} enables
        // A's icon, disables B's icon and enables continue, because at least one value is true.
        for (Map.Entry<EditText, Boolean> resultPair : results.entrySet()) {
            if (resultPair.getKey() != null) {
                ImageView imageView = mImageTextMap.get(resultPair.getKey());
                boolean value = false;
                if (resultPair.getValue() != null) {
                    value = resultPair.getValue().booleanValue();
                }
                if (imageView != null) {
                    imageView.setEnabled(value);
                }
            }
        }
        continueButton.setEnabled(results.containsValue(true));
    }

    @Override
    public String resolveMarketingMaterialTextIfAvailable() {
        // Resolves the configured invitation SMS text through mMarketing; a missing entry, or one
        // with empty text, yields null.
        String value = ConfigUtils.getConfigValue(mActivity.getString(R.string.config_web_invite_message), "INVITATION_SMS_TEXT");
        MarketingMaterial material = mMarketing.resolve(value);

        if (material == null || material.getText() == null ||
                TextUtils.isEmpty(material.getText())) {
            return null;
        }

        return material.getText();
    }

    public EditText setupMobileField(EditText field) {
        field.addTextChangedListener(phoneNumberFormatting);
        return field;
    }

    public void setupSubscriptions(CompositeDisposable compositeDisposable, PublishSubject textWatcherSubject, List<EditText> invitationFields) {
        // The selectorInvertPolarity flag doubles as the validateAsPair switch: true gives
        // per-field pair validation and false gives a single Boolean.
        boolean isInvitationFieldSetup = getContext().getResources().getBoolean(R.bool.selectorInvertPolarity);
        // Validate the invitation fields whenever the watched text changes and apply the results
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        // Emits only after 300 ms with no new text on the computation scheduler, then drops a
        // value equal to the previous one, so validation runs once per pause in typing.
        Observable<String> timedSource = ((Observable<String>) textWatcherSubject).debounce(300, unit, scheduler);
        Observable<String> filteredSource = timedSource.distinctUntilChanged();
        ValidationMapper mapper = new ValidationMapper(this, isInvitationFieldSetup, invitationFields);
        // Validation runs off the main thread and results move to the main thread before they
        // touch views; the subscription lives in mCompositeDisposable until onDestroy.
        compositeDisposable.add(filteredSource.map(mapper)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BooleanConsumer(this, isInvitationFieldSetup, 2), new CallbackDispatcher(14), Functions.EMPTY_ACTION));
    }

    @Override
    public void shouldDisableNavigation(ActionBar actionBar, boolean mInvitationsDelivered) {
        // The up arrow is always hidden here; if invites were already delivered, the screen is
        // left at once.
        if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(false);
        if (mInvitationsDelivered) continueRegistration();
    }

    @Override
    public void showAllDriversConnected() {
        // Hides the entry rows and skip, and turns continue into an enabled done button.
        invitationLayout.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        title.setText(R.string.invite_drivers_all_connected);
        details.setText(R.string.continue_to_app);
        continueButton.setText(R.string.rating_done);
        continueButton.setEnabled(true);
    }

    @Override
    public void showConnectedDrivers(List<GroupUserProfile> drivers) {
        // An empty list hides the connected section; otherwise one inflated TextView per driver,
        // showing fullName, is appended.
        if(drivers.isEmpty()){
            connectedLayout.setVisibility(View.GONE);
        } else {
            LayoutInflater inflater = getLayoutInflater();
            for (int i = 0; i < drivers.size(); i++) {
                TextView  driverName = (TextView) inflater.inflate(R.layout.list_item_detail_dw, connectedLayout, false);
                if(driverName != null){
                    driverName.setText(drivers.get(i).fullName());
                    connectedLayout.addView(driverName);
                }
            }
        }
    }

    @Override
    public void showDialogUI(int titleId, int message, boolean activateFlow) {
        TabActivity act = mActivity;
        // Does nothing when the activity reference is null.
        if(act != null)
            act.showDialog(titleId, message, activateFlow);
    }

    @Override
    public void updateBackendWithData(Map<GroupUserProfile, Boolean> checkInput) {
        // The request runs on the io scheduler and reports on the main thread.
        Single single = InviteDriversApiHelper.getInstance()
                .updateUserProfilesMobileField(checkInput, mActivity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // Mode 0 handles the Integer result code and mode 1 handles the error, through
        // handleBackendResult and logProfileFieldsError.
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(new BackendUpdateConsumer(this, 0),
                new BackendUpdateConsumer(this, 1));
        single.subscribe(observer);

        // Added so that onDestroy disposes a request still in flight.
        mCompositeDisposable.add(observer);
    }

    static void applyValidationResult(InviteDriversFragment self, boolean validatedAsPair, Object result) {
        // Static forwarder to the instance method of the same name.
        self.applyValidationResult(validatedAsPair, result);
    }

    // Static entry point used by FragmentObserver
    static void onProfileLoaded(InviteDriversFragment fragment, Profile profile) {
        fragment.bindContinueClick(profile);
    }

    // Static entry point used by ViewClickDispatcher
    static void onPickerClick(InviteDriversFragment fragment, View view) {
        fragment.handleSkipClick(view);
    }
}
