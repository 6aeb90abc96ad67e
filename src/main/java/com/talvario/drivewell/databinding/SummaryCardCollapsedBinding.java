/*
 * Binds the collapsed summary card, a FrameLayout root whose one required child is a RecyclerView,
 * by inflating the layout and then checking for that single ID.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;

public final class SummaryCardCollapsedBinding {
    /**
     * Final and non-null once bound; the holder supplies no adapter, so callers attach one.
     */
    public final RecyclerView metricsRecycler;
    private final FrameLayout rootView;

    public static SummaryCardCollapsedBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootLayout();
    }

    /**
     * parent must be non-null when attachToParent is true; inflation never attaches, so bind
     * receives the inflated FrameLayout rather than parent.
     */
    public static SummaryCardCollapsedBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.summary_card_collapsed, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    private SummaryCardCollapsedBinding(FrameLayout rootView, RecyclerView metricsRecycler) {
        this.rootView = rootView;
        this.metricsRecycler = metricsRecycler;
    }

    /**
     * With one required child, id never changes, so any failure names metrics_recycler; a root
     * that is not a FrameLayout fails the cast with ClassCastException instead.
     */
    public static SummaryCardCollapsedBinding bind(View rootView) {
        int id = R.id.metrics_recycler;
        RecyclerView metricsRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.metrics_recycler);
        if (metricsRecycler != null) {
            return new SummaryCardCollapsedBinding((FrameLayout) rootView, metricsRecycler);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
