/*
 * Registration checkbox field that keeps the base behaviour but opens fixed external pages for the
 * licence and privacy links.
 */
package com.talvario.enterprise.marmaladeyoungdriver;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talvario.drivewell.app.RegistrationHelper;
import com.talvario.drivewell.util.FrontendUtilities;

public class TOSAcceptanceField extends com.talvario.drivewell.app.registrationFields.TOSAcceptanceField {

    public TOSAcceptanceField(com.talvario.drivewell.app.DwApp activity, String key, LinearLayout layout,
            LayoutInflater inflater, RegistrationHelper registrationHelper) {
        super(activity, key, layout, inflater, registrationHelper);
    }

    @Override
    public void showMobileLicence() {
        // The licence link opens the terms and conditions page held in TC_URL.
        FrontendUtilities.gotoExternalUrl(mActivity, TC_URL);
    }

    @Override
    public void showPrivacyPolicy() {
        FrontendUtilities.gotoExternalUrl(mActivity, PP_URL);
    }

    /**
     * Both pages are compile-time constants, so changing them needs a code change.
     */
    private static final String PP_URL =
            "https://www.insurer.example/about-us/data-policy";
    private static final String TC_URL =
            "https://www.insurer.example/about-us/terms-and-conditions";
}
