/*
 * Shows the terms-of-service check box with its linked message in the registration form, and
 * reports the field as filled only while the box is ticked. inflateField adds the header, the
 * field view and the footer to the parent layout in that order. It also renders the HTML message
 * and passes the text view and two consumers to configureOnClickForUrls for its links. Every
 * change of the box asks the registration helper to recheck the fields, and isEmpty, isValid and
 * didFillProfile all derive from the box state. Link targets come from a marketing entry when one
 * exists, else from bundled string resources.
 */
package com.talvario.drivewell.app.registrationFields;

import android.text.Html;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.app.RegistrationField;
import com.talvario.drivewell.app.RegistrationHelper;
import com.talvario.drivewell.databinding.FieldTosAcceptanceBinding;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.FrontendUtilities;
import com.talvario.sdk.types.Profile;

/**
 * The terms of service check box: registration can go on only once it is ticked. Its text links
 * to the mobile app licence and the privacy policy.
 */
public class TOSAcceptanceField extends RegistrationField {

    protected final DwApp mActivity;
    /**
     * Null until inflateField runs; isEmpty treats that as an unticked box.
     */
    FieldTosAcceptanceBinding binding;

    public TOSAcceptanceField(DwApp activity, String type, LinearLayout registrationParentLayout,
                              LayoutInflater inflater, RegistrationHelper registrationHelper) {
        super(type, registrationParentLayout, inflater, registrationHelper);
        mActivity = activity;
    }

    public static void onMobileLicenceClicked(TOSAcceptanceField field, String url) {
        field.showMobileLicence();
    }

    public static void onPrivacyPolicyClicked(TOSAcceptanceField field, String url) {
        field.showPrivacyPolicy();
    }

    public void showMobileLicence() {
        displayUrl("MOBILE_APP_LICENSE_AGREEMENT_LINK", mActivity.getString(R.string.marketing_default_mla_url));
    }

    public void showPrivacyPolicy() {
        displayUrl("PRIVACY_POLICY_LINK", mActivity.getString(R.string.marketing_default_privacy_url));
    }

    /**
     * A marketing entry for the key overrides the bundled default URL.
     */
    public void displayUrl(String key, String defaultUrl) {
        MarketingMaterial override = MarketingMaterialsManager.get(mActivity).resolve(key);
        // When resolve returns null, defaultUrl is used, so the link still opens when there is no
        // marketing entry.
        FrontendUtilities.gotoExternalUrl(mActivity, override != null ? override.getUrl() : defaultUrl);
    }

    @Override
    public void inflateField() {
        displayHeader();
        // Inflated unattached and then added by hand, so the view lands once, after the header and
        // before the footer.
        binding = FieldTosAcceptanceBinding.inflate(inflater, registrationParentLayout, false);
        registrationParentLayout.addView(binding.getRoot());
        binding.txtTosAcceptanceDesc.setText(Html.fromHtml(mActivity.getString(R.string.tos_message)));
        FrontendUtilities.configureOnClickForUrls(binding.txtTosAcceptanceDesc,
                new TosAcceptanceConsumer(this, 0), new TosAcceptanceConsumer(this, 1));
        // The helper rechecks on both ticking and unticking, so the form state follows the box.
        binding.chkTosAccept.setOnCheckedChangeListener((button, checked) -> registrationHelper.checkFields());
        displayFooter();
    }

    @Override
    public void fillProfile(Profile newProfile) {
    }

    @Override
    public boolean didFillProfile(Profile newProfile) {
        return isValid();
    }

    @Override
    public boolean isEmpty() {
        return binding == null || !binding.chkTosAccept.isChecked();
    }

    @Override
    public boolean isValid() {
        return !isEmpty();
    }

    @Override
    public Boolean isValidCustom() {
        return null;
    }

    @Override
    public EditText getEditText() {
        // There is no text input here, so callers of getEditText get null from this field.
        return null;
    }

    @Override
    public void processFocusAutofill(RegistrationField otherView, String actionStart) {
    }
}
