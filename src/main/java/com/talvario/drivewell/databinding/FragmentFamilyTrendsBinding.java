/*
 * Binds the fragment_family_trends layout to four typed, non-null child fields and its
 * RelativeLayout root. Either inflate overload inflates the layout and passes the root to bind.
 * bind resolves the four ids in a fixed order and constructs the binding only when all are
 * present, otherwise it throws. Callers read the FrameLayout, ProgressBar, the app's GraphListView
 * and the TextView as fields, and use getRoot for the root.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.GraphListView;

public final class FragmentFamilyTrendsBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frmNoDataNoticeContainer;
    @NonNull
    public final ProgressBar loadingProgressBar;
    /**
     * Private; getRoot returns this same view, which is the one passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;
    /**
     * The view under trends_list must be a GraphListView or a subclass, or the cast in bind throws
     * ClassCastException.
     */
    @NonNull
    public final GraphListView trendsList;
    @NonNull
    public final TextView txtNoDataNotice;

    public static FragmentFamilyTrendsBinding bind(@NonNull View view) {
        // id is overwritten just before each lookup, so at the throw it holds the id whose lookup
        // returned null. For example, if only txt_no_data_notice is missing, it holds
        // R.id.txt_no_data_notice.
        int id = R.id.frm_no_data_notice_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frm_no_data_notice_container);
        if (frameLayout != null) {
            id = R.id.loading_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading_progress_bar);
            if (progressBar != null) {
                id = R.id.trends_list;
                GraphListView graphListView = (GraphListView) ViewBindings.findChildViewById(view, R.id.trends_list);
                if (graphListView != null) {
                    id = R.id.txt_no_data_notice;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_no_data_notice);
                    if (textView != null) {
                        // Reached only when all four lookups are non-null. The root is cast to
                        // RelativeLayout only now, so a root of another class throws
                        // ClassCastException.
                        return new FragmentFamilyTrendsBinding((RelativeLayout) view, frameLayout, progressBar, graphListView, textView);
                    }
                }
            }
        }
        // This is reached on the first missing id, and the message names that id.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentFamilyTrendsBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the inflated root gets no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyTrendsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, and added to parent only when attachToParent is true. parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_family_trends, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view given to bind, typed as RelativeLayout.
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind, with every argument already null-checked.
     */
    private FragmentFamilyTrendsBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar, @NonNull GraphListView graphListView, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.frmNoDataNoticeContainer = frameLayout;
        this.loadingProgressBar = progressBar;
        this.trendsList = graphListView;
        this.txtNoDataNotice = textView;
    }
}
