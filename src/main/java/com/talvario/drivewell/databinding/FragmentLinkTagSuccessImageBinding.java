/*
 * Binds the fragment_link_tag_success_image layout, whose root is a single DwWebView with no child
 * lookups. That one view serves as both the root and the linkTagSuccess field. The inflate
 * overloads inflate the layout and call bind.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;

public final class FragmentLinkTagSuccessImageBinding {
    public final DwWebView linkTagSuccess;

    private final DwWebView rootView;

    private FragmentLinkTagSuccessImageBinding(DwWebView dwWebView, DwWebView dwWebView2) {
        this.rootView = dwWebView;
        this.linkTagSuccess = dwWebView2;
    }

    /**
     * Only a null view is rejected, so the message is the literal rootView rather than a resource
     * name. The same cast object fills both constructor slots. A root that is not a DwWebView
     * throws ClassCastException.
     */
    public static FragmentLinkTagSuccessImageBinding bind(View view) {
        if (view != null) {
            DwWebView dwWebView = (DwWebView) view;
            return new FragmentLinkTagSuccessImageBinding(dwWebView, dwWebView);
        }
        throw new NullPointerException("rootView");
    }

    public static FragmentLinkTagSuccessImageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public DwWebView getRootView() {
        return this.rootView;
    }

    /**
     * Inflates without attaching and adds the view manually when attachToParent is true. A null
     * viewGroup then fails at addView.
     */
    public static FragmentLinkTagSuccessImageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_link_tag_success_image, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
