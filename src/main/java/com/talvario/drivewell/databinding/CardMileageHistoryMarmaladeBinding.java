/*
 * Binds the card_mileage_history_marmalade layout, a FrameLayout root with a ViewPager, a
 * CirclePageIndicator, two LinearLayout groups, two text views and a separator view, to typed
 * fields. inflate creates the tree and hands it to bind, which checks seven IDs in declaration
 * order and throws NullPointerException naming the first one absent. On success every field is
 * non-null and fixed for the binding's life.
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

public final class CardMileageHistoryMarmaladeBinding implements ViewBinding {
  @NonNull
  public final TextView cardNoDataTitleTopUp;

  @NonNull
  public final ViewPager contentHistoryPager;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final CirclePageIndicator historyPageIndicator;

  @NonNull
  public final LinearLayout noDataViewGroupMarmalade;

  /**
   * Private, so callers reach the root only through getRoot, which returns it typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as a plain View, so the lookup needs no cast and accepts any view class.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout viewPagerParentHistory;

  private CardMileageHistoryMarmaladeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cardNoDataTitleTopUp, @NonNull ViewPager contentHistoryPager,
      @NonNull TextView emptyMessage, @NonNull CirclePageIndicator historyPageIndicator,
      @NonNull LinearLayout noDataViewGroupMarmalade, @NonNull View separator,
      @NonNull LinearLayout viewPagerParentHistory) {
    this.rootView = rootView;
    this.cardNoDataTitleTopUp = cardNoDataTitleTopUp;
    this.contentHistoryPager = contentHistoryPager;
    this.emptyMessage = emptyMessage;
    this.historyPageIndicator = historyPageIndicator;
    this.noDataViewGroupMarmalade = noDataViewGroupMarmalade;
    this.separator = separator;
    this.viewPagerParentHistory = viewPagerParentHistory;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMileageHistoryMarmaladeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMileageHistoryMarmaladeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attach false so the returned view is the card's own root. Attaching by hand afterwards
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_mileage_history_marmalade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMileageHistoryMarmaladeBinding bind(@NonNull View rootView) {
    // The ID last attempted, which the break carries out to name the missing view. For example, if
    // only separator is absent, the first five lookups pass and id ends as R.id.separator.
    int id;
    missingId: {
      id = R.id.card_no_data_title_top_up;
      TextView cardNoDataTitleTopUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cardNoDataTitleTopUp == null) {
        break missingId;
      }

      id = R.id.content_history_pager;
      ViewPager contentHistoryPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (contentHistoryPager == null) {
        break missingId;
      }

      id = R.id.empty_message;
      TextView emptyMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessage == null) {
        break missingId;
      }

      id = R.id.history_page_indicator;
      CirclePageIndicator historyPageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (historyPageIndicator == null) {
        break missingId;
      }

      id = R.id.no_data_view_group_marmalade;
      LinearLayout noDataViewGroupMarmalade = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noDataViewGroupMarmalade == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.view_pager_parent_history;
      LinearLayout viewPagerParentHistory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewPagerParentHistory == null) {
        break missingId;
      }

      // The FrameLayout cast on the root is unchecked and throws ClassCastException if the root is
      // of another type.
      return new CardMileageHistoryMarmaladeBinding((FrameLayout) rootView, cardNoDataTitleTopUp,
          contentHistoryPager, emptyMessage, historyPageIndicator, noDataViewGroupMarmalade,
          separator, viewPagerParentHistory);
    }
    // Resolved to the ID's resource name so the message is readable rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
