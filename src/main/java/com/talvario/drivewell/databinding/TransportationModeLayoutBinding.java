/*
 * Binds a linear-layout panel with a button, a grid and a text view. inflate builds it from its
 * layout resource and passes it to bind. bind looks the three children up in order and throws a
 * NullPointerException naming the first one not found.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TransportationModeLayoutBinding {
    private final LinearLayout rootView;
    public final Button cancelTripLabel;
    public final GridView transModeGrid;
    public final TextView travelModeText;

    public static TransportationModeLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransportationModeLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToRoot) {
        // false returns the panel itself; with attachToRoot true, parent must be non-null.
        View root = inflater.inflate(2131624430, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    private TransportationModeLayoutBinding(LinearLayout rootView, Button cancelTripLabel,
            GridView transModeGrid, TextView travelModeText) {
        this.rootView = rootView;
        this.cancelTripLabel = cancelTripLabel;
        this.transModeGrid = transModeGrid;
        this.travelModeText = travelModeText;
    }

    public static TransportationModeLayoutBinding bind(View rootView) {
        View travelModeText;
        int id = 2131427568;
        Button cancelTripLabel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (cancelTripLabel != null) {
            id = 2131429172;
            GridView transModeGrid = (GridView) ViewBindings.findChildViewById(rootView, id);
            // id is reassigned inside the condition right before the text lookup. The failure
            // message therefore names the grid when the grid is missing, and the text view when
            // only the text view is missing. The text lookup is skipped if the grid is null.
            if (transModeGrid != null && (travelModeText = ViewBindings.findChildViewById(
                    rootView, id = 2131429187)) != null) {
                return new TransportationModeLayoutBinding((LinearLayout)rootView, cancelTripLabel,
                        transModeGrid, (TextView)travelModeText);
            }
        }

        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
