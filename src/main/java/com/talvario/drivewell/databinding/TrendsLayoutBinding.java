/*
 * Binds the trends_layout resource, whose root is a FrameLayout, to a card title, a navigation
 * label, a GraphListView for the overall trend, a blank-graph group with its icon and name, and an
 * overlay view. Both inflate overloads end in bind, which looks up the seven children by id in
 * order. It throws NullPointerException with the first missing id's resource name, and getRoot
 * returns the view bind was given.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.GraphListView;

public final class TrendsLayoutBinding {
  @NonNull
  public final LinearLayout blankGraph;

  @NonNull
  public final ImageView blankGraphIcon;

  @NonNull
  public final TextView blankGraphTrendName;

  @NonNull
  public final TextView cardTitle;

  @NonNull
  public final TextView navigateArrow;

  /**
   * Typed as GraphListView from the widgets package; its cast in bind throws ClassCastException if
   * the layout places another view type under this id.
   */
  @NonNull
  public final GraphListView overallTrend;

  /**
   * Stored without a cast, so only the presence of this id is checked, not the view's type.
   */
  @NonNull
  public final View transparentOverlay;

  @NonNull
  private final FrameLayout rootView;

  private TrendsLayoutBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout blankGraph,
      @NonNull ImageView blankGraphIcon, @NonNull TextView blankGraphTrendName,
      @NonNull TextView cardTitle, @NonNull TextView navigateArrow,
      @NonNull GraphListView overallTrend, @NonNull View transparentOverlay) {
    this.rootView = rootView;
    this.blankGraph = blankGraph;
    this.blankGraphIcon = blankGraphIcon;
    this.blankGraphTrendName = blankGraphTrendName;
    this.cardTitle = cardTitle;
    this.navigateArrow = navigateArrow;
    this.overallTrend = overallTrend;
    this.transparentOverlay = transparentOverlay;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the inflated FrameLayout rather than the parent; a
    // non-null parent still sets layout params, and attachToParent true requires one.
    View root = inflater.inflate(R.layout.trends_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendsLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.blank_graph;
      // Each of the three blank-graph views is searched from the root on its own, so nesting the
      // icon and name inside blankGraph does not affect how they are found.
      LinearLayout blankGraph = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (blankGraph == null) {
        break missingId;
      }

      id = R.id.blank_graph_icon;
      ImageView blankGraphIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (blankGraphIcon == null) {
        break missingId;
      }

      id = R.id.blank_graph_trend_name;
      TextView blankGraphTrendName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (blankGraphTrendName == null) {
        break missingId;
      }

      id = R.id.card_title;
      TextView cardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      id = R.id.navigate_arrow;
      TextView navigateArrow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (navigateArrow == null) {
        break missingId;
      }

      id = R.id.overall_trend;
      GraphListView overallTrend = (GraphListView) ViewBindings.findChildViewById(rootView, id);
      if (overallTrend == null) {
        break missingId;
      }

      id = R.id.transparent_overlay;
      View transparentOverlay = ViewBindings.findChildViewById(rootView, id);
      if (transparentOverlay == null) {
        break missingId;
      }

      // The FrameLayout cast comes after all seven lookups, so a wrong root type appears as
      // ClassCastException only when the children are present.
      return new TrendsLayoutBinding((FrameLayout) rootView, blankGraph, blankGraphIcon,
          blankGraphTrendName, cardTitle, navigateArrow, overallTrend, transparentOverlay);
    }
    // Example: a layout lacking navigate_arrow passes the first four lookups, leaves id at
    // R.id.navigate_arrow, and throws with a name in the form package:id/navigate_arrow.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
