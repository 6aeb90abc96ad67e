/*
 * Wraps a growable list of SimpleContact entries: add, addAll, get and size pass straight to that
 * public list, and toString numbers each entry from zero.
 */
package com.talvario.drivewell.types;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class SimpleContacts {

    public final List<SimpleContact> contactList = new ArrayList<>();

    public void add(SimpleContact contact) {
        contactList.add(contact);
    }

    public void addAll(List<SimpleContact> list) {
        contactList.addAll(list);
    }

    public SimpleContact get(int idx) {
        return contactList.get(idx);
    }

    public int size() {
        return contactList.size();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (contactList != null) {
            int count = 0;
            for (SimpleContact contact : contactList) {
                sb.append("[" + count++ + ":").append(contact.toString()).append("]");
            }
        }
       // An empty list renders as Contacts=[], and two contacts render as
       // Contacts=[[0:...][1:...]].
       return  "Contacts=[" + sb.toString() + "]";
    }
}
