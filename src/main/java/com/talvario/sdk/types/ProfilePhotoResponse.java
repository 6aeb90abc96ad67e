package com.talvario.sdk.types;

/**
 * Answer to a profile photo upload: the photo's new URL.
 */
public class ProfilePhotoResponse extends AppServerResponse {
    public String photoUrl;
}
