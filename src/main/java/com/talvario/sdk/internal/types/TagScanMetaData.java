/*
 * Collects what was learned about one scanned tag, keyed by its MAC address: several boolean marks
 * plus a linking reason and a rejection reason, all formatted as a key-value string. Each mark
 * method only sets its flag to true and nothing clears a flag, so a fresh instance is needed for
 * each scanned tag. The two reasons start as NONE and can be overwritten any number of times.
 */
package com.talvario.sdk.internal.types;

public final class TagScanMetaData {
    private final String scannedMacAddress;
    private TagReasonForLinking reasonSelectedForLinking;
    private TagReasonForRejection reasonRejected;
    private boolean tagIsActivated;
    private boolean isDriveWellGenericTag;
    private boolean isLinkMeBeacon;
    private boolean isRequiredCompanyMatch;
    private boolean isSVRTag;
    private boolean isServiceBeacon;

    public TagScanMetaData(String scannedMacAddress) {
        this.scannedMacAddress = scannedMacAddress;
        this.reasonSelectedForLinking = TagReasonForLinking.NONE;
        // Starting at NONE rather than null keeps the name() calls in toString from throwing, as
        // long as no caller passes null to the reason setters.
        this.reasonRejected = TagReasonForRejection.NONE;

    }

    public String getScannedMacAddress() {
        return scannedMacAddress;
    }

    public boolean getTagIsActivated() {
        return tagIsActivated;
    }

    public void markTagActivated() {
        tagIsActivated = true;
    }

    public boolean isLinkMeBeacon() {
        return isLinkMeBeacon;
    }

    public void markLinkMeBeacon() {
        isLinkMeBeacon = true;
    }

    public boolean isDriveWellGenericTag() {
        return isDriveWellGenericTag;
    }

    public void markDrivewellGenericTag() {
        isDriveWellGenericTag = true;
    }

    public TagReasonForLinking getReasonSelectedForLinking() {
        return reasonSelectedForLinking;
    }

    public void markReasonForLinking(TagReasonForLinking reasonForLinking) {
        // The last call wins; earlier reasons are not kept.
        this.reasonSelectedForLinking = reasonForLinking;
    }

    public boolean isRequiredCompanyMatch() {
        return isRequiredCompanyMatch;
    }

    public void markMatchesRequiredCompany() {
        isRequiredCompanyMatch = true;
    }

    public boolean isSVRTag() {
        return isSVRTag;
    }

    public void markSVRTag() {
        this.isSVRTag = true;
    }

    public boolean isServiceBeacon() {
        return isServiceBeacon;
    }

    public void markMatchesServiceBeacon() {
        this.isServiceBeacon = true;
    }

    public TagReasonForRejection getReasonRejected() {
        return reasonRejected;
    }

    public void markLinkRejectionCause(TagReasonForRejection rejectionReason) {
        this.reasonRejected = rejectionReason;
    }

    @Override
    public String toString() {
        // The positional indexes %1$s to %9$s tie each key to the argument in that position, so
        // keys and arguments must be reordered together; tag_matches_company reports
        // isRequiredCompanyMatch.
        return String.format("{scanned_mac_address=%1$s, tag_is_activated=%2$s, is_drivewell_generic_tag=%3$s, is_linkme_beacon=%4$s, tag_matches_company=%5$s, is_svr_tag=%6$s, is_service_beacon=%7$s, reason_rejected=%8$s, reason_for_linking=%9$s}",
                scannedMacAddress,
                tagIsActivated,
                isDriveWellGenericTag,
                isLinkMeBeacon,
                isRequiredCompanyMatch,
                isSVRTag,
                isServiceBeacon,
                reasonRejected.name(),
                reasonSelectedForLinking.name());
    }
}
