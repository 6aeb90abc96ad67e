/*
 * Shows the terms during onboarding and registers the user once they accept. loadTerms
 * preregisters with the email and regToken from the arguments. The response picks a marketing
 * entry keyed by its handle suffix, whose HTML or URL is loaded into the web view. Ticking the
 * checkbox enables continue. Continue records acceptance under the user id and calls register,
 * whose success goes to the activity and whose errors open dialogs. Both request subscriptions are
 * disposed in onPause, and Otto events can retry loading the terms or report a register response.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;

import com.talvario.drivewell.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.types.MarketingMaterials;
import com.talvario.drivewell.util.ErrorCodeToErrorMessage;
import com.talvario.drivewell.widgets.DwWebView;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.PreregisterResponse;
import com.talvario.sdk.types.Profile;
import com.talvario.sdk.types.RegisterResponse;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class RegisterTermsFragment extends DwFragment {

	/**
	 * Stays null until a preregister response arrives. loadTerms treats a non-null value as
	 * "already loaded".
	 */
	protected DwWebView mTermsWebView;

	protected AppAnalyticsScreen SCREEN = AppAnalyticsScreenDw.TERMS_ONBOARDING;
	/**
	 * Kept so onPause can cancel a pending preregister request.
	 */
	private Disposable preRegisterDisposable = null;
	/**
	 * Kept so onPause can cancel a pending registration.
	 */
	private Disposable registrationDisposable = null;

	public static final String ANALYTICS_SCREEN_LABEL_ONBOARDING = "onboarding";
	public static final String TAG = "RegisterTermsFragment";
	public static final String ARG_PROFILE = "profile";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLayoutResId = R.layout.fragment_register_terms;
		mTitleResId = R.string.action_register_terms_long;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cancelling here means a later resume starts fresh. loadTerms preregisters again if no
		// response had set the web view.
		logScreenDisappear();
		if (preRegisterDisposable != null) {
			preRegisterDisposable.dispose();
			preRegisterDisposable = null;
		}
		if (registrationDisposable != null) {
			registrationDisposable.dispose();
			registrationDisposable = null;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// already authenticated and no terms to show: go straight into the app
		if (getModel().isAuthenticated() && !mActivity.shouldShowTermsScreen()) {
			mActivity.startUsingAppOnAuthScreenResume();
		} else {
			// This branch runs when the user is not yet authenticated, or when the terms screen
			// should still be shown.
			logScreenAppear();
			hideSoftKeyboard();
			loadTerms();
		}
	}

	public void loadTerms() {
		// The field is set only in onNext, so calls made before the first response each start
		// another preregister request.
		if (mTermsWebView != null)
			return; // only load once

		// Without arguments there is no profile to take values from.
		Profile arg = getArguments() != null ? getArguments().getParcelable(ARG_PROFILE) : null;

		Profile req = new Profile(); // only email and region token are sent
		if (arg != null) { // this can be null
			req.email = arg.email;
			req.regToken = arg.regToken;
		}

		UserManager userManager = UserManager.get(requireContext());
		Type reqType = new TypeToken<Profile>() {
		}.getType();
		Type responseType = new TypeToken<PreregisterResponse<Profile>>() {
		}.getType();
		// Preregister request typed as Profile, response as PreregisterResponse<Profile>.
		userManager.preregister(reqType, req, responseType, getPreRegisterObserver());
	}

    public Observer<PreregisterResponse<Profile>> getPreRegisterObserver() {
        Observer<PreregisterResponse<Profile>> observer = new Observer<PreregisterResponse<Profile>>() {
            @Override
            public void onNext(PreregisterResponse<Profile> response) {
                // Assigning the web view here marks the terms as loaded, even if no material
                // matches below.
                mTermsWebView = mFragmentView.findViewById(R.id.fragment_register_terms_webview);

                MarketingMaterial mm = null;

                // A suffix "ABC" resolves key "TERMS_ABC". A null suffix falls back to
                // "TERMS_TRIAL".
                if (response.handleSuffix != null) {
                    mm = mMarketing.resolve("TERMS_" + response.handleSuffix);
                } else {
                    mm = mMarketing.resolve("TERMS_TRIAL");
                }

                if (mm != null) {
                    // Inline text wins over a URL. With neither, the web view stays blank.
                    if (mm.getText() != null) {
                        mTermsWebView.loadDataWithBaseURL("", mm.getText(),
											"text/html; charset=UTF-8", "UTF-8", null);
                    } else if (mm.getUrl() != null) {
                        mTermsWebView.loadUrl(mm.getUrl());
                    }
                }
            }

            @Override
            public void onComplete() {
                preRegisterDisposable.dispose();
                preRegisterDisposable = null;
            }

            // The web view stays null, so the next loadTerms call tries again.
            @Override
            public void onError(Throwable e) {
                // preregister errors are ignored
            }

            @Override
            public void onSubscribe(Disposable d) {
                preRegisterDisposable = d;
            }
        };
        return observer;
    }

	@Subscribe
	public void onMarketingMaterialsResponse(MarketingMaterials materials) {
		// Retries the terms when the materials are fresh (HTTP 200) or served from cache, since
		// the key lookup depends on mMarketing.
		if (materials.httpCode == 200 || materials.isCached()) {
			loadTerms();
		}
	}

	private void onContinueClicked(View v) {
		continueButtonClicked();
	}

	public void continueButtonClicked() {
		analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.TERMS_ACCEPTED);

		// accepted; remember that for this user
		AppPrefs.get()
				.edit()
				.putBoolean("TERMS_" + UserManager.get(mActivity).getUserID(), true)
				.apply();

		Profile arg;
		// Missing arguments fall back to an empty profile, but present arguments
		// without a profile give null.
		if (getArguments() != null) {
			arg = getArguments().getParcelable(ARG_PROFILE);
		} else {
			arg = new Profile();
		}

		UserManager userManager = UserManager.get(requireContext());
		Type reqType = new TypeToken<Profile>() {
		}.getType();
		Type respType = new TypeToken<RegisterResponse<CoreProfile>>() {
		}.getType();
		// Registers with the argument profile, which may be null as described above.
		userManager.register(reqType, arg, respType, getRegistrationObserver());
	}

    public Observer<RegisterResponse<CoreProfile>> getRegistrationObserver() {
        Observer<RegisterResponse<CoreProfile>> observer = new Observer<RegisterResponse<CoreProfile>>() {
			// This observer's own subscription. onComplete clears the shared field only if it
			// still points at this request, so a newer request's handle survives.
			private Disposable ownDisposable = null;

			@Override
			public void onNext(RegisterResponse<CoreProfile> response) {
				setProfile(response);
			}

			@Override
			public void onComplete() {
				ownDisposable.dispose();
				if (registrationDisposable == ownDisposable) {
					registrationDisposable = null;
				}
			}

			@Override
			public void onError(Throwable e) {
				onRegistrationError(e);
			}

			@Override
			public void onSubscribe(Disposable d) {
				ownDisposable = d;
				// Also published to the shared field so onPause can cancel the request.
				registrationDisposable = d;
			}
		};
        return observer;
    }

	@Override
	public AppAnalyticsScreen getScreenAnalyticsName() {
		return SCREEN;
	}

	public static RegisterTermsFragment newInstance() {
		RegisterTermsFragment fg = new RegisterTermsFragment();
		CLog.v(TAG, "RegisterTermsFragment newInstance");
		return fg;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// Also called from onResume. The null check on mTermsWebView keeps a loaded page from
		// reloading.
		loadTerms();

		final Button continueButton = mFragmentView.findViewById(R.id.fragment_register_policy_continue_button);
		final CheckBox acceptedCheckBox = mFragmentView.findViewById(R.id.fragment_register_policy_accepted_checkbox);

		// Continue starts disabled and the checkbox unchecked on every view creation.
		continueButton.setEnabled(false);
		acceptedCheckBox.setChecked(false);

		acceptedCheckBox.setOnClickListener(v -> {
			// Mirrors the checked state on each tap, so unticking disables continue again.
			continueButton.setEnabled(acceptedCheckBox.isChecked());
		});

		continueButton.setOnClickListener(this::onContinueClicked);

	}

	@Subscribe
	public void onRegisterResponse(RegisterResponse<Profile> response) {
		CLog.v(TAG, "onRegisterResponse " + response);
		if (response.httpCode == 200) {
			if (null != response.profile.zip) {
				SharedPreferences preferences = mActivity.getSharedPreferences();
				SharedPreferences.Editor editor = preferences.edit();


				// Remember that the user entered a location.
				editor.putBoolean("USER_ENTERED_LOCATION", true);
				editor.apply();
			}

			analyticsLogger.logCustomEvent(SCREEN, "api_request", AppAnalyticsScreenDw.COMPLETED_REGISTRATION, null);
			CLog.d(TAG, "Registration from RegisterTermsFragment success: " + response.rawBody);
		} else {
			// There were errors
			ErrorCodeToErrorMessage
			<RegisterResponse<Profile>> errorMessage = new ErrorCodeToErrorMessage<>(TAG);
			errorMessage.showErrorInDialog(mActivity, response,
					2130903044, R.string.register_error_title, R.string.error_get_tokens, R.string.default_error_message);
		}
	}

	/**
	 * Server errors are wrapped in a RegisterResponse to reuse the dialog path. Other throwables
	 * show the default message parsed as HTML.
	 */
	private void onRegistrationError(Throwable e) {
		CLog.e(TAG, "onRegisterResponse " + e.toString());
		if (e instanceof AppServerResponseException) {
			AppServerResponseException apsException = (AppServerResponseException) e;
			RegisterResponse<CoreProfile> errorResponse = new RegisterResponse<>();
			errorResponse.httpCode = apsException.httpCode;
			errorResponse.errorResult = apsException;
			ErrorCodeToErrorMessage<RegisterResponse<CoreProfile>> errorMessage = new ErrorCodeToErrorMessage<>(TAG);
			errorMessage.showErrorInDialog(mActivity, errorResponse,
				2130903044, R.string.register_error_title, R.string.error_get_tokens, R.string.default_error_message);
		} else {
			ErrorCodeToErrorMessage.showDefaultErrorDialog(mActivity, Html.fromHtml(mActivity.getString(R.string.default_error_message)),
				R.string.register_error_title, R.string.error_get_tokens);
		}
	}

	/**
	 * Logs the completed registration and hands the response to the activity's
	 * onRegistrationSuccess.
	 */
	private void setProfile(RegisterResponse<CoreProfile> response) {
		CLog.v(TAG, "onRegisterResponse " + response);
		analyticsLogger.logCustomEvent(SCREEN, "api_request", AppAnalyticsScreenDw.COMPLETED_REGISTRATION, null);
		CLog.d(TAG, "Registration from RegisterTermsFragment success: " + response.rawBody);
		mActivity.onRegistrationSuccess(response);
	}

	@Override
	public boolean onBackPressed() {
		analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.TERMS_BACK_PRESSED);
		// Leaving this screen deauthorizes the user. Returning true consumes the back press.
		mActivity.mUserManager.deauthorize(mActivity.mDeauthorizeObserver);
		return true;
	}

	@Override
	public void logAnalyticsForScreen(AppAnalyticsScreen screenName, boolean screenOpen) {
		// Adds the "onboarding" label to every screen-open and screen-close event of this
		// fragment.
		analyticsLogger.logCustomScreen(screenName, screenOpen, ANALYTICS_SCREEN_LABEL_ONBOARDING, null);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
		super.onCreateOptionsMenu(menu, menuInflater);
		// The menu appears only when an activity is attached and the resource flag is set.
		if (mActivity != null && mActivity.getResources().getBoolean(R.bool.enable_options_menu_registration)) {
			menuInflater.inflate(R.menu.menu_fragment_registration, menu);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The manage-login item opens the PIN login screen. The item is still passed to super
		// afterwards.
		if (item.getItemId() == R.id.fragment_top_menu_manage_login) {
			/* Take user to the login screen to get the PIN */
			mActivity.showFragment("LoginRequestPinFragment",
					LoginRequestPinFragment.newInstance());
		}
		return super.onOptionsItemSelected(item);
	}

	// Static entry point used by ViewClickDispatcher
	static void onButtonClick(RegisterTermsFragment fragment, View view) {
		// Reaches the private click handler, so an outside click follows the same
		// accept-and-register path as the continue button.
		fragment.onContinueClicked(view);
	}
}
