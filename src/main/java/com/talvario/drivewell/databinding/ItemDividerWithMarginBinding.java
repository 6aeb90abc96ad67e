/*
 * Wraps the item_divider_with_margin layout, exposing only its root view with no child lookups.
 * inflate inflates without attaching, adds the view to the parent when attachToParent is true, and
 * passes it to bind.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ItemDividerWithMarginBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemDividerWithMarginBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerWithMarginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDividerWithMarginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the divider view itself rather than the parent.
    View root = inflater.inflate(R.layout.item_divider_with_margin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerWithMarginBinding bind(@NonNull View rootView) {
    // bind's only check: a null root throws NullPointerException with message rootView; any
    // non-null View, of any type, is wrapped unchanged.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDividerWithMarginBinding(rootView);
  }
}
