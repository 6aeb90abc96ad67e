/*
 * Binds the support page layout, whose RelativeLayout root holds a DwWebView header. bind exposes
 * the root twice, through getRoot and as contactUsEmailLayout, and looks up only the header by ID.
 * The inflate methods build the layout and end in bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;

public final class FragmentSupportPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout contactUsEmailLayout;

  @NonNull
  public final DwWebView supportPageHeader;

  private FragmentSupportPageBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contactUsEmailLayout, @NonNull DwWebView supportPageHeader) {
    this.rootView = rootView;
    this.contactUsEmailLayout = contactUsEmailLayout;
    this.supportPageHeader = supportPageHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_support_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast rather than by ID lookup, so it cannot be missing. A root that
      // is not a RelativeLayout throws ClassCastException here, before the header is checked.
      RelativeLayout contactUsEmailLayout = (RelativeLayout) rootView;

      id = R.id.supportPageHeader;
      DwWebView supportPageHeader = (DwWebView) ViewBindings.findChildViewById(rootView, id);
      if (supportPageHeader == null) {
        break missingId;
      }

      return new FragmentSupportPageBinding((RelativeLayout) rootView, contactUsEmailLayout,
          supportPageHeader);
    }
    // Only the header lookup can break out of the block, so id here is always
    // R.id.supportPageHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
