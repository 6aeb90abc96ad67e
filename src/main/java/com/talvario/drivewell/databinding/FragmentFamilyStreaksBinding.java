/*
 * Binds the fragment_family_streaks layout to four typed, non-null child fields and its
 * RelativeLayout root. inflate inflates the layout, attaches it on request, and passes the root to
 * bind. bind looks up the four ids in order and builds the object only when every one is present,
 * otherwise it throws at the first missing id. Callers then read the FrameLayout, ProgressBar,
 * RecyclerView and TextView directly and use getRoot for the root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentFamilyStreaksBinding implements ViewBinding {

    @NonNull
    public final FrameLayout frmNoDataNoticeContainer;
    @NonNull
    public final ProgressBar loadingProgressBar;
    /**
     * Private; exposed only through getRoot, which returns the view bind was given.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final RecyclerView streaksList;
    @NonNull
    public final TextView txtNoDataNotice;

    /**
     * Each found view is cast to its field type immediately, so a view with the right id but the
     * wrong class throws ClassCastException, not the NullPointerException below.
     */
    public static FragmentFamilyStreaksBinding bind(@NonNull View view) {
        // id tracks the id currently being looked up, so the error names the one that was missing.
        int id = R.id.frm_no_data_notice_container;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, R.id.frm_no_data_notice_container);
        if (frameLayout != null) {
            id = R.id.loading_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.loading_progress_bar);
            if (progressBar != null) {
                id = R.id.streaks_list;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.streaks_list);
                if (recyclerView != null) {
                    id = R.id.txt_no_data_notice;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txt_no_data_notice);
                    if (textView != null) {
                        // The root is cast to RelativeLayout only here, after all four lookups
                        // succeed. A root of another class throws ClassCastException.
                        return new FragmentFamilyStreaksBinding((RelativeLayout) view, frameLayout, progressBar, recyclerView, textView);
                    }
                }
            }
        }
        // Example: if frm_no_data_notice_container and loading_progress_bar are found but
        // streaks_list is not, id holds R.id.streaks_list, txt_no_data_notice is never looked up,
        // and the message names streaks_list.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static FragmentFamilyStreaksBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params derived from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFamilyStreaksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated detached, and added to parent only when attachToParent is true. parent
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_family_streaks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so only bind creates instances, after checking each argument for null.
     */
    private FragmentFamilyStreaksBinding(@NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout, @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView, @NonNull TextView textView) {
        this.rootView = relativeLayout;
        this.frmNoDataNoticeContainer = frameLayout;
        this.loadingProgressBar = progressBar;
        this.streaksList = recyclerView;
        this.txtNoDataNotice = textView;
    }
}
