/*
 * Binds the standings_item layout, a LinearLayout root with an ImageView bar and two TextViews for
 * rank and title. inflate builds the tree and can add it to a parent. bind looks up the three
 * children in the order bar, rank, title and wraps them with the root.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class StandingsItemBinding implements ViewBinding {
    @NonNull
    public final ImageView standingBar;

    @NonNull
    public final TextView standingRank;

    @NonNull
    public final TextView standingTitle;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public static StandingsItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return StandingsItemBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static StandingsItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if any, shapes only the layout params. Attachment happens through addView
        // and needs a non-null parent.
        View view = layoutInflater.inflate(R.layout.standings_item, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return StandingsItemBinding.bind(view);
    }

    /**
     * standingRank and standingTitle are both TextViews, so their argument order matters: swapping
     * them still compiles but binds each field to the other view.
     */
    private StandingsItemBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = linearLayout;
        this.standingBar = imageView;
        this.standingRank = textView;
        this.standingTitle = textView2;
    }

    @NonNull
    public static StandingsItemBinding bind(@NonNull View view) {
        int id = R.id.standingBar;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.standingRank;
            TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
            if (textView != null) {
                id = R.id.standingTitle;
                TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                if (textView2 != null) {
                    // The root must be a LinearLayout. This cast runs only once all three children
                    // are found.
                    return new StandingsItemBinding((LinearLayout)view, imageView, textView, textView2);
                }
            }
        }
        // Example: if standingBar and standingRank are found but standingTitle is not, id holds
        // standingTitle and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
