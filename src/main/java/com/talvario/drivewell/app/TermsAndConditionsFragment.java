/*
 * Runs the terms-and-conditions step of onboarding: it picks terms HTML from marketing material
 * keyed by the profile's handle suffix, shows it in a web view, and enables the agree button only
 * while the checkbox is ticked. Pressing agree registers the profile passed in through newInstance
 * via UserManager. The RxJava observer reports success to the activity and shows an error dialog
 * on failure. It keeps its subscription in registrationDisposable so completion can clear it. The
 * profile must be put into the arguments by newInstance before onActivityCreated reads it.
 */
package com.talvario.drivewell.app;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.ErrorCodeToErrorMessage;
import com.talvario.drivewell.widgets.DwWebView;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppServerResponse;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.RegisterResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class TermsAndConditionsFragment extends DwFragment {

    protected static final String ARG_PROFILE = "profile";
    public static String TAG = "TermsAndConditionsFragment";
    private final AppAnalyticsScreen SCREEN = AppAnalyticsScreenDw.TERMS_ONBOARDING;
    /**
     * Holds the subscription of the latest registration request; it is set in onSubscribe and
     * cleared on completion only if it still belongs to the finishing observer.
     */
    private Disposable registrationDisposable = null;

    public TermsAndConditionsFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayoutResId = R.layout.fragment_terms_and_conditions;
        mTitleResId = R.string.title_terms_and_conditions;
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
        analyticsLogger.logAnalytics(SCREEN, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSoftKeyboard();
        analyticsLogger.logAnalytics(SCREEN, true);
    }

    /**
     * Packs the profile as a Parcelable argument under ARG_PROFILE; onActivityCreated reads it
     * back and requires it, so the fragment should be built through this factory.
     */
    public static TermsAndConditionsFragment newInstance(Profile profile){
        TermsAndConditionsFragment fragment = new TermsAndConditionsFragment();
        CLog.v(TAG, "TermsAndConditionsFragment newInstance");

        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_PROFILE, profile);
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Mirrors the checkbox state onto the button; the view argument is not read.
     */
    public static void setButtonEnabledFromBox(Button b, CheckBox box, View view) {
        b.setEnabled(box.isChecked());
    }

    /**
     * Static accessors let the anonymous observer reach the field through an explicit fragment
     * reference.
     */
    public static Disposable getRegistrationDisposable(TermsAndConditionsFragment mFragment) {
        return mFragment.registrationDisposable;
    }

    public static void setRegistrationDisposable(TermsAndConditionsFragment mFragment, Disposable registrationDisposable) {
        mFragment.registrationDisposable = registrationDisposable;
    }

    /**
     * Builds a new observer on each call, so each registration attempt tracks its own Disposable
     * in ownDisposable while also publishing it to the fragment field.
     */
    public Observer<RegisterResponse<CoreProfile>> getRegistrationObserver() {
        Observer<RegisterResponse<CoreProfile>> registrationObserver =
                new Observer<RegisterResponse<CoreProfile>>() {

            private Disposable ownDisposable = null;

            @Override
            public void onNext(RegisterResponse<CoreProfile> registerResponse) {
                // Each emitted response is handed to the activity as a successful registration.
                mActivity.onRegistrationSuccess(registerResponse);
            }

            @Override
            public void onComplete() {
                    // Completion disposes this observer's own subscription and clears the stored
                    // one only if it is still this observer's.
                    if (ownDisposable != null) {
                        ownDisposable.dispose();
                    }
                    if (getRegistrationDisposable(TermsAndConditionsFragment.this) == ownDisposable) {
                        setRegistrationDisposable(TermsAndConditionsFragment.this, null);
                    }
                }

            @Override
            public void onError(Throwable e) {
                CLog.v(TAG, "onRegisterResponse " + e.toString());

                // A server error is wrapped in a fresh RegisterResponse carrying the HTTP code and
                // the exception, so ErrorCodeToErrorMessage can map the code through
                // register_error_code_map. Any other throwable shows the generic sign-up message
                // in a default dialog.
                if (e instanceof AppServerResponseException) {
                    AppServerResponseException ase = (AppServerResponseException) e;
                    AppServerResponse appServerResponse = new RegisterResponse<>();
                    appServerResponse.httpCode = ase.httpCode;
                    appServerResponse.errorResult = ase;
                    new ErrorCodeToErrorMessage<>(TAG).showErrorInDialog(mActivity,
                            appServerResponse, R.array.register_error_code_map,
                            R.string.registration_failed, R.string.retry, R.string.error_message_sign_up);
                } else {
                    // The sign-up message string is parsed as HTML before it is shown.
                    ErrorCodeToErrorMessage.showDefaultErrorDialog(mActivity,
                            Html.fromHtml(mActivity.getString(R.string.error_message_sign_up)),
                            R.string.registration_failed, R.string.retry);
                }
            }
            @Override
            public void onSubscribe(Disposable disposable) {
                ownDisposable = disposable;
                setRegistrationDisposable(TermsAndConditionsFragment.this, disposable);
            }
        };

         return registrationObserver;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Button b = (Button)mFragmentView.findViewById(R.id.bAgree);
        // The checkbox is looked up in the activity's view hierarchy, while the button and web
        // view come from the fragment's own view.
        CheckBox box = (CheckBox)mActivity.findViewById(R.id.checkBox);
        DwWebView webView = (DwWebView) mFragmentView.findViewById(R.id.terms_text);

        final Profile profile = getArguments().getParcelable(ARG_PROFILE);
        String handleSuffix = profile.handleSuffix;
        // An absent or empty handle suffix falls back to TRIAL. For example, a suffix of X gives
        // the key TERMS_X, and null gives TERMS_TRIAL.
        String handle = (handleSuffix == null || handleSuffix.isEmpty()) ? "TRIAL" : handleSuffix;
        String key = "TERMS_" + handle;

        MarketingMaterial m = mMarketing.resolve(key);
        CLog.v(TAG, "m=" + m);
        // A missing entry and an entry with null text both count as absent. In that case the user
        // sees a long toast, an error is logged, and the web view is not loaded.
        if (m != null && m.getText() !=null ) {
            webView.loadDataWithBaseURL("", m.getText(), "text/html; charset=UTF-8", "UTF-8", null);
        } else {
            toast(TAG, key + " missing from Marketing Materials", Toast.LENGTH_LONG);
            CLog.e(TAG, key + " missing from Marketing Materials m=" + m);
        }

        // Starting unchecked with the button disabled means the user must tick the box before
        // agreeing; the listener re-syncs the button on every click of the box.
        b.setEnabled(false);
        box.setChecked(false);
        box.setOnClickListener(view -> setButtonEnabledFromBox(b, box, view));
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View b) {
                // Gson TypeTokens capture the generic request and response types, which erasure
                // would otherwise lose. They are passed to register together with a fresh observer
                // for this attempt.
                UserManager userManager = UserManager.get(requireContext());
                Type tokenType = new TypeToken<Profile>() {}.getType();
                Type responseType = new TypeToken<RegisterResponse<CoreProfile>>() {}.getType();
                userManager.register(tokenType, profile, responseType, getRegistrationObserver());
            }
        });
    }
}
