/*
 * Holds a region's two-letter code, its display name and its calling code, and compares countries
 * by all three. It can travel inside an Intent or Bundle by writing those fields to a Parcel and
 * rebuilding them through CREATOR.
 */
package com.talvario.drivewell.widgets.input_phone_number;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class Country implements Parcelable {
    String iso2;
    String name;
    int countryCode;

    public Country(String iso2, String name, int countryCode) {
        this.iso2 = iso2;
        this.name = name;
        this.countryCode = countryCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Country country = (Country) o;
        // Two countries are equal only when code, name and calling code all match, which are the
        // same fields hashCode combines.
        return countryCode == country.countryCode && Objects.equals(iso2, country.iso2) && Objects.equals(name, country.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(iso2, name, countryCode);
    }

    // Parcelable part

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int aFlags) {
        // The fields are written in a fixed order that the Parcel constructor below reads back in
        // the same order, so changing one side without the other corrupts the rebuilt values.
        dest.writeString(iso2);
        dest.writeString(name);
        dest.writeInt(countryCode);
    }

    private Country(Parcel dest) {
        iso2 = dest.readString();
        name = dest.readString();
        countryCode = dest.readInt();
    }

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel dest) {
            return new Country(dest);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
}
