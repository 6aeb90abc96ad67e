/*
 * Binds the reward_balance_header layout, a LinearLayout showing a point balance with its header
 * and the selected reward's image, title and type. Both inflate methods pass the new tree to bind,
 * which also accepts a tree built elsewhere. bind resolves the five children in field order and
 * throws a NullPointerException naming the first one missing, so every public field of a returned
 * binding is non-null.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class RewardBalanceHeaderBinding {
  private final LinearLayout rootView;

  public final TextView rewardsPointBalance;

  public final TextView rewardsPointBalanceHeader;

  public final ImageView rewardsSelectedImage;

  public final TextView rewardsSelectedTitle;

  public final TextView rewardsSelectedType;

  private RewardBalanceHeaderBinding(LinearLayout rootView, TextView rewardsPointBalance,
      TextView rewardsPointBalanceHeader, ImageView rewardsSelectedImage,
      TextView rewardsSelectedTitle, TextView rewardsSelectedType) {
    this.rootView = rootView;
    this.rewardsPointBalance = rewardsPointBalance;
    this.rewardsPointBalanceHeader = rewardsPointBalanceHeader;
    this.rewardsSelectedImage = rewardsSelectedImage;
    this.rewardsSelectedTitle = rewardsSelectedTitle;
    this.rewardsSelectedType = rewardsSelectedType;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RewardBalanceHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RewardBalanceHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates unattached and leaves attaching to the addView below; attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.reward_balance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RewardBalanceHeaderBinding bind(View rootView) {
    int id;
    // id tracks the current lookup. For example, with rewards_selected_image absent, the break
    // leaves id at that ID, the title and type are never searched, and the message names
    // rewards_selected_image.
    missingId: {
      id = R.id.rewards_point_balance;
      TextView rewardsPointBalance =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsPointBalance == null) {
        break missingId;
      }

      id = R.id.rewards_point_balance_header;
      TextView rewardsPointBalanceHeader =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsPointBalanceHeader == null) {
        break missingId;
      }

      id = R.id.rewards_selected_image;
      // This is the only ImageView among the children; a different widget under this ID fails the
      // cast with ClassCastException.
      ImageView rewardsSelectedImage =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsSelectedImage == null) {
        break missingId;
      }

      id = R.id.rewards_selected_title;
      TextView rewardsSelectedTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsSelectedTitle == null) {
        break missingId;
      }

      id = R.id.rewards_selected_type;
      TextView rewardsSelectedType =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsSelectedType == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast is checked only once all five children are
      // found.
      return new RewardBalanceHeaderBinding((LinearLayout) rootView, rewardsPointBalance,
          rewardsPointBalanceHeader, rewardsSelectedImage, rewardsSelectedTitle,
          rewardsSelectedType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
