/*
 * Inflates or wraps a layout made of a nested contact-us section and a DwWebView under a
 * ConstraintLayout root. bind resolves both children in order and builds the binding only if both
 * are present. Otherwise it throws a NullPointerException naming the ID that failed.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;

public final class FaqWebLayoutBinding {
    private final ConstraintLayout rootView;

    /**
     * Not a view but a binding of its own. bind builds it from the view found under
     * R.id.contact_us, so callers reach that section's views through it.
     */
    @NonNull
    public final ContactUsViewBinding contactUs;

    @NonNull
    public final DwWebView faqWebView;

    @NonNull
    public static FaqWebLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, so the parent only supplies layout params. The root is added
     * when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static FaqWebLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.faq_web_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private FaqWebLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ContactUsViewBinding contactUs, @NonNull DwWebView faqWebView) {
        this.rootView = rootView;
        this.contactUs = contactUs;
        this.faqWebView = faqWebView;
    }

    @NonNull
    public static FaqWebLayoutBinding bind(@NonNull View rootView) {
        int id = R.id.contact_us;
        View contactUs = ViewBindings.findChildViewById(rootView, R.id.contact_us);
        if (contactUs != null) {
            // The nested binding is built before faq_web_view is looked up. Any exception from
            // ContactUsViewBinding.bind therefore propagates before the web view is ever checked.
            ContactUsViewBinding bind = ContactUsViewBinding.bind(contactUs);
            id = R.id.faq_web_view;
            DwWebView faqWebView = (DwWebView) ViewBindings.findChildViewById(rootView, R.id.faq_web_view);
            if (faqWebView != null) {
                // The root is cast only here, after both lookups. A root that is not a
                // ConstraintLayout therefore throws ClassCastException rather than the missing-ID
                // error.
                return new FaqWebLayoutBinding((ConstraintLayout) rootView, bind, faqWebView);
            }
        }
        // id names whichever of the two IDs was being looked up when the chain stopped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
