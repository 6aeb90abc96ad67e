/*
 * A list of AudioAlertConfigItem built on ArrayList that narrows the Object-typed List lookups to
 * that element type. The Object overloads of contains, indexOf, lastIndexOf and remove check the
 * argument's type first and answer false or -1 for anything else. Otherwise they delegate to the
 * typed overloads, which call ArrayList directly. size goes through getSize, and remove(int) goes
 * through removeAt.
 */
package com.talvario.drivewell.features.hardbrakingalert.data.model;

import java.util.ArrayList;

public final class AudioAlertConfig extends ArrayList<AudioAlertConfigItem> {
    public boolean contains(AudioAlertConfigItem audioAlertConfigItem) {
        return super.contains((Object) audioAlertConfigItem);
    }

    public int indexOf(AudioAlertConfigItem audioAlertConfigItem) {
        return super.indexOf((Object) audioAlertConfigItem);
    }

    public int lastIndexOf(AudioAlertConfigItem audioAlertConfigItem) {
        return super.lastIndexOf((Object) audioAlertConfigItem);
    }

    /**
     * remove(int) and remove(Object) are separate overloads. An int removes by position and
     * returns the removed item, while an item removes its first equal entry and returns whether
     * one was found.
     */
    public final AudioAlertConfigItem remove(int index) {
        return removeAt(index);
    }

    /**
     * Arguments that are not items, null included, return false without searching; for example,
     * contains("x") is false even on a non-empty list.
     */
    public final boolean contains(Object obj) {
        if (obj instanceof AudioAlertConfigItem) {
            return contains((AudioAlertConfigItem) obj);
        }
        return false;
    }

    public final int indexOf(Object obj) {
        if (obj instanceof AudioAlertConfigItem) {
            return indexOf((AudioAlertConfigItem) obj);
        }
        return -1;
    }

    public final int lastIndexOf(Object obj) {
        if (obj instanceof AudioAlertConfigItem) {
            return lastIndexOf((AudioAlertConfigItem) obj);
        }
        return -1;
    }

    public boolean remove(AudioAlertConfigItem audioAlertConfigItem) {
        return super.remove((Object) audioAlertConfigItem);
    }

    @Override // java.util.ArrayList, java.util.List
    public final boolean remove(Object obj) {
        if (obj instanceof AudioAlertConfigItem) {
            return remove((AudioAlertConfigItem) obj);
        }
        return false;
    }

    public int getSize() {
        return super.size();
    }

    public final int size() {
        return getSize();
    }

    public AudioAlertConfigItem removeAt(int index) {
        return super.remove(index);
    }
}
