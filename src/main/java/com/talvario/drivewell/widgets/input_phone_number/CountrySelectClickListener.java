package com.talvario.drivewell.widgets.input_phone_number;

import android.view.View;

/**
 * Reports which country a list row shows when that row is tapped, by passing the country and
 * listener captured at bind time to the view holder's static handler.
 */
public final class CountrySelectClickListener implements View.OnClickListener {
    public final CountryPickerAdapter.CountryPickerListener listener;
    public final Country country;

    public CountrySelectClickListener(Country country, CountryPickerAdapter.CountryPickerListener listener) {
        this.listener = listener;
        this.country = country;
    }

    @Override
    public final void onClick(View v) {
        CountryPickerAdapter.CountryPickerViewHolder.notifyCountrySelected(listener, country, v);
    }
}
