/*
 * Binds the card_monthly_credit layout, a FrameLayout root with a ViewPager, a
 * CirclePageIndicator, a divider, two LinearLayout groups and two text views, to typed fields.
 * inflate creates the tree and passes its root to bind. bind looks up seven IDs one after another
 * and throws NullPointerException naming the first that is absent; otherwise it constructs a
 * binding whose references are final. It reuses the divider_top and page_indicator IDs that the
 * mileage history card also looks up.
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

public final class CardMonthlyCreditBinding implements ViewBinding {
  @NonNull
  public final LinearLayout creditCardViewPagerGroup;

  /**
   * Plain View, so the lookup accepts any view class with this ID.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView emptyMessageCredit;

  @NonNull
  public final ViewPager mileageCreditContent;

  @NonNull
  public final TextView monthlyCreditCardTitle;

  @NonNull
  public final LinearLayout noDataViewGroupCredit;

  @NonNull
  public final CirclePageIndicator pageIndicator;

  /**
   * Exposed only through getRoot, typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  private CardMonthlyCreditBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout creditCardViewPagerGroup, @NonNull View dividerTop,
      @NonNull TextView emptyMessageCredit, @NonNull ViewPager mileageCreditContent,
      @NonNull TextView monthlyCreditCardTitle, @NonNull LinearLayout noDataViewGroupCredit,
      @NonNull CirclePageIndicator pageIndicator) {
    this.rootView = rootView;
    this.creditCardViewPagerGroup = creditCardViewPagerGroup;
    this.dividerTop = dividerTop;
    this.emptyMessageCredit = emptyMessageCredit;
    this.mileageCreditContent = mileageCreditContent;
    this.monthlyCreditCardTitle = monthlyCreditCardTitle;
    this.noDataViewGroupCredit = noDataViewGroupCredit;
    this.pageIndicator = pageIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardMonthlyCreditBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardMonthlyCreditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the card's root because attach is false. Attaching then happens by hand and needs a
    // non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.card_monthly_credit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardMonthlyCreditBinding bind(@NonNull View rootView) {
    // Records the ID under lookup so a break reports it. With creditCardViewPagerGroup and
    // dividerTop found but empty_message_credit missing, id ends as R.id.empty_message_credit.
    int id;
    missingId: {
      id = R.id.credit_card_view_pager_group;
      LinearLayout creditCardViewPagerGroup = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (creditCardViewPagerGroup == null) {
        break missingId;
      }

      id = R.id.divider_top;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.empty_message_credit;
      TextView emptyMessageCredit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageCredit == null) {
        break missingId;
      }

      id = R.id.mileage_credit_content;
      ViewPager mileageCreditContent = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (mileageCreditContent == null) {
        break missingId;
      }

      id = R.id.monthly_credit_card_title;
      TextView monthlyCreditCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (monthlyCreditCardTitle == null) {
        break missingId;
      }

      id = R.id.no_data_view_group_credit;
      LinearLayout noDataViewGroupCredit = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noDataViewGroupCredit == null) {
        break missingId;
      }

      id = R.id.page_indicator;
      CirclePageIndicator pageIndicator = (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (pageIndicator == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The root cast throws ClassCastException if
      // the root is not a FrameLayout.
      return new CardMonthlyCreditBinding((FrameLayout) rootView, creditCardViewPagerGroup,
          dividerTop, emptyMessageCredit, mileageCreditContent, monthlyCreditCardTitle,
          noDataViewGroupCredit, pageIndicator);
    }
    // Reached only via break; converts the integer ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
