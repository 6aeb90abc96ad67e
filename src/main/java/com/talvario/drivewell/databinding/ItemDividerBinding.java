/*
 * Wraps the item_divider layout, whose root view is the only view exposed; there are no child
 * lookups. inflate attaches the view to a parent only when asked and then bind wraps it as is.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ItemDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDividerBinding bind(@NonNull View rootView) {
    // bind's only check is for a null root, thrown as NullPointerException with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No cast, so a root of any View type is accepted.
    return new ItemDividerBinding(rootView);
  }
}
