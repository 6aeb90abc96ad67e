/*
 * Binds the discount_about_item layout: an event image, name text, info icon, divider, an inner
 * RelativeLayout and an embedded seek bar section that gets its own SeekerBarBinding. inflate
 * hands the new tree to bind, which looks up each child in field order and stops at the first
 * missing id with a NullPointerException naming it. The seek bar section is the only child passed
 * on to another binding's bind rather than stored as the found view.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class DiscountAboutItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView discountAboutEventImg;

  @NonNull
  public final TextView discountAboutEventName;

  /**
   * Holds the binding that SeekerBarBinding.bind returned for the child found under
   * R.id.discountAboutScoreSeekBar, rather than that child itself.
   */
  @NonNull
  public final SeekerBarBinding discountAboutScoreSeekBar;

  /**
   * Kept as a plain View because bind stores the found child without a cast, so any view type
   * under R.id.divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final RelativeLayout rlDiscountAboutItem;

  private DiscountAboutItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView discountAboutEventImg, @NonNull TextView discountAboutEventName,
      @NonNull SeekerBarBinding discountAboutScoreSeekBar, @NonNull View divider,
      @NonNull ImageView infoIcon, @NonNull RelativeLayout rlDiscountAboutItem) {
    this.rootView = rootView;
    this.discountAboutEventImg = discountAboutEventImg;
    this.discountAboutEventName = discountAboutEventName;
    this.discountAboutScoreSeekBar = discountAboutScoreSeekBar;
    this.divider = divider;
    this.infoIcon = infoIcon;
    this.rlDiscountAboutItem = rlDiscountAboutItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountAboutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountAboutItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discount_about_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountAboutItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.discountAboutEventImg;
      ImageView discountAboutEventImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (discountAboutEventImg == null) {
        break missingId;
      }

      id = R.id.discountAboutEventName;
      TextView discountAboutEventName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (discountAboutEventName == null) {
        break missingId;
      }

      id = R.id.discountAboutScoreSeekBar;
      // Left uncast since the found view is only handed to SeekerBarBinding.bind, which is called
      // with a plain View.
      View discountAboutScoreSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (discountAboutScoreSeekBar == null) {
        break missingId;
      }
      // Runs before divider, infoIcon and rlDiscountAboutItem are checked, so an exception from
      // this nested bind surfaces first and later missing ids go unreported.
      SeekerBarBinding binding_discountAboutScoreSeekBar = SeekerBarBinding.bind(discountAboutScoreSeekBar);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.rlDiscountAboutItem;
      RelativeLayout rlDiscountAboutItem = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlDiscountAboutItem == null) {
        break missingId;
      }

      // Root is cast to FrameLayout only here, after all six lookups succeed; the nested seek bar
      // binding is passed in place of the raw view.
      return new DiscountAboutItemBinding((FrameLayout) rootView, discountAboutEventImg,
          discountAboutEventName, binding_discountAboutScoreSeekBar, divider, infoIcon,
          rlDiscountAboutItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
