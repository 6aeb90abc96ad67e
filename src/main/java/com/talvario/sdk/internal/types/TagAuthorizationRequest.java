package com.talvario.sdk.internal.types;

import android.util.Base64;

/**
 * Asks the backend to answer a vehicle tag's challenge: the tag's address and the challenge it
 * gave (base64).
 */
public class TagAuthorizationRequest {
    public final String tag_mac_address;
    public final String challenge;

    public TagAuthorizationRequest(String tagMacAddress, byte[] challenge) {
        this.tag_mac_address = tagMacAddress;
        this.challenge = Base64.encodeToString(challenge, Base64.NO_WRAP);
    }
}
