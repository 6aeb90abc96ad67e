/*
 * Lists the regions the phone-number library supports, sorted by their localized names, and
 * returns the user's choice to the caller. The adapter's search row narrows the list by name
 * prefix. The country passed in through getIntent(Context, Country) appears in the adapter's fixed
 * current-country row rather than in the list. Picking a list row finishes with RESULT_OK and the
 * country stored under EXTRAS_COUNTRY, while tapping the current-country row or the handled menu
 * item finishes without setting a result.
 */
package com.talvario.drivewell.widgets.input_phone_number;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import com.talvario.drivewell.app.AppBaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;
import java.util.Set;

public class CountryPickerActivity extends AppBaseActivity implements CountryPickerAdapter.CountryPickerListener {
    public static final String EXTRAS_COUNTRY = "EXTRAS_COUNTRY";
    private ArrayList<Country> countries;
    private RecyclerView countriesList;
    private CountryPickerAdapter countryPickerAdapter;

    /**
     * Matching is a case-insensitive prefix test on the display name, so "ge" keeps Georgia and
     * Germany in an English locale, and an empty query restores the unfiltered list. Each query
     * builds a new list, so the full list held in countries is never changed.
     */
    private void filter(String text) {
        if (text.isEmpty()) {
            countryPickerAdapter.showCountries(countries);
        } else {
            ArrayList<Country> filteredCountryNames = new ArrayList<>();
            for (Country country : countries) {
                if (country.name.toLowerCase().startsWith(text.toLowerCase()) || country.name.compareToIgnoreCase(text) == 0) {
                    filteredCountryNames.add(country);
                }
            }
            countryPickerAdapter.showCountries(filteredCountryNames);
        }
    }

    /**
     * Builds the launch Intent with the current country attached; setupCountries reads it back
     * under the same key.
     */
    public static Intent getIntent(Context context, Country country) {
        Intent intent = new Intent(context, CountryPickerActivity.class);
        intent.putExtra(EXTRAS_COUNTRY, country);
        return intent;
    }

    private static int compareCountryNames(Country first, Country second) {
        return first.name.compareToIgnoreCase(second.name);
    }

    private void setupCountries() {
        // This is null when the launching Intent carries no country.
        Country currentCountry = getIntent().getParcelableExtra(EXTRAS_COUNTRY);
        Set<String> iso2s = Collections.unmodifiableSet(PhoneNumberUtil.getInstance().getSupportedRegions());
        countries = new ArrayList<>(iso2s.size());
        for (String iso2 : iso2s) {
            // Only regions other than the passed country are added, compared ignoring case; if no
            // country was passed, no regions are added.
            if (currentCountry != null && currentCountry.iso2.compareToIgnoreCase(iso2) != 0) {
                // A Locale whose country part is the region yields that region's name in the
                // device's default language, so "DE" gives "Germany" in an English locale.
                Locale locale = new Locale(iso2.toLowerCase(), iso2.toLowerCase());
                int countryCode = PhoneNumberUtil.getInstance().getCountryCodeForRegion(iso2);
                Country _country = new Country(iso2, locale.getDisplayCountry(), countryCode);
                countries.add(_country);
            }
        }
        // Sorting by name while ignoring case keeps countries with the same first letter next to
        // each other, which the adapter's letter headers depend on.
        Collections.sort(countries, CountryPickerActivity::compareCountryNames);
        countryPickerAdapter = new CountryPickerAdapter(this, countries, currentCountry, this, false);
        countriesList.setAdapter(countryPickerAdapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(2131429152);
        setSupportActionBar(toolbar);
        setTitle(2131887858);
    }

    @Override
    public void onCountrySelected(Country country) {
        // The launching Intent is reused as the result, so any extras it already carried go back
        // to the caller along with the chosen country.
        Intent resultIntent = getIntent();
        resultIntent.putExtra(EXTRAS_COUNTRY, country);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before any findViewById call, and countriesList must be found
        // before setupCountries attaches the adapter to it.
        setContentView(2131623965);
        countriesList = findViewById(2131427667);
        setupToolbar();
        setupCountries();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131689473, menu);
        return true;
    }

    @Override
    public void onCurrentCountrySelected() {
        // Finishes without calling setResult, so the caller receives the default cancelled result.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 2131428214) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onSearch(String searchText) {
        filter(searchText);
    }
}
