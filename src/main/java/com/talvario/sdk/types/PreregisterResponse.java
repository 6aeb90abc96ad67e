package com.talvario.sdk.types;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a pre-registration check: the profile the backend already holds for the user, if any,
 * and the suffix of the terms handle that applies to the user (null for the trial terms).
 */
public class PreregisterResponse<T extends CoreProfile> extends AppServerResponse {
    public T profile;
    @SerializedName(value = "handle_suffix", alternate = {"handleSuffix"})
    public String handleSuffix;
}
