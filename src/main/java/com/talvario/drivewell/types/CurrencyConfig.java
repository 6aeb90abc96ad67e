package com.talvario.drivewell.types;

import A3.b_2;

/**
 * Field names in serialized data come from the annotation values, not from the Java field names.
 */
public class CurrencyConfig {
    @b_2("currency_code")
    public String currencyCode;
    @b_2("locale")
    public String locale;

    public CurrencyConfig(String currencyCode, String locale) {
        this.currencyCode = currencyCode;
        this.locale = locale;
    }
}
