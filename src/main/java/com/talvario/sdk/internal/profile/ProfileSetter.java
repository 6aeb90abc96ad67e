/*
 * Saves a CoreProfile and then lines up the configured drive detector with the profile's tagUser
 * flag. set writes to the store first and then calls changeDriveDetectorIfNecessary. Because set
 * is synchronized, concurrent calls do not interleave their store write and detector switch.
 */
package com.talvario.sdk.internal.profile;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.sdk.CoreProfileDataStore;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.DriveDetectorType;

public final class ProfileSetter {

    private final Configuration config;

    private final CoreProfileDataStore store;

    public ProfileSetter(CoreProfileDataStore coreProfileDataStore, Configuration config) {
        Intrinsics.checkNotNullParameter(coreProfileDataStore, "coreProfileDataStore");
        Intrinsics.checkNotNullParameter(config, "config");
        this.store = coreProfileDataStore;
        this.config = config;
    }

    public final synchronized void set(CoreProfile profile) {
        Intrinsics.checkNotNullParameter(profile, "profile");
        this.store.set(profile);
        // Runs after the store write, so the detector follows the profile just saved.
        changeDriveDetectorIfNecessary(profile.tagUser);
    }

    /**
     * Public and not synchronized, so a direct call runs outside the lock that set holds. A null
     * tagUser changes nothing. Otherwise, for example, tagUser=false with TAG active switches the
     * detector to PHONE_ONLY.
     */
    public final void changeDriveDetectorIfNecessary(Boolean tagUser) {
        DriveDetectorType type;
        if (tagUser != null) {
            DriveDetectorType primaryDD = this.config.getActiveDriveDetector();
            // external drive detectors are left untouched
            if (primaryDD != null && (primaryDD == DriveDetectorType.EXTERNAL_WITH_TAG || primaryDD == DriveDetectorType.EXTERNAL_ONLY)) {
                return;
            }
            Configuration configuration = this.config;
            if (tagUser.booleanValue()) {
                type = DriveDetectorType.TAG;
            } else {
                type = DriveDetectorType.PHONE_ONLY;
            }
            configuration.setActiveDriveDetector(type);
        }
    }
}
