/*
 * Binds a layout with a ScrollView root to typed references for its body text, call-to-action,
 * email button and title. Callers either inflate the layout through one of the inflate methods or
 * pass an already inflated root to bind. Both paths end in bind, which looks up the four children
 * and hands them, with the root, to the private constructor. Every field is final, so the object
 * reflects the view tree as it was at bind time.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

public final class FragmentTrialExpiredBinding {
    private final ScrollView rootView;
    public final TextView bodyText;
    public final TextView callToActionButton;
    public final Button emailUsButton;
    public final TextView titleText;

    public static FragmentTrialExpiredBinding inflate(LayoutInflater layoutInflater) {
        // A null parent with attach set to false leaves the root detached, with no parent layout
        // params applied, so the caller must add it to a hierarchy itself.
        return inflate(layoutInflater, null, false);
    }

    public static FragmentTrialExpiredBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated against the parent with attach set to false, so the root can take
        // layout params from the parent while the attach decision is left to the next step. If
        // attachToParent is true, viewGroup must not be null, or addView throws
        // NullPointerException.
        View inflate = layoutInflater.inflate(2131624169, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        // Returns the same ScrollView as getRootView, typed as View for callers that need only the
        // generic root.
        return getRootView();
    }

    public ScrollView getRootView() {
        return this.rootView;
    }

    public static FragmentTrialExpiredBinding bind(View view) {
        // Tracks the id of the view being looked up, for the error message
        int id = 2131427514;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131427514);
        if (textView != null) {
            id = 2131427563;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131427563);
            if (textView2 != null) {
                id = 2131427932;
                Button button = (Button) ViewBindings.findChildViewById(view, 2131427932);
                if (button != null) {
                    id = 2131429147;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131429147);
                    if (textView3 != null) {
                        // The root is cast without a lookup, so a root that isn't a ScrollView
                        // fails with ClassCastException rather than with the missing-view message.
                        return new FragmentTrialExpiredBinding((ScrollView) view, textView, textView2, button, textView3);
                    }
                }
            }
        }
        // Reached when any lookup returns null. id still holds the id of that first missing child:
        // if the body text is found but the call-to-action is not, id was advanced before that
        // lookup, so the message names the call-to-action's resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private FragmentTrialExpiredBinding(ScrollView scrollView, TextView textView, TextView textView2, Button button, TextView textView3) {
        this.rootView = scrollView;
        this.bodyText = textView;
        this.callToActionButton = textView2;
        this.emailUsButton = button;
        this.titleText = textView3;
    }
}
