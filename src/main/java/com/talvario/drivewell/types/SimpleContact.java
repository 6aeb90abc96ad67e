package com.talvario.drivewell.types;

import java.util.List;

/**
 * Contact summary built from the device address book.
 */
@Deprecated
public class SimpleContact {
    public final String displayName;
    public final String lookupKey;
    public final List<String> emails;
    public final List<PhoneNumber> phones;
    public final String homeCity;

    public SimpleContact(String displayName, String lookupKey, List<String> emails, List<PhoneNumber> phones) {
        this.displayName = displayName;
        this.lookupKey = lookupKey;
        this.emails = emails;
        this.phones = phones;
        // This constructor always stores an empty home city, never null.
        homeCity = "";
    }

    public SimpleContact(String displayName, String lookupKey, List<String> emails, List<PhoneNumber> phones, String homeCity) {
        this.displayName = displayName;
        this.lookupKey = lookupKey;
        this.emails = emails;
        this.phones = phones;
        // A null homeCity is normalized to "", so the field is never null.
        this.homeCity = homeCity == null ? "" : homeCity;
    }

    // Contacts are equal when their first e-mail addresses match
    @Override // Object
    public boolean equals(Object o) {
        if (o instanceof SimpleContact) {
            // Only another SimpleContact can be equal; other types return false.
            SimpleContact rhs = (SimpleContact) o;
            if (rhs.emails.size() < 1 || emails.size() < 1) {
                return false;
            }
            String rhsEmail = rhs.emails.get(0);
            // Both lists are known to be non-empty here.
            String lhsEmail = emails.get(0);
            return rhsEmail.equals(lhsEmail);
        } else {
            return false;
        }
    }

    @Override // Object
    public int hashCode() {
        // Consistent with equals because only the first e-mail is hashed; a contact with no
        // e-mails hashes to 0.
        if (emails.size() < 1) {
            return 0;
        }
        return emails.get(0).hashCode();
    }


    @Override // Object
    public String toString() {
        String data = "";

        // Null or empty lists are skipped, so the data part may be empty, e.g. "[Ann: : key]".
        if ((emails != null) && (emails.size() != 0)) {
            for (String email : emails) {
                data = data + " " + email;
            }
        }

        if ((phones != null) && (phones.size() != 0)) {
            for (PhoneNumber number : phones) {
                data = data + " " + number.number;
            }
        }

        return "[" + displayName + ":" + data + " : " + lookupKey + "]";
    }
}
