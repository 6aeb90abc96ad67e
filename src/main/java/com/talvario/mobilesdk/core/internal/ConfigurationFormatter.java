/*
 * Builds single-line text descriptions of the core configuration for logs, masking the API key and
 * reducing pinning hashes to a count.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.CmtCertificatePinningConfig;
import com.talvario.mobilesdk.core.api.CmtCoreConfiguration;

public final class ConfigurationFormatter {
    private static final void validatePinning(CmtCertificatePinningConfig config) {
    }

    private static final String describePinning(CmtCertificatePinningConfig config) {
        String simpleName = config.getClass().getSimpleName();
        // For example, enabled=true with three hashes gives
        // "CmtCertificatePinningConfig(enabled=true, publicKeyHashes=[3 items]". The hash values
        // never appear.
        return simpleName + "(enabled=" + config.getEnabled() + ", publicKeyHashes=[" + config.getPublicKeyHashes().size() + " items]";
    }

    public static final void validateConfiguration(CmtCoreConfiguration configuration) {
    }

    // The API key is never included in the description
    public static final String describeConfiguration(CmtCoreConfiguration configuration) {
        // replaceIndent drops the blank first line, strips the common 8-space indent and prefixes
        // each line with one space. Removing "\n" then joins the lines, giving "
        // CmtCoreConfiguration(applicationId=x, applicationVersion=y, apiKey=[REDACTED], ...".
        return kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replaceIndent("\n        CmtCoreConfiguration(applicationId=" + configuration.getApplicationId() + ",\n        applicationVersion=" + configuration.getApplicationVersion() + ",\n        apiKey=[REDACTED],\n        serverUrl=" + configuration.getServerUrl() + ",\n        certificatePinningConfig=" + describePinning(configuration.getCertificatePinningConfig()) + ")", " "), "\n", "", false);
    }
}
