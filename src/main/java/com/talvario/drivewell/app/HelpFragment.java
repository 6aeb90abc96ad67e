/*
 * Builds the help screen, turning each row on or off from boolean resources, or from client config
 * for rate-us. It then wires clicks that open other fragments, a rating dialog or external URLs.
 * onCreate picks the layout and title, and onActivityCreated looks up the inflated views and
 * configures each row in a fixed sequence. onResume and onPause bracket each visible period with
 * paired analytics calls. The terms and contest rows choose between in-app screens and an
 * ACTION_VIEW intent, depending on the URL available.
 */
package com.talvario.drivewell.app;

import com.talvario.drivewell.R;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvario.drivewell.features.termsAndCondition.ui.TermsAndConditionsViewFragment;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.FeedbackSource;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.types.MarketingMaterialContentType;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.FrontendUtilities;
import com.talvario.drivewell.widgets.RatingDialog;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

public class HelpFragment extends DwFragment {


    /**
     * Not final; every analytics call below reports whatever this holds, which is the help screen
     * by default.
     */
    private AppAnalyticsScreen SCREEN = AppAnalyticsScreenDefault.HELP;
    public static final String TAG = "HelpFragment";
    /**
     * Bundle key that termsClicked sets to true when it opens the terms fragment from this screen.
     */
    public static final String ARG_IS_LAUNCHED_FROM_HELP = "is_launched_from_help";

    public static HelpFragment newInstance() {
        HelpFragment f = new HelpFragment();
        CLog.v(TAG, "HelpFragment newInstance");
        return f;
    }

    private View mFAQs;
    private ViewGroup mTerms;
    private ViewGroup mRateApp;
    protected TextView mContactUsDescription;

    public HelpFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Only resource ids are recorded here, in fields inherited from DwFragment; this class
        // does no inflation itself.
        mLayoutResId = R.layout.help_fragment;
        mTitleResId = R.string.help_frag_title;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The false call pairs with the true call in onResume, so each stretch on screen is logged
        // as a start and an end.
        logScreenAnalytics(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        logScreenAnalytics(true);
    }

    private boolean shouldEnableRateUsDialog() {
        // The bundled resource is the default, and client config overrides it only when the
        // manager is non-null and has the key. Example: resource true and key present with false
        // gives false; with the key absent the result stays true.
        String rateUsConfigKey = getString(R.string.config_rate_feedback_enabled);
        boolean enabled = getResources().getBoolean(R.bool.config_rate_feedback_enabled);
        if (DwApplication.mClientConfigManager != null &&  DwApplication.mClientConfigManager.hasKey(rateUsConfigKey)) {
            enabled = DwApplication.mClientConfigManager.getBoolean(rateUsConfigKey);
        }
        return enabled;
    }

    private static void ignoreString(String src) {

    }

    public static void ignore(String src) {
        ignoreString(src);
    }

    public void displayNavIcons() {
        // The tabs are only made visible, never hidden, and each one is null-checked because
        // findViewById returns null for an id this layout lacks.
        ImageView driverTab = (ImageView) mFragmentView.findViewById(R.id.nav_bar_driver);
        ImageView dashboardTab = (ImageView) mFragmentView.findViewById(R.id.nav_bar_home);
        ImageView tripsTab = (ImageView) mFragmentView.findViewById(R.id.nav_bar_trips);
        ImageView profileTab = (ImageView) mFragmentView.findViewById(R.id.nav_bar_profile);

        if (driverTab != null) {
            driverTab.setVisibility(View.VISIBLE);
        }
        if (dashboardTab != null) {
            dashboardTab.setVisibility(View.VISIBLE);
        }
        if (tripsTab != null) {
            tripsTab.setVisibility(View.VISIBLE);
        }
        if (profileTab != null) {
            profileTab.setVisibility(View.VISIBLE);
        }
    }

    public String getTermsUrl() {
        return getString(R.string.terms_url);
    }

    public void logScreenAnalytics(boolean isViewing) {
        analyticsLogger.logAnalytics(SCREEN, isViewing);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Nav icons are forced visible only on layouts flagged as tablet; on phones they keep
        // their layout visibility.
        boolean isTablet = mActivity.getResources().getBoolean(R.bool.is_tablet);

        mContactUsDescription = (TextView) mFragmentView.findViewById(R.id.help_contact_us_desc);

        if (isTablet) {
            displayNavIcons();
        }

        // With the contact-us flag off, the lower divider shows and the email row opens the email
        // form. With it on, only the top divider is shown and the email row gets no listener here.
        if (!getResources().getBoolean(R.bool.config_contact_us_enabled)) {
            mFragmentView.findViewById(R.id.help_frag_divider).setVisibility(View.VISIBLE);
            mFragmentView.findViewById(R.id.email_us)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mActivity.showFragment("ContactUsByEmailFragment",
                                    ContactUsByEmailFragment.newInstance(FeedbackSource.HELP));
                        }
                    });
        } else {
            mFragmentView.findViewById(R.id.help_frag_divider_top).setVisibility(View.VISIBLE);
        }

        mFAQs = mFragmentView.findViewById(R.id.faq);
        if (getResources().getBoolean(R.bool.config_faqs_enabled)) {
            mFAQs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Evaluated inside the click, so the choice between the web-view FAQ and
                    // FAQFragment follows the config at the moment of each tap.
                    boolean newCFAD = ConfigUtils
                            .isConfigEnabled(mActivity, mActivity.getString(R.string.config_new_cfa),
                                    R.bool.config_new_cfa_def);
                    if (newCFAD) {
                        mActivity.showFragment("DwWebViewFragment",
                                DwWebViewFragment.Companion.newInstance("FAQ_LINK",
                                        MarketingMaterialContentType.URL, R.string.frequently_asked_questions,
                                        AppAnalyticsScreenDw.CMT_FAQ, true, null));
                    } else {
                        mActivity.showFragment("FAQFragment");
                    }
                }
            });
        } else {
            mFAQs.setVisibility(View.GONE);
        }

        mTerms = (ViewGroup) mFragmentView.findViewById(R.id.terms);

        // The terms row is hidden entirely when the flag is off; otherwise every tap goes through
        // termsClicked.
        if (getResources().getBoolean(R.bool.config_tc_enabled)) {
            mTerms.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    termsClicked();
                }
            });
        } else {
            mTerms.setVisibility(View.GONE);
        }

        // display "Rate this Application" with basic built-in functionality
        mRateApp = (ViewGroup) mFragmentView.findViewById(R.id.rate_app);
        if (shouldEnableRateUsDialog()) {
            mRateApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The activity is read into a local and checked at click time; with a null
                    // activity the click shows nothing.
                    DwApp activity = mActivity;
                    if (activity != null) {
                        RatingDialog dialog = RatingDialog.newInstance(activity);
                        dialog.show(mActivity.getFragmentManager(), "RatingDialog");
                    }
                }
            });
        } else {
            mRateApp.setVisibility(View.GONE);
        }

        // Both setup methods are public and non-final, so a subclass can change how these rows
        // appear without touching this method.
        setupContestButton();
        setupAccidentButton();

        View newVersionDialog = mFragmentView.findViewById(R.id.test_new_version_dialog);
        // The row is only ever made visible here; with the flag off it keeps whatever visibility
        // the layout declares.
        if (getResources().getBoolean(R.bool.config_show_new_version_available_dialog_button)) {
            newVersionDialog.setVisibility(View.VISIBLE);
        }

        String customMsg;
        // With this flag off, the contact description keeps its layout text and gets no link
        // handling.
        if (getResources().getBoolean(R.bool.config_contact_us_dialog_feedback_with_links)) {
            String formUrl = getResources().getString(R.string.contact_us_by_email_custom_instruction_click_here_url);
            String phoneNumber = getResources().getString(R.string.contact_us_by_email_custom_instruction_phone_number);

            String formatArgs[] = {
                formUrl,
                phoneNumber
            };

            // The URL and phone number fill the string's format placeholders in that order. The
            // Object[] cast passes them as two varargs rather than as one array argument.
            customMsg = getResources().getString(R.string.help_frag_contact_us_desc, (Object[])formatArgs);
            // The formatted string is parsed as HTML before it reaches FrontendUtilities, which
            // receives the view and a CallbackDispatcher for its URL clicks.
            mContactUsDescription.setText(Html.fromHtml(customMsg));
            FrontendUtilities.configureOnClickForUrls(mContactUsDescription, new CallbackDispatcher(13));
        }
    }

    public void setupContestButton() {
        ViewGroup contestButton = (ViewGroup) mFragmentView.findViewById(R.id.contests_button);
        MarketingMaterial contestUrl = mMarketing.resolve("CONTESTS_LINK");
        // TextUtils.isEmpty covers both null and empty, so the row shows only when the material
        // resolves and has a real URL.
        if (contestUrl != null && !TextUtils.isEmpty(contestUrl.getUrl())) {
            contestButton.setVisibility(View.VISIBLE);
            contestButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the URL captured at setup; the marketing material is not resolved
                    // again on click.
                    showContestInformation(contestUrl.getUrl());
                }
            });
        } else {
            contestButton.setVisibility(View.GONE);
        }
    }

    public void showContestInformation(String url) {
        // startActivity throws ActivityNotFoundException when no installed app can view the URI.
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(i);
    }

    public void setupAccidentButton() {
    }

    public void termsClicked() {
        String url = getTermsUrl();
        // An empty terms_url resource selects the in-app terms fragment in help mode; any other
        // value is opened as an external URL.
        if (url.isEmpty()) {
            // Launch the T&C in "help" mode.
            Bundle args = new Bundle();
            args.putBoolean(ARG_IS_LAUNCHED_FROM_HELP, true);
            mActivity.showFragment(TermsAndConditionsViewFragment.TAG, args);
        } else {
            // Use the contents of the given URL.
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        }
    }
}
