/*
 * Collects a four-digit PIN, sends it to the server for PIN authentication by email or by mobile
 * number, and handles the result. onCreate works out the login type and creates an event-bus
 * subscriber. onActivityCreated wires the error banner, the PIN field listeners, the continue
 * button and the instruction text. onResume registers that subscriber and onPause unregisters it.
 * Results arrive through an Rx observer created per request and through the bus handler
 * Subscriber.onAuthPinResponse; on success each stores the login time, starts the registration
 * analytics check and calls handleSuccessPinCode, and on failure each clears the button's loading
 * state and shows a mapped error banner.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.interfaces.BaseSubscriber;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.LoginIdentifier;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.DigitOnlyInputFilter;
import com.talvario.drivewell.util.ErrorCodeToErrorMessage;
import com.talvario.drivewell.util.UILayoutDirection;
import com.talvario.drivewell.widgets.StandardButtonHelper;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.AuthPinRequest;
import com.talvario.sdk.types.AuthPinResponse;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.Profile;

import org.joda.time.DateTime;

import java.util.Date;

public class LoginAuthPinFragment extends DwFragment {

    public static final String TAG = "LoginAuthPinFragment";

    protected static final String ARG_LOGIN_IDENTIFIER = "LoginIdentifier";
    protected static final String ARG_LOGIN_TYPE = "LoginType";

    /**
     * Returned as this screen's analytics name, and also passed as the screen when the
     * completed-registration event is logged.
     */
    private final AppAnalyticsScreenDw SCREEN = AppAnalyticsScreenDw.PIN_SCREEN;

    /**
     * Registered in onResume only while the user is not yet authenticated, and unregistered in
     * onPause.
     */
    private Subscriber mSubscriber;
    RelativeLayout mErrorLayout;
    TextView mErrorMessage, mErrorHeader;

    protected EditText mPinEditText;
    protected LoginIdentifier mLoginIdentifier;
    StandardButtonHelper mButton;
    /**
     * Set from onSubscribe for the current request; onComplete disposes it and sets it back to
     * null.
     */
    private Disposable authPinDisposable = null;

    /**
     * The type is stored as an int, and read in two places: onActivityCreated uses it to choose
     * the instruction text, and getLoginIdentifier uses it when the login_id_type resource is -1.
     */
    public static LoginAuthPinFragment newInstance(String loginIdentifier, int loginType) {
        LoginAuthPinFragment fragment = new LoginAuthPinFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LOGIN_IDENTIFIER, loginIdentifier);
        args.putInt(ARG_LOGIN_TYPE, loginType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_authpin_base;
        mTitleResId = R.string.pin_screen_title;
        mShowMenuManualRecord = false;
        // getLoginIdentifier reads resources, so it needs the fragment to be attached, which is
        // true by onCreate.
        mLoginIdentifier = getLoginIdentifier();
        mSubscriber = new Subscriber();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
        logScreenDisappear();
        mSubscriber.unregister();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        CLog.v(TAG, "onActivityCreated");

        mErrorLayout = (RelativeLayout) mFragmentView.findViewById(R.id.pin_error_bar);
        // The banner is inflated with no parent and then added by hand to the error bar, so its
        // views are found through inner rather than mFragmentView.
        View inner = getActivity().getLayoutInflater().inflate(R.layout.error_banner, null);
        mErrorLayout.addView(inner);
        mErrorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLayout.setVisibility(View.GONE);
            }
        });
        mErrorLayout.setVisibility(View.GONE);

        mErrorMessage = (TextView) inner.findViewById(R.id.error_message);
        mErrorHeader = (TextView) inner.findViewById(R.id.error_code_message);

        mPinEditText = mFragmentView.findViewById(R.id.pincode);

        //This is needed to know whether to show email or phone number instructions
        int loginIdentifierInt = requireArguments().getInt(ARG_LOGIN_TYPE);
        TextView instruction = mFragmentView.findViewById(R.id.pin_screen_verification_text);
        // Only when this config flag is on does the field get its lock icon and the listener that
        // swaps the icon at four characters.
        if (ConfigUtils.isConfigEnabled(mActivity, "", R.bool.enable_login_auth_fix)) {
            setupFieldListener(mPinEditText);
            setIconForEmptyField();
        }

        mButton = new StandardButtonHelper(mFragmentView, R.id.btnContinue, R.id.btnProgress, R.id.btnContinueText);
        mButton.setEnabled(false);

        // For right-to-left layouts the filters are replaced: input is cut to the pin_length
        // resource and non-digits are rejected, so with a pin_length of 4 typing "12a345" leaves
        // "1234".
        if (UILayoutDirection.isRTL(mActivity)) {
            mPinEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mActivity.getResources().getInteger(R.integer.pin_length)), new DigitOnlyInputFilter()});
        }

        mPinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit hides a shown error banner, so an old error does not stay up while the
                // user retypes.
                mErrorLayout.setVisibility(View.GONE);
                // enable next button once pin entered is 4 digits, otherwise it is disabled
                if (s.length() == 4) {
                    mButton.setEnabled(true);
                } else {
                    mButton.setEnabled(false);

                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The PIN is sent exactly as typed; the identifier comes from the arguments, not
                // from mLoginIdentifier.
                String pin = mPinEditText.getText().toString();
                String identifier = getArguments().getString(ARG_LOGIN_IDENTIFIER);
                // The numeric value of the resolved login type is saved under LOGIN_TYPE before
                // the request starts.
                AppPrefs.get().edit().putInt("LOGIN_TYPE", mLoginIdentifier.getValue()).apply();
                // Only EMAIL and SMS build a request; for any other identifier no request is made,
                // yet the button below is still put into its loading state.
                switch (mLoginIdentifier) {
                    case EMAIL:
                        UserManager.get(requireContext()).authenticatePin(new AuthPinRequest(pin).withEmail(identifier),  authPinObserver());
                        break;
                    case SMS:
                        UserManager.get(requireContext()).authenticatePin(new AuthPinRequest(pin).withMobile(identifier),  authPinObserver());
                        break;
                }
                // Loading is cleared only on the error paths (the observer's onError and the bus
                // handler's non-200 branch); on success it stays on while the activity moves on.
                mButton.setLoading(true);
            }
        });
        mPinEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Next or Done on the keyboard acts like a tap on the button, but only once it is
                // enabled (exactly four characters). The action is consumed either way, so the
                // keyboard does not run its default action.
                if (actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {

                    if (mButton.isEnabled()) {
                        mButton.performClick();
                    }

                    return true;
                }
                return false;
            }
        });

        // This uses the raw type argument, while the request uses mLoginIdentifier, which can come
        // from a resource instead. A missing argument reads as 0.
        if (loginIdentifierInt == LoginIdentifier.SMS.getValue()) {
            instruction.setText(R.string.authpin_screen_instructions_sms);
        } else {
            instruction.setText(R.string.authpin_screen_instructions);
        }
    }

    /**
     * No login type is stored here, so later reads of ARG_LOGIN_TYPE give the Bundle default of 0.
     */
    public static LoginAuthPinFragment newInstance(String authId) {
        LoginAuthPinFragment fragment = new LoginAuthPinFragment();
        Bundle args = new Bundle();
        args.putString(ARG_LOGIN_IDENTIFIER, authId);
        fragment.setArguments(args);

        CLog.v(TAG, "LoginAuthPinFragment newInstance");
        return fragment;
    }

    /**
     * Puts the drawable at the start of the field, spaced from the text by the passwordPadding
     * dimension.
     */
    public void setIcon(int source) {
        mPinEditText.setCompoundDrawablesWithIntrinsicBounds(source, 0, 0, 0);
        mPinEditText.setCompoundDrawablePadding(mActivity.getResources().getDimensionPixelSize(R.dimen.passwordPadding));
    }


    public void setIconForEmptyField() {
        setIcon(R.drawable.password_empty_98680_8);
    }

    public void setIconForFilledField() {
        setIcon(R.drawable.ic_greenlock_98680_8);
    }


    //This TextWatcher switches the field icon depending on whether a full 4 digit pin was entered
    public void setupFieldListener(EditText pin) {

        pin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of exactly 4 shows the filled lock: "123" shows the empty icon,
                // and so would a fifth character if no length filter is set.
                if (s.length() != 4) {
                    setIconForEmptyField();
                } else {
                    setIconForFilledField();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private Observer<AuthPinResponse<CoreProfile>> authPinObserver() {
        return new Observer<AuthPinResponse<CoreProfile>>() {
            @Override
            public void onSubscribe(Disposable d) {
                authPinDisposable = d;
            }

            @Override
            public void onNext(AuthPinResponse<CoreProfile> authPinResponse) {
                // Stores the login moment as the string form of a Joda DateTime, which is an
                // ISO-8601 timestamp with offset.
                final SharedPreferences settings = mActivity.getSharedPreferences();
                final SharedPreferences.Editor editor = settings.edit();
                DateTime now = new DateTime();
                editor.putString("USER_LOGGED_IN_DATE", String.valueOf(now));
                editor.apply();
                logCompletedRegistrationAnalytics();
                handleSuccessPinCode();
                // Runs after the stored date, the analytics check and the subclass hook, so these
                // happen before the activity takes over.
                mActivity.onAuthPinSuccess(authPinResponse);
            }

            @Override
            public void onError(Throwable e) {
                // Re-enables the button UI first, so the user can retry whatever error is shown.
                mButton.setLoading(false);
                if (e instanceof AppServerResponseException) {
                    AppServerResponseException error = (AppServerResponseException) e;
                    CLog.e(TAG, "ErrorReq " + error);
                    // The server exception is wrapped in a response carrying its HTTP code, so the
                    // same code-to-message mapping as the bus handler can be reused.
                    AuthPinResponse response = new AuthPinResponse();
                    response.httpCode = error.httpCode;
                    response.errorResult = error;
                    new ErrorCodeToErrorMessage<AuthPinResponse>(TAG).showError(mActivity, response, mErrorLayout, mErrorHeader, mErrorMessage, R.array.pin_screen_errors, R.string.enter_pin_errorMessage, R.array.pin_screen_error_messages, false);
                } else {
                    // Errors that carry no server response, such as network failures, get the
                    // generic PIN error banner.
                    ErrorCodeToErrorMessage.showDefaultErrorBanner(mActivity, mErrorLayout, mErrorHeader, mErrorMessage, R.string.enter_pin_errorMessage);
                }
            }

            @Override
            public void onComplete() {
                authPinDisposable.dispose();
                authPinDisposable = null;
            }
        };
    }

    /**
     * Empty hook called on success before the activity is told; subclasses can override it to add
     * steps.
     */
    public void handleSuccessPinCode() {
    }

    @Override
    public AppAnalyticsScreen getScreenAnalyticsName() {
        return SCREEN;
    }

    public void logCompletedRegistrationAnalytics() {
        // The profile LiveData is tied to this fragment's lifecycle, so onProfileChanged only runs
        // while the fragment is started and is removed when it is destroyed.
        DataCache.get().currentProfile.observe(this, this::onProfileChanged);
    }

    private void onProfileChanged(Profile currentProfile) {
        //if the registration date is within the initial login timeout, log a completed registration event
        Date registrationDate = currentProfile.registrationDate;
        if (registrationDate != null) {
            long then = registrationDate.getTime();
            long now = System.currentTimeMillis();
            // The timeout is in seconds and becomes milliseconds via a long multiply. For example,
            // with a 600-second timeout, a registration at time T logs the event only if now is
            // before T + 600000 ms. A null registration date logs nothing.
            if (now < then + DwApp.INITIAL_LOGIN_TIMEOUT_SEC * 1_000L) {
                analyticsLogger.logCustomEvent(SCREEN, "api_request", AppAnalyticsScreenDw.COMPLETED_REGISTRATION, null);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A user who is already authenticated skips this screen. The subscriber is not registered
        // and the screen-appear event is not logged.
        if (getModel().isAuthenticated()) {
            mActivity.startUsingAppOnAuthScreenResume();
        } else {
            hideSoftKeyboard();
            logScreenAppear();
            mSubscriber.register();
        }
    }


    public LoginIdentifier getLoginIdentifier() {
        LoginIdentifier loginIdentifier;
        // The resource has priority; only -1 defers to the argument. If there are no arguments, -1
        // itself is passed to identifierFrom.
        int loginIDType = getResources().getInteger(R.integer.login_id_type);
        if (loginIDType == -1) {
            loginIDType = getArguments() != null ? getArguments().getInt(ARG_LOGIN_TYPE) : loginIDType;
        }
        loginIdentifier = LoginIdentifier.identifierFrom(loginIDType);
        return loginIdentifier;

    }


    /**
     * Bus-side result handling: it needs to be registered, which onResume does only for
     * unauthenticated users.
     */
    public class Subscriber extends BaseSubscriber {

        @Subscribe
        public void onAuthPinResponse(AuthPinResponse response) {
            CLog.v(TAG, "onAuthPinResponse " + response);

            // Only HTTP 200 counts as success here. Unlike the observer path, this branch does not
            // call onAuthPinSuccess on the activity.
            if (response.httpCode == 200) {
                final SharedPreferences settings = mActivity.getSharedPreferences();
                final SharedPreferences.Editor editor = settings.edit();
                DateTime now = new DateTime();
                editor.putString("USER_LOGGED_IN_DATE", String.valueOf(now));
                editor.apply();
                logCompletedRegistrationAnalytics();

                handleSuccessPinCode();
            } else {
                mButton.setLoading(false);
                new ErrorCodeToErrorMessage<AuthPinResponse>(TAG).showError(mActivity, response, mErrorLayout, mErrorHeader, mErrorMessage, R.array.pin_screen_errors, R.string.enter_pin_errorMessage, R.array.pin_screen_error_messages, false);
            }
        }
    }

    // Static entry point used by FragmentObserver
    static void onProfileLoaded(LoginAuthPinFragment fragment, Profile profile) {
        // Lets a caller outside the instance run the private registration analytics check with a
        // given profile.
        fragment.onProfileChanged(profile);
    }
}
