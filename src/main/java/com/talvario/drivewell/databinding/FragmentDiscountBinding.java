/*
 * Binds the discount screen's layout, a ScrollView root holding two included info cards, and
 * exposes each card as a DiscountInfoCardBinding. Both inflate overloads build the tree and pass
 * its root to bind, which finds both cards by id and throws on the first one absent.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.talvario.drivewell.R;

public final class FragmentDiscountBinding {
  private final ScrollView rootView;

  public final DiscountInfoCardBinding aboutDiscount;

  public final DiscountInfoCardBinding projectedDiscount;

  private FragmentDiscountBinding(ScrollView rootView,
      DiscountInfoCardBinding aboutDiscount,
      DiscountInfoCardBinding projectedDiscount) {
    this.rootView = rootView;
    this.aboutDiscount = aboutDiscount;
    this.projectedDiscount = projectedDiscount;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentDiscountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDiscountBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives root layout params from parent without adding it;
    // attaching is done on the next lines, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_discount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDiscountBinding bind(View rootView) {
    // Checked first, so if both cards are absent the exception names about_discount.
    View aboutDiscount = ViewBindings.findChildViewById(rootView, R.id.about_discount);
    if (aboutDiscount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.about_discount)));
    }
    DiscountInfoCardBinding binding_aboutDiscount = DiscountInfoCardBinding.bind(aboutDiscount);

    View projectedDiscount = ViewBindings.findChildViewById(rootView, R.id.projected_discount);
    if (projectedDiscount == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(R.id.projected_discount)));
    }
    DiscountInfoCardBinding binding_projectedDiscount = DiscountInfoCardBinding.bind(projectedDiscount);

    // The cast needs rootView to be a ScrollView, else ClassCastException is thrown after both
    // cards were found.
    return new FragmentDiscountBinding((ScrollView) rootView, binding_aboutDiscount,
        binding_projectedDiscount);
  }
}
