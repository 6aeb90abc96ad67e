// Stand-in for MPAndroidChart (com.github.mikephil:MPAndroidChart, not served by the registry):
// orders entries by their x value.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;

public class EntryXComparator implements Comparator<Entry> {
    public EntryXComparator() {
    }

    /** The argument is not used; it is accepted for callers that pass one. */
    public EntryXComparator(int unused) {
    }

    @Override
    public int compare(Entry entry1, Entry entry2) {
        return Float.compare(entry1.getX(), entry2.getX());
    }
}
