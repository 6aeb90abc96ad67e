/*
 * Binds a relative-layout panel with a button, a title, a grid and a text view. inflate builds the
 * panel from its layout resource, optionally attaches it to parent, and hands it to bind. bind
 * looks up the four children in order and throws on the first one missing.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TransportationModeLabelDefinitionLayoutBinding {
    private final RelativeLayout rootView;
    public final Button cancelTripLabel;
    public final TextView title;
    public final GridView transModeGrid;
    public final TextView travelModeText;

    public static TransportationModeLabelDefinitionLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TransportationModeLabelDefinitionLayoutBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToRoot) {
        // Passing false keeps the panel as the returned view. Attaching is done by addView
        // afterwards, so parent must be non-null if attachToRoot is true.
        View root = inflater.inflate(2131624429, parent, false);
        if (attachToRoot) {
            parent.addView(root);
        }
        return bind(root);
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    private TransportationModeLabelDefinitionLayoutBinding(RelativeLayout rootView,
            Button cancelTripLabel, TextView title, GridView transModeGrid,
            TextView travelModeText) {
        this.rootView = rootView;
        this.cancelTripLabel = cancelTripLabel;
        this.title = title;
        this.transModeGrid = transModeGrid;
        this.travelModeText = travelModeText;
    }

    /**
     * The button, grid and text IDs match those TransportationModeLayoutBinding looks up; this
     * layout adds a title and uses a RelativeLayout root.
     */
    public static TransportationModeLabelDefinitionLayoutBinding bind(View rootView) {
        int id = 2131427568;
        Button cancelTripLabel = (Button) ViewBindings.findChildViewById(rootView, id);
        if (cancelTripLabel != null) {
            id = 2131429139;
            TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = 2131429172;
                GridView transModeGrid = (GridView) ViewBindings.findChildViewById(rootView,
                        id);
                if (transModeGrid != null) {
                    id = 2131429187;
                    TextView travelModeText = (TextView) ViewBindings.findChildViewById(rootView,
                            id);
                    if (travelModeText != null) {
                        // Reached only after all four lookups succeed; rootView must be a
                        // RelativeLayout or the cast throws.
                        return new TransportationModeLabelDefinitionLayoutBinding(
                                (RelativeLayout)rootView, cancelTripLabel, title, transModeGrid,
                                travelModeText);
                    }
                }
            }
        }

        // id holds the first failed lookup, e.g. the grid's ID when the button and title were
        // found but the grid was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
