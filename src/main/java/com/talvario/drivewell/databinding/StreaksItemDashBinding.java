/*
 * Holds typed references to a smaller streaks layout: a LinearLayout root plus six children, five
 * TextViews and one AppCompatImageView. inflate inflates that layout and hands the root to bind.
 * bind checks the six IDs in order and either builds the holder or throws with the resource name
 * of the first missing ID.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.talvario.drivewell.R;

public final class StreaksItemDashBinding {
    public final TextView bestLabel;
    public final TextView currentLabel;
    public final TextView numTripsBest;
    public final TextView numTripsCurrent;
    private final LinearLayout rootView;
    public final AppCompatImageView streakImage;
    public final TextView streakName;

    public static StreaksItemDashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * parent must be non-null if attachToParent is true. The inflater is never told to attach, so
     * the returned root is the layout's own root, not parent.
     */
    public static StreaksItemDashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.streaks_item_dash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private StreaksItemDashBinding(LinearLayout rootView, TextView bestLabel, TextView currentLabel, TextView numTripsBest, TextView numTripsCurrent, AppCompatImageView streakImage, TextView streakName) {
        this.rootView = rootView;
        this.bestLabel = bestLabel;
        this.currentLabel = currentLabel;
        this.numTripsBest = numTripsBest;
        this.numTripsCurrent = numTripsCurrent;
        this.streakImage = streakImage;
        this.streakName = streakName;
    }

    /**
     * rootView must be a LinearLayout containing all six IDs; children are checked before the
     * cast, so a missing child is reported even when the root type is also wrong.
     */
    public static StreaksItemDashBinding bind(View rootView) {
        // id tracks the lookup in progress; if best_label and current_label are found but
        // num_trips_best is not, the message names num_trips_best.
        int id = R.id.best_label;
        TextView bestLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.best_label);
        if (bestLabel != null) {
            id = R.id.current_label;
            TextView currentLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.current_label);
            if (currentLabel != null) {
                id = R.id.num_trips_best;
                TextView numTripsBest = (TextView) ViewBindings.findChildViewById(rootView, R.id.num_trips_best);
                if (numTripsBest != null) {
                    id = R.id.num_trips_current;
                    TextView numTripsCurrent = (TextView) ViewBindings.findChildViewById(rootView, R.id.num_trips_current);
                    if (numTripsCurrent != null) {
                        id = R.id.streak_image;
                        AppCompatImageView streakImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.streak_image);
                        if (streakImage != null) {
                            id = R.id.streak_name;
                            TextView streakName = (TextView) ViewBindings.findChildViewById(rootView, R.id.streak_name);
                            if (streakName != null) {
                                // Built only after all six lookups succeed, so every public field
                                // is non-null.
                                return new StreaksItemDashBinding((LinearLayout) rootView, bestLabel, currentLabel, numTripsBest, numTripsCurrent, streakImage, streakName);
                            }
                        }
                    }
                }
            }
        }
        // Converts the numeric ID held in id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
