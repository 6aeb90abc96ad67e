/*
 * Edits a single profile item, chosen through the fragment arguments, against the current profile
 * and saves it through UserManager. The profile comes in from three places: the DataCache
 * LiveData, Otto bus events received by BaseSubscriber, and the save request's observer. Each of
 * them lands in mProfile and refills the item. The save button starts disabled and is re-enabled
 * by text edits that pass validation. A save copies the valid value into mProfile and sends it,
 * then shows a success message or an error banner when the result returns. The bus subscription
 * and the pending request only live between onResume and onPause.
 */
package com.talvario.drivewell.app;

import com.squareup.otto.Subscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.app.profileItems.ProfileItem;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.ErrorCodeToErrorMessage;
import com.talvario.drivewell.widgets.StandardButtonHelper;
import com.talvario.drivewell.widgets.input_phone_number.Country;
import com.talvario.drivewell.widgets.input_phone_number.InputPhoneNumberView;
import com.talvario.sdk.CLog;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppServerResponseException;
import com.talvario.sdk.types.AuthPinResponse;
import com.talvario.sdk.types.Profile;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class EditProfileFragment extends DwFragment implements TextWatcher {

    protected static final String PROFILE_ITEMS_ARG_KEY = "PROFILE_ITEMS";
    protected static final String EDIT_PROFILE_ITEM_SELECTED = "EDIT_PROFILE_ITEM_SELECTED";

    public static final String TAG = "EditProfileFragment";

    private final AppAnalyticsScreen SCREEN = AppAnalyticsScreenDw.EDIT_PROFILE;

    protected static final String ARG_PROFILE = "profile";
    protected static final String PHOTO_HANDLER_IMAGE_URL = "PHOTO_HANDLER_IMAGE_URL";

    public static final String ARG_IS_UPDATE = "isUpdate";

    protected LinearLayout mProfileRowsLayout;
    protected EditText editText;
    protected Profile mProfile;
    protected EditProfileFragment mFragment;
    /**
     * True from a save click until that save's result arrives; it decides whether a result shows
     * the success message or an error banner.
     */
    protected boolean mIsEdited = false;
    protected boolean mFormatSMS = false;

    //Validation for fields
    private boolean mValidateAllFields = true;

    BaseSubscriber mBaseSubscriber = new BaseSubscriber();

    protected RelativeLayout mErrorLayout;
    protected TextView mErrorHeader;
    protected TextView mErrorMessage;
    protected TextView mSuccessMessage;

    protected StandardButtonHelper mButton;
    // Set after the first profile update; once set, the save button follows field validity
    protected boolean shouldEnableSaveButton = false;

    // Indicate if user is inside edit country mode
    private boolean isEditCountryMode = false;

    protected ProfileItem selectedProfileItem;

    /**
     * Handle for the in-flight save request, kept so onPause can cancel it and onComplete can
     * clear it.
     */
    private Disposable editProfileDisposable = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // fragment layout
        mLayoutResId = R.layout.fragment_edit_profile;
        mTitleResId = R.string.action_edit_profile_title;

        mFormatSMS = getResources().getBoolean(R.bool.config_local_sms);

        // The arguments must be present and carry EDIT_PROFILE_ITEM_SELECTED, because
        // getArguments() is dereferenced without a null check.
        final Bundle args = getArguments();
        selectedProfileItem = args.getParcelable(EDIT_PROFILE_ITEM_SELECTED);
        mValidateAllFields = getResources().getBoolean(R.bool.config_enable_full_validation);
    }

    @Override
    public void onPause() {
        BusProvider.getInstance().unregister(mBaseSubscriber);
        // Clearing mProfile lets handleProfileChange accept the next cached profile again, since
        // it ignores cached profiles while one is held.
        mProfile = null;
        super.onPause();
        analyticsLogger.logAnalytics(SCREEN, false);
        // Cancels a save that is still in flight so its callbacks no longer reach the views after
        // the pause.
        if (editProfileDisposable != null) {
            editProfileDisposable.dispose();
            editProfileDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        BusProvider.getInstance().register(mBaseSubscriber);
        // The observer is bound to this fragment's lifecycle and passes each published profile to
        // onCurrentProfileChanged.
        DataCache.get().currentProfile.observe(this, this::onCurrentProfileChanged);
        analyticsLogger.logAnalytics(SCREEN, true);
        // On the first resume mProfile still holds the value read in onActivityCreated. After a
        // pause it is non-null only if something set it again before this point. The item is then
        // refilled and save reset to disabled.
        if (mProfile != null) {
            selectedProfileItem.set(mProfile);
            // set save button to disabled status when view resumes.
            mButton.setEnabled(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        hideSoftKeyboard();
    }

    private boolean checkValid() {
        // The item is updated before it is asked for validity. onTextChanged and the email rule in
        // handleProfileChange both depend on this result for the save button state.
        selectedProfileItem.update();
        return selectedProfileItem.isValid();
    }

    /**
     * Takes every profile the cache publishes, even when one is already held, then refills the
     * item and keeps save disabled until the next edit.
     */
    private void onCurrentProfileChanged(Profile profile) {
        mProfile = profile;
        selectedProfileItem.set(mProfile);
        mButton.setEnabled(false);
    }

    public static EditProfileFragment newInstance() {
        final EditProfileFragment fragment = new EditProfileFragment();
        return fragment;
    }

    /**
     * Otto delivers posted Profile events here only while this subscriber is registered, that is,
     * between onResume and onPause.
     */
    public class BaseSubscriber {
        @Subscribe
        public void onProfileChanged(Profile value) {
            handleProfileChange(value);
        }
    }

    private void updateProfile(Profile profile) {

        Observer<Profile> authorizeSubscriber = new Observer<Profile>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so onPause can dispose the request if the fragment pauses first.
                editProfileDisposable = d;
            }

            @Override
            public void onNext(Profile updatedProfile) {
                // The returned profile follows the same path as profiles from the bus.
                handleProfileChange(updatedProfile);
            }

            @Override
            public void onError(Throwable t) {
                updateProfileError(t);
            }

            @Override
            public void onComplete() {
                editProfileDisposable.dispose();
                editProfileDisposable = null;
            }
        };

        // The anonymous TypeToken captures the generic Profile type, which is passed as both the
        // request and the response type to setProfile.
        final TypeToken<Profile> profileType = new TypeToken<Profile>() {
        };

        UserManager.get(requireContext()).setProfile(
                profileType.getType(), profile, profileType.getType(), authorizeSubscriber
        );
    }

    private void updateProfileError(Throwable t) {
        // Errors are shown only while a user-started save is pending; otherwise they are dropped
        // without feedback.
        if (mIsEdited) {
            if (t instanceof AppServerResponseException) {
                AppServerResponseException ex = (AppServerResponseException) t;
                // A server error is wrapped in an AuthPinResponse with its HTTP code so
                // ErrorCodeToErrorMessage can choose the message. Any other throwable gets the
                // default banner instead.
                AuthPinResponse response = new AuthPinResponse();
                CLog.e(TAG, "UpdateProfileError " + ex);
                response.httpCode = ex.httpCode;
                response.errorResult = ex;
                ErrorCodeToErrorMessage<AuthPinResponse> errorMessage = new ErrorCodeToErrorMessage(TAG);
                errorMessage.showError(mActivity, response, mErrorLayout, mErrorHeader, mErrorMessage,
                        2130903044, R.string.error_profile, 2130903045, false);
            } else {
                ErrorCodeToErrorMessage.showDefaultErrorBanner(mActivity, mErrorLayout, mErrorHeader, mErrorMessage, R.string.error_profile);
            }
            // Both branches end the pending save and stop the spinner, which leaves the field
            // editable for a retry.
            mIsEdited = false;
            mButton.setLoading(false);
        }
    }


    /**
     * Updates profile with only those fields that are valid.
     * If validation fails, it keeps the last valid field, without updating the profile.
     */

    private void updateValidField() {
        CLog.v(TAG, "Updating profile with only valid fields");
        // Only a valid value is copied into mProfile. An invalid one leaves mProfile as it was,
        // though the save click still sends it afterwards.
        if (selectedProfileItem.isValid()) {
            selectedProfileItem.logChangeIfNecessary();
            selectedProfileItem.setToProfile(mProfile);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void configureUI() {
        mProfileRowsLayout = mFragmentView.findViewById(R.id.edit_profile_rows_container);
        // Clears earlier rows so calling configureUI again does not stack a second input field.
        mProfileRowsLayout.removeAllViews();

        mFragment = this;

        mButton = new StandardButtonHelper(mFragmentView, R.id.save_button_container,
                R.id.save_button_progress_bar, R.id.save_button_text);

        // Save starts disabled; onTextChanged enables it once an edit validates.
        mButton.setEnabled(false);

        getLayoutInflater().inflate(R.layout.simple_input_field, mProfileRowsLayout, true);

        selectedProfileItem.setEditText(mProfileRowsLayout, this, mFragment, null);

        mButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.SAVE);
                // The valid value is copied into mProfile before the request is built from it.
                // mIsEdited marks this save so that its result shows a banner or the success
                // message.
                updateValidField();
                mButton.setLoading(true);
                updateProfile(mProfile);
                mIsEdited = true;
                hideSoftKeyboard();
                CLog.d(TAG, "Pushed profile: " + mProfile);

            }
        });

        mButton.setVisibility(View.VISIBLE);

        mErrorLayout = mFragmentView.findViewById(R.id.edit_profile_error_container);
        // The banner is inflated without a parent and added to the container by hand. A tap
        // anywhere on the container hides it again.
        View v = getActivity().getLayoutInflater().inflate(R.layout.edit_profile_error_banner, null);
        mErrorLayout.addView(v);
        mErrorLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mErrorLayout.setVisibility(View.GONE);
            }
        });
        mErrorLayout.setVisibility(View.GONE);
        mErrorMessage = v.findViewById(R.id.edit_profile_error_message);
        mSuccessMessage = mFragmentView.findViewById(R.id.edit_profile_success_message);
        mErrorHeader = v.findViewById(R.id.edit_profile_error_header);
    }

    /**
     * Handles a received profile.
     *
     * @param profile {@link Profile} profile information
     */
    public void handleProfileChange(Profile profile) {
        // A null profile is ignored, and mProfile and the button stay as they were.
        if (profile == null) {
            // do nothing.
        } else {
            CLog.v(TAG, "onProfileChanged " + profile);
            // A cached profile is only taken when none is held, and it never ends a pending save,
            // because it returns before the loading and success handling below.
            if (profile.isCached()) {
                if (mProfile == null) {
                    mProfile = profile;
                    selectedProfileItem.set(profile);
                    mButton.setEnabled(false);
                    // For the email item, when the config requires the update, the first
                    // qualifying profile only arms shouldEnableSaveButton and each later one
                    // enables save when checkValid() passes. For example, on the first call the
                    // button stays disabled and the flag becomes true; on the second call with a
                    // valid email the button is enabled.
                    if (selectedProfileItem.getHeaderResourceId() == R.string.edit_profile_title_email
                            && isProfileItemEnabled(R.bool.config_is_profile_item_update_required)) {
                        // if all fields are valid once profile is updated call checkValid
                        if (shouldEnableSaveButton) {
                            mButton.setEnabled(checkValid());
                        }

                        // ignore first call to checkValid
                        shouldEnableSaveButton = true;
                    }
                }
                return;
            }

            // A non-cached profile is treated as the server's answer, so the spinner stops and
            // mProfile is replaced.
            mButton.setLoading(false);
            CLog.v(TAG, "onProfileChanged success=true isEdited=" + mIsEdited);
            mProfile = profile;

            // The item is refilled and the success message shown only for the reply to a user
            // save.
            if (mIsEdited) {
                mIsEdited = false; // reset
                selectedProfileItem.set(profile);
                mSuccessMessage.setVisibility(View.VISIBLE);
            }
            // set save button to disabled status when profile updated.
            mButton.setEnabled(false);
            if (selectedProfileItem.getHeaderResourceId() == R.string.edit_profile_title_email
                    && isProfileItemEnabled(R.bool.config_is_profile_item_update_required)) {
                // if all fields are valid once profile is updated call checkValid
                if (shouldEnableSaveButton) {
                    mButton.setEnabled(checkValid());
                }
                // ignore first call to checkValid
                shouldEnableSaveButton = true;
            }
        }
    }

    public boolean isProfileItemEnabled(int resId) {
        return getResources().getBoolean(resId);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mProfile is seeded from the cache before configureUI creates mButton, which onResume and
        // the profile handlers use afterwards.
        mProfile = DataCache.get().currentProfile.getValue();

        configureUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 100 is handled. A cancelled result, missing data or a missing Country
        // is ignored.
        switch (requestCode) {
            case 100:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Country selectedCountry = data.getParcelableExtra("EXTRAS_COUNTRY");
                    if (selectedCountry != null) {
                        setSelectedCountry(selectedCountry);
                    }
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // pass the item value into the instance state to restore it after device rotation
        final ArrayList<String> itemValues = new ArrayList<>();
        // Only the single item's value is kept, as a one-element list under PROFILE_ITEMS_ARG_KEY.
        itemValues.add(selectedProfileItem.getValue());
        outState.putStringArrayList(PROFILE_ITEMS_ARG_KEY, itemValues);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit hides the error banner and the success message before revalidating, so old
        // feedback does not linger while typing.
        mErrorLayout.setVisibility(View.GONE);
        mErrorMessage.setText("");
        mSuccessMessage.setVisibility(View.GONE);
        mButton.setEnabled(checkValid());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            final ArrayList<String> itemValues = savedInstanceState.getStringArrayList(PROFILE_ITEMS_ARG_KEY);
            // Skips a missing list, an empty list or a null first entry, so restoring never writes
            // a null value into the item.
            if (itemValues != null && !itemValues.isEmpty() && itemValues.get(0) != null) {
                selectedProfileItem.setDirectValueFromRestore(itemValues.get(0));
            }
        }
    }

    public void setSelectedCountry(Country country) {
        final Context context = getContext();
        if (context != null) {
            // The phone input is found by its tag, the default_locale string. If no such view
            // exists or the context is gone, the country is dropped.
            final View inputNumView = mFragmentView.findViewWithTag(context.getResources().getString(R.string.default_locale));
            if (inputNumView != null) {
                final InputPhoneNumberView phoneNumberView = (InputPhoneNumberView) inputNumView;
                phoneNumberView.setCountry(country);
            }
        }
    }

    // Static entry point used by FragmentObserver
    static void onProfileLoaded(EditProfileFragment fragment, Profile profile) {
        fragment.onCurrentProfileChanged(profile);
    }
}
