/*
 * Gives typed access to the fragment_link_tag_scan_cdm layout: a RelativeLayout root with an
 * instructions text, a lin_cdm_association LinearLayout, a progress bar, and the standard button
 * layout, spinner and text. It shares linkTagProgressBar and the three standardButton ids with
 * FragmentLinkTagScanBinding, but has no Bluetooth warning or DwWebView. bind finds the six
 * children in a fixed order and throws a NullPointerException naming the first id not found. The
 * inflate overloads end in bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class FragmentLinkTagScanCdmBinding {
    public final TextView cdmTagLinkInstructions;
    public final LinearLayout linCdmAssociation;
    public final ProgressBar linkTagProgressBar;
    public final RelativeLayout standardButtonLayout;
    public final ProgressBar standardButtonLoading;
    public final TextView standardButtonText;

    private final RelativeLayout rootView;

    private FragmentLinkTagScanCdmBinding(RelativeLayout relativeLayout, TextView textView, LinearLayout linearLayout, ProgressBar progressBar, RelativeLayout relativeLayout2, ProgressBar progressBar2, TextView textView2) {
        this.rootView = relativeLayout;
        this.cdmTagLinkInstructions = textView;
        this.linCdmAssociation = linearLayout;
        this.linkTagProgressBar = progressBar;
        this.standardButtonLayout = relativeLayout2;
        this.standardButtonLoading = progressBar2;
        this.standardButtonText = textView2;
    }

    /**
     * Order is cdmTagLinkInstructions, lin_cdm_association, linkTagProgressBar,
     * standardButtonLayout, standardButtonLoading, then standardButtonText. missingId is updated
     * before each lookup. For example, if standardButtonLayout is absent, the message names it and
     * the last two ids are never searched. A found view whose class differs from the cast type
     * throws ClassCastException instead.
     */
    public static FragmentLinkTagScanCdmBinding bind(View view) {
        int missingId = R.id.cdmTagLinkInstructions;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.cdmTagLinkInstructions);
        if (textView != null) {
            missingId = R.id.lin_cdm_association;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.lin_cdm_association);
            if (linearLayout != null) {
                missingId = R.id.linkTagProgressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.linkTagProgressBar);
                if (progressBar != null) {
                    missingId = R.id.standardButtonLayout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.standardButtonLayout);
                    if (relativeLayout != null) {
                        missingId = R.id.standardButtonLoading;
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.standardButtonLoading);
                        if (progressBar2 != null) {
                            missingId = R.id.standardButtonText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.standardButtonText);
                            if (textView2 != null) {
                                // The root is cast only after all six children are found. A
                                // non-RelativeLayout root therefore fails here with
                                // ClassCastException.
                                return new FragmentLinkTagScanCdmBinding((RelativeLayout) view, textView, linearLayout, progressBar, relativeLayout, progressBar2, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. The resource name of the id that failed is added
        // to the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentLinkTagScanCdmBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * attachToRoot is false, so the parent only shapes layout parameters. The view is added
     * manually when attachToParent is true.
     */
    public static FragmentLinkTagScanCdmBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_link_tag_scan_cdm, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
