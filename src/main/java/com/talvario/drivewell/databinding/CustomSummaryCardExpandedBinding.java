/*
 * Binds the custom_summary_card_expanded layout, a FrameLayout root holding one RecyclerView. bind
 * returns a holder when that RecyclerView is found and otherwise throws with its resource name.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class CustomSummaryCardExpandedBinding
implements ViewBinding {
    public final RecyclerView metricsBreakdownRecycler;
    private final FrameLayout rootView;

    private CustomSummaryCardExpandedBinding(FrameLayout rootView, RecyclerView metricsBreakdownRecycler) {
        this.rootView = rootView;
        this.metricsBreakdownRecycler = metricsBreakdownRecycler;
    }

    /**
     * Only one lookup, so any failure always reports metrics_breakdown_recycler; the root cast
     * throws ClassCastException if the layout's top element is not a FrameLayout.
     */
    public static CustomSummaryCardExpandedBinding bind(View view) {
        int id = R.id.metrics_breakdown_recycler;
        RecyclerView metricsBreakdownRecycler = (RecyclerView)ViewBindings.findChildViewById(view, id);
        if (metricsBreakdownRecycler != null) {
            return new CustomSummaryCardExpandedBinding((FrameLayout)view, metricsBreakdownRecycler);
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static CustomSummaryCardExpandedBinding inflate(LayoutInflater layoutInflater) {
        return CustomSummaryCardExpandedBinding.inflate(layoutInflater, null, false);
    }

    public static CustomSummaryCardExpandedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching so the parent gives layout params only; attachment happens
        // below and needs a non-null viewGroup when attachToParent is true.
        View view = layoutInflater.inflate(R.layout.custom_summary_card_expanded, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return CustomSummaryCardExpandedBinding.bind(view);
    }

    @Override
    public FrameLayout getRoot() {
        return this.rootView;
    }
}
