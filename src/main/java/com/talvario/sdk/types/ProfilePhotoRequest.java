/*
 * Immutable request wrapping a single photo string, set in the constructor and printed by
 * toString.
 */
package com.talvario.sdk.types;

public class ProfilePhotoRequest {
    public final String photo;
    public ProfilePhotoRequest(String photo) {
        this.photo = photo;
    }

    @Override
    public String toString() {
        return "ProfilePhoto{" +
                "photo='" + photo + '\'' +
                '}';
    }
}
