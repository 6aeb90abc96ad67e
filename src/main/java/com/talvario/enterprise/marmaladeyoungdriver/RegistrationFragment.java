/*
 * Registration screen that keeps the base form but swaps its terms-of-service checkbox for this
 * package's TOSAcceptanceField.
 */
package com.talvario.enterprise.marmaladeyoungdriver;

import com.talvario.drivewell.R;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.talvario.sdk.CLog;

public class RegistrationFragment extends com.talvario.drivewell.app.RegistrationFragment {

    public static RegistrationFragment newInstance() {
        RegistrationFragment fragment = new RegistrationFragment();
        CLog.v("RegistrationFragment", "RegistrationFragment newInstance");
        return fragment;
    }

    @Override
    public void initHashMap() {
        /*
         * replace the default TOS acceptance field with one that opens this app's
         * terms and privacy policy URLs
         */
        super.initHashMap();
        // super.initHashMap runs first, so this put overwrites any base entry under the same key.
        // The cast requires the hosting context to be a DwApp, and mFragmentView must already hold
        // the checkboxes container.
        registrationHelper.map.put("tosAcceptanceField",
                new TOSAcceptanceField((DwApp)getContext(), "tosAcceptanceField",
                        (LinearLayout) mFragmentView.findViewById(R.id.checkboxes),
                        LayoutInflater.from(this.getContext()), registrationHelper));
    }
}
