/*
 * Binds the streaks card layout into one holder of typed references: a FrameLayout root with two
 * TextViews, a RecyclerView and a plain View. inflate inflates the layout and passes its root to
 * bind. bind requires all four IDs and throws, naming the first one it cannot find.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;

public final class StreaksLayoutBinding {
    public final TextView cardTitle;
    public final TextView navigateArrow;
    private final FrameLayout rootView;
    /**
     * The list widget only; the holder sets no adapter or layout manager, so callers must attach
     * those.
     */
    public final RecyclerView streaksList;
    /**
     * Typed as plain View, so whatever widget sits under this ID is accepted without a cast.
     */
    public final View transparentOverlay;

    public static StreaksLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * parent must be non-null when attachToParent is true; inflation never attaches, so bind gets
     * the FrameLayout root itself.
     */
    public static StreaksLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.streaks_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    private StreaksLayoutBinding(FrameLayout rootView, TextView cardTitle, TextView navigateArrow, RecyclerView streaksList, View transparentOverlay) {
        this.rootView = rootView;
        this.cardTitle = cardTitle;
        this.navigateArrow = navigateArrow;
        this.streaksList = streaksList;
        this.transparentOverlay = transparentOverlay;
    }

    /**
     * rootView must be a FrameLayout. Lookups run card_title, navigate_arrow, streaks_list,
     * transparent_overlay, and the first null one is named in the exception.
     */
    public static StreaksLayoutBinding bind(View rootView) {
        int id = R.id.card_title;
        TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.card_title);
        if (cardTitle != null) {
            id = R.id.navigate_arrow;
            TextView navigateArrow = (TextView) ViewBindings.findChildViewById(rootView, R.id.navigate_arrow);
            if (navigateArrow != null) {
                id = R.id.streaks_list;
                RecyclerView streaksList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.streaks_list);
                if (streaksList != null) {
                    id = R.id.transparent_overlay;
                    // Unlike the other lookups this one has no cast, so it fails only when the ID
                    // is absent.
                    View transparentOverlay = ViewBindings.findChildViewById(rootView, R.id.transparent_overlay);
                    if (transparentOverlay != null) {
                        return new StreaksLayoutBinding((FrameLayout) rootView, cardTitle, navigateArrow, streaksList, transparentOverlay);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
