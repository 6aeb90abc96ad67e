/*
 * Binds the more_menu_footer layout, a LinearLayout root with one payment_details text view
 * exposed through a public field. inflate creates the tree, and bind checks that the single child
 * exists, returning the binding or throwing with that child's resource name.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class MoreMenuFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView paymentDetails;

  private MoreMenuFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView paymentDetails) {
    this.rootView = rootView;
    this.paymentDetails = paymentDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreMenuFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreMenuFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from the parent if one is given; the view is attached only by the
    // addView below when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.more_menu_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreMenuFooterBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, payment_details is the only ID that can reach the exception.
    missingId: {
      id = R.id.payment_details;
      TextView paymentDetails = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentDetails == null) {
        break missingId;
      }

      return new MoreMenuFooterBinding((LinearLayout) rootView, paymentDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
