/*
 * Collects an email address during onboarding, checks it as it is typed, and saves it into the
 * user's profile on the server. onActivityCreated wires the views, prefills the field, and enables
 * the button only while isValidInput accepts the text. A button click waits for the cached current
 * profile. It then copies the input into that profile, shows loading and sends it through
 * UserManager.setProfile. Success and skip both end in handleSuccess, and server failures fill the
 * inline error layout. ProvideMobileNumberFragment overrides the prefill, validation,
 * profile-update, skip-flag and skip-visibility hooks to reuse this flow for a phone number.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.ErrorCodeToErrorMessage;
import com.talvario.drivewell.util.Utils;
import com.talvario.drivewell.widgets.StandardButtonHelper;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.Profile;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class ProvideEmailFragment extends DwFragment {

    /**
     * Built from the text, background and spinner view ids. setEnabled gates clicks and setLoading
     * marks an in-flight push.
     */
    protected StandardButtonHelper mButton;

    /**
     * Shared input field. The mobile-number subclass reuses it for phone input.
     */
    protected EditText mEmailEditText;

    /**
     * Receives the inflated error view in onActivityCreated. It is hidden again on every text
     * change and on a tap.
     */
    private RelativeLayout mErrorLayout;

    protected TextView mSkipButton;

    private TextView mErrorHeader;

    private TextView mErrorMessage;

    public static final String ARG_PROFILE = "profile";
    /**
     * Assigned in onCreate rather than at declaration, so a subclass that calls super.onCreate and
     * then reassigns it wins.
     */
    protected AppAnalyticsScreen SCREEN;

    /**
     * Preference key set to true when the user skips this screen.
     */
    public static final String EMAIL_COLLECTION_SKIPPED = "email_collection_skipped";

    public static final String TAG = "ProvideEmailFragment";

    /**
     * Holds the profile push subscription from onSubscribe until onComplete clears it.
     */
    private Disposable editProfileDisposable = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subclasses overwrite these ids after calling super.onCreate, so only the final values
        // are used.
        mLayoutResId = R.layout.fragment_provide_email;
        mTitleResId = R.string.action_provide_email_screen;
        SCREEN = AppAnalyticsScreenDw.PROVIDE_EMAIL_SCREEN;
    }

     @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
        // The flag is false here and true in onResume, so each visible period gets one pair of
        // calls.
        analyticsLogger.logAnalytics(SCREEN, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        hideSoftKeyboard();
        analyticsLogger.logAnalytics(SCREEN, true);
        // Checked on every resume, so the up arrow and title stay hidden whenever the resource
        // flag is set.
        if (mActivity.getResources().getBoolean(R.bool.disable_back_navigation_to_demo)) {
            disableBackNavigation();
        }
    }

    /**
     * Does nothing when the activity has no support action bar.
     */
    public void disableBackNavigation() {
        ActionBar actionBar = mActivity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
            actionBar.setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        CLog.v(TAG, "onActivityCreated");

        mErrorLayout = mFragmentView.findViewById(R.id.fragment_onboarding_layout_error);
        mEmailEditText = mFragmentView.findViewById(R.id.fragment_provide_contact_info_input);

        // Inflated with no parent. It is attached only through the addView call below.
        View errorView = getActivity().getLayoutInflater().inflate(R.layout.fragment_manage_vehicles_edit_error, null);
        mErrorMessage = errorView.findViewById(R.id.fragment_manage_vehicles_edit_error_message);
        mErrorHeader = errorView.findViewById(R.id.fragment_manage_vehicles_edit_error_header);

        mSkipButton = mFragmentView.findViewById(R.id.fragment_provide_contact_info_skip_button);
        mErrorLayout.addView(errorView);

        // The error layout starts hidden; tapping it hides it again.
        mErrorLayout.setVisibility(View.GONE);
        mErrorLayout.setOnClickListener(this::hideErrorLayout);

        mButton = new StandardButtonHelper(mFragmentView, R.id.fragment_black_button_text, R.id.fragment_black_button_background, R.id.fragment_black_button_spinner);
        // Starts disabled; it is turned on only after input passes isValidInput.
        mButton.setEnabled(false);

        // Prefilling the text runs before the watcher is attached, so the prefilled value is
        // validated here directly.
        setEmailPhone();
        // A null stored email leaves the field empty, so the button stays disabled.
        mButton.setEnabled(isValidInput(mEmailEditText.getText()));

        mEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
                // Nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                mErrorLayout.setVisibility(View.GONE);
                // Every keystroke hides any shown error and re-runs validation. Deleting one
                // character from a valid address can therefore disable the button again.
                mButton.setEnabled(isValidInput(charSequence));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Nothing
            }
        });

        // The click does not push directly. It first waits for the cached profile in
        // observeCurrentProfile.
        mButton.setOnClickListener(this::observeCurrentProfile);

        mEmailEditText.setOnEditorActionListener((textView, i, keyEvent) -> {
            // Select the 'Next' button on enter key
            if (i == EditorInfo.IME_ACTION_NEXT || i == EditorInfo.IME_ACTION_DONE) {
                if (mButton.isEnabled()) {
                    mButton.performClick();
                }
                // The action is consumed even when the button is disabled, so an invalid entry
                // makes the keyboard action do nothing.
                return true;
            }

            // Other editor actions are left to default handling.
            return false;
        });

        // The visibility rule comes from isSkipEnabled, which the phone subclass bases on its own
        // resource flag.
        if (isSkipEnabled()) {
            mSkipButton.setVisibility(View.VISIBLE);
            mSkipButton.setOnClickListener(this::onSkipClicked);
        } else {
            mSkipButton.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onBackPressed() {
        Context context = getContext();
        if (context != null) {
            // While attached to a context, the result comes only from a boolean resource. The base
            // handling is used only when getContext is null.
            return context.getResources().getBoolean(2131034355);
        }
        return super.onBackPressed();
    }

    public void setEmailPhone() {
        UserManager userManager = UserManager.get(requireContext());
        String email = userManager.getUserEmail();
        // A null email leaves whatever text the field already had.
        if (email != null) {
            mEmailEditText.setText(email);
        }
    }

    /**
     * Subclasses replace this rule. The same check drives both the prefill check and each
     * keystroke.
     */
    public boolean isValidInput(CharSequence charSequence) {
        return Utils.isValidEmail(charSequence.toString());
    }

    public boolean isSkipEnabled() {
        return mActivity.getResources().getBoolean(R.bool.enable_skip_for_provide_email);
    }

    private void onSkipClicked(View v) {
        onCollectionSkipped();
    }

    /**
     * Stores the skip flag and then continues exactly as after a successful save.
     */
    public void onCollectionSkipped() {
        SharedPreferences preferences = mActivity.getSharedPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(EMAIL_COLLECTION_SKIPPED, true);
        editor.apply();

        handleSuccess();
    }

    /**
     * Both a completed profile push and a skip end here.
     */
    public void handleSuccess() {
        mActivity.startUsingApp();
    }

    /**
     * The input is copied into the profile before the push so the request carries it. Loading is
     * set before the request starts.
     */
    private void saveAndPushProfile(Profile p) {
        updateProfile(p);
        mButton.setLoading(true);
        pushProfile(p);
        hideSoftKeyboard();
    }

    public void updateProfile(Profile profile) {
        // Overwrites only the email of the given profile object, in place.
        profile.email = mEmailEditText.getText().toString();
    }

    public void pushProfile(final Profile profile) {
        // Results arrive through this observer: onNext for success, onError for failures, and
        // onSubscribe/onComplete to manage the disposable.
        Observer<Profile> observer = new Observer<Profile>() {
            @Override
            public void onNext(Profile profile) {
                mButton.setLoading(false);
                // Loading is cleared before leaving the screen.
                handleSuccess();
            }

            @Override
            public void onComplete() {
                editProfileDisposable.dispose();
                editProfileDisposable = null;
            }

            @Override
            public void onError(Throwable e) {
                CLog.e(TAG, "SetProfileError: " + e.toString());
                // A server error is wrapped in a Profile carrying its httpCode and exception, so
                // ErrorCodeToErrorMessage can choose a message. Other throwables get the default
                // banner.
                if (e instanceof AppServerResponseException) {
                    Profile response = new Profile();
                    response.httpCode = ((AppServerResponseException) e).httpCode;
                    response.errorResult = (AppServerResponseException) e;
                    ErrorCodeToErrorMessage<Profile> errorMessage = new ErrorCodeToErrorMessage<>(TAG);
                    errorMessage.showError(mActivity, response, mErrorLayout,
                        mErrorHeader, mErrorMessage, 2130903044, R.string.default_error_message,
                        2130903045, false);
                } else {
                    ErrorCodeToErrorMessage.showDefaultErrorBanner(mActivity, mErrorLayout, mErrorHeader, mErrorMessage, R.string.default_error_message);
                }
                // Cleared on both error paths so the button can be used again.
                mButton.setLoading(false);
            }

            @Override
            public void onSubscribe(Disposable d) {
                editProfileDisposable = d;
            }
        };

        // The request and the response are both typed as Profile.
        UserManager
            .get(requireContext())
            .setProfile(new TypeToken<Profile>() {}.getType(),
                profile,
                new TypeToken<Profile>() {}.getType(), observer);
    }

    private void hideErrorLayout(View v) {
        mErrorLayout.setVisibility(View.GONE);
    }

    private void observeCurrentProfile(View v) {
        // Update and push the current profile once it is available
        DataCache.get().currentProfile.observe(getViewLifecycleOwner(), this::saveAndPushProfile);
    }

    public static ProvideEmailFragment newInstance() {
        // Built with no arguments.
        ProvideEmailFragment fg = new ProvideEmailFragment();
        CLog.v(TAG, "ProvideEmailFragment newInstance");
        return fg;
    }

    // Static entry point used by FragmentObserver
    static void onProfileSaved(ProvideEmailFragment fragment, Profile profile) {
        // Forwards to the private saveAndPushProfile, so an outside caller gets the same copy,
        // loading and push steps as a button click.
        fragment.saveAndPushProfile(profile);
    }
}
