/*
 * Turns the streaks item layout into one holder of typed references to its LinearLayout root and
 * fourteen child views, so callers can set text and images without repeated lookups. Either
 * inflate method inflates the layout and passes the new root to bind. bind looks up each child by
 * ID in a fixed order. It then either builds the holder through the private constructor or throws,
 * naming the first ID it could not find. Every reference is final and set once, so a holder stays
 * tied to the single view tree it was bound from.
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

/**
 * Instances come only from bind, directly or through inflate, so every public field is non-null by
 * the time a caller sees it.
 */
public final class StreaksItemBinding {
    public final LinearLayout bestContainer;
    public final TextView bestLabel;
    public final LinearLayout currentContainer;
    public final TextView currentLabel;
    public final TextView numTripsBest;
    public final TextView numTripsCurrent;
    /**
     * Kept private and exposed through getRootLayout and getRoot; it is the same object that was
     * passed to bind.
     */
    private final LinearLayout rootView;
    public final AppCompatImageView streakImage;
    public final TextView streakName;
    public final TextView streaksTotalCurrentLabel;
    public final TextView streaksTotalLabel;
    public final TextView timeFrameBest;
    public final TextView timeFrameCurrent;
    public final TextView totalDistanceTimeBest;
    public final TextView totalDistanceTimeCurrent;

    /**
     * Passes no parent and no attaching, so the root's own layout attributes are not turned into
     * parent layout params and the caller must add the root itself.
     */
    public static StreaksItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns the same object as getRootLayout, widened to View.
     */
    public View getRoot() {
        return getRootLayout();
    }

    /**
     * Precondition: parent must be non-null when attachToParent is true, because addView is called
     * on it directly; with attachToParent false a null parent is accepted.
     */
    public static StreaksItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is given only so layout params can be built, and the inflater is never told
        // to attach: attaching inside inflate would make it return parent instead of the layout
        // root that bind needs.
        View root = inflater.inflate(R.layout.streaks_item, parent, false);
        // The root is added before bind runs, so if bind throws, the view is already a child of
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private StreaksItemBinding(LinearLayout rootView, LinearLayout bestContainer, TextView bestLabel, LinearLayout currentContainer, TextView currentLabel, TextView numTripsBest, TextView numTripsCurrent, AppCompatImageView streakImage, TextView streakName, TextView streaksTotalCurrentLabel, TextView streaksTotalLabel, TextView timeFrameBest, TextView timeFrameCurrent, TextView totalDistanceTimeBest, TextView totalDistanceTimeCurrent) {
        this.rootView = rootView;
        this.bestContainer = bestContainer;
        this.bestLabel = bestLabel;
        this.currentContainer = currentContainer;
        this.currentLabel = currentLabel;
        this.numTripsBest = numTripsBest;
        this.numTripsCurrent = numTripsCurrent;
        this.streakImage = streakImage;
        this.streakName = streakName;
        this.streaksTotalCurrentLabel = streaksTotalCurrentLabel;
        this.streaksTotalLabel = streaksTotalLabel;
        this.timeFrameBest = timeFrameBest;
        this.timeFrameCurrent = timeFrameCurrent;
        this.totalDistanceTimeBest = totalDistanceTimeBest;
        this.totalDistanceTimeCurrent = totalDistanceTimeCurrent;
    }

    /**
     * rootView must be a LinearLayout with all fourteen IDs below it; otherwise the cast throws
     * ClassCastException or the method throws NullPointerException. Each lookup runs only after
     * the previous one succeeded, so the order of lookups decides which missing ID gets reported.
     */
    public static StreaksItemBinding bind(View rootView) {
        // id always holds the ID of the lookup in progress; for example, if best_container is
        // found but best_label is not, id is R.id.best_label when control reaches the throw.
        int id = R.id.best_container;
        LinearLayout bestContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.best_container);
        if (bestContainer != null) {
            id = R.id.best_label;
            TextView bestLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.best_label);
            if (bestLabel != null) {
                id = R.id.current_container;
                LinearLayout currentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.current_container);
                if (currentContainer != null) {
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
                                        id = R.id.streaksTotalCurrentLabel;
                                        TextView streaksTotalCurrentLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.streaksTotalCurrentLabel);
                                        if (streaksTotalCurrentLabel != null) {
                                            id = R.id.streaksTotalLabel;
                                            TextView streaksTotalLabel = (TextView) ViewBindings.findChildViewById(rootView, R.id.streaksTotalLabel);
                                            if (streaksTotalLabel != null) {
                                                id = R.id.time_frame_best;
                                                TextView timeFrameBest = (TextView) ViewBindings.findChildViewById(rootView, R.id.time_frame_best);
                                                if (timeFrameBest != null) {
                                                    id = R.id.time_frame_current;
                                                    TextView timeFrameCurrent = (TextView) ViewBindings.findChildViewById(rootView, R.id.time_frame_current);
                                                    if (timeFrameCurrent != null) {
                                                        id = R.id.total_distance_time_best;
                                                        TextView totalDistanceTimeBest = (TextView) ViewBindings.findChildViewById(rootView, R.id.total_distance_time_best);
                                                        if (totalDistanceTimeBest != null) {
                                                            id = R.id.total_distance_time_current;
                                                            TextView totalDistanceTimeCurrent = (TextView) ViewBindings.findChildViewById(rootView, R.id.total_distance_time_current);
                                                            if (totalDistanceTimeCurrent != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null; the root cast happens only here, so a
                                                                // root of the wrong type fails only after every
                                                                // child was found.
                                                                return new StreaksItemBinding((LinearLayout) rootView, bestContainer, bestLabel, currentContainer, currentLabel, numTripsBest, numTripsCurrent, streakImage, streakName, streaksTotalCurrentLabel, streaksTotalLabel, timeFrameBest, timeFrameCurrent, totalDistanceTimeBest, totalDistanceTimeCurrent);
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
                }
            }
        }
        // getResourceName turns the numeric ID into its full package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view ends in an exception rather than a null result, so callers never get a
        // partly bound holder.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
