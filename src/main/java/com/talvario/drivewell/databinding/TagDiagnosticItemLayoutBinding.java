/*
 * Holds typed references to eleven text views inside one linear-layout row, so callers can fill
 * them without repeated lookups. inflate builds the row from its layout resource, optionally adds
 * it to a parent, then passes it to bind. bind resolves every child by ID in a fixed order and
 * either returns a fully populated instance or throws. A returned instance never has a null child
 * field, because the private constructor is reached only after every lookup succeeds.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TagDiagnosticItemLayoutBinding {
    private final LinearLayout rootView;
    public final TextView tagBattery;
    public final TextView tagBatteryKey;
    public final TextView tagBlacklistState;
    public final TextView tagBlacklistStateKey;
    public final TextView tagConnections;
    public final TextView tagConnectionsKey;
    public final TextView tagMac;
    public final TextView tagTime;
    public final TextView tagTrips;
    public final TextView tagTripsKey;
    public final TextView tagVersion;

    public static TagDiagnosticItemLayoutBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the row is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static TagDiagnosticItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToRoot) {
        // attachToRoot is passed as false so inflate returns the row itself rather than the
        // parent. The row is then added by hand, which needs a non-null parent whenever
        // attachToRoot is true.
        View root = inflater.inflate(2131624405, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Parameters are stored in the same order bind passes them. Reordering these same-typed
     * TextView parameters would silently swap fields without any compile error.
     */
    private TagDiagnosticItemLayoutBinding(LinearLayout rootView, TextView tagBattery,
            TextView tagBatteryKey, TextView tagBlacklistState, TextView tagBlacklistStateKey,
            TextView tagConnections, TextView tagConnectionsKey, TextView tagMac, TextView tagTime,
            TextView tagTrips, TextView tagTripsKey, TextView tagVersion) {
        this.rootView = rootView;
        this.tagBattery = tagBattery;
        this.tagBatteryKey = tagBatteryKey;
        this.tagBlacklistState = tagBlacklistState;
        this.tagBlacklistStateKey = tagBlacklistStateKey;
        this.tagConnections = tagConnections;
        this.tagConnectionsKey = tagConnectionsKey;
        this.tagMac = tagMac;
        this.tagTime = tagTime;
        this.tagTrips = tagTrips;
        this.tagTripsKey = tagTripsKey;
        this.tagVersion = tagVersion;
    }

    /**
     * Walks the children in one fixed sequence and stops at the first lookup that returns null, so
     * later views are not searched and the exception names only the first missing one. For
     * example, if the battery view is found but its key view is absent, id is left at the key
     * view's ID and the message reports that resource name.
     */
    public static TagDiagnosticItemLayoutBinding bind(View rootView) {
        int id = 2131429038;
        TextView tagBattery = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (tagBattery != null) {
            id = 2131429039;
            TextView tagBatteryKey = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tagBatteryKey != null) {
                id = 2131429040;
                TextView tagBlacklistState = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tagBlacklistState != null) {
                    id = 2131429041;
                    TextView tagBlacklistStateKey = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tagBlacklistStateKey != null) {
                        id = 2131429043;
                        TextView tagConnections = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tagConnections != null) {
                            id = 2131429044;
                            TextView tagConnectionsKey = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tagConnectionsKey != null) {
                                id = 2131429050;
                                TextView tagMac = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tagMac != null) {
                                    id = 2131429052;
                                    TextView tagTime = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tagTime != null) {
                                        id = 2131429053;
                                        TextView tagTrips = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tagTrips != null) {
                                            id = 2131429054;
                                            TextView tagTripsKey = (TextView) ViewBindings.findChildViewById(rootView,
                                                    id);
                                            if (tagTripsKey != null) {
                                                id = 2131429059;
                                                TextView tagVersion = (TextView) ViewBindings.findChildViewById(rootView,
                                                        id);
                                                if (tagVersion != null) {
                                                    // Reached only when all eleven lookups succeeded;
                                                    // rootView must be a LinearLayout, otherwise the
                                                    // cast throws ClassCastException.
                                                    return new TagDiagnosticItemLayoutBinding((LinearLayout)rootView,
                                                            tagBattery, tagBatteryKey, tagBlacklistState,
                                                            tagBlacklistStateKey, tagConnections, tagConnectionsKey,
                                                            tagMac, tagTime, tagTrips, tagTripsKey, tagVersion);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the ID of the lookup that failed, and getResourceName turns it into a
        // readable name for the message. getResourceName itself throws Resources.NotFoundException
        // if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
