/*
 * Binds the quadrant_achievements layout: a LinearLayout root with a title TextView, a body
 * TextView and an ImageView. bind finds those three children by ID and builds the binding when all
 * are present. inflate inflates the layout detached and then calls bind. achievementsLayout is not
 * looked up; it is set to the root itself.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class QuadrantAchievementsBinding {
    private final LinearLayout rootView;

    public final TextView achievementBodyText;

    public final ImageView achievementImageView;

    public final TextView achievementTitle;

    /**
     * Same object that getRoot() returns. bind passes rootView for both, so no lookup is done for
     * this view.
     */
    public final LinearLayout achievementsLayout;

    private QuadrantAchievementsBinding(LinearLayout rootView, TextView achievementBodyText,
            ImageView achievementImageView, TextView achievementTitle,
            LinearLayout achievementsLayout) {
        this.rootView = rootView;
        this.achievementBodyText = achievementBodyText;
        this.achievementImageView = achievementImageView;
        this.achievementTitle = achievementTitle;
        this.achievementsLayout = achievementsLayout;
    }

    /**
     * Looks up the body text, the image and the title in that order, and reports only the first
     * one missing. findChildViewById searches only below the root, so the root-level
     * achievementsLayout field is filled from rootView directly.
     */
    public static QuadrantAchievementsBinding bind(View rootView) {
        int id = R.id.achievement_body_text;
        TextView findChildViewById = (TextView) ViewBindings.findChildViewById(rootView, R.id.achievement_body_text);
        if (findChildViewById != null) {
            id = R.id.achievement_image_view;
            ImageView findChildViewById2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.achievement_image_view);
            if (findChildViewById2 != null) {
                id = R.id.achievement_title;
                TextView findChildViewById3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.achievement_title);
                if (findChildViewById3 != null) {
                    // rootView is cast twice, once for the private root and once for
                    // achievementsLayout, and both fields refer to the same view.
                    return new QuadrantAchievementsBinding((LinearLayout) rootView, findChildViewById, findChildViewById2, findChildViewById3, (LinearLayout) rootView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public static QuadrantAchievementsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true the view is added to parent, which must then be non-null.
     */
    public static QuadrantAchievementsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.quadrant_achievements, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public LinearLayout getRoot() {
        return this.rootView;
    }
}
