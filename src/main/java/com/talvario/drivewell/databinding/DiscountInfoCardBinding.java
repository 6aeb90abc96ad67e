/*
 * Exposes the body and title text views of the discount_info_card layout, whose root is a
 * CardView. inflate builds the tree and passes it to bind, which finds body, then title, and
 * throws a NullPointerException naming the first one missing.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class DiscountInfoCardBinding implements ViewBinding {
  /**
   * Returned by getRoot with the CardView type, so callers can use card methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView title;

  private DiscountInfoCardBinding(@NonNull CardView rootView, @NonNull TextView body,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.body = body;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.discount_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountInfoCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // body is checked before title, so a layout lacking both reports body.
      id = R.id.body;
      TextView body = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DiscountInfoCardBinding((CardView) rootView, body, title);
    }
    // getResourceName turns the int id back into its package:type/name text for the error, for
    // example ending in id/title when only title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
