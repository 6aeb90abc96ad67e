/*
 * Maps the card_mileage_top_up layout, a FrameLayout root holding a ViewPager, a
 * CirclePageIndicator, two LinearLayout groups, two text views and a separator, onto typed fields.
 * inflate creates the tree and delegates to bind, which resolves the seven children in order and
 * throws on the first missing one; otherwise it returns a binding whose fields stay fixed. Its IDs
 * card_no_data_title_top_up, empty_message and separator are the same names the marmalade history
 * card looks up.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvario.drivewell.R;
import com.talvario.drivewell.indicator.CirclePageIndicator;

public final class CardMileageTopUpBinding implements ViewBinding {
  @NonNull
  public final TextView cardNoDataTitleTopUp;

  @NonNull
  public final ViewPager contentTopUp;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final LinearLayout noDataViewGroup;

  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View type, so any view with this ID satisfies the lookup.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final CirclePageIndicator topUpPageIndicator;

  @NonNull
  public final LinearLayout viewPagerParent;

  private CardMileageTopUpBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cardNoDataTitleTopUp, @NonNull ViewPager contentTopUp,
      @NonNull TextView emptyMessage, @NonNull LinearLayout noDataViewGroup,
      @NonNull View separator, @NonNull CirclePageIndicator topUpPageIndicator,
      @NonNull LinearLayout viewPagerParent) {
    this.rootView = rootView;
    this.cardNoDataTitleTopUp = cardNoDataTitleTopUp;
    this.contentTopUp = contentTopUp;
    this.emptyMessage = emptyMessage;
    this.noDataViewGroup = noDataViewGroup;
    this.separator = separator;
    this.topUpPageIndicator = topUpPageIndicator;
    this.viewPagerParent = viewPagerParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMileageTopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMileageTopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the card root for bind. Manual
    // attachment follows and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.card_mileage_top_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMileageTopUpBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, on a break, it names the missing view. For example, a root
    // lacking no_data_view_group leaves id as R.id.no_data_view_group after three successful
    // lookups.
    int id;
    missingId: {
      id = R.id.card_no_data_title_top_up;
      TextView cardNoDataTitleTopUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNoDataTitleTopUp == null) {
        break missingId;
      }

      id = R.id.content_top_up;
      ViewPager contentTopUp = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (contentTopUp == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.no_data_view_group;
      LinearLayout noDataViewGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noDataViewGroup == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.top_up_page_indicator;
      CirclePageIndicator topUpPageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (topUpPageIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_parent;
      LinearLayout viewPagerParent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerParent == null) {
        break missingId;
      }

      // Every required lookup has passed here. The unchecked FrameLayout cast of the root throws
      // ClassCastException on a mismatched root.
      return new CardMileageTopUpBinding((FrameLayout) rootView, cardNoDataTitleTopUp, contentTopUp,
          emptyMessage, noDataViewGroup, separator, topUpPageIndicator, viewPagerParent);
    }
    // Turns the integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
