/*
 * Immutable pair of enrollment code and birth date with package-private fields. toString prints
 * both values in full.
 */
package com.talvario.sdk.types;

public class ActivateRequest {

    final String enrollmentCode;
    final String birthDate;

    public ActivateRequest(String enrollmentCode, String birthDate){
        this.enrollmentCode = enrollmentCode;
        this.birthDate = birthDate;
    }

    @Override
    public String toString() {
        return "ActivateRequest{" +
                "enrollmentCode='" + enrollmentCode + '\'' +
                ", birthDate='" + birthDate + '\'' +
                '}';
    }
}
