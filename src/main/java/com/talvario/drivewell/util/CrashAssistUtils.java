/*
 * Shares one instance that fetches the crash-assist contact from ImpactManager and returns it only
 * when its phone number is non-empty, otherwise null.
 */
package com.talvario.drivewell.util;

import android.content.Context;

import com.talvario.drivewell.api.impact.ImpactManager;
import com.talvario.drivewell.app.UserContactsService;
import com.talvario.sdk.CLog;

public final class CrashAssistUtils {
    public static final CrashAssistUtils INSTANCE = new CrashAssistUtils();
    private static final String TAG = "CrashAssistUtils";

    private CrashAssistUtils() {
    }

    public final UserContactsService.ContactInfo getCrashAssistContact(Context context) {
        UserContactsService.ContactInfo emsContact = ImpactManager.getInstance(context).getContactInfo();
        if (emsContact != null) {
            try {
                // Any exception while reading the number is logged and treated as no usable
                // contact, so null is returned.
                if (emsContact.getPhoneNumber() != null && emsContact.getPhoneNumber().length() > 0) {
                    return emsContact;
                }
            } catch (Exception e) {
                CLog.e(TAG, "Unable to parse crash assist contact", e);
            }
        }
        return null;
    }
}
