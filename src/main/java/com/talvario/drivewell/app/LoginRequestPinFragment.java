/*
 * Shows the login screen where a user enters an email address or a mobile number and asks the
 * server to send a login PIN. The identifier kind comes from a config integer or the launch
 * arguments, and it picks the layout, validation, analytics screen and request type. Text watchers
 * and the optional terms checkbox keep the continue button enabled only while the input validates
 * and, when terms are configured, the box is checked. A click sends the request through
 * UserManager with an RxJava observer whose disposable is kept so onResume can cancel it. Success
 * opens LoginAuthPinFragment with the identifier, and failures fill the inline error banner. A bus
 * subscriber, registered between onResume and onPause, handles RequestPinResponse events the same
 * way.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.LoginIdentifier;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.types.SMSComplianceType;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DigitOnlyInputFilter;
import com.talvario.drivewell.util.ErrorCodeToErrorMessage;
import com.talvario.drivewell.util.FrontendUtilities;
import com.talvario.drivewell.util.SMSUtils;
import com.talvario.drivewell.util.UILayoutDirection;
import com.talvario.drivewell.util.Utils;
import com.talvario.drivewell.widgets.StandardButtonHelper;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.RequestPinRequest;
import com.talvario.sdk.types.RequestPinResponse;

public class LoginRequestPinFragment extends DwFragment {

    public static final String TAG = "LoginRequestPinFragment";

    /**
     * Defaults to EMAIL until onCreate replaces it with the configured or argument-supplied kind;
     * most branches in the class switch on it.
     */
    protected LoginIdentifier mLoginIdentifier = LoginIdentifier.EMAIL;
    /**
     * Argument key for a prefilled identifier string, set by newInstance(String) and copied into
     * the input field during activity setup.
     */
    protected final static String ARG_LOGIN_IDENTIFIER = "LoginIdentifier";
    /**
     * Argument key for an integer login type, read only when config_login_identifier is -1.
     */
    protected final static String ARG_LOGIN_TYPE = "LoginType";

    protected EditText mIdEditText;
    private Subscriber mSubscriber;
    protected StandardButtonHelper mButton;
    protected RelativeLayout mErrorLayout;
    TextView mErrorMessage;
    TextView mErrorHeader;
    protected TextView mobileNumberDesc;
    /**
     * Holds the subscription of the request in flight; set in onSubscribe and cleared in
     * onComplete or onResume, so non-null means a request may still be pending.
     */
    private Disposable requestPinDisposable = null;
    /**
     * Assigned only by setupTosField, so it stays null when terms are not set up;
     * shouldEnableContinueButton reads it only when config_has_tos is true.
     */
    CheckBox mTosCheckBox;

    public static LoginRequestPinFragment newInstance() {
        LoginRequestPinFragment f = new LoginRequestPinFragment();
        CLog.v(TAG, "LoginRequestPinFragment newInstance");
        return f;
    }
    
    /**
     * Prefills the input with the given identifier when the view is set up.
     */
    public static LoginRequestPinFragment newInstance(String identifier) {
        LoginRequestPinFragment f = new LoginRequestPinFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LOGIN_IDENTIFIER, identifier);
        f.setArguments(args);
        CLog.v(TAG, "LoginRequestPinFragment newInstance");
        return f;
    }

    /**
     * The type reaches LoginIdentifier.identifierFrom only when the config resource holds -1; any
     * other config value wins over it.
     */
    public static LoginRequestPinFragment newInstance(int type) {
        LoginRequestPinFragment f = new LoginRequestPinFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_LOGIN_TYPE, type);
        f.setArguments(args);
        CLog.v(TAG, "LoginRequestPinFragment newInstance");
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolve the kind first, because the layout choice and all later setup depend on it.
        mLoginIdentifier = getLoginIdentifier();
        switch (mLoginIdentifier) {
            case EMAIL:
                mLayoutResId = R.layout.fragment_login_request_pin_email;
                break;
            case SMS:
                mLayoutResId = R.layout.fragment_login_request_pin_sms;
                break;
        }
        mTitleResId = R.string.title_login;
        mShowMenuManualRecord = false;
        mSubscriber = new Subscriber();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
        // Unregistering mirrors the register in onResume, so bus events reach the subscriber only
        // while the screen is resumed; false records leaving the screen in analytics.
        BusProvider.getInstance().unregister(mSubscriber);
        logAnalytics(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSoftKeyboard();
        BusProvider.getInstance().register(mSubscriber);
        logAnalytics(true);
        //Cancel previous requests
        if(requestPinDisposable!=null) {
            // A request left over from before the pause is disposed so its result is no longer
            // delivered, and the spinner is cleared so the button can be used again.
            requestPinDisposable.dispose();
            requestPinDisposable = null;
            mButton.setLoading(false);
        }
    }
    
    /**
     * Bus handler for RequestPinResponse events, registered only between onResume and onPause.
     */
    public class Subscriber {

        @Subscribe
        public void onRequestPinResponse(RequestPinResponse response) {
            CLog.v(TAG, "onRequestPinResponse " + response);
            mButton.setLoading(false);
            // Only HTTP 200 counts as success; any other code is mapped through the request-pin
            // error arrays, with the SMS flag passed on to the mapper.
            if (response.httpCode == 200) {
                String identifier = getUserIdentifier();
                handleSuccessRequestPinResponse(identifier);
            } else {
                CLog.v(TAG, "ErrorReq " + response);
                final boolean isLoginWithSms = (mLoginIdentifier == LoginIdentifier.SMS);
                new ErrorCodeToErrorMessage<RequestPinResponse>(TAG).showError(mActivity, response, mErrorLayout, mErrorHeader, mErrorMessage, R.array.request_pin_error_codes_and_messages, R.string.GENERIC_ERROR, R.array.request_pin_error_codes_and_platform_messages, isLoginWithSms);
            }
        }
    }

    /**
     * Logs the EMAIL or SMS return-login screen, with true on resume and false on pause.
     */
    private void logAnalytics(boolean logState) {
        switch (mLoginIdentifier) {
            case EMAIL:
                analyticsLogger.logAnalytics(AppAnalyticsScreenDw.RETURN_LOGIN_EMAIL_SCREEN, logState);
                break;
            case SMS:
                analyticsLogger.logAnalytics(AppAnalyticsScreenDw.RETURN_LOGIN_SMS_SCREEN, logState);
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CLog.v(TAG, "onActivityCreated");
        // Order matters here: the input is looked up first, the terms checkbox is set up before
        // any button state is computed, and the button is built before the edit-text setup methods
        // call mButton.setEnabled.
        mIdEditText = getIdEditText();
        // With digit-only input configured, the leading icon turns from grey to green as the text
        // becomes valid; it starts grey.
        if(ConfigUtils.isConfigEnabled(mActivity,"",R.bool.config_digit_only_login_input_fields) ) {
            setupFieldListener(mIdEditText);
            setIconForEmptyField(mLoginIdentifier);
        }
        if(mActivity.getResources().getBoolean(R.bool.config_has_tos)) {
            setupTosField();
        }
        mButton = new StandardButtonHelper(mFragmentView, R.id.layout_button, R.id.button, R.id.progress_bar);
        // Starts disabled; the prefill or the text watchers enable it once the input validates.
        mButton.setEnabled(false);
        if (mLoginIdentifier == LoginIdentifier.SMS) {
            setupEditTextFormattedSMS();
            hasToEnableSmsCompliance();
        } else {
            setupEditTextDefault();
        }
        mIdEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Next and Done both act like a tap on the button, and the action is consumed even
                // when the button is disabled and nothing is sent.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {

                    if (mButton.isEnabled()) {
                        mButton.performClick();
                    }

                    return true;
                }
                return false;
            }
        });
        mErrorLayout = (RelativeLayout) mFragmentView.findViewById(R.id.error_layout);
        // The shared error view is inflated into the banner container; tapping the banner hides
        // it, and it starts hidden.
        View errorView = getActivity().getLayoutInflater().inflate(R.layout.view_error_message, null);
        mErrorLayout.addView(errorView);
        mErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setVisibility(View.GONE);
            }
        });
        mErrorLayout.setVisibility(View.GONE);
        this.mErrorMessage = (TextView) errorView.findViewById(R.id.error_message);
        this.mErrorHeader = (TextView) errorView.findViewById(R.id.error_header);

        // Installs the click handler that sends the PIN request.
        onButtonClick();
    }

    private void setupEditTextFormattedSMS() {
        // The prefill is set before the formatting watcher is added, so the watcher does not see
        // it and the button state is computed explicitly at the end.
        if (getArguments() != null && getArguments().containsKey(ARG_LOGIN_IDENTIFIER)) {
            mIdEditText.setText(getArguments().getString(ARG_LOGIN_IDENTIFIER));
        }
        // In right-to-left layouts setFilters replaces any existing filters with a length cap and
        // a digit-only filter.
        if ( UILayoutDirection.isRTL(mActivity) ) {
            int maxLength = mActivity.getResources().getInteger(R.integer.config_str_max_length);
            mIdEditText.setFilters( new InputFilter[] {new InputFilter.LengthFilter(maxLength), new DigitOnlyInputFilter()} );
        }
        final TextWatcher phoneNumList = getTextWatcher();

        mIdEditText.addTextChangedListener(phoneNumList);
        if (getArguments() != null && getArguments().containsKey(ARG_LOGIN_IDENTIFIER)) {
            mButton.setEnabled(shouldEnableContinueButton());
        }
    }

    /**
     * Wraps the platform phone number formatter and re-evaluates the continue button on every text
     * change.
     */
    public TextWatcher getTextWatcher() {
        return new PhoneNumberFormattingTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                boolean enable = shouldEnableContinueButton();
                mButton.setEnabled(enable);
                super.onTextChanged(s, start, before, count);
            }
        };
    }

    private void setupEditTextDefault() {
        // The watcher is added only after the prefill, so the button state must be set here
        // directly.
        if (getArguments() != null && getArguments().containsKey(ARG_LOGIN_IDENTIFIER)) {
            mIdEditText.setText(getArguments().getString(ARG_LOGIN_IDENTIFIER));
            boolean enable = shouldEnableContinueButton();
            mButton.setEnabled(enable);
        }
        mIdEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Editing hides any error banner left by the last attempt.
                mErrorLayout.setVisibility(View.GONE);
                boolean enable = shouldEnableContinueButton();
                mButton.setEnabled(enable);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Used for both the SMS request and the identifier handed to the next screen, so both receive
     * the same formatted number.
     */
    public String formatPhoneNumber(String input) {
        return SMSUtils.formatInputToUSCanadianNumber(input);
    }

    public LoginIdentifier getLoginIdentifier() {
        // Example: config -1 with newInstance(1) yields identifierFrom(1); config -1 with
        // arguments but no type key yields 0; config -1 with no arguments keeps -1; any other
        // config value ignores the arguments.
        int resValue = getResources().getInteger(R.integer.config_login_identifier);

        /*Fall back to the login type argument when config_login_identifier has no value*/
        if (resValue == -1 && getArguments() != null) {
            resValue = getArguments().getInt(ARG_LOGIN_TYPE);
        }

        return LoginIdentifier.identifierFrom(resValue);
    }

    public void setupFieldListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) { }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon follows whether the current text is a valid identifier, not just
                // whether it is empty.
                if (!isValidLoginIdentifier(s.toString()))
                    setIconForEmptyField(mLoginIdentifier);
                else
                    setIconForFilledField(mLoginIdentifier);
            }
        });
    }

    public boolean shouldEnableContinueButton() {
        // True only when the input validates and, if terms are configured, the box is checked; a
        // valid email with config_has_tos true and the box unchecked gives false.
        return isValidLoginIdentifier(getUserIdentifier()) && (!mActivity.getResources().getBoolean(R.bool.config_has_tos) || mTosCheckBox.isChecked());
    }

    public void setupTosField() {
        LinearLayout tos = (LinearLayout) mFragmentView.findViewById(R.id.cb_tos);
        // Without a cb_tos container nothing is set up; otherwise its children are replaced with a
        // fresh checkbox and the terms text links are wired.
        if(tos == null) {
            return;
        }
        tos.setVisibility(View.VISIBLE);
        tos.removeAllViews();
        View tosCheckBox = mActivity.getLayoutInflater().inflate(R.layout.checkbox_tos, tos, false);
        tos.addView(tosCheckBox);
        mTosCheckBox = (CheckBox)tosCheckBox.findViewById(R.id.cb_terms_of_service);
        mTosCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onTosCheckedChanged(this, buttonView, isChecked));
        TextView tosPrivacyLink = (TextView) mFragmentView.findViewById(R.id.tos_msg);
        // The terms message is parsed as HTML so its links can be routed to the license and
        // privacy handlers.
        tosPrivacyLink.setText(Html.fromHtml(getString(R.string.tos_message)));
        addUrlClickHandlers(tosPrivacyLink);
    }

    private void handleTosCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mErrorLayout.setVisibility(View.GONE);
        // Uses the checked state passed in rather than reading the box again, and it also hides
        // any stale error.
        boolean enable = isValidLoginIdentifier(mIdEditText.getText().toString()) && isChecked;
        mButton.setEnabled(enable);
    }

    public void addUrlClickHandlers(final TextView tv) {
        // The first callback opens the license agreement and the second the privacy policy.
        FrontendUtilities.configureOnClickForUrls(tv, urlType -> onLicenseLinkClick(this, urlType), urlType -> onPrivacyLinkClick(this, urlType));
    }

    private void handlePrivacyLinkClick(String urlType) {
        displayUrl("PRIVACY_POLICY_LINK", getString(R.string.marketing_default_privacy_url));
    }

    private void handleLicenseLinkClick(String urlType) {
        displayUrl("MOBILE_APP_LICENSE_AGREEMENT_LINK", getString(R.string.marketing_default_mla_url));
    }

    public void displayUrl(String key, String defaultUrl) {
        // A marketing entry under the key overrides the default URL; with no PRIVACY_POLICY_LINK
        // entry, marketing_default_privacy_url is opened.
        MarketingMaterial override = mMarketing.resolve(key);
        String urlToLaunch;
        if ( override != null ) {
            urlToLaunch = override.getUrl();
        } else {
            urlToLaunch = defaultUrl;
        }
        FrontendUtilities.gotoExternalUrl(mActivity, urlToLaunch);
    }

    public void setIcon(int id) {
        // Places the drawable at the start of the field; the zeros leave the other three sides
        // without a drawable.
        mIdEditText.setCompoundDrawablesWithIntrinsicBounds(id, 0, 0, 0);
        mIdEditText.setCompoundDrawablePadding(mActivity.getResources().getDimensionPixelSize(R.dimen.button_margin_seeinsurance));
    }

    public void setIconForEmptyField(LoginIdentifier loginIdentifier) {
        // Grey marks empty or invalid input; the email icon is used for EMAIL and the message icon
        // for any other kind, as read from mLoginIdentifier.
        int id = (mLoginIdentifier == LoginIdentifier.EMAIL) ? R.drawable.ic_email_grey600_24dp : R.drawable.ico_message_grey600_24dp;
        setIcon(id);
    }

    public void setIconForFilledField(LoginIdentifier loginIdentifier) {
        // Green counterpart, used once the text validates.
        int id = (mLoginIdentifier == LoginIdentifier.EMAIL) ? R.drawable.ic_email_green600_24dp : R.drawable.ico_message_green600_24dp;
        setIcon(id);
    }

    public void onButtonClick() {
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String identifier = getUserIdentifier();
                // An email is sent as typed, while an SMS number first goes through
                // formatPhoneNumber, matching what the next screen receives.
                switch (mLoginIdentifier) {
                    case EMAIL:
                        UserManager.get(requireContext())
                                .requestPin(RequestPinRequest.withEmail(identifier), requestPinObserver());
                        break;
                    case SMS:
                        String formattedNumber = formatPhoneNumber(identifier);
                        UserManager.get(requireContext())
                                .requestPin(RequestPinRequest.withMobile(formattedNumber), requestPinObserver());
                        break;
                }

                // The spinner is shown after the request starts and is cleared by the observer or
                // by the bus subscriber; the view then scrolls to the top.
                mButton.setLoading(true);
                hideSoftKeyboard();
                ScrollView scroll = (ScrollView) mFragmentView.findViewById(R.id.scrollView);
                scroll.smoothScrollTo(0, 0);
            }
        });
    }

    /**
     * Builds a new observer for each click, and results take the same success and error routes as
     * the bus subscriber.
     */
    private Observer<RequestPinResponse> requestPinObserver() {
        return new Observer<RequestPinResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so a later onResume can dispose of it and reset the button.
                requestPinDisposable = d;
            }

            @Override
            public void onNext(RequestPinResponse requestPinResponse) {
                CLog.v(TAG, "onRequestPinResponse " + requestPinResponse);
                mButton.setLoading(false);
                // Success path: opens the PIN entry screen with the current input.
                handleSuccessRequestPinResponse(getUserIdentifier());
            }

            @Override
            public void onError(Throwable e) {
                mButton.setLoading(false);
                // Server errors are rebuilt as a RequestPinResponse so the same code-to-message
                // arrays apply, copying the exception's httpCode and keeping the exception as
                // errorResult; any other throwable gets the generic banner.
                if (e instanceof AppServerResponseException) {
                    AppServerResponseException ex = (AppServerResponseException) e;
                    CLog.e(TAG, "ErrorReq " + ex);
                    RequestPinResponse response = new RequestPinResponse();
                    response.httpCode = ex.httpCode;
                    response.errorResult = ex;

                    final boolean isLoginWithSms = (mLoginIdentifier == LoginIdentifier.SMS);
                    new ErrorCodeToErrorMessage<RequestPinResponse>(TAG).showError(mActivity, response, mErrorLayout, mErrorHeader, mErrorMessage, R.array.request_pin_error_codes_and_messages, R.string.GENERIC_ERROR, R.array.request_pin_error_codes_and_platform_messages, isLoginWithSms);
                } else {
                    ErrorCodeToErrorMessage.showDefaultErrorBanner(mActivity, mErrorLayout, mErrorHeader, mErrorMessage, R.string.GENERIC_ERROR);
                }
            }

            @Override
            public void onComplete() {
                // Clears the stored subscription once the stream ends, so onResume finds nothing
                // to cancel.
                requestPinDisposable.dispose();
                requestPinDisposable = null;
            }
        };
    }

    public EditText getIdEditText() {
        return (EditText) mFragmentView.findViewById(R.id.input);
    }

    public String getUserIdentifier() {
        // Returns the raw field text, including any formatting the phone watcher inserted.
        return mIdEditText.getText().toString();
    }

    public void handleSuccessRequestPinResponse(String identifier) {
        String newValue = identifier;

        // SMS identifiers are formatted before being passed to LoginAuthPinFragment together with
        // the numeric value of the login kind.
        if (mLoginIdentifier == LoginIdentifier.SMS) {
            newValue = formatPhoneNumber(identifier);
        }

        mActivity.showFragment("LoginAuthPinFragment", LoginAuthPinFragment.newInstance(newValue, mLoginIdentifier.getValue()));
    }

    /**
     * These static entry points let lambdas and other classes reach the private handlers and the
     * request state.
     */
    public static void onLicenseLinkClick(LoginRequestPinFragment f, final String urlType) {
        f.handleLicenseLinkClick(urlType);
    }

    public static void onPrivacyLinkClick(LoginRequestPinFragment f, final String urlType) {
        f.handlePrivacyLinkClick(urlType);
    }

    public static void onTosCheckedChanged(LoginRequestPinFragment f, CompoundButton buttonView, boolean isChecked) {
        f.handleTosCheckedChanged(buttonView, isChecked);
    }

    public static Disposable getRequestPinDisposable(LoginRequestPinFragment f){
        return f.requestPinDisposable;
    }

    public static void setRequestPinDisposable(LoginRequestPinFragment f, Disposable disposable){
        f.requestPinDisposable = disposable;
    }

    /**
     * Returns a new observer on each call, not a shared one.
     */
    public static Observer getRequestPinObserver(LoginRequestPinFragment f){
        return f.requestPinObserver();
    }

    public void hasToEnableSmsCompliance() {
        // Does nothing unless SMS compliance is configured; both auth.phoneDescription and
        // auth.contactUs must resolve, otherwise the missing keys are logged and the extra views
        // are not shown.
        if (!mActivity.getResources().getBoolean(R.bool.config_sms_compliance)) {
            return;
        }
        MarketingMaterial phoneDescription = mMarketing.resolve("auth.phoneDescription");
        MarketingMaterial contactUsBtnTxt = mMarketing.resolve("auth.contactUs");
        MarketingMaterial supportEmailAddress = mMarketing.resolve("SUPPORT_EMAIL");
        MarketingMaterial supportContactUsLink = mMarketing.resolve("SUPPORT_CONTACT_US_LINK");

        if ( phoneDescription == null || contactUsBtnTxt == null ) {
            if ( phoneDescription == null ) {
                CLog.e(TAG, "Missing key: auth.phoneDescription");
            }
            if ( contactUsBtnTxt == null ) {
                CLog.e(TAG, "Missing key: auth.contactUs");
            }
            return;
        }

        mobileNumberDesc = (TextView) mFragmentView.findViewById(R.id.mobile_num_desc);
        // Newlines become HTML breaks because fromHtml does not keep plain line breaks.
        String phoneDescriptionText = phoneDescription.getText().replace("\n", "<br> <br>");
        mobileNumberDesc.setText(Html.fromHtml(phoneDescriptionText, Html.FROM_HTML_MODE_COMPACT));
        View separator = mFragmentView.findViewById(R.id.separator);
        TextView contactUsBtn = (TextView) mFragmentView.findViewById(R.id.continue_button);
        contactUsBtn.setText(Html.fromHtml(contactUsBtnTxt.getText(), Html.FROM_HTML_MODE_COMPACT));
        // The support link and email may be null here; the click handler checks only the one its
        // compliance type needs.
        contactUsBtn.setOnClickListener(v -> onSmsComplianceClick(this, supportContactUsLink, supportEmailAddress, v));
        separator.setVisibility(View.VISIBLE);
        contactUsBtn.setVisibility(View.VISIBLE);
    }

    public static void onSmsComplianceClick(LoginRequestPinFragment f, MarketingMaterial contactUsLink, MarketingMaterial supportEmail, View v) {
        f.handleSmsComplianceClick(contactUsLink, supportEmail, v);
    }

    private void handleSmsComplianceClick(MarketingMaterial contactUsLink, MarketingMaterial supportEmail, View v) {
        // The configured integer picks the action: VIEW_LINK opens the contact link,
        // VIEW_DIALER_PAD opens the dialer, and any other type composes a mail to the support
        // address.
        int smsBehaviour = mActivity.getResources().getInteger(R.integer.marketing_SMS_compliance_type);
        SMSComplianceType complianceType = SMSComplianceType.Companion.fromInt(smsBehaviour);
        Intent intent;
        switch (complianceType) {
            case VIEW_LINK:
                // A missing entry logs its key and returns without starting any activity.
                if ( contactUsLink == null ) {
                    CLog.e(TAG, "Missing key: SUPPORT_CONTACT_US_LINK");
                    return;
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(contactUsLink.getUrl()));
                }
                break;
            case VIEW_DIALER_PAD:
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+ getContactUsNumber()));
                break;
            default:
                if ( supportEmail == null ) {
                    CLog.e(TAG, "Missing key: SUPPORT_EMAIL");
                    return;
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mailto:"+supportEmail.getText()));
                }
                break;
        }
        startActivity(intent);
    }

    public String getContactUsNumber() {
        // The marketing key is read from the config string; when no entry resolves for it, the
        // number falls back to config_support_Phone.
        String supportKey = ConfigUtils.getConfigValue(mActivity.getString(R.string.config_marketing_material), "SUPPORT_PHONE");
        MarketingMaterial supportPhoneNumber = mMarketing.resolve(supportKey);
        if (supportPhoneNumber != null) {
            return supportPhoneNumber.getText();
        }
        return this.getResources().getString(R.string.config_support_Phone);
    }

    public boolean isValidLoginIdentifier(String data) {
        boolean isValid = false;
        // Any kind other than EMAIL or SMS leaves the result false.
        switch (mLoginIdentifier) {
            case EMAIL:
                isValid = Utils.isValidEmail(data);
                break;
            case SMS:
                isValid = isValidPhoneNumber(data);
                break;
        }
        return isValid;
    }

    public boolean isValidPhoneNumber(String number) {
        return SMSUtils.isValidUSCanadianNumber(number);
    }
}
