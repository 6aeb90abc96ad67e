package com.talvario.drivewell.util;

import android.telephony.PhoneNumberUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class SMSUtils {
    private static final String TAG = SMSUtils.class.getSimpleName();
    private static final String US_CANADA_COUNTRY_CODE = "1";
    private static final String MAURITIUS_COUNTRY_CODE = "2";
    /**
     * Accepts ten digits with an optional leading "+" and/or "1". Because matches() checks the
     * whole string, longer inputs fail.
     */
    private static final String US_CANADA_VALID_NUMBER_PATTERN = "^\\+?1?[0-9]{10}";
    private static final String MAURITIUS_VALID_NUMBER_PATTERN = "^\\+?2?[0-9]{10}";
    /**
     * Exactly ten digits means no country code, so "1" is prepended.
     */
    private static final String US_CANADA_VALID_NUMBER_WITH_NO_COUNTRY_CODE_PATTERN = "^[0-9]{10}";
    private static final String DEFAULT_COUNTRY_CODE = "US";
    /**
     * The generic pattern allows an optional "+", then 2 to 15 digits, with the first digit from 1
     * to 9.
     */
    private static final String GENERIC_VALID_NUMBER_PATTERN = "^\\+?[1-9]\\d{1,14}$";
    /**
     * Locale equality is exact, so only en_US and en_CA qualify. For example, fr_CA does not.
     */
    private static Set<Locale> VALID_SMS_LOCALES = new HashSet<Locale>(){
        {
            add(Locale.US);
            add(Locale.CANADA);
        }
    };

    /**
     * Formats the given phone number according to US or Canadian standards. When only a 10 digit number is provided, "1"
     * is prepended to the string.
     *
     * @param mPhoneNumber is a valid US or Canadian phone number.
     * @return a formatted phone number according to US or Canadian standards.
     */
    public static String formatInputToUSCanadianNumber(String mPhoneNumber) {
        // Return the provided phone number if it is not a valid US or Canadian number.
        if (!isValidUSCanadianNumber(mPhoneNumber)) {
            return mPhoneNumber;
        }

        // Example: "(555) 123-4567" becomes "15551234567".
        String formattedNumber = formatPhoneNumber(mPhoneNumber, US_CANADA_VALID_NUMBER_WITH_NO_COUNTRY_CODE_PATTERN, US_CANADA_COUNTRY_CODE);

        return formattedNumber;
    }

    /**
     * Strips the separators from the given phone number. When it matches the given pattern, the country code
     * is prepended; otherwise a leading '+' is removed.
     *
     * @param mPhoneNumber the phone number to format.
     * @param numberPattern the pattern of a number without a country code.
     * @param countryCode the country code to prepend.
     * @return the formatted phone number.
     */
    private static String formatPhoneNumber(String mPhoneNumber, String numberPattern, String countryCode) {
        // Formatting characters such as spaces, dashes and parentheses are removed before
        // matching. Digits and '+' are kept.
        String strippedPN = PhoneNumberUtils.stripSeparators(mPhoneNumber);
        String validNumberPattern = numberPattern;

        // Check whether the number matches the pattern of a number without a country code.
        if (Pattern.compile(validNumberPattern)
                .matcher(strippedPN)
                .matches()) {
            String formattedNumber = countryCode + strippedPN;
            return formattedNumber;
        } else {
            // If the string begins with '+', strip it.
            if (strippedPN.charAt(0) == '+') {
                return strippedPN.substring(1);
            }
            return strippedPN;
        }
    }

    public static boolean isValidLocaleForSmsFormatting(Locale locale) {
        return VALID_SMS_LOCALES.contains(locale);
    }

    public static boolean isValidMauritiusNumber(String mPhoneNumber) {
        return isValidNumber(mPhoneNumber, MAURITIUS_VALID_NUMBER_PATTERN);
    }

    /**
     * Checks whether the given string, without separators, matches the given number pattern.
     */
    private static boolean isValidNumber(String mPhoneNumber, String numberPattern) {
        // Letters are rejected first, because stripping separators alone would let a value
        // containing letters pass the digit pattern.
        if (mPhoneNumber == null || mPhoneNumber == "" || mPhoneNumber.matches(".*[a-zA-Z].*")) {
            return false;
        }

        String strippedPN = PhoneNumberUtils.stripSeparators(mPhoneNumber);
        String validNumberPattern = numberPattern;

        return Pattern.compile(validNumberPattern)
                .matcher(strippedPN)
                .matches();
    }

    /**
     * Checks whether the given string is a valid US or Canadian phone number.
     */
    public static boolean isValidUSCanadianNumber(String mPhoneNumber) {
        return isValidNumber(mPhoneNumber, US_CANADA_VALID_NUMBER_PATTERN);
    }

    public static String prettifyUSCanadianNumber(String mPhoneNumber) {
        if (mPhoneNumber == null) return "";

        // Formats as a US number regardless of the device locale.
        return PhoneNumberUtils.formatNumber(mPhoneNumber, DEFAULT_COUNTRY_CODE);
    }
}
