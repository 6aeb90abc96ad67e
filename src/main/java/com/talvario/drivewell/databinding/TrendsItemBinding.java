/*
 * Binds the trends_item resource, a ConstraintLayout root holding a date and a title, two
 * guidelines, a line chart, an animated score ticker and the containers around them. Both inflate
 * overloads pass the inflated root to bind, which resolves eight children by id in a fixed order.
 * It throws NullPointerException naming the first absent id, and builds the binding only when all
 * are found.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.talvario.drivewell.R;
import com.github.mikephil.charting.charts.LineChart;
import com.robinhood.ticker.TickerView;

public final class TrendsItemBinding {
  @NonNull
  public final AppCompatTextView date;

  @NonNull
  public final AppCompatTextView graphTitle;

  /**
   * Guidelines are looked up like any other child, so the layout must keep both guideline ids even
   * though they only position other views.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout imageLabelContainer;

  @NonNull
  public final LineChart linechart;

  @NonNull
  public final TickerView score;

  /**
   * A nested ConstraintLayout distinct from rootView; the lookup searches only below the root, so
   * it can never return the root itself.
   */
  @NonNull
  public final ConstraintLayout scoreLayout;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline verticalGuideline;

  private TrendsItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView date,
      @NonNull AppCompatTextView graphTitle, @NonNull Guideline guideline,
      @NonNull RelativeLayout imageLabelContainer, @NonNull LineChart linechart,
      @NonNull TickerView score, @NonNull ConstraintLayout scoreLayout,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.date = date;
    this.graphTitle = graphTitle;
    this.guideline = guideline;
    this.imageLabelContainer = imageLabelContainer;
    this.linechart = linechart;
    this.score = score;
    this.scoreLayout = scoreLayout;
    this.verticalGuideline = verticalGuideline;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the item root that bind needs; the optional
    // addView afterwards does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.trends_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendsItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.date;
      AppCompatTextView date = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.graph_title;
      AppCompatTextView graphTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (graphTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_label_container;
      RelativeLayout imageLabelContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (imageLabelContainer == null) {
        break missingId;
      }

      id = R.id.linechart;
      // A view with this id that is not a LineChart makes the cast throw ClassCastException rather
      // than the missing-view exception.
      LineChart linechart = (LineChart) ViewBindings.findChildViewById(rootView, id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.score;
      // Cast to TickerView, so the layout must place that widget under this id.
      TickerView score = (TickerView) ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.score_layout;
      ConstraintLayout scoreLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root cast runs after all eight lookups, so a root that is not a ConstraintLayout
      // surfaces as ClassCastException only once every child is present.
      return new TrendsItemBinding((ConstraintLayout) rootView, date, graphTitle, guideline,
          imageLabelContainer, linechart, score, scoreLayout, verticalGuideline);
    }
    // Example: if score is the first absent id, the five earlier lookups succeed, score_layout and
    // vertical_guideline are never checked, and the message names package:id/score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
