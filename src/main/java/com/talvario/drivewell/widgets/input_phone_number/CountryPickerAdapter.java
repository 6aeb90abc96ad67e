/*
 * Feeds a RecyclerView two fixed rows, a search field at position 0 and the current country at
 * position 1, followed by one row per country in the list it holds. Each country row starts a new
 * letter group when its first letter differs from the row before. Clicks and typing are reported
 * to a CountryPickerListener through small click-listener objects, and the listener answers a
 * search by handing back a new list through showCountries.
 */
package com.talvario.drivewell.widgets.input_phone_number;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class CountryPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This is the number of fixed rows in front of the countries; every country index equals the
     * adapter position minus this value.
     */
    private static final int ADDITIONAL_ITEMS = 2;
    private static final int SEARCH_VIEW_TYPE = 100;
    private static final int CURRENT_COUNTRY_VIEW_TYPE = 200;
    private static final int COUNTRY_VIEW_TYPE = 300;

    private ArrayList<Country> countries;
    private final Country currentCountry;
    private final LayoutInflater inflater;
    private final CountryPickerListener listener;

    public CountryPickerAdapter(Context context, ArrayList<Country> countries, Country currentCountry,
                                CountryPickerListener listener, boolean hideEmails) {
        this.countries = countries;
        this.currentCountry = currentCountry;
        inflater = LayoutInflater.from(context);
        this.listener = listener;
    }

    /**
     * Returns the first letter of the name when it starts a new group and null otherwise; the
     * comparison ignores case. For "Albania", "Algeria", "Bahamas" the results are "A", null, "B".
     * Index 0 always gets a header.
     */
    private String getGroupName(int position) {
        String groupName = null;
        if (position == 0) {
            groupName = countries.get(position).name.substring(0, 1);
        } else {
            Country country = countries.get(position);
            Country previousCountry = countries.get(position - 1);
            if (country.name.substring(0, 1).compareToIgnoreCase(previousCountry.name.substring(0, 1)) != 0) {
                groupName = country.name.substring(0, 1);
            }
        }
        return groupName;
    }

    @Override
    public int getItemCount() {
        // Twelve countries produce fourteen rows, and an empty filter result still shows the
        // search row and the current-country row.
        return countries.size() + ADDITIONAL_ITEMS;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on position, so the two fixed rows never move when filtering
        // changes the list.
        switch (position) {
            case 0:
                return SEARCH_VIEW_TYPE;
            case 1:
                return CURRENT_COUNTRY_VIEW_TYPE;
            default:
                return COUNTRY_VIEW_TYPE;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case SEARCH_VIEW_TYPE:
                ((SearchViewHolder) viewHolder).bind(listener);
                break;
            case CURRENT_COUNTRY_VIEW_TYPE:
                ((CurrentCountryViewHolder) viewHolder).bind(currentCountry, listener);
                break;
            case COUNTRY_VIEW_TYPE:
                // Converts the adapter position back to a list index; position 5 reads
                // countries.get(3).
                int countryPosition = position - ADDITIONAL_ITEMS;
                Country country = countries.get(countryPosition);
                ((CountryPickerViewHolder) viewHolder).bind(country, getGroupName(countryPosition), listener);
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case SEARCH_VIEW_TYPE:
                SearchViewHolder viewHolder = new SearchViewHolder(inflater.inflate(2131624207, parent, false));
                return viewHolder;
            case CURRENT_COUNTRY_VIEW_TYPE:
                return new CurrentCountryViewHolder(inflater.inflate(2131624195, parent, false));
            default:
                return new CountryPickerViewHolder(inflater.inflate(2131624194, parent, false));
        }
    }

    public interface CountryPickerListener {
        void onSearch(String searchText);

        void onCountrySelected(Country country);

        void onCurrentCountrySelected();
    }

    /**
     * Swaps in the given list by reference and redraws every row, including the fixed ones.
     */
    public void showCountries(ArrayList<Country> _countries) {
        countries = _countries;
        notifyDataSetChanged();
    }

    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        private final EditText search;
        private final ImageView searchIcon;

        public SearchViewHolder(View itemView) {
            super(itemView);
            search = itemView.findViewById(2131428857);
            searchIcon = itemView.findViewById(2131428858);
        }

        /**
         * The clear icon is shown only when the field holds text; resource 0 removes the image.
         */
        public void bind(CountryPickerListener listener) {
            if (search.getText().toString().isEmpty()) {
                searchIcon.setImageResource(0);
            } else {
                searchIcon.setImageResource(2131231086);
            }
            // Every keystroke sends the whole text to the listener and updates the icon from the
            // new text.
            search.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    listener.onSearch(s.toString());
                    if (s.toString().isEmpty()) {
                        searchIcon.setImageResource(0);
                    } else {
                        searchIcon.setImageResource(2131231086);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Action 1 makes a click on the icon call clearSearch on this holder.
            searchIcon.setOnClickListener(new ActionClickListener(1, this));
        }

        /**
         * Emptying the field fires onTextChanged, which sends an empty query and so brings back
         * the full list.
         */
        public static void clearSearch(SearchViewHolder searchViewHolder, View view) {
            searchViewHolder.search.setText("");
        }
    }

    public static class CurrentCountryViewHolder extends RecyclerView.ViewHolder {
        private final TextView countryName;
        private final TextView countryCode;

        public CurrentCountryViewHolder(View itemView) {
            super(itemView);
            countryName = itemView.findViewById(2131427669);
            countryCode = itemView.findViewById(2131427668);
        }

        public void bind(Country country, CountryPickerListener listener) {
            countryName.setText(country.name);
            countryCode.setText("+" + country.countryCode);
            // Action 0 routes a tap on the row to notifyCurrentCountrySelected with this listener.
            itemView.setOnClickListener(new ActionClickListener(0, listener));
        }

        /**
         * The null check means a tap with no listener does nothing.
         */
        public static void notifyCurrentCountrySelected(CountryPickerListener listener, View view) {
            if (listener != null) {
                listener.onCurrentCountrySelected();
            }
        }
    }

    public static class CountryPickerViewHolder extends RecyclerView.ViewHolder {
        private final TextView countryName;
        private final TextView countryCode;
        private final TextView groupNameView;
        private final View dividerLong;
        private final View dividerShort;

        public CountryPickerViewHolder(View itemView) {
            super(itemView);
            countryName = itemView.findViewById(2131427669);
            countryCode = itemView.findViewById(2131427668);
            groupNameView = itemView.findViewById(2131428104);
            dividerLong = itemView.findViewById(2131427847);
            dividerShort = itemView.findViewById(2131427848);
        }

        /**
         * A row that starts a group shows its letter header with the long divider; any other row
         * hides the header and shows the short divider. Both branches set every view because
         * holders are reused for other rows.
         */
        public void bind(Country country, String groupName, CountryPickerListener listener) {
            if (groupName != null) {
                groupNameView.setVisibility(View.VISIBLE);
                groupNameView.setText(groupName);
                dividerLong.setVisibility(View.VISIBLE);
                dividerShort.setVisibility(View.GONE);
            } else {
                groupNameView.setVisibility(View.GONE);
                dividerLong.setVisibility(View.GONE);
                dividerShort.setVisibility(View.VISIBLE);
            }
            countryName.setText(country.name);
            countryCode.setText("+" + country.countryCode);
            // A fresh click listener is built on each bind, so a recycled row reports the country
            // it currently shows.
            itemView.setOnClickListener(new CountrySelectClickListener(country, listener));
        }

        /**
         * The listener is used without a null check, unlike the current-country handler.
         */
        public static void notifyCountrySelected(CountryPickerListener listener, Country country, View view) {
            listener.onCountrySelected(country);
        }
    }
}
