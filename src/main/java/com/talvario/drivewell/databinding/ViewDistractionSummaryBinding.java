/*
 * Binds the view_distraction_summary layout: a ConstraintLayout root with feedback, metric, trend
 * and weekly text plus a trend icon. inflate builds the tree and delegates to bind. bind checks
 * the five children in order and throws, naming the first missing one. Callers then update the
 * summary through the public fields without further lookups.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;

public final class ViewDistractionSummaryBinding {
    public final TextView feedback;
    public final TextView metricValue;
    /**
     * Kept private; outside code reaches it through getRoot as a View or through getRootLayout as
     * a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final ImageView trendIcon;
    public final TextView trendText;
    public final TextView weekDistraction;

    public static ViewDistractionSummaryBinding inflate(LayoutInflater layoutInflater) {
        // A null parent and false return a detached view with no parent layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ViewDistractionSummaryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates unattached so that parent layout params apply, then adds the view when asked; a
        // null viewGroup with attachToParent true fails in addView.
        View inflate = layoutInflater.inflate(R.layout.view_distraction_summary, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootLayout();
    }

    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    private ViewDistractionSummaryBinding(ConstraintLayout constraintLayout, TextView textView, TextView textView2, ImageView imageView, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.feedback = textView;
        this.metricValue = textView2;
        this.trendIcon = imageView;
        this.trendText = textView3;
        this.weekDistraction = textView4;
    }

    public static ViewDistractionSummaryBinding bind(View view) {
        // Every lookup updates id first. If feedback and metricValue exist but trendIcon does not,
        // the exception names trendIcon.
        int id = R.id.feedback;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.feedback);
        if (textView != null) {
            id = R.id.metricValue;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.metricValue);
            if (textView2 != null) {
                id = R.id.trendIcon;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.trendIcon);
                if (imageView != null) {
                    id = R.id.trendText;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.trendText);
                    if (textView3 != null) {
                        id = R.id.weekDistraction;
                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.weekDistraction);
                        if (textView4 != null) {
                            // The root must be a ConstraintLayout for this cast. Arguments follow
                            // the field order, with the ImageView third.
                            return new ViewDistractionSummaryBinding((ConstraintLayout) view, textView, textView2, imageView, textView3, textView4);
                        }
                    }
                }
            }
        }
        // getResourceName turns the tracked ID into a "package:id/name" string for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
