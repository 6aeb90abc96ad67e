/*
 * Gson model for a response whose "zip_code" key holds a list of ZIP code strings; the constructor
 * rejects a null list through Kotlin's parameter check.
 */
package com.talvario.drivewell.app.registrationFields.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ZipCodes {

    @SerializedName("zip_code")
    private final List<String> listOfZipCodes;

    public ZipCodes(List<String> list) {
        Intrinsics.checkNotNullParameter(list, "listOfZipCodes");
        this.listOfZipCodes = list;
    }

    public final List<String> getListOfZipCodes() {
        return this.listOfZipCodes;
    }
}
