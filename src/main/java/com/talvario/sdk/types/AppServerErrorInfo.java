/*
 * Server error detail holding the names of conflicting fields, shown by toString.
 */
package com.talvario.sdk.types;

import java.util.List;

public class AppServerErrorInfo {
    public List<String> conflictFields;

    @Override
    public String toString() {
        return "AppServerErrorInfo{" +
                "conflictFields=" + conflictFields +
                '}';
    }
}
