/*
 * Compound phone-number input showing a country's two-letter code, its calling code and a number
 * field that formats as the user types. Setting a country swaps the formatting watcher for that
 * region, caps the field at the length of that region's example mobile number, and clears the
 * field. getPhoneNumber joins the calling code and the typed digits into one string, which isValid
 * and simpleValidate then check. Choosing another country is left to the host: a click on the
 * country views only calls InputPhoneNumberListener.
 */
package com.talvario.drivewell.widgets.input_phone_number;

import androidx.core.content.res.ResourcesCompat;


import android.content.Context;
import android.content.res.Resources;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;

public class InputPhoneNumberView extends LinearLayout implements View.OnClickListener {

    private TextWatcher formatPhoneNumberTextWatcher;
    private Country country;
    private EditText phoneNumber;
    private TextView phoneNumberCountry;
    private TextView phoneNumberCode;
    public static final int RESULT_CODE_COUNTRY = 100;
    /**
     * setup applies this lowercase region through createCountry, which upper-cases it to "US" with
     * calling code 1.
     */
    private String defaultRegion = "us";
    public ImageView phoneNumberIcon;

    public interface InputPhoneNumberListener {
        void selectCountryClicked();
    }

    private InputPhoneNumberListener listener;

    public InputPhoneNumberView(Context context) {
        super(context);
        setup();
    }

    public InputPhoneNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public InputPhoneNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup();
    }

    private void createTextWatcher(String region) {
        formatPhoneNumberTextWatcher = new PhoneNumberFormattingTextWatcher(region);
    }

    /**
     * Both setCountry overloads go through showCountry, so both of them clear any number already
     * typed.
     */
    public void setCountry(Country userCountry) {
        this.country = userCountry;
        this.showCountry(country);
    }

    public void setCountry(String userRegion) {
        this.country = createCountry(userRegion);
        this.showCountry(country);
    }

    /**
     * The old watcher is removed before the new one is added; keeping both would let two regions'
     * formatting rules rewrite the same text.
     */
    private void showCountry(Country country) {
        phoneNumberCountry.setText(country.iso2);
        phoneNumberCode.setText("+" + country.countryCode);
        if (formatPhoneNumberTextWatcher != null) {
            phoneNumber.removeTextChangedListener(formatPhoneNumberTextWatcher);
        }
        createTextWatcher(country.iso2);
        phoneNumber.addTextChangedListener(formatPhoneNumberTextWatcher);
        // This must run after the watcher swap, and it clears the field.
        setPhoneLength(country.iso2);
    }

    /**
     * Showing adds a trailing arrow, a borderless ripple background and a click listener that
     * calls onClick. Hiding removes the arrow and the listener but leaves the background.
     */
    private void showDropDownForView(TextView textView, boolean show) {
        if (show) {
            Resources res = getResources();
            Resources.Theme theme = getContext().getTheme();
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ResourcesCompat.getDrawable(res, 2131231082, theme), null);
            textView.setCompoundDrawablePadding(res.getDimensionPixelSize(2131165291));

            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
            textView.setOnClickListener(this);
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setOnClickListener(null);
        }
    }

    public Country createCountry(String region) {
        // The display name comes from the default locale, while the calling code is looked up with
        // the upper-cased region, so "de" gives "DE", the localized name and 49.
        return new Country(region.toUpperCase(), new Locale(region, region).getDisplayCountry(), PhoneNumberUtil.getInstance().getCountryCodeForRegion(region.toUpperCase()));
    }

    public Country getCountry() {
        return country;
    }

    public String getPhoneNumber() {
        // The code view's text, such as "+1", is joined with the field's text, and the formatting
        // characters are stripped: "+1" and "(415) 555-0123" become "+14155550123".
        String rawNumber = phoneNumberCode.getText() + phoneNumber.getText().toString();
        return rawNumber.replace(" ", "").replace("-", "").replace("(", "").replace(")", "");
    }


    private void setPhoneLength(String region) {
        String currentPhoneNumber;
        Phonenumber.PhoneNumber exampleNumber = PhoneNumberUtil.getInstance().getExampleNumberForType(region.toUpperCase(), PhoneNumberUtil.PhoneNumberType.MOBILE);
        PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        PhoneNumberUtil.PhoneNumberFormat numberFormat = PhoneNumberUtil.PhoneNumberFormat.NATIONAL;
        // The example mobile number in national format sets the maximum input length
        currentPhoneNumber = phoneUtil.format(exampleNumber, numberFormat);
        InputFilter[] FilterArray = new InputFilter[1];
        // The cap counts formatting characters too: a national form such as "(415) 555-0123" is 14
        // characters long, so input stops at 14. This single filter replaces any filters the field
        // had before.
        FilterArray[0] = new InputFilter.LengthFilter(currentPhoneNumber.length());
        phoneNumber.setFilters(FilterArray);
        // Clearing the field here is what makes every country change empty the number.
        phoneNumber.setText("");
    }

    public EditText getPhoneNumberEditText() {
        return phoneNumber;
    }

    public String getPhoneNumberWithoutPlus() {
        return getPhoneNumber().replace("+", "");
    }

    public boolean isValid() {
        String rawNumber = getPhoneNumber();
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        try {
            String iso2 = country.iso2;
            Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber();
            // Because the string starts with "+", the calling code inside it decides the region,
            // and iso2 serves only as the default. A parse failure counts as invalid.
            phoneUtil.parseAndKeepRawInput(rawNumber, iso2, phoneNumber);
            return phoneUtil.isValidNumber(phoneNumber);
        } catch (NumberParseException e) {
            return false;
        }
    }

    @Override
    public void onClick(View v) {
        // The view does not open a picker itself; with no listener set, clicks are ignored.
        if (listener != null) {
            listener.selectCountryClicked();
        }
    }

    public void setListener(InputPhoneNumberListener listener) {
        this.listener = listener;
    }

    public void setPhoneNumber(String phoneNumber) throws NumberParseException {
        String countryPrefix = "+";
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        // The input must carry its calling code without a plus; parsing with an empty default
        // region succeeds only because of the added "+", and any failure propagates to the caller.
        String fullPhoneNumber = countryPrefix + phoneNumber;
        Phonenumber.PhoneNumber phoneNumberRequestInit = new Phonenumber.PhoneNumber();
        phoneUtil.parse(fullPhoneNumber, "", phoneNumberRequestInit);

        // The calling code selects its main region, so "14155550123" sets the country from code 1.
        // This call clears the field, so it has to come before the text is set.
        setCountry(phoneUtil.getRegionCodeForCountryCode(phoneNumberRequestInit.getCountryCode()));
        // Only the national digits are written, e.g. "4155550123", and the formatting watcher then
        // reformats them.
        this.phoneNumber.setText("" + phoneNumberRequestInit.getNationalNumber());
    }

    public void setPhoneNumberAfterSelectingCode(String phoneNumber) throws NumberParseException {
        String countryPrefix = "+";
        final PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
        String fullPhoneNumber = countryPrefix + phoneNumber;
        Phonenumber.PhoneNumber phoneNumberRequestInit = new Phonenumber.PhoneNumber();
        phoneUtil.parse(fullPhoneNumber, "", phoneNumberRequestInit);

        // The current country is applied again even if the number's calling code differs, which
        // reinstalls the watcher and clears the field before the national digits are written.
        setCountry(getCountry());
        phoneNumber = "" + phoneNumberRequestInit.getNationalNumber();

        this.phoneNumber.setText(phoneNumber);
    }


    public void setup() {
        // The layout must be inflated before the lookups, and the lookups must finish before
        // setCountry, which uses all three views.
        inflate(getContext(), 2131624462, this);
        phoneNumberCountry = findViewById(2131428598);
        phoneNumberCode = findViewById(2131428597);
        phoneNumber = findViewById(2131428596);
        phoneNumberIcon = findViewById(2131428599);
        phoneNumberCountry.setOnClickListener(this);
        setCountry(defaultRegion);
    }

    public void showCountryCodeDropDown(boolean show) {
        showDropDownForView(phoneNumberCode, show);
    }

    public void showCountryDropdown(boolean show) {
        showDropDownForView(phoneNumberCountry, show);
    }

    public void showCountryIso(boolean show) {
        phoneNumberCountry.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public boolean simpleValidate() {
        // The expected length is taken from the region's example mobile number rather than from
        // the typed number.
        Phonenumber.PhoneNumber pn = PhoneNumberUtil.getInstance().getExampleNumberForType(country.iso2.toUpperCase(), PhoneNumberUtil.PhoneNumberType.MOBILE);
        int lenCountryCode = String.valueOf(pn.getCountryCode()).length();
        int lenNumber = String.valueOf(pn.getNationalNumber()).length();
        // one extra character for the leading plus sign
        int minimum = 1 + lenCountryCode + lenNumber;
        int actual = getPhoneNumber().length();
        // Only an exact length match passes, so both shorter and longer input fail.
        boolean valid = minimum == actual;
        return valid;
    }
}
