/*
 * Binds a layout whose NestedScrollView root wraps a DwWebView. inflate builds the layout and
 * calls bind. bind finds the web view by ID, throws if it is absent, and casts the root to
 * androidx NestedScrollView.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;

public final class FragmentTermsAndConditionsViewBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final DwWebView termsWebView;

  private FragmentTermsAndConditionsViewBinding(@NonNull NestedScrollView rootView,
      @NonNull DwWebView termsWebView) {
    this.rootView = rootView;
    this.termsWebView = termsWebView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout params are not taken from a container and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the single lookup, so any failure names R.id.termsWebView.
      id = R.id.termsWebView;
      DwWebView termsWebView = (DwWebView) ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      // Requires the root to be a NestedScrollView. A platform ScrollView would not pass this
      // cast, since NestedScrollView does not extend it.
      return new FragmentTermsAndConditionsViewBinding((NestedScrollView) rootView, termsWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
