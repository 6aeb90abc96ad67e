/*
 * Gives typed access to the card_mileage_history layout: a ViewPager, a divider, the card title,
 * an info icon, a no-plans text and a CirclePageIndicator under a ConstraintLayout root. inflate
 * builds the tree and passes the root to bind. bind resolves the six children in a fixed order,
 * stops at the first absent one and throws with its resource name; otherwise it builds a binding
 * whose fields are final.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvario.drivewell.R;
import com.talvario.drivewell.indicator.CirclePageIndicator;

public final class CardMileageHistoryBinding implements ViewBinding {
  @NonNull
  public final ViewPager contentHistory;

  /**
   * Declared as a plain View, so any widget type with this ID is accepted.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView historyCardTitle;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView noDrivingPlansCard;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  @NonNull
  private final ConstraintLayout rootView;

  private CardMileageHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager contentHistory, @NonNull View dividerTop,
      @NonNull TextView historyCardTitle, @NonNull ImageView infoIcon,
      @NonNull TextView noDrivingPlansCard, @NonNull CirclePageIndicator pageIndicator) {
    this.rootView = rootView;
    this.contentHistory = contentHistory;
    this.dividerTop = dividerTop;
    this.historyCardTitle = historyCardTitle;
    this.infoIcon = infoIcon;
    this.noDrivingPlansCard = noDrivingPlansCard;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMileageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMileageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false so the call returns the card's root. With attachToParent true the
    // root is added to parent afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.card_mileage_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMileageHistoryBinding bind(@NonNull View rootView) {
    // Tracks the ID currently being looked up, so after a break it identifies the missing view.
    // For example, a layout lacking info_icon but holding the first three views ends with id equal
    // to R.id.info_icon.
    int id;
    missingId: {
      id = R.id.content_history;
      ViewPager contentHistory = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (contentHistory == null) {
        break missingId;
      }

      id = R.id.divider_top;
      // No cast here, matching the View-typed field.
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.history_card_title;
      TextView historyCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (historyCardTitle == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.no_driving_plans_card;
      TextView noDrivingPlansCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noDrivingPlansCard == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      CirclePageIndicator pageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      return new CardMileageHistoryBinding((ConstraintLayout) rootView, contentHistory, dividerTop,
          historyCardTitle, infoIcon, noDrivingPlansCard, pageIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
