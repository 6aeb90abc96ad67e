/*
 * Binds the small_profile_card layout: a ConstraintLayout root with ten required children. These
 * are four ImageViews, two CardViews, a nested ConstraintLayout, a divider View and two TextViews.
 * inflate builds the tree from the layout and can add it to a parent. bind looks up each child by
 * id and passes them all, with the root, into the private constructor in one fixed argument order.
 * Every field is final, so each instance stays tied to the one view tree it was bound to.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class SmallProfileCardBinding implements ViewBinding {
    @NonNull
    public final ImageView avatar;

    @NonNull
    public final CardView avatarContainer;

    @NonNull
    public final ImageView background;

    /**
     * Typed as a plain View, so only View methods are available without a cast.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final ImageView frame;

    @NonNull
    public final CardView pointCardView;

    /**
     * A child ConstraintLayout found by its own id, separate from the root, which is also a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout pointContainer;

    @NonNull
    public final ImageView pointIcon;

    @NonNull
    public final TextView pointValue;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView username;

    @NonNull
    public static SmallProfileCardBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return SmallProfileCardBinding.inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SmallProfileCardBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The parent, if given, supplies only layout params. When attachToParent is true it must
        // be non-null, because addView is called on it.
        View view = layoutInflater.inflate(R.layout.small_profile_card, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return SmallProfileCardBinding.bind(view);
    }

    /**
     * Several parameters share a type: four ImageViews, two CardViews and two TextViews. Swapping
     * two of them still compiles but binds a field to the wrong view.
     */
    private SmallProfileCardBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ImageView imageView, @NonNull CardView cardView, @NonNull ImageView imageView2, @NonNull View view, @NonNull ImageView imageView3, @NonNull CardView cardView2, @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView4, @NonNull TextView textView, @NonNull TextView textView2) {
        this.rootView = constraintLayout;
        this.avatar = imageView;
        this.avatarContainer = cardView;
        this.background = imageView2;
        this.divider = view;
        this.frame = imageView3;
        this.pointCardView = cardView2;
        this.pointContainer = constraintLayout2;
        this.pointIcon = imageView4;
        this.pointValue = textView;
        this.username = textView2;
    }

    @NonNull
    public static SmallProfileCardBinding bind(@NonNull View view) {
        // Ten lookups run in a fixed order. id tracks the current id so the exception names the
        // first one that is missing.
        int id = R.id.avatar;
        ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, id);
        if (imageView != null) {
            id = R.id.avatar_container;
            CardView cardView = (CardView)ViewBindings.findChildViewById(view, id);
            if (cardView != null) {
                id = R.id.background;
                ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(view, id);
                if (imageView2 != null) {
                    id = R.id.divider;
                    // There is no cast here: the divider is kept as a plain View, so a view of any
                    // class with this id is accepted.
                    View divider = ViewBindings.findChildViewById(view, id);
                    if (divider != null) {
                        id = R.id.frame;
                        ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(view, id);
                        if (imageView3 != null) {
                            id = R.id.point_cardView;
                            CardView cardView2 = (CardView)ViewBindings.findChildViewById(view, id);
                            if (cardView2 != null) {
                                id = R.id.point_container;
                                // The lookup searches only below the root, so it finds the inner
                                // container and never the root ConstraintLayout itself.
                                ConstraintLayout constraintLayout = (ConstraintLayout)ViewBindings.findChildViewById(view, id);
                                if (constraintLayout != null) {
                                    id = R.id.point_icon;
                                    ImageView imageView4 = (ImageView)ViewBindings.findChildViewById(view, id);
                                    if (imageView4 != null) {
                                        id = R.id.point_value;
                                        TextView textView = (TextView)ViewBindings.findChildViewById(view, id);
                                        if (textView != null) {
                                            id = R.id.username;
                                            TextView textView2 = (TextView)ViewBindings.findChildViewById(view, id);
                                            if (textView2 != null) {
                                                // The root cast to ConstraintLayout runs only after
                                                // all ten children are found.
                                                return new SmallProfileCardBinding((ConstraintLayout)view, imageView, cardView, imageView2, divider, imageView3, cardView2, constraintLayout, imageView4, textView, textView2);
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
        // Example: if the first six lookups succeed and point_container is missing, id holds
        // point_container and the message names that resource, even if later ids are also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
