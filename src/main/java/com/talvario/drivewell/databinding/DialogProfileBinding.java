/*
 * Binds a profile dialog layout whose RelativeLayout root holds ten required children: a Button, a
 * LinearLayout, four ImageViews, a RoundedImageView and three TextViews. inflate creates the root
 * detached, optionally adds it to parent, and passes it to bind. bind resolves the children one by
 * one, and only when all ten are found does it cast the root and call the private constructor. As
 * a result, every public field of a returned binding is non-null.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.widgets.RoundedImageView;

public final class DialogProfileBinding {
    public final Button dialogCloseButton;
    public final LinearLayout leaderboardItemAchievementsLayout;
    /**
     * The four badge ImageViews are all required. A layout lacking any of them makes bind throw
     * instead of leaving the field null.
     */
    public final ImageView leaderboardItemBadge0;
    public final ImageView leaderboardItemBadge1;
    public final ImageView leaderboardItemBadge2;
    public final ImageView leaderboardItemBadge3;
    public final RoundedImageView profilePic;
    /**
     * Unlike most bindings in this package, the root here is a RelativeLayout, so bind's final
     * cast fails for any other root type.
     */
    private final RelativeLayout rootView;
    public final TextView score;
    public final TextView scoreLabel;
    public final TextView userName;

    private DialogProfileBinding(RelativeLayout relativeLayout, Button button, LinearLayout linearLayout, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, RoundedImageView roundedImageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = relativeLayout;
        this.dialogCloseButton = button;
        this.leaderboardItemAchievementsLayout = linearLayout;
        this.leaderboardItemBadge0 = imageView;
        this.leaderboardItemBadge1 = imageView2;
        this.leaderboardItemBadge2 = imageView3;
        this.leaderboardItemBadge3 = imageView4;
        this.profilePic = roundedImageView;
        this.score = textView;
        this.scoreLabel = textView2;
        this.userName = textView3;
    }

    public static DialogProfileBinding inflate(LayoutInflater inflater) {
        // Delegates with no parent and no attach.
        return inflate(inflater, null, false);
    }

    public static DialogProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so bind receives it rather than parent. When
        // attachToParent is true it is added to parent next, so parent must then be non-null.
        View root = inflater.inflate(2131624028, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ten required lookups, each adding one nesting level. id is set before every lookup so the
     * exception names the first missing view. Once one fails, later views are never checked.
     */
    public static DialogProfileBinding bind(View view) {
        int id = 2131427797;
        Button button = (Button) ViewBindings.findChildViewById(view, 2131427797);
        if (button != null) {
            id = 2131428285;
            // The achievements layout is found by its own id. The badges are found by separate
            // searches over the whole tree, so bind does not depend on whether they sit inside
            // this layout.
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, 2131428285);
            if (linearLayout != null) {
                id = 2131428286;
                // Badges are looked up from 0 to 3. For example, if badges 0 and 1 are found and
                // badge 2 returns null, id holds badge 2's id and the message names it, while
                // badge 3 is never checked.
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131428286);
                if (imageView != null) {
                    id = 2131428287;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131428287);
                    if (imageView2 != null) {
                        id = 2131428288;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131428288);
                        if (imageView3 != null) {
                            id = 2131428289;
                            ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131428289);
                            if (imageView4 != null) {
                                id = 2131428648;
                                RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, 2131428648);
                                if (roundedImageView != null) {
                                    id = 2131428826;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131428826);
                                    if (textView != null) {
                                        id = 2131428840;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131428840);
                                        if (textView2 != null) {
                                            id = 2131429283;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131429283);
                                            if (textView3 != null) {
                                                // There are eleven arguments in constructor order:
                                                // root, close button, achievements layout, badges 0
                                                // to 3, picture, then score, scoreLabel and
                                                // userName. The four ImageViews and three TextViews
                                                // share types, so a reordering would compile but
                                                // cross fields.
                                                return new DialogProfileBinding((RelativeLayout) view, button, linearLayout, imageView, imageView2, imageView3, imageView4, roundedImageView, textView, textView2, textView3);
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
        // getResourceName converts the failing id into its full resource name, so the message
        // shows a readable name rather than a raw integer.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Returns the same RelativeLayout as getRootView, typed as View.
     */
    public View getRoot() {
        return getRootView();
    }
}
