/*
 * Binds a trip list screen with a RelativeLayout root. Its children are a not-recording status
 * label and its card container, an included summary section, the trip ListView with a hint label
 * and loading spinner, two status icons and an expandable weekly metrics list. inflate inflates
 * the layout and delegates to bind, which looks up the nine children in a fixed order and builds
 * the object only when all are present. The summary section is found as a plain View and wrapped
 * by SummaryViewBinding.bind, so the public summaryView field is itself a binding rather than a
 * view.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class FragmentTripListBinding {
    public final TextView notRecordingStatus;
    public final CardView notRecordingStatusContainer;
    private final RelativeLayout rootView;
    /**
     * Nested binding for the included summary section; its child views are reached through this
     * object, not through fields of this class.
     */
    public final SummaryViewBinding summaryView;
    public final ListView tripList;
    public final TextView tripListLabelHint;
    public final ProgressBar tripListLoading;
    public final ImageView tripRecordingInfoIcon;
    public final ImageView waitingToRecordIcon;
    public final ExpandableListView weeklySummaryMetricsList;

    public static FragmentTripListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static FragmentTripListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach set to false and attaches by addView, so a null viewGroup combined
        // with attachToParent true throws NullPointerException.
        View inflate = layoutInflater.inflate(2131624171, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public View getRoot() {
        return getRootView();
    }

    public RelativeLayout getRootView() {
        return this.rootView;
    }

    public static FragmentTripListBinding bind(View view) {
        // Tracks the id of the view being looked up, for the error message
        int id = 2131428551;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131428551);
        if (textView != null) {
            id = 2131428552;
            CardView cardView = (CardView) ViewBindings.findChildViewById(view, 2131428552);
            if (cardView != null) {
                id = 2131429032;
                // The summary section is fetched as an untyped View because it is handed to
                // SummaryViewBinding.bind, which does its own work. Anything that call throws
                // propagates out of this method before the remaining lookups run.
                View findView = ViewBindings.findChildViewById(view, 2131429032);
                if (findView != null) {
                    SummaryViewBinding bind = SummaryViewBinding.bind(findView);
                    // id moves on only after the nested bind returns, so a later failure message
                    // names the ListView or a view after it, never the summary section.
                    id = 2131429200;
                    ListView listView = (ListView) ViewBindings.findChildViewById(view, 2131429200);
                    if (listView != null) {
                        id = 2131429201;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131429201);
                        if (textView2 != null) {
                            id = 2131429202;
                            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, 2131429202);
                            if (progressBar != null) {
                                id = 2131429217;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131429217);
                                if (imageView != null) {
                                    id = 2131429347;
                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131429347);
                                    if (imageView2 != null) {
                                        id = 2131429356;
                                        ExpandableListView expandableListView = (ExpandableListView) ViewBindings.findChildViewById(view, 2131429356);
                                        if (expandableListView != null) {
                                            // Reached only when every lookup succeeded. The root
                                            // is cast without a lookup, so a root of another type
                                            // fails with ClassCastException.
                                            return new FragmentTripListBinding((RelativeLayout) view, textView, cardView, bind, listView, textView2, progressBar, imageView, imageView2, expandableListView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to here with id naming that first missing child. If the
        // list, hint and spinner are found but the recording info icon is not, id was set to that
        // icon's id before its lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private FragmentTripListBinding(RelativeLayout relativeLayout, TextView textView, CardView cardView, SummaryViewBinding summaryViewBinding, ListView listView, TextView textView2, ProgressBar progressBar, ImageView imageView, ImageView imageView2, ExpandableListView expandableListView) {
        this.rootView = relativeLayout;
        this.notRecordingStatus = textView;
        this.notRecordingStatusContainer = cardView;
        this.summaryView = summaryViewBinding;
        this.tripList = listView;
        this.tripListLabelHint = textView2;
        this.tripListLoading = progressBar;
        this.tripRecordingInfoIcon = imageView;
        this.waitingToRecordIcon = imageView2;
        this.weeklySummaryMetricsList = expandableListView;
    }
}
