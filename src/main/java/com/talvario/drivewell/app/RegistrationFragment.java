/*
 * Shows the registration form, submits it and reacts to the server's preregister and register
 * results. In onActivityCreated a RegistrationHelper is built around the profile taken from the
 * arguments, or a new one, and the fragment's views; it then lays out the fields. The submit
 * button fills the profile and may show an email confirmation popup or check the zip code before
 * the helper continues. Results arrive on two paths: Otto bus events through the inner Subscriber,
 * registered only while resumed, and RxJava observers whose disposables are kept so onPause can
 * cancel them. A successful preregister moves to the next page, a successful register hands the
 * response to the activity, and failures show the error banner.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvario.drivewell.interfaces.BaseSubscriber;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.ErrorCodeToErrorMessage;
import com.talvario.drivewell.widgets.StandardButtonHelper;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.PreregisterResponse;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.RegisterResponse;

import java.net.HttpURLConnection;

/**
 * Base registration screen; the many hooks that return false or null are defaults that subclasses
 * replace to fill or validate particular profile fields.
 */
public class RegistrationFragment extends DwFragment {
    public static final String TAG = "RegistrationFragment";

    /**
     * Argument key for a parcelable Profile; when present, onActivityCreated resumes with that
     * profile instead of a new one.
     */
    public static final String ARG_PROFILE = "profile";
    /**
     * Argument key for the page name stored in currentPageName; if absent or null, the first-page
     * name resource is used.
     */
    public static final String ARG_NEXTPAGE = "nextPageName";
    public static final String LAST_PAGE_PAGE_NAME = "none";

    /**
     * Analytics screen reported by getScreenAnalyticsName and used for the completed-registration
     * event; protected so a subclass can report a different screen.
     */
    protected AppAnalyticsScreen SCREEN = AppAnalyticsScreenDefault.REGISTRATION;

    public StandardButtonHelper mButton;
    public RelativeLayout mErrorLayout;
    public TextView mErrorMessage;
    public TextView mErrorHeader;
    public ScrollView mScrollLayout;
    protected Profile profile;
    public RegistrationHelper registrationHelper;
    public static final String TRIAL_HANDLE_PREFIX = "TRIAL";

    /**
     * Set in the observers' onSubscribe and cleared in onComplete or onPause; a non-null value
     * means a request from getPreRegisterObserver may still be delivering results. Only the latest
     * subscription is held.
     */
    private Disposable preRegisterDisposable = null;
    /**
     * Same role as preRegisterDisposable, for observers from getRegistrationObserver.
     */
    private Disposable registrationDisposable = null;
    /**
     * If we're filling in a second or third page of profile info, the name of
     * the first page is stored here
     */
    String currentPageName;

    /**
     * Only picks the layout and toolbar title resources; no views exist yet, so all view lookups
     * wait until onActivityCreated.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CLog.v(TAG, "onCreate of Reg");

        mLayoutResId = R.layout.fragment_registration;
        mTitleResId = R.string.toolbar_reg;
    }

    /**
     * Cancels any in-flight preregister or register stream so no callback touches the views after
     * pause; a result arriving later is dropped and the button spinner is not reset by it. The bus
     * subscriber is also removed, so bus responses are missed while paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (preRegisterDisposable!=null) {
            preRegisterDisposable.dispose();
            preRegisterDisposable = null;
        }

        if (registrationDisposable!=null) {
            registrationDisposable.dispose();
            registrationDisposable = null;
        }
        logScreenDisappear();
        mSubscriber.unregister();
    }

    /**
     * An already authenticated user is handed straight to the activity; in that case no appear
     * event is logged and the bus subscriber is not registered.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getModel().isAuthenticated()) {
            mActivity.startUsingAppOnAuthScreenResume();
        } else {
            logScreenAppear();
            mSubscriber.register();
        }
    }

    /**
     * Bus listener owned by this fragment; registered in onResume and unregistered in onPause.
     */
    Subscriber mSubscriber = new Subscriber();

    /**
     * Inner class, so each handler forwards the event to the enclosing fragment's public handler
     * of the same name, where subclasses can override the behaviour.
     */
    public class Subscriber extends BaseSubscriber {

        @Subscribe
        public void onRegisterResponse(RegisterResponse registerResponse) {
            RegistrationFragment.this.onRegisterResponse(registerResponse);
        }

        @Subscribe
        public void onPreregisterResponse(PreregisterResponse preregisterResponse) {
            RegistrationFragment.this.onPreregisterResponse(preregisterResponse);
        }
    }

    // Empty hook; subclasses may override it
    public void addToHashMap() { }

    // Empty hook; subclasses may override it
    public boolean didFillProfileZip(Profile p, String s) { return false; }

    /**
     * No arguments bundle is set, so onActivityCreated starts from a new Profile and the
     * first-page name.
     */
    public static RegistrationFragment newInstance() {
        RegistrationFragment fragment = new RegistrationFragment();
        CLog.v(TAG, "RegistrationFragment newInstance");

        // not setup from a bundle
        return fragment;
    }

    /*
     * these following functions are used check for did fill or is valid
     * in case a sub class needs to change just overwrite the following functions
     */

    public boolean didFillProfileNamePrimary(Profile p, String s) { return false; }
    public boolean didFillProfileNameSecondary(Profile p, String s) { return false; }
    public boolean didFillProfileId(Profile p, String s) { return false; }
    public boolean didFillProfilePhoneNumber(Profile p, String s) { return false; }
    public boolean didFillContractNumber(Profile p, String s) { return false; }
    public boolean didFillProfileEmail(Profile p, String s) { return false; }
    public boolean didFillProfileDOB(Profile p, String s) { return false; }
    public boolean didFillProfileUsername(Profile p, String s) { return false; }
    public boolean didFillProfileEnrollmentCode(Profile p, String s) { return false; }
    public boolean didFillProfileDriverLicense(Profile p, String s) { return false; }
    public boolean didFillProfileDialogAge(Profile p, String s) { return false; }
    public boolean didFillProfileDialogMilitary(Profile p, String s) { return false; }
    public boolean didFillProfileDialogDriveForWork(Profile p, String s) { return false; }
    public boolean didFillProfileLocalChapter(Profile p, String s) { return false; }
    public boolean didFillProfileVehicleRegistration(Profile p, String s) { return false; }
    public boolean didFillProfileRegToken(Profile p, String s) { return false; }
    public boolean didFillProfileGroupId(Profile p, String s) { return false; }
    public boolean didFillProfileActivationCode(Profile p, String s) { return false; }
    public boolean didFillProfilePolicyNumber(Profile p, String s) { return false; }

    /*
     * These isCustomValid may return "true" "false" "don't know"
     * (null stands for "don't know")
     */
    public Boolean isCustomValidZip(String s) { return null; }
    public Boolean isCustomValidVehicleRegistration(String s) { return null; }
    public Boolean isCustomValidRegToken(String s) { return null; }
    public Boolean isCustomValidPhoneNumber(String s) { return null; }
    public Boolean isCustomValidActivationCode(String s) { return null; }

    /**
     * init the hash map of the registration helper
     */
    public void initHashMap() {
        // Called from onActivityCreated right after the helper is built and before addToHashMap,
        // so subclass additions are applied after the helper's own setup.
        registrationHelper.initHashMap();
    }

    @Override
    public AppAnalyticsScreen getScreenAnalyticsName() {
        return SCREEN;
    }

    /**
     * jumps to next page for registration
     */
    public void jumpToNextPage() {
        // Reached when a preregister returns HTTP 200, from either the bus or the observer path;
        // the helper supplies both the target fragment tag and the bundle passed to it.
        CLog.v(TAG, "HERE in jump");
        mActivity.showFragment(registrationHelper.getNextFragmentTag(), registrationHelper.getProfileBundle());
    }

    /**
     * Overridable hook that chooses the header layout; it runs before displayViews so the helper
     * knows the header when building the views.
     */
    public void setRegistrationHeaderLayoutId() {
        registrationHelper.setHeaderLayoutId(R.layout.fragment_registration_header);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The submit button starts disabled; enabling it is left to the helper, which receives
        // this button.
        mButton = new StandardButtonHelper(mFragmentView, R.id.reg_submit_button, R.id.reg_submit_button_text, R.id.reg_submit_button_progress);
        mButton.setEnabled(false);
        mScrollLayout = (ScrollView) mFragmentView.findViewById(R.id.reg_scrollview);
        mErrorLayout = (RelativeLayout) mFragmentView.findViewById(R.id.error_banner_layout);

        // Example: arguments holding a profile but no nextPageName give that profile and the
        // first-page name; no arguments at all give a new Profile and the same name.
        if (this.getArguments() != null && this.getArguments().containsKey(ARG_PROFILE)) {
            profile = this.getArguments().getParcelable(ARG_PROFILE);
            // getString is called twice on the same key; the first call only decides whether a
            // value is present.
            currentPageName = (this.getArguments().getString(ARG_NEXTPAGE) != null) ? this.getArguments().getString(ARG_NEXTPAGE) :
                getResources().getString(R.string.reg_nameOfFirstFragment);
        } else {
            profile = new Profile();
            currentPageName = getResources().getString(R.string.reg_nameOfFirstFragment);
        }
        // The helper must be built after profile is resolved, since it is handed that object, and
        // before the hash map and header steps that call into it.
        registrationHelper = new RegistrationHelper(mActivity, mFragmentView, mButton, mErrorLayout, this, profile);
        initHashMap();

        addToHashMap();
        setRegistrationHeaderLayoutId();
        // Views are laid out only after the hash map, subclass additions and header layout are in
        // place.
        registrationHelper.displayViews();

        //  setup error alert to go away when clicked:
        mErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                mErrorLayout.setVisibility(View.GONE);
            }
        });
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Inflated with a null parent and then added by hand, so layout parameters from the XML
        // root are not applied against mErrorLayout.
        View sub = inflater.inflate(R.layout.error_banner, null);
        mErrorLayout.addView(sub);
        mErrorLayout.setVisibility(View.GONE);
        // The text views are looked up inside the inflated banner, so they are only usable after
        // this point; errors before it cannot be shown.
        mErrorMessage = (TextView) sub.findViewById(R.id.error_banner_message);
        mErrorHeader = (TextView) sub.findViewById(R.id.error_banner_header);

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // The keyboard is hidden before submitting so it does not cover the error banner
                // or the popup.
                hideSoftKeyboard();
                CLog.v(TAG, "registering with profile ");
                registerButtonPressed();
            }
        });
    }

    /**
     * Copies every field into the profile first, so the popup text and the zip check see the
     * current input. With email confirmation enabled, the zip filter is skipped and submission
     * waits for the popup's Continue. Otherwise, when filter_registration_zip is true, a zip not
     * in the helper's list shows the incorrect-zip banner and nothing is sent; the banner header
     * is left unchanged there.
     */
    public void registerButtonPressed() {
        // tells all field to update the profile object with their values
        registrationHelper.fillAllProfileObjects();
        if (ConfigUtils.isConfigEnabled(mActivity, getResources().getString(R.string.show_confirm_email), R.bool.debug_registration_confirm_email)) {
            showConfirmationPopup();
        } else if (getResources().getBoolean(R.bool.filter_registration_zip)) {
            if (!registrationHelper.isZipCodeInList()) {
                mErrorLayout.setVisibility(View.VISIBLE);
                mErrorMessage.setText(getString(R.string.reg_incorrectZip));
            } else {
                mErrorLayout.setVisibility(View.GONE);
                registrationHelper.continueButtonAction(mModel);
            }
        } else {
            registrationHelper.continueButtonAction(mModel);
        }
    }

    /**
     * The window background is made transparent so only the dialog layout's own drawing shows.
     * Appearance is logged with true here, and every dismissal, whether from Continue, Update or
     * cancelling, logs false through the dismiss listener.
     */
    private void showConfirmationPopup() {
        Dialog confirmationDialog = new Dialog(getContext());
        confirmationDialog.setContentView(R.layout.confirm_submission_dialog);
        confirmationDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView confirmationMessage = (TextView) confirmationDialog.findViewById(R.id.confirm_message);
        TextView continueButton = (TextView) confirmationDialog.findViewById(R.id.continue_button);
        TextView updateButton = (TextView) confirmationDialog.findViewById(R.id.update_button);

        confirmationMessage.setText(getConfirmationPopupMessage());
        continueButton.setOnClickListener(view -> onConfirmPopupContinue(confirmationDialog, view));
        updateButton.setOnClickListener(view -> onConfirmPopupUpdate(confirmationDialog, view));
        confirmationDialog.setOnDismissListener(dialogInterface -> onConfirmPopupDismissed(dialogInterface));

        confirmationDialog.show();
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.REGISTER_CONFIRMATION_POPUP, true);
    }

    /**
     * Submits before dismissing; the dismiss then fires onConfirmPopupDismissed, so the analytics
     * pair is closed.
     */
    private void onConfirmPopupContinue(Dialog confirmationDialog, View view) {
        analyticsLogger.logEvent(AppAnalyticsScreenDw.REGISTER_CONFIRMATION_POPUP, AppAnalyticsScreenDw.REGISTER_CONFIRMATION_POPUP_CONFIRM);
        registrationHelper.continueButtonAction(mModel);
        confirmationDialog.dismiss();
    }

    /**
     * Only closes the popup, leaving the form as it is so the user can correct the email and press
     * submit again.
     */
    private void onConfirmPopupUpdate(Dialog confirmationDialog, View view) {
        analyticsLogger.logEvent(AppAnalyticsScreenDw.REGISTER_CONFIRMATION_POPUP, AppAnalyticsScreenDw.REGISTER_CONFIRMATION_POPUP_UPDATE);
        confirmationDialog.dismiss();
    }

    private void onConfirmPopupDismissed(DialogInterface dialogInterface) {
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.REGISTER_CONFIRMATION_POPUP, false);
    }

    /**
     * The email comes from the helper's profile as filled in registerButtonPressed; the formatted
     * string is parsed as HTML, so markup in the resource is rendered.
     */
    public CharSequence getConfirmationPopupMessage() {
        return Html.fromHtml(String.format(getResources().getString(R.string.confirm_email_message), registrationHelper.profile.email));
    }

    /**
     * Bus path for a register result. On HTTP 200 only the completion event is logged; unlike
     * onRegistrationSuccess it does not notify the activity. Any other code scrolls to the top so
     * the banner is visible and maps the code through the registration error arrays.
     */
    public void onRegisterResponse(RegisterResponse resp) {
        CLog.v(TAG, "onRegisterResponse " + resp);
        mButton.setLoading(false);

        if (resp.httpCode == HttpURLConnection.HTTP_OK) {
            analyticsLogger.logCustomEvent(SCREEN, "api_request", AppAnalyticsScreenDw.COMPLETED_REGISTRATION, null);
        } else {
            mScrollLayout.fullScroll(ScrollView.FOCUS_UP);
            ErrorCodeToErrorMessage<RegisterResponse> errorMessage = new ErrorCodeToErrorMessage<>(TAG);
            errorMessage.showError(mActivity, resp, mErrorLayout, mErrorHeader, mErrorMessage, R.array.errorCodeReg,
                    R.string.generic_err_headline, R.array.errorCodeToMessageReg, false);
        }
    }

    /**
     * Bus path for a preregister result: HTTP 200 moves to the next page, any other code shows the
     * mapped error banner at the top.
     */
    public void onPreregisterResponse(PreregisterResponse resp) {
        CLog.v(TAG, "onPreRegisterResponse " + resp);
        mButton.setLoading(false);

        if (resp.httpCode == HttpURLConnection.HTTP_OK) {
            jumpToNextPage();
        } else {
            mScrollLayout.fullScroll(ScrollView.FOCUS_UP);
            ErrorCodeToErrorMessage<PreregisterResponse> errorMessage = new ErrorCodeToErrorMessage<>(TAG);
            errorMessage.showError(mActivity, resp, mErrorLayout, mErrorHeader, mErrorMessage, R.array.errorCodeReg,
                    R.string.generic_err_headline, R.array.errorCodeToMessageReg, false);
        }
    }

    private Disposable getPreRegisterDisposable() {
        return preRegisterDisposable;
    }

    /**
     * Each call returns a new observer that stores its subscription in preRegisterDisposable, so
     * onPause can cancel it. onError does not clear the field; it stays set until onPause.
     */
    public Observer<PreregisterResponse<Profile>> getPreRegisterObserver() {
        return new Observer<PreregisterResponse<Profile>>() {
            @Override
            public void onNext(PreregisterResponse<Profile> value) {
                onPreregisterSuccess(value);
            }

            @Override
            public void onComplete() {

                // Disposing after completion has no further effect on the stream; the main point
                // is clearing the field so onPause finds nothing to cancel.
                getPreRegisterDisposable().dispose();
                preRegisterDisposable = null;
            }

            @Override
            public void onError(Throwable e) {
                onPreRegisterError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                preRegisterDisposable = d;
            }
        };
    }

    /**
     * Stops the spinner and scrolls up first. A server error is rewrapped as a PreregisterResponse
     * carrying its HTTP code and the exception, so it gets the same code-to-message mapping as the
     * bus path; any other throwable shows the default banner with the generic headline.
     */
    public void onPreRegisterError(Throwable throwable) {
        CLog.v(TAG, "onPreRegisterResponse " + throwable.getMessage());
        mButton.setLoading(false);

        mScrollLayout.fullScroll(ScrollView.FOCUS_UP);
        if (throwable instanceof AppServerResponseException) {
            AppServerResponseException appServerResponseException = (AppServerResponseException) throwable;
            PreregisterResponse appServerResponse = new PreregisterResponse<>();
            appServerResponse.httpCode = appServerResponseException.httpCode;
            appServerResponse.errorResult = appServerResponseException;
            ErrorCodeToErrorMessage<PreregisterResponse> errorMessage = new ErrorCodeToErrorMessage<>(TAG);
            errorMessage.showError(mActivity, appServerResponse, mErrorLayout, mErrorHeader, mErrorMessage, R.array.errorCodeReg,
                    R.string.generic_err_headline, R.array.errorCodeToMessageReg, false);
        } else {
            ErrorCodeToErrorMessage.showDefaultErrorBanner(mActivity, mErrorLayout, mErrorHeader, mErrorMessage,  R.string.generic_err_headline);
        }
    }

    /**
     * Observer path: only HTTP 200 advances; any other code in a delivered value just stops the
     * spinner and shows no banner.
     */
    public void onPreregisterSuccess(PreregisterResponse resp) {
        CLog.v(TAG, "onPreRegisterResponse " + resp);
        mButton.setLoading(false);

        if (resp.httpCode == HttpURLConnection.HTTP_OK) {
            jumpToNextPage();
        }
    }

    private Disposable getRegistrationDisposable() {
        return registrationDisposable;
    }

    /**
     * Same lifecycle as getPreRegisterObserver, storing its subscription in registrationDisposable
     * for onPause to cancel.
     */
    public Observer<RegisterResponse<CoreProfile>> getRegistrationObserver() {
        return new Observer<RegisterResponse<CoreProfile>>() {
            @Override
            public void onNext(RegisterResponse<CoreProfile> value) {
                onRegistrationSuccess(value);
            }

            @Override
            public void onComplete() {
                getRegistrationDisposable().dispose();
                registrationDisposable = null;
            }

            @Override
            public void onError(Throwable e) {
                onRegistrationError(e);
            }

            @Override
            public void onSubscribe(Disposable d) {
                registrationDisposable = d;
            }
        };
    }

    /**
     * Mirrors onPreRegisterError, building a RegisterResponse so the registration error arrays map
     * the server's HTTP code to a message.
     */
    private void onRegistrationError(Throwable throwable) {
        CLog.v(TAG, "onRegisterResponse " + throwable.getMessage());
        mButton.setLoading(false);

        mScrollLayout.fullScroll(ScrollView.FOCUS_UP);
        if (throwable instanceof AppServerResponseException) {
            AppServerResponseException appServerResponseException = (AppServerResponseException) throwable;
            RegisterResponse appServerResponse = new RegisterResponse<>();
            appServerResponse.httpCode = appServerResponseException.httpCode;
            appServerResponse.errorResult = appServerResponseException;
            ErrorCodeToErrorMessage<RegisterResponse> errorMessage = new ErrorCodeToErrorMessage<>(TAG);
            errorMessage.showError(mActivity, appServerResponse, mErrorLayout, mErrorHeader, mErrorMessage, R.array.errorCodeReg,
                    R.string.generic_err_headline, R.array.errorCodeToMessageReg, false);
        } else {
            ErrorCodeToErrorMessage.showDefaultErrorBanner(mActivity, mErrorLayout, mErrorHeader, mErrorMessage,  R.string.generic_err_headline);
        }
    }

    /**
     * No HTTP code check here: any delivered value counts as success, is logged as completed and
     * is passed to the activity.
     */
    private void onRegistrationSuccess(RegisterResponse<CoreProfile> resp) {
        CLog.v(TAG, "onRegisterResponse " + resp);
        mButton.setLoading(false);

        analyticsLogger.logCustomEvent(SCREEN, "api_request", AppAnalyticsScreenDw.COMPLETED_REGISTRATION, null);
        mActivity.onRegistrationSuccess(resp);
    }

    /**
     * Either the ARG_NEXTPAGE argument or the first-page name resource, as decided in
     * onActivityCreated.
     */
    public String getCurrentPageName() {
        return currentPageName;
    }

    /**
     * Static form of the dismissal handler; it just forwards to the given fragment, which logs the
     * popup as no longer shown.
     */
    static void onConfirmPopupDismissed(RegistrationFragment self, DialogInterface dialogInterface) {
        self.onConfirmPopupDismissed(dialogInterface);
    }
}
