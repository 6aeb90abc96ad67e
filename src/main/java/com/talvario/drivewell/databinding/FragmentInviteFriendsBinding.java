/*
 * Gives typed access to the root RelativeLayout and five child views of the
 * fragment_invite_friends layout, so callers can use the fields instead of their own findViewById
 * calls. A binding comes from bind on an already inflated view, or from an inflate overload, which
 * inflates the layout and then calls bind. bind looks the children up by id in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. A returned binding therefore
 * has no null fields.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class FragmentInviteFriendsBinding {
    public final ImageView clearIcon;
    public final EditText emailInput;
    public final TextView inviteFriendsDescription;
    public final Button sendInvitesButton;
    public final TextView toText;

    private final RelativeLayout rootView;

    private FragmentInviteFriendsBinding(RelativeLayout relativeLayout, ImageView imageView, EditText editText, TextView textView, Button button, TextView textView2) {
        this.rootView = relativeLayout;
        this.clearIcon = imageView;
        this.emailInput = editText;
        this.inviteFriendsDescription = textView;
        this.sendInvitesButton = button;
        this.toText = textView2;
    }

    /**
     * Before each lookup, missingId takes that lookup's id, and the nested ifs go deeper only when
     * the lookup succeeds. When the chain stops, missingId still holds the id that was not found.
     * For example, if clear_icon and emailInput exist but inviteFriendsDescription does not, the
     * message names inviteFriendsDescription and sendInvitesButton is never searched. A view that
     * exists under an id but has another class fails its cast with ClassCastException instead.
     */
    public static FragmentInviteFriendsBinding bind(View view) {
        int missingId = R.id.clear_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.clear_icon);
        if (imageView != null) {
            missingId = R.id.emailInput;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.emailInput);
            if (editText != null) {
                missingId = R.id.inviteFriendsDescription;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.inviteFriendsDescription);
                if (textView != null) {
                    missingId = R.id.sendInvitesButton;
                    Button button = (Button) ViewBindings.findChildViewById(view, R.id.sendInvitesButton);
                    if (button != null) {
                        missingId = R.id.toText;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.toText);
                        if (textView2 != null) {
                            // The root is cast, not looked up, so a layout whose root is not a
                            // RelativeLayout throws ClassCastException here.
                            return new FragmentInviteFriendsBinding((RelativeLayout) view, imageView, editText, textView, button, textView2);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentInviteFriendsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates with attachToRoot false, so viewGroup only supplies layout parameters, and adds the
     * view by hand when attachToParent is true. With attachToParent true, a null viewGroup throws
     * NullPointerException at addView.
     */
    public static FragmentInviteFriendsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_invite_friends, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
