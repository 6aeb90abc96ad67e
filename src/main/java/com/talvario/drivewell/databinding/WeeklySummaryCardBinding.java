/*
 * Binds a card whose CardView root contains a title, a divider and an included collapsed-summary
 * layout. bind finds the included layout's view by id and wraps it with
 * SummaryCardCollapsedBinding.bind, so the nested binding is built before the remaining ids are
 * checked. inflate creates the card and leads into the same bind path.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class WeeklySummaryCardBinding implements ViewBinding {
  /**
   * Holds a nested binding rather than a raw view; it is built from the view found under the
   * summaryCardCollapsed id.
   */
  @NonNull
  public final SummaryCardCollapsedBinding summaryCardCollapsed;

  @NonNull
  public final View titleDivider;

  @NonNull
  public final TextView weeklySummaryCardTitle;

  @NonNull
  private final CardView rootView;

  private WeeklySummaryCardBinding(@NonNull CardView rootView,
      @NonNull SummaryCardCollapsedBinding summaryCardCollapsed, @NonNull View titleDivider,
      @NonNull TextView weeklySummaryCardTitle) {
    this.rootView = rootView;
    this.summaryCardCollapsed = summaryCardCollapsed;
    this.titleDivider = titleDivider;
    this.weeklySummaryCardTitle = weeklySummaryCardTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeeklySummaryCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeeklySummaryCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root to the parent only when asked, so bind always sees the
    // CardView root.
    View root = inflater.inflate(R.layout.weekly_summary_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeeklySummaryCardBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.summaryCardCollapsed;
      View summaryCardCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (summaryCardCollapsed == null) {
        break missingId;
      }
      // Runs before titleDivider is looked up, so an exception thrown by the nested bind
      // propagates before this method checks its own remaining ids.
      SummaryCardCollapsedBinding bindingSummaryCardCollapsed = SummaryCardCollapsedBinding.bind(summaryCardCollapsed);

      id = R.id.titleDivider;
      View titleDivider = ViewBindings.findChildViewById(rootView, id);
      if (titleDivider == null) {
        break missingId;
      }

      id = R.id.weeklySummaryCardTitle;
      TextView weeklySummaryCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (weeklySummaryCardTitle == null) {
        break missingId;
      }

      // A root that is not a CardView makes this cast throw ClassCastException.
      return new WeeklySummaryCardBinding((CardView) rootView, bindingSummaryCardCollapsed,
          titleDivider, weeklySummaryCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
