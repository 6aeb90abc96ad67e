package com.talvario.drivewell.app.registrationFields.model;

import A3.b_2;

import E3.q9;

import java.util.List;

/**
 * Holds the list of zip codes mapped from the "zip_code" key.
 */
public final class ZipCodes {

    @b_2("zip_code")
    private final List<String> listOfZipCodes;

    public ZipCodes(List<String> list) {
        // Fails fast when the list is null, so getListOfZipCodes never returns null.
        q9.M(list, "listOfZipCodes");
        this.listOfZipCodes = list;
    }

    public final List<String> getListOfZipCodes() {
        return this.listOfZipCodes;
    }
}
