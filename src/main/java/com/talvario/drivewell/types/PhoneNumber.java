/*
 * Wraps a contact's number and its type. Equality and hash use only the number, so two entries
 * with the same number but different types count as one, e.g. in a set.
 */
package com.talvario.drivewell.types;

import java.io.Serializable;

/**
 * A phone number of a contact with its contacts-provider type (home, mobile, ...).
 */
public class PhoneNumber implements Serializable {
    public final String number;
    public final int type;

    public PhoneNumber(String number, int type) {
        this.number = number;
        this.type = type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // A plain String with the same text as number also counts as equal.
        if (o instanceof String) return o.equals(number);
        if (!(o instanceof PhoneNumber)) return false;
        PhoneNumber other = (PhoneNumber) o;
        return number != null ? number.equals(other.number) : other.number == null;
    }

    @Override
    public int hashCode() {
        // Matches equals on the number alone. A null number hashes to 0.
        return number != null ? number.hashCode() : 0;
    }

    @Override
    public String toString() {
        return number;
    }
}
