/*
 * Holds references to the views of the daily_summary_card_v3 layout, built by bind from an
 * inflated tree or by the inflate overloads, which inflate that layout and then call bind. Two
 * sections, the event breakdown and the summary container, are exposed as nested bindings, each
 * created from its subtree as soon as its root view is found. bind checks seven IDs in order and
 * throws a NullPointerException naming the first one missing, so an instance never holds a null
 * view.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class DailySummaryCardV3Binding
  implements ViewBinding
{
  @NonNull
  public final TextView dailySummaryCardTitle;
  
  /**
   * Nested binding for the breakdown subtree; its individual views are reached through this
   * object.
   */
  @NonNull
  public final CustomSummaryCardExpandedBinding eventBreakdownContainer;
  
  @NonNull
  public final ImageView eventBreakdownToggle;
  
  @NonNull
  public final RelativeLayout eventBreakdownToggleContainer;
  
  @NonNull
  public final RelativeLayout summaryCardContainer;
  
  @NonNull
  public final SummaryCardCollapsedBinding summaryContainer;
  
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final View titleDivider;
  
  /**
   * Private, so every instance comes from bind and has all of its views present.
   */
  private DailySummaryCardV3Binding(@NonNull RelativeLayout rootView, @NonNull TextView dailySummaryCardTitle, @NonNull CustomSummaryCardExpandedBinding eventBreakdownContainer, @NonNull ImageView eventBreakdownToggle, @NonNull RelativeLayout eventBreakdownToggleContainer, @NonNull RelativeLayout summaryCardContainer, @NonNull SummaryCardCollapsedBinding summaryContainer, @NonNull View titleDivider)
  {
    this.rootView = rootView;
    this.dailySummaryCardTitle = dailySummaryCardTitle;
    this.eventBreakdownContainer = eventBreakdownContainer;
    this.eventBreakdownToggle = eventBreakdownToggle;
    this.eventBreakdownToggleContainer = eventBreakdownToggleContainer;
    this.summaryCardContainer = summaryCardContainer;
    this.summaryContainer = summaryContainer;
    this.titleDivider = titleDivider;
  }
  
  @NonNull
  public static DailySummaryCardV3Binding bind(@NonNull View view)
  {
    // id tracks the lookup in progress, so a failed check reports exactly that ID in the exception
    // at the end.
    int id = R.id.dailySummaryCardTitle;
    TextView dailySummaryCardTitle = (TextView)ViewBindings.findChildViewById(view, R.id.dailySummaryCardTitle);
    if(dailySummaryCardTitle != null)
    {
      id = R.id.eventBreakdownContainer;
      // Found as a plain View and bound with CustomSummaryCardExpandedBinding.bind before the next
      // lookup, so that nested binding is built even if a later check fails.
      View eventBreakdownContainer = ViewBindings.findChildViewById(view, R.id.eventBreakdownContainer);
      if(eventBreakdownContainer != null)
      {
        CustomSummaryCardExpandedBinding eventBreakdownContainerBinding = CustomSummaryCardExpandedBinding.bind(eventBreakdownContainer);
        id = R.id.eventBreakdownToggle;
        ImageView eventBreakdownToggle = (ImageView)ViewBindings.findChildViewById(view, R.id.eventBreakdownToggle);
        if(eventBreakdownToggle != null)
        {
          id = R.id.eventBreakdownToggleContainer;
          RelativeLayout eventBreakdownToggleContainer = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.eventBreakdownToggleContainer);
          if(eventBreakdownToggleContainer != null)
          {
            id = R.id.summaryCardContainer;
            RelativeLayout summaryCardContainer = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.summaryCardContainer);
            if(summaryCardContainer != null)
            {
              id = R.id.summaryContainer;
              View summaryContainer = ViewBindings.findChildViewById(view, R.id.summaryContainer);
              if(summaryContainer != null)
              {
                // Same pattern as the breakdown container: the collapsed summary is bound as a
                // nested binding as soon as its root view is found.
                SummaryCardCollapsedBinding summaryContainerBinding = SummaryCardCollapsedBinding.bind(summaryContainer);
                id = R.id.titleDivider;
                View titleDivider = ViewBindings.findChildViewById(view, R.id.titleDivider);
                if(titleDivider != null) {
                  // Reached only when all seven lookups succeed. The root cast throws
                  // ClassCastException if view is not a RelativeLayout.
                  return new DailySummaryCardV3Binding((RelativeLayout) view, dailySummaryCardTitle, eventBreakdownContainerBinding, eventBreakdownToggle, eventBreakdownToggleContainer, summaryCardContainer, summaryContainerBinding, titleDivider);
                }
              }
            }
          }
        }
      }
    }
    // For example, if the title and both containers are found but eventBreakdownToggle is not, id
    // still holds R.id.eventBreakdownToggle, and its resource name ends the message.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static DailySummaryCardV3Binding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static DailySummaryCardV3Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false so the inflater returns the inflated root itself, while parent still
    // supplies layout params. Attaching is done by hand, which requires a non-null parent when
    // attachToParent is true.
    View view = inflater.inflate(R.layout.daily_summary_card_v3, parent, false);
    if(attachToParent) {
      parent.addView(view);
    }
    // The root is already attached before bind checks it, so a failing bind leaves it in parent.
    return bind(view);
  }
  
  @NonNull
  public RelativeLayout getRoot()
  {
    return this.rootView;
  }
}
