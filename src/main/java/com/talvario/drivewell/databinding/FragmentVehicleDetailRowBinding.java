/*
 * Binds a single detail row: a LinearLayout root with title and body text, a navigation image and
 * a bottom border view. Instances come either from inflate, which inflates the row layout and
 * delegates to bind, or from FragmentVehicleDetailBinding, which calls bind once on each of the
 * nine rows found in its layout. bind throws on the first missing child, so one broken row stops
 * the whole outer binding.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class FragmentVehicleDetailRowBinding {
    public final TextView body;
    /**
     * Held as a plain View, so any view type at that id satisfies the lookup.
     */
    public final View borderBottom;
    public final ImageView navigationImage;
    private final LinearLayout rootView;
    public final TextView title;

    public static FragmentVehicleDetailRowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentVehicleDetailRowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // When this row is inflated on its own, attachToParent true requires a non-null viewGroup,
        // because attaching is done by addView.
        View inflate = layoutInflater.inflate(2131624176, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootView();
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    public static FragmentVehicleDetailRowBinding bind(View view) {
        // Tracks the id of the view being looked up, for the error message
        int id = 2131427512;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131427512);
        if (textView != null) {
            id = 2131427517;
            // No cast is applied here, matching the plain View field. The other three lookups
            // cast, and throw ClassCastException if the found view has another type.
            View findView = ViewBindings.findChildViewById(view, 2131427517);
            if (findView != null) {
                id = 2131428514;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131428514);
                if (imageView != null) {
                    id = 2131429139;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131429139);
                    if (textView2 != null) {
                        // The root is cast without a lookup, so the row root must be a
                        // LinearLayout.
                        return new FragmentVehicleDetailRowBinding((LinearLayout) view, textView, findView, imageView, textView2);
                    }
                }
            }
        }
        // If the body and border are found but the navigation image is not, id names the image.
        // When called from the outer vehicle binding, this exception passes straight through it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private FragmentVehicleDetailRowBinding(LinearLayout linearLayout, TextView textView, View view, ImageView imageView, TextView textView2) {
        this.rootView = linearLayout;
        this.body = textView;
        this.borderBottom = view;
        this.navigationImage = imageView;
        this.title = textView2;
    }
}
