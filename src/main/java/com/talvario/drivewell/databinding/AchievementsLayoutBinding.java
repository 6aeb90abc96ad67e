/*
 * Holds typed references to the views of the achievements layout: a LinearLayout root and eight
 * descendants, among them four badge images, a text view and an overlay layout. Callers either
 * inflate the layout through one of the two inflate overloads or hand an already inflated view to
 * bind, and both paths end in bind. bind looks up each child by id and calls the private
 * constructor only after all of them are found, so a returned instance never has a null field. A
 * single missing child stops binding with a NullPointerException that names that id.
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

public final class AchievementsLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout achievementBadges;

    @NonNull
    public final LinearLayout achievementsLayout;

    @NonNull
    public final ImageView badge1;

    @NonNull
    public final ImageView badge2;

    @NonNull
    public final ImageView badge3;

    @NonNull
    public final ImageView badge4;

    @NonNull
    public final TextView badgesNoContent;

    @NonNull
    public final LinearLayout transparentOverlay;

    private AchievementsLayoutBinding(@NonNull LinearLayout rootView,
                                      @NonNull LinearLayout achievementBadges, @NonNull LinearLayout achievementsLayout,
                                      @NonNull ImageView badge1, @NonNull ImageView badge2,
                                      @NonNull ImageView badge3, @NonNull ImageView badge4,
                                      @NonNull TextView badgesNoContent,
                                      @NonNull LinearLayout transparentOverlay) {
        this.rootView = rootView;
        this.achievementBadges = achievementBadges;
        this.achievementsLayout = achievementsLayout;
        this.badge1 = badge1;
        this.badge2 = badge2;
        this.badge3 = badge3;
        this.badge4 = badge4;
        this.badgesNoContent = badgesNoContent;
        this.transparentOverlay = transparentOverlay;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AchievementsLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root is built without a container's layout
        // parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AchievementsLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is always told not to attach, so a given parent still supplies layout
        // parameters while addView below does the attaching; attachToParent true with a null
        // parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.achievements_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AchievementsLayoutBinding bind(@NonNull View rootView) {
        // Track the id being looked up so a missing view can be named in the error.
        int id;
        // Each step stores the id before searching, so a break leaves id naming the first view not
        // found; lookups run in field order, so if badge1 and badge3 are both absent the error
        // names badge1.
        missingId:
        {
            id = R.id.achievement_badges;
            LinearLayout achievementBadges = ViewBindings.findChildViewById(rootView, R.id.achievement_badges);
            if (achievementBadges == null) {
                break missingId;
            }

            id = R.id.achievements_layout;
            LinearLayout achievementsLayout =
                    ViewBindings.findChildViewById(rootView, R.id.achievements_layout);
            if (achievementsLayout == null) {
                break missingId;
            }

            id = R.id.badge1;
            ImageView badge1 = ViewBindings.findChildViewById(rootView, R.id.badge1);
            if (badge1 == null) {
                break missingId;
            }

            id = R.id.badge2;
            ImageView badge2 = ViewBindings.findChildViewById(rootView, R.id.badge2);
            if (badge2 == null) {
                break missingId;
            }

            id = R.id.badge3;
            ImageView badge3 = ViewBindings.findChildViewById(rootView, R.id.badge3);
            if (badge3 == null) {
                break missingId;
            }

            id = R.id.badge4;
            ImageView badge4 = ViewBindings.findChildViewById(rootView, R.id.badge4);
            if (badge4 == null) {
                break missingId;
            }

            id = R.id.badges_no_content;
            TextView badgesNoContent = ViewBindings.findChildViewById(rootView, R.id.badges_no_content);
            if (badgesNoContent == null) {
                break missingId;
            }

            id = R.id.transparent_overlay;
            LinearLayout transparentOverlay =
                    ViewBindings.findChildViewById(rootView, R.id.transparent_overlay);
            if (transparentOverlay == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the supplied root is not a LinearLayout, even
            // when every child was found.
            return new AchievementsLayoutBinding((LinearLayout) rootView, achievementBadges,
                    achievementsLayout, badge1, badge2, badge3, badge4, badgesNoContent,
                    transparentOverlay);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full name,
        // of the form package:id/entry, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
