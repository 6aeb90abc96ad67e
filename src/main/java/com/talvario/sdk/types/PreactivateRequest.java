/*
 * Carries an enrollment code for a preactivation request. The field is final and package-private,
 * and it is set once in the constructor.
 */
package com.talvario.sdk.types;

/** @suppress SdkInternal */
public class PreactivateRequest {
    final String enrollmentCode;

    public PreactivateRequest(String enrollmentCode) {
        this.enrollmentCode = enrollmentCode;
    }

    @Override
    public String toString() {
        return "PreactivateRequest{" +
                "enrollmentCode='" + enrollmentCode + '\'' +
                '}';
    }
}
