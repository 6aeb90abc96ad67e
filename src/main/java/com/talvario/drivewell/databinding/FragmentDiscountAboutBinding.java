/*
 * Binds the discount about layout, whose top view is a NestedScrollView, to a holder of typed
 * references, including a nested holder for the discount card section. bind looks up the recycler
 * view, text, card container, progress bar and inner layout by id. It wraps the card container
 * with FragmentDiscountCardBinding.bind and reuses the root itself as discountNscroll. Any absent
 * id ends in an exception naming it.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentDiscountAboutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView aboutDiscountRecyclerview;

  @NonNull
  public final TextView aboutDiscountText;

  /**
   * This is a nested holder rather than a view, and the included card's own children are reached
   * through it.
   */
  @NonNull
  public final FragmentDiscountCardBinding discountCardContainer;

  @NonNull
  public final NestedScrollView discountNscroll;

  @NonNull
  public final ProgressBar loadingProgressBar;

  @NonNull
  public final LinearLayout rootLayout;

  private FragmentDiscountAboutBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView aboutDiscountRecyclerview, @NonNull TextView aboutDiscountText,
      @NonNull FragmentDiscountCardBinding discountCardContainer,
      @NonNull NestedScrollView discountNscroll, @NonNull ProgressBar loadingProgressBar,
      @NonNull LinearLayout rootLayout) {
    this.rootView = rootView;
    this.aboutDiscountRecyclerview = aboutDiscountRecyclerview;
    this.aboutDiscountText = aboutDiscountText;
    this.discountCardContainer = discountCardContainer;
    this.discountNscroll = discountNscroll;
    this.loadingProgressBar = loadingProgressBar;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiscountAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiscountAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the scroll view itself is returned for bind. Attaching happens
    // afterwards and requires a non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_discount_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiscountAboutBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id and reports it below.
    int id;
    missingId: {
      id = R.id.about_discount_recyclerview;
      RecyclerView aboutDiscountRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (aboutDiscountRecyclerview == null) {
        break missingId;
      }

      id = R.id.about_discount_text;
      TextView aboutDiscountText = ViewBindings.findChildViewById(rootView, id);
      if (aboutDiscountText == null) {
        break missingId;
      }

      id = R.id.discount_card_container;
      View discountCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (discountCardContainer == null) {
        break missingId;
      }
      // The card is bound right after its container is found, so a failure inside that bind
      // propagates from here before the later lookups run.
      FragmentDiscountCardBinding binding_discountCardContainer = FragmentDiscountCardBinding.bind(discountCardContainer);

      // There is no lookup here: discountNscroll is the root itself, so it and getRoot return the
      // same object, and id is not updated for it.
      NestedScrollView discountNscroll = (NestedScrollView) rootView;

      id = R.id.loading_progress_bar;
      ProgressBar loadingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgressBar == null) {
        break missingId;
      }

      id = R.id.root_layout;
      LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // Both this cast and the one above require the top view to be a NestedScrollView, or else
      // ClassCastException is thrown.
      return new FragmentDiscountAboutBinding((NestedScrollView) rootView,
          aboutDiscountRecyclerview, aboutDiscountText, binding_discountCardContainer,
          discountNscroll, loadingProgressBar, rootLayout);
    }
    // id names the last failed lookup among the five searched ids, since the root alias never sets
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
