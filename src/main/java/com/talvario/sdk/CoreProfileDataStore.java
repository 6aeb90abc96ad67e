/*
 * Declares the store of a user's core profile. It holds the email, an expiration timestamp and a
 * recording start date, each timestamp paired with a check for whether it is available. It also
 * keeps flags for whether each date has already been logged. set takes a whole CoreProfile at
 * once.
 */
package com.talvario.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.util.Sp;

public interface CoreProfileDataStore {
    void setUserEmail(String email);
    String getUserEmail();
    boolean isExpirationTimeStampAvailable();
    long getExpirationTimeStamp();
    boolean isRecordingStartDateAvailable();
    long getRecordingStartDate();
    boolean hasLoggedRecordingStartDate(boolean isRecordingStartDateAvailable);
    void setRecordingStartLogged(boolean loggedCondition);
    boolean hasLoggedExpirationDate(boolean isTsAvailable);
    void setExpirationDateLogged(boolean loggedCondition);
    void set(CoreProfile profile);
}
