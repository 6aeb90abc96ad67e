/*
 * Wraps an already inflated policyholder_base layout and exposes nine of its child views as final
 * fields. They form three rows for activation code, email and policy number, and each row is an
 * EditText, an ImageView and the RelativeLayout that holds them. Callers get an instance from
 * inflate, which inflates the layout and passes the root to bind, or they call bind on a root they
 * inflated themselves. bind looks up the views one at a time and calls the private constructor
 * only when every lookup succeeds, so a constructed instance never holds a null view. The fields
 * are final and point at the same View objects that live under getRoot().
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvario.drivewell.R;

public final class PolicyholderBaseBinding {
    /**
     * The layout root. bind casts it to RelativeLayout only after all lookups succeed, so a root
     * of another type fails with ClassCastException instead of the missing-view error.
     */
    private final RelativeLayout rootView;

    public final EditText activationCodeEditText;

    public final ImageView activationCodeImageView;

    public final RelativeLayout activationCodeLayout;

    public final EditText registerEmailEditText;

    public final ImageView registerEmailImageView;

    public final RelativeLayout registerEmailLayout;

    public final EditText registerPolicyEditText;

    public final ImageView registerPolicyNumberImageView;

    public final RelativeLayout registerPolicyNumberLayout;

    private PolicyholderBaseBinding(RelativeLayout rootView, EditText activationCodeEditText,
            ImageView activationCodeImageView, RelativeLayout activationCodeLayout,
            EditText registerEmailEditText, ImageView registerEmailImageView,
            RelativeLayout registerEmailLayout, EditText registerPolicyEditText,
            ImageView registerPolicyNumberImageView, RelativeLayout registerPolicyNumberLayout) {
        this.rootView = rootView;
        this.activationCodeEditText = activationCodeEditText;
        this.activationCodeImageView = activationCodeImageView;
        this.activationCodeLayout = activationCodeLayout;
        this.registerEmailEditText = registerEmailEditText;
        this.registerEmailImageView = registerEmailImageView;
        this.registerEmailLayout = registerEmailLayout;
        this.registerPolicyEditText = registerPolicyEditText;
        this.registerPolicyNumberImageView = registerPolicyNumberImageView;
        this.registerPolicyNumberLayout = registerPolicyNumberLayout;
    }

    /**
     * Looks up each child in a fixed order, with one nested null check per view, so the first
     * missing view ends the search. ViewBindings.findChildViewById searches below the root but not
     * the root itself, and it returns null for a root that is not a ViewGroup, so in that case the
     * first lookup fails. Each found view is cast to its field type, so a view with the right ID
     * but another class throws ClassCastException.
     */
    public static PolicyholderBaseBinding bind(View rootView) {
        // id always names the lookup in progress and is set before each call. For example, if the
        // activation code edit text and image view are found but activation_code_layout is not, id
        // still holds R.id.activation_code_layout when control falls through to the throw.
        int id = R.id.activation_code_edit_text;
        EditText findChildViewById = (EditText) ViewBindings.findChildViewById(rootView, R.id.activation_code_edit_text);
        if (findChildViewById != null) {
            id = R.id.activation_code_image_view;
            ImageView findChildViewById2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.activation_code_image_view);
            if (findChildViewById2 != null) {
                id = R.id.activation_code_layout;
                RelativeLayout findChildViewById3 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.activation_code_layout);
                if (findChildViewById3 != null) {
                    id = R.id.register_email_edit_text;
                    EditText findChildViewById4 = (EditText) ViewBindings.findChildViewById(rootView, R.id.register_email_edit_text);
                    if (findChildViewById4 != null) {
                        id = R.id.register_email_image_view;
                        ImageView findChildViewById5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.register_email_image_view);
                        if (findChildViewById5 != null) {
                            id = R.id.register_email_layout;
                            RelativeLayout findChildViewById6 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.register_email_layout);
                            if (findChildViewById6 != null) {
                                id = R.id.register_policy_edit_text;
                                EditText findChildViewById7 = (EditText) ViewBindings.findChildViewById(rootView, R.id.register_policy_edit_text);
                                if (findChildViewById7 != null) {
                                    id = R.id.register_policy_number_image_view;
                                    ImageView findChildViewById8 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.register_policy_number_image_view);
                                    if (findChildViewById8 != null) {
                                        id = R.id.register_policy_number_layout;
                                        RelativeLayout findChildViewById9 = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.register_policy_number_layout);
                                        if (findChildViewById9 != null) {
                                            // All nine lookups succeeded, so every argument is
                                            // non-null. The argument order must match the
                                            // constructor parameters: several share a type, so a
                                            // swap would compile but bind the wrong view to a
                                            // field.
                                            return new PolicyholderBaseBinding((RelativeLayout) rootView, findChildViewById, findChildViewById2, findChildViewById3, findChildViewById4, findChildViewById5, findChildViewById6, findChildViewById7, findChildViewById8, findChildViewById9);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message uses the resource name for the ID
        // held in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere. The caller must add getRoot() to a view tree itself.
     */
    public static PolicyholderBaseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false so the returned root is the inflated view itself and not
     * the parent. When attachToParent is true it is then added to parent by hand, and parent must be
     * non-null in that case.
     */
    public static PolicyholderBaseBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.policyholder_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the view that was passed to bind, typed as the layout's root class.
     */
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
