/*
 * Holds direct references to the views of the daily_summary_card_v2 layout that have IDs, so
 * callers can reach them without repeated lookups. Instances come only from bind, which walks an
 * inflated tree, or from the inflate overloads, which inflate that layout and then call bind. bind
 * looks the views up one at a time in a fixed order. The first missing view aborts the call with
 * an exception naming its resource ID, so a returned binding never holds a null view. The
 * collapsed summary section is exposed as its own nested SummaryCardCollapsedBinding rather than
 * as a bare view, and the root RelativeLayout is reachable only through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

/**
 * Implements ViewBinding, whose contract is getRoot. Every public field is final and set once in
 * the private constructor, so an instance is a fixed snapshot of one inflated tree and must be
 * rebuilt with bind if those views are replaced.
 */
public final class DailySummaryCardV2Binding
  implements ViewBinding
{
  @NonNull
  public final ImageView accelerationIcon;
  
  /**
   * Keeps the spelling of its resource ID, R.id.acclerationBreakdown; the field, the lookup in
   * bind and the layout ID must agree for bind to find it.
   */
  @NonNull
  public final ConstraintLayout acclerationBreakdown;
  
  @NonNull
  public final ConstraintLayout brakingBreakdown;
  
  @NonNull
  public final ImageView brakingIcon;
  
  /**
   * Typed as plain View, so bind accepts whatever widget sits under R.id.breakdown_divider without
   * a cast. It is the only view here whose resource ID is written with an underscore, so the field
   * name and the ID differ.
   */
  @NonNull
  public final View breakdownDivider;
  
  @NonNull
  public final ConstraintLayout breakdownTotal;
  
  @NonNull
  public final ConstraintLayout corneringBreakdown;
  
  @NonNull
  public final ImageView corneringIcon;
  
  @NonNull
  public final TextView dailySummaryCardTitle;
  
  @NonNull
  public final ConstraintLayout distractionBreakdown;
  
  @NonNull
  public final ImageView distractionIcon;
  
  @NonNull
  public final TextView distractionLabel;
  
  @NonNull
  public final ConstraintLayout distractionTime;
  
  @NonNull
  public final TextView distractionTimeLabel;
  
  @NonNull
  public final TextView distractionTimeValue;
  
  @NonNull
  public final ConstraintLayout eventBreakdownContainer;
  
  @NonNull
  public final ImageView eventBreakdownToggle;
  
  @NonNull
  public final RelativeLayout eventBreakdownToggleContainer;
  
  /**
   * A Guideline is a ConstraintLayout helper that positions sibling views and draws nothing, but
   * bind still treats it as required like any other view.
   */
  @NonNull
  public final Guideline guidelineDistraction;
  
  @NonNull
  public final Guideline guidelineSpeeding;
  
  /**
   * Private and exposed only through getRoot; it is the same object that was passed to bind, cast
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;
  
  @NonNull
  public final ConstraintLayout speedingBreakdown;
  
  @NonNull
  public final ImageView speedingIcon;
  
  @NonNull
  public final TextView speedingLabel;
  
  @NonNull
  public final ConstraintLayout speedingTime;
  
  @NonNull
  public final TextView speedingTimeLabel;
  
  @NonNull
  public final TextView speedingTimeValue;
  
  @NonNull
  public final TextView summaryBreakdownAccelerationValue;
  
  @NonNull
  public final TextView summaryBreakdownBrakingValue;
  
  @NonNull
  public final TextView summaryBreakdownCorneringValue;
  
  @NonNull
  public final TextView summaryBreakdownDistractionValue;
  
  @NonNull
  public final TextView summaryBreakdownSpeedingValue;
  
  @NonNull
  public final TextView summaryBreakdownTotalEventLabel;
  
  @NonNull
  public final TextView summaryBreakdownTotalEventValue;
  
  /**
   * Found by ID beneath the root, and the lookup does not match the root itself, so this is a
   * different RelativeLayout from rootView.
   */
  @NonNull
  public final RelativeLayout summaryCardContainer;
  
  /**
   * Nested binding for the collapsed summary subtree; the views inside it are reached through this
   * object, not through fields of this class.
   */
  @NonNull
  public final SummaryCardCollapsedBinding summaryContainer;
  
  /**
   * Plain View like breakdownDivider, with no cast applied. It is the last view bind looks up.
   */
  @NonNull
  public final View titleDivider;
  
  private DailySummaryCardV2Binding(@NonNull RelativeLayout rootView, @NonNull ImageView accelerationIcon, @NonNull ConstraintLayout acclerationBreakdown, @NonNull ConstraintLayout brakingBreakdown, @NonNull ImageView brakingIcon, @NonNull View breakdownDivider, @NonNull ConstraintLayout breakdownTotal, @NonNull ConstraintLayout corneringBreakdown, @NonNull ImageView corneringIcon, @NonNull TextView dailySummaryCardTitle, @NonNull ConstraintLayout distractionBreakdown, @NonNull ImageView distractionIcon, @NonNull TextView distractionLabel, @NonNull ConstraintLayout distractionTime, @NonNull TextView distractionTimeLabel, @NonNull TextView distractionTimeValue, @NonNull ConstraintLayout eventBreakdownContainer, @NonNull ImageView eventBreakdownToggle, @NonNull RelativeLayout eventBreakdownToggleContainer, @NonNull Guideline guidelineDistraction, @NonNull Guideline guidelineSpeeding, @NonNull ConstraintLayout speedingBreakdown, @NonNull ImageView speedingIcon, @NonNull TextView speedingLabel, @NonNull ConstraintLayout speedingTime, @NonNull TextView speedingTimeLabel, @NonNull TextView speedingTimeValue, @NonNull TextView summaryBreakdownAccelerationValue, @NonNull TextView summaryBreakdownBrakingValue, @NonNull TextView summaryBreakdownCorneringValue, @NonNull TextView summaryBreakdownDistractionValue, @NonNull TextView summaryBreakdownSpeedingValue, @NonNull TextView summaryBreakdownTotalEventLabel, @NonNull TextView summaryBreakdownTotalEventValue, @NonNull RelativeLayout summaryCardContainer, @NonNull SummaryCardCollapsedBinding summaryContainer, @NonNull View titleDivider)
  {
    // rootView comes first, ahead of the view parameters, which follow in the alphabetical order
    // of their field names.
    this.rootView = rootView;
    this.accelerationIcon = accelerationIcon;
    this.acclerationBreakdown = acclerationBreakdown;
    this.brakingBreakdown = brakingBreakdown;
    this.brakingIcon = brakingIcon;
    this.breakdownDivider = breakdownDivider;
    this.breakdownTotal = breakdownTotal;
    this.corneringBreakdown = corneringBreakdown;
    this.corneringIcon = corneringIcon;
    this.dailySummaryCardTitle = dailySummaryCardTitle;
    this.distractionBreakdown = distractionBreakdown;
    this.distractionIcon = distractionIcon;
    this.distractionLabel = distractionLabel;
    this.distractionTime = distractionTime;
    this.distractionTimeLabel = distractionTimeLabel;
    this.distractionTimeValue = distractionTimeValue;
    this.eventBreakdownContainer = eventBreakdownContainer;
    this.eventBreakdownToggle = eventBreakdownToggle;
    this.eventBreakdownToggleContainer = eventBreakdownToggleContainer;
    this.guidelineDistraction = guidelineDistraction;
    this.guidelineSpeeding = guidelineSpeeding;
    this.speedingBreakdown = speedingBreakdown;
    this.speedingIcon = speedingIcon;
    this.speedingLabel = speedingLabel;
    this.speedingTime = speedingTime;
    this.speedingTimeLabel = speedingTimeLabel;
    this.speedingTimeValue = speedingTimeValue;
    this.summaryBreakdownAccelerationValue = summaryBreakdownAccelerationValue;
    this.summaryBreakdownBrakingValue = summaryBreakdownBrakingValue;
    this.summaryBreakdownCorneringValue = summaryBreakdownCorneringValue;
    this.summaryBreakdownDistractionValue = summaryBreakdownDistractionValue;
    this.summaryBreakdownSpeedingValue = summaryBreakdownSpeedingValue;
    this.summaryBreakdownTotalEventLabel = summaryBreakdownTotalEventLabel;
    this.summaryBreakdownTotalEventValue = summaryBreakdownTotalEventValue;
    this.summaryCardContainer = summaryCardContainer;
    this.summaryContainer = summaryContainer;
    this.titleDivider = titleDivider;
  }
  
  /**
   * Builds the binding only if every required view is present. view must be the root of an
   * inflated daily_summary_card_v2 tree and must be a RelativeLayout, or the cast before the
   * constructor call throws ClassCastException.
   */
  @NonNull
  public static DailySummaryCardV2Binding bind(@NonNull View view)
  {
    // id always holds the ID of the lookup in progress. When a check fails, control drops out of
    // the nested ifs to the throw at the end with that ID still set. Lookups run in alphabetical
    // order of field name, so the first missing view in that order is the one reported.
    int id = R.id.accelerationIcon;
    // ViewBindings.findChildViewById searches the descendants of view, not view itself. The cast
    // throws ClassCastException if the view under this ID has another type, which is a different
    // failure from the missing-view exception.
    ImageView accelerationIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.accelerationIcon);
    if(accelerationIcon != null)
    {
      id = R.id.acclerationBreakdown;
      ConstraintLayout acclerationBreakdown = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.acclerationBreakdown);
      if(acclerationBreakdown != null)
      {
        id = R.id.brakingBreakdown;
        ConstraintLayout brakingBreakdown = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.brakingBreakdown);
        if(brakingBreakdown != null)
        {
          id = R.id.brakingIcon;
          ImageView brakingIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.brakingIcon);
          if(brakingIcon != null)
          {
            id = R.id.breakdown_divider;
            // No cast here, because the field is a plain View.
            View breakdownDivider = ViewBindings.findChildViewById(view, R.id.breakdown_divider);
            if(breakdownDivider != null)
            {
              id = R.id.breakdownTotal;
              ConstraintLayout breakdownTotal = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.breakdownTotal);
              if(breakdownTotal != null)
              {
                id = R.id.corneringBreakdown;
                ConstraintLayout corneringBreakdown = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.corneringBreakdown);
                if(corneringBreakdown != null)
                {
                  id = R.id.corneringIcon;
                  ImageView corneringIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.corneringIcon);
                  if(corneringIcon != null)
                  {
                    id = R.id.dailySummaryCardTitle;
                    // Each remaining lookup follows the same pattern: set id, find the view, and
                    // descend a level only if it was found.
                    TextView dailySummaryCardTitle = (TextView)ViewBindings.findChildViewById(view, R.id.dailySummaryCardTitle);
                    if(dailySummaryCardTitle != null)
                    {
                      id = R.id.distractionBreakdown;
                      ConstraintLayout distractionBreakdown = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.distractionBreakdown);
                      if(distractionBreakdown != null)
                      {
                        id = R.id.distractionIcon;
                        ImageView distractionIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.distractionIcon);
                        if(distractionIcon != null)
                        {
                          id = R.id.distractionLabel;
                          TextView distractionLabel = (TextView)ViewBindings.findChildViewById(view, R.id.distractionLabel);
                          if(distractionLabel != null)
                          {
                            id = R.id.distractionTime;
                            ConstraintLayout distractionTime = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.distractionTime);
                            if(distractionTime != null)
                            {
                              id = R.id.distractionTimeLabel;
                              TextView distractionTimeLabel = (TextView)ViewBindings.findChildViewById(view, R.id.distractionTimeLabel);
                              if(distractionTimeLabel != null)
                              {
                                id = R.id.distractionTimeValue;
                                TextView distractionTimeValue = (TextView)ViewBindings.findChildViewById(view, R.id.distractionTimeValue);
                                if(distractionTimeValue != null)
                                {
                                  id = R.id.eventBreakdownContainer;
                                  ConstraintLayout eventBreakdownContainer = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.eventBreakdownContainer);
                                  if(eventBreakdownContainer != null)
                                  {
                                    id = R.id.eventBreakdownToggle;
                                    ImageView eventBreakdownToggle = (ImageView)ViewBindings.findChildViewById(view, R.id.eventBreakdownToggle);
                                    if(eventBreakdownToggle != null)
                                    {
                                      id = R.id.eventBreakdownToggleContainer;
                                      RelativeLayout eventBreakdownToggleContainer = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.eventBreakdownToggleContainer);
                                      if(eventBreakdownToggleContainer != null)
                                      {
                                        id = R.id.guidelineDistraction;
                                        // Both Guideline lookups go through the same required-view
                                        // check as the visible widgets.
                                        Guideline guidelineDistraction = (Guideline)ViewBindings.findChildViewById(view, R.id.guidelineDistraction);
                                        if(guidelineDistraction != null)
                                        {
                                          id = R.id.guidelineSpeeding;
                                          Guideline guidelineSpeeding = (Guideline)ViewBindings.findChildViewById(view, R.id.guidelineSpeeding);
                                          if(guidelineSpeeding != null)
                                          {
                                            id = R.id.speedingBreakdown;
                                            ConstraintLayout speedingBreakdown = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.speedingBreakdown);
                                            if(speedingBreakdown != null)
                                            {
                                              id = R.id.speedingIcon;
                                              ImageView speedingIcon = (ImageView)ViewBindings.findChildViewById(view, R.id.speedingIcon);
                                              if(speedingIcon != null)
                                              {
                                                id = R.id.speedingLabel;
                                                TextView speedingLabel = (TextView)ViewBindings.findChildViewById(view, R.id.speedingLabel);
                                                if(speedingLabel != null)
                                                {
                                                  id = R.id.speedingTime;
                                                  ConstraintLayout speedingTime = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.speedingTime);
                                                  if(speedingTime != null)
                                                  {
                                                    id = R.id.speedingTimeLabel;
                                                    TextView speedingTimeLabel = (TextView)ViewBindings.findChildViewById(view, R.id.speedingTimeLabel);
                                                    if(speedingTimeLabel != null)
                                                    {
                                                      id = R.id.speedingTimeValue;
                                                      TextView speedingTimeValue = (TextView)ViewBindings.findChildViewById(view, R.id.speedingTimeValue);
                                                      if(speedingTimeValue != null)
                                                      {
                                                        id = R.id.summaryBreakdownAccelerationValue;
                                                        TextView summaryBreakdownAccelerationValue = (TextView)ViewBindings.findChildViewById(view, R.id.summaryBreakdownAccelerationValue);
                                                        if(summaryBreakdownAccelerationValue != null)
                                                        {
                                                          id = R.id.summaryBreakdownBrakingValue;
                                                          TextView summaryBreakdownBrakingValue = (TextView)ViewBindings.findChildViewById(view, R.id.summaryBreakdownBrakingValue);
                                                          if(summaryBreakdownBrakingValue != null)
                                                          {
                                                            id = R.id.summaryBreakdownCorneringValue;
                                                            TextView summaryBreakdownCorneringValue = (TextView)ViewBindings.findChildViewById(view, R.id.summaryBreakdownCorneringValue);
                                                            if(summaryBreakdownCorneringValue != null)
                                                            {
                                                              id = R.id.summaryBreakdownDistractionValue;
                                                              TextView summaryBreakdownDistractionValue = (TextView)ViewBindings.findChildViewById(view, R.id.summaryBreakdownDistractionValue);
                                                              if(summaryBreakdownDistractionValue != null)
                                                              {
                                                                id = R.id.summaryBreakdownSpeedingValue;
                                                                TextView summaryBreakdownSpeedingValue = (TextView)ViewBindings.findChildViewById(view, R.id.summaryBreakdownSpeedingValue);
                                                                if(summaryBreakdownSpeedingValue != null)
                                                                {
                                                                  id = R.id.summaryBreakdownTotalEventLabel;
                                                                  TextView summaryBreakdownTotalEventLabel = (TextView)ViewBindings.findChildViewById(view, R.id.summaryBreakdownTotalEventLabel);
                                                                  if(summaryBreakdownTotalEventLabel != null)
                                                                  {
                                                                    id = R.id.summaryBreakdownTotalEventValue;
                                                                    TextView summaryBreakdownTotalEventValue = (TextView)ViewBindings.findChildViewById(view, R.id.summaryBreakdownTotalEventValue);
                                                                    if(summaryBreakdownTotalEventValue != null)
                                                                    {
                                                                      id = R.id.summaryCardContainer;
                                                                      RelativeLayout summaryCardContainer = (RelativeLayout)ViewBindings.findChildViewById(view, R.id.summaryCardContainer);
                                                                      // summaryCardContainer is found by ID like the
                                                                      // others, so it is a descendant of the root rather
                                                                      // than the root itself.
                                                                      if(summaryCardContainer != null)
                                                                      {
                                                                        id = R.id.summaryContainer;
                                                                        // Looked up as a plain View and handed to
                                                                        // SummaryCardCollapsedBinding.bind below, which
                                                                        // builds the nested binding from that subtree.
                                                                        View summaryContainer = ViewBindings.findChildViewById(view, R.id.summaryContainer);
                                                                        if(summaryContainer != null)
                                                                        {
                                                                          // The nested binding is created before titleDivider
                                                                          // is checked. It is built even when titleDivider
                                                                          // then proves missing and the whole call throws.
                                                                          SummaryCardCollapsedBinding summaryContainerBinding = SummaryCardCollapsedBinding.bind(summaryContainer);
                                                                          id = R.id.titleDivider;
                                                                          View titleDivider = ViewBindings.findChildViewById(view, R.id.titleDivider);
                                                                          if(titleDivider != null) {
                                                                            // Reached only when all 36 lookups succeed. The root
                                                                            // is cast to RelativeLayout here and passed first,
                                                                            // to match the constructor's rootView parameter.
                                                                            return new DailySummaryCardV2Binding((RelativeLayout) view, accelerationIcon, acclerationBreakdown, brakingBreakdown, brakingIcon, breakdownDivider, breakdownTotal, corneringBreakdown, corneringIcon, dailySummaryCardTitle, distractionBreakdown, distractionIcon, distractionLabel, distractionTime, distractionTimeLabel, distractionTimeValue, eventBreakdownContainer, eventBreakdownToggle, eventBreakdownToggleContainer, guidelineDistraction, guidelineSpeeding, speedingBreakdown, speedingIcon, speedingLabel, speedingTime, speedingTimeLabel, speedingTimeValue, summaryBreakdownAccelerationValue, summaryBreakdownBrakingValue, summaryBreakdownCorneringValue, summaryBreakdownDistractionValue, summaryBreakdownSpeedingValue, summaryBreakdownTotalEventLabel, summaryBreakdownTotalEventValue, summaryCardContainer, summaryContainerBinding, titleDivider);
                                                                          }
                                                                        }
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached from whichever check failed first. For example, if every view through brakingIcon is
    // found but breakdown_divider is not, id still holds R.id.breakdown_divider, and
    // getResourceName turns it into a name of the form package:id/breakdown_divider.
    String resourceName = view.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller
   * must add it to a hierarchy itself.
   */
  @NonNull
  public static DailySummaryCardV2Binding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  /**
   * parent may be null only when attachToParent is false, because the attach step calls
   * parent.addView on it directly.
   */
  @NonNull
  public static DailySummaryCardV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is always false. The parent only lets the inflater build layout params for the
    // root from its layout_ attributes, and attaching is done by hand below. This keeps the
    // returned view the inflated root rather than the parent, which is what bind expects.
    View view = inflater.inflate(R.layout.daily_summary_card_v2, parent, false);
    if(attachToParent) {
      // addView appends the root as the last child of parent, using the layout params produced
      // during inflation.
      parent.addView(view);
    }
    // bind runs after attaching. If a required view is missing, the root has already been added to
    // parent when the exception is thrown.
    return bind(view);
  }
  
  @NonNull
  public RelativeLayout getRoot()
  {
    // The view passed to bind, as ViewBinding requires.
    return this.rootView;
  }
}
