/*
 * Binds the views of one leaderboard child row: a divider, an achievements layout and container,
 * four badge images, a rounded photo and a username text, all under a LinearLayout root. inflate
 * creates the row from its layout resource, may add it to a parent, then hands the root to bind.
 * bind resolves all nine children in a fixed order. A layout lacking any of them cannot be bound,
 * and the first gap ends the search with a NullPointerException naming it.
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
import com.talvario.drivewell.widgets.RoundedImageView;

public final class LeaderboardChildItemBinding {
    public final View divider;
    public final LinearLayout leaderboardItemAchievementsLayout;
    /**
     * One of four badge slots numbered 0 to 3, and bind requires all four to exist.
     */
    public final ImageView leaderboardItemBadge0;
    public final ImageView leaderboardItemBadge1;
    public final ImageView leaderboardItemBadge2;
    public final ImageView leaderboardItemBadge3;
    /**
     * The cast in bind throws ClassCastException if the view with this ID is not this custom
     * widget class.
     */
    public final RoundedImageView leaderboardItemPhoto;
    public final TextView leaderboardItemUsername;
    public final LinearLayout linAchievementsContainer;
    /**
     * getRoot returns this widened to View, and getRootLayout returns it as LinearLayout.
     */
    private final LinearLayout rootView;

    public static LeaderboardChildItemBinding inflate(LayoutInflater inflater) {
        // Produces a detached row with no parent-derived layout params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public static LeaderboardChildItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done separately below, so the
        // returned root is always the row.
        View root = inflater.inflate(R.layout.leaderboard_child_item, parent, false);
        // attachToParent true requires a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind searches the row, not the parent, so the nine lookups stay inside this row.
        return bind(root);
    }

    public LinearLayout getRootLayout() {
        return this.rootView;
    }

    private LeaderboardChildItemBinding(LinearLayout rootView, View divider, LinearLayout leaderboardItemAchievementsLayout, ImageView leaderboardItemBadge0, ImageView leaderboardItemBadge1, ImageView leaderboardItemBadge2, ImageView leaderboardItemBadge3, RoundedImageView leaderboardItemPhoto, TextView leaderboardItemUsername, LinearLayout linAchievementsContainer) {
        this.rootView = rootView;
        this.divider = divider;
        this.leaderboardItemAchievementsLayout = leaderboardItemAchievementsLayout;
        this.leaderboardItemBadge0 = leaderboardItemBadge0;
        this.leaderboardItemBadge1 = leaderboardItemBadge1;
        this.leaderboardItemBadge2 = leaderboardItemBadge2;
        this.leaderboardItemBadge3 = leaderboardItemBadge3;
        this.leaderboardItemPhoto = leaderboardItemPhoto;
        this.leaderboardItemUsername = leaderboardItemUsername;
        this.linAchievementsContainer = linAchievementsContainer;
    }

    public static LeaderboardChildItemBinding bind(View rootView) {
        // Each lookup records its ID in id before searching. After the first null, the thrown
        // message names that view and skips the remaining lookups.
        int id = R.id.divider;
        // Example: if divider and the achievements layout exist but badge2 is missing, badge0 and
        // badge1 are found, id becomes the badge2 ID, and the message names badge2. The photo,
        // username and container lookups never run.
        View divider = ViewBindings.findChildViewById(rootView, R.id.divider);
        if (divider != null) {
            id = R.id.leaderboard_item_achievements_layout;
            LinearLayout leaderboardItemAchievementsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item_achievements_layout);
            if (leaderboardItemAchievementsLayout != null) {
                id = R.id.leaderboard_item_badge0;
                ImageView leaderboardItemBadge0 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item_badge0);
                if (leaderboardItemBadge0 != null) {
                    id = R.id.leaderboard_item_badge1;
                    ImageView leaderboardItemBadge1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item_badge1);
                    if (leaderboardItemBadge1 != null) {
                        id = R.id.leaderboard_item_badge2;
                        ImageView leaderboardItemBadge2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item_badge2);
                        if (leaderboardItemBadge2 != null) {
                            id = R.id.leaderboard_item_badge3;
                            ImageView leaderboardItemBadge3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item_badge3);
                            if (leaderboardItemBadge3 != null) {
                                id = R.id.leaderboard_item_photo;
                                // Cast to the custom widget type; a view of another class here
                                // throws ClassCastException.
                                RoundedImageView leaderboardItemPhoto = (RoundedImageView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item_photo);
                                if (leaderboardItemPhoto != null) {
                                    id = R.id.leaderboard_item_username;
                                    TextView leaderboardItemUsername = (TextView) ViewBindings.findChildViewById(rootView, R.id.leaderboard_item_username);
                                    if (leaderboardItemUsername != null) {
                                        id = R.id.lin_achievements_container;
                                        LinearLayout linAchievementsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.lin_achievements_container);
                                        if (linAchievementsContainer != null) {
                                            // The root is cast to LinearLayout only here, after
                                            // all nine lookups succeed. A root of the wrong type
                                            // therefore fails only when every child is present.
                                            return new LeaderboardChildItemBinding((LinearLayout) rootView, divider, leaderboardItemAchievementsLayout, leaderboardItemBadge0, leaderboardItemBadge1, leaderboardItemBadge2, leaderboardItemBadge3, leaderboardItemPhoto, leaderboardItemUsername, linAchievementsContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName converts the ID left in id into its resource name, so the message points
        // at the first absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
