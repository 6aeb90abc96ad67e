package com.talvario.drivewell.types;

/**
 * Branding features that the build and the branding configuration can switch on.
 */
public enum BrandingFeatures {
    BRANDING("Branding"),
    AVATAR_RENDERING("AvatarRendering"),
    STAR_BALANCE("StarBalance");

    private final String featureName;

    BrandingFeatures(String featureName) {
        this.featureName = featureName;
    }

    public String getFeatureName() {
        return featureName;
    }
}
