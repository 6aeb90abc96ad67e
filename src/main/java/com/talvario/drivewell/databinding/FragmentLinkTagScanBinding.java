/*
 * Gives typed access to the fragment_link_tag_scan layout. Besides standard progress bars, texts
 * and a button layout, it holds two app widgets from the widgets package: a
 * BluetoothWarningTextView and a DwWebView. bind looks up eight children by id in a fixed order,
 * casts the root to RelativeLayout, and throws a NullPointerException naming the first id not
 * found. The inflate overloads inflate the layout and finish in bind. A returned binding has no
 * null fields.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.BluetoothWarningTextView;
import com.talvario.drivewell.widgets.DwWebView;

public final class FragmentLinkTagScanBinding {
    public final BluetoothWarningTextView enableTagBluetoothWarning;
    public final ProgressBar linkTagProgressBar;
    public final TextView pleaseWaitTagConnect;
    /**
     * The ids standardButtonLayout, standardButtonLoading, standardButtonText and
     * linkTagProgressBar are also used by FragmentLinkTagScanCdmBinding. They are shared R.id
     * constants, not ids unique to this layout.
     */
    public final RelativeLayout standardButtonLayout;
    public final ProgressBar standardButtonLoading;
    public final TextView standardButtonText;
    public final DwWebView tagButtonPress;
    public final TextView tagLinkInstructions;

    private final RelativeLayout rootView;

    private FragmentLinkTagScanBinding(RelativeLayout relativeLayout, BluetoothWarningTextView bluetoothWarningTextView, ProgressBar progressBar, TextView textView, RelativeLayout relativeLayout2, ProgressBar progressBar2, TextView textView2, DwWebView dwWebView, TextView textView3) {
        this.rootView = relativeLayout;
        this.enableTagBluetoothWarning = bluetoothWarningTextView;
        this.linkTagProgressBar = progressBar;
        this.pleaseWaitTagConnect = textView;
        this.standardButtonLayout = relativeLayout2;
        this.standardButtonLoading = progressBar2;
        this.standardButtonText = textView2;
        this.tagButtonPress = dwWebView;
        this.tagLinkInstructions = textView3;
    }

    /**
     * Order is enableTagBluetoothWarning, linkTagProgressBar, pleaseWaitTagConnect,
     * standardButtonLayout, standardButtonLoading, standardButtonText, tagButtonPress, then
     * tagLinkInstructions. missingId is set before each lookup, so when a nested if fails it still
     * names that lookup's id. For example, if the first six are found but tagButtonPress is not,
     * the message names tagButtonPress and tagLinkInstructions is never searched.
     */
    public static FragmentLinkTagScanBinding bind(View view) {
        int missingId = R.id.enableTagBluetoothWarning;
        // The cast targets the app's own BluetoothWarningTextView class. A view of another class
        // under this id throws ClassCastException.
        BluetoothWarningTextView bluetoothWarningTextView = (BluetoothWarningTextView) ViewBindings.findChildViewById(view, R.id.enableTagBluetoothWarning);
        if (bluetoothWarningTextView != null) {
            missingId = R.id.linkTagProgressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.linkTagProgressBar);
            if (progressBar != null) {
                missingId = R.id.pleaseWaitTagConnect;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.pleaseWaitTagConnect);
                if (textView != null) {
                    missingId = R.id.standardButtonLayout;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.standardButtonLayout);
                    if (relativeLayout != null) {
                        missingId = R.id.standardButtonLoading;
                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(view, R.id.standardButtonLoading);
                        if (progressBar2 != null) {
                            missingId = R.id.standardButtonText;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.standardButtonText);
                            if (textView2 != null) {
                                missingId = R.id.tagButtonPress;
                                // Likewise cast to the app's DwWebView class, so a view of another
                                // class under this id throws ClassCastException.
                                DwWebView dwWebView = (DwWebView) ViewBindings.findChildViewById(view, R.id.tagButtonPress);
                                if (dwWebView != null) {
                                    missingId = R.id.tagLinkInstructions;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tagLinkInstructions);
                                    if (textView3 != null) {
                                        // The root is cast, not looked up, and fills only
                                        // rootView.
                                        return new FragmentLinkTagScanBinding((RelativeLayout) view, bluetoothWarningTextView, progressBar, textView, relativeLayout, progressBar2, textView2, dwWebView, textView3);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    public static FragmentLinkTagScanBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    /**
     * Inflates without attaching, so viewGroup only supplies layout parameters. It then adds the
     * view when attachToParent is true, which fails with NullPointerException if viewGroup is
     * null.
     */
    public static FragmentLinkTagScanBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_link_tag_scan, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
