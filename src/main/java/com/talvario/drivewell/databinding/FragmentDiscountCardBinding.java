/*
 * Binds the discount card layout, a LinearLayout root with a header, saving and discount texts, a
 * progress bar, an about button and an included seek bar, to typed final fields. The inflate
 * overloads build the view tree and hand its root to bind, which looks up all thirteen child ids
 * in a fixed order. It either returns a complete binding or throws NullPointerException naming the
 * first id that was not found. Each looked-up view is checked non-null before it is stored.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class FragmentDiscountCardBinding {
  /**
   * Kept private and returned by getRoot, so callers can place the card's whole tree in a
   * container.
   */
  private final LinearLayout rootView;

  public final Button aboutButton;

  public final TextView currentSaving;

  public final LinearLayout currentSavingContainer;

  public final TextView dailyUpdateText;

  public final TextView discount;

  public final RelativeLayout discountCardHeader;

  public final TextView discountCardTitle;

  public final LinearLayout discountContainer;

  public final TextView discountState;

  public final ImageView infoIcon;

  public final ProgressBar loadingProgressBar;

  public final TextView projectedDiscountText;

  /**
   * Not a view but the nested binding for the included seek bar layout, built from the view found
   * under R.id.seekbar.
   */
  public final SeekerBarBinding seekbar;

  private FragmentDiscountCardBinding(LinearLayout rootView, Button aboutButton,
      TextView currentSaving, LinearLayout currentSavingContainer,
      TextView dailyUpdateText, TextView discount,
      RelativeLayout discountCardHeader, TextView discountCardTitle,
      LinearLayout discountContainer, TextView discountState,
      ImageView infoIcon, ProgressBar loadingProgressBar,
      TextView projectedDiscountText, SeekerBarBinding seekbar) {
    this.rootView = rootView;
    this.aboutButton = aboutButton;
    this.currentSaving = currentSaving;
    this.currentSavingContainer = currentSavingContainer;
    this.dailyUpdateText = dailyUpdateText;
    this.discount = discount;
    this.discountCardHeader = discountCardHeader;
    this.discountCardTitle = discountCardTitle;
    this.discountContainer = discountContainer;
    this.discountState = discountState;
    this.infoIcon = infoIcon;
    this.loadingProgressBar = loadingProgressBar;
    this.projectedDiscountText = projectedDiscountText;
    this.seekbar = seekbar;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentDiscountCardBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  public static FragmentDiscountCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is passed false even when attaching is asked for; root takes layout params from
    // parent and the addView below attaches it, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_discount_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and each id is assigned before its lookup, so the exception names
   * exactly the first missing view even if later ones are missing too. The casts assume each id
   * sits on a view of the declared type; otherwise ClassCastException is thrown instead.
   */
  public static FragmentDiscountCardBinding bind(View rootView) {
    // On a missing view, breaks out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.about_button;
      Button aboutButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (aboutButton == null) {
        break missingId;
      }

      id = R.id.current_saving;
      TextView currentSaving = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (currentSaving == null) {
        break missingId;
      }

      id = R.id.current_saving_container;
      LinearLayout currentSavingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (currentSavingContainer == null) {
        break missingId;
      }

      id = R.id.daily_update_text;
      TextView dailyUpdateText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyUpdateText == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.discount_card_header;
      RelativeLayout discountCardHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (discountCardHeader == null) {
        break missingId;
      }

      id = R.id.discount_card_title;
      TextView discountCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountCardTitle == null) {
        break missingId;
      }

      id = R.id.discount_container;
      LinearLayout discountContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (discountContainer == null) {
        break missingId;
      }

      id = R.id.discount_state;
      TextView discountState = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountState == null) {
        break missingId;
      }

      id = R.id.info_icon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.projected_discount_text;
      TextView projectedDiscountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (projectedDiscountText == null) {
        break missingId;
      }

      id = R.id.seekbar;
      // Fetched as a plain View since it is only passed on to SeekerBarBinding.bind rather than
      // stored.
      View seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }
      SeekerBarBinding binding_seekbar = SeekerBarBinding.bind(seekbar);

      // Reached only when all thirteen lookups succeeded; the root cast requires a LinearLayout.
      return new FragmentDiscountCardBinding((LinearLayout) rootView, aboutButton, currentSaving,
          currentSavingContainer, dailyUpdateText, discount, discountCardHeader, discountCardTitle,
          discountContainer, discountState, infoIcon, loadingProgressBar, projectedDiscountText,
          binding_seekbar);
    }
    // Reached only through a break, so id holds the first missing view's resource id;
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
