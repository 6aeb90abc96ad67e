/*
 * Binds the policyholder screen layout, whose ScrollView root is also exposed as
 * registerScrollView, along with an error summary RelativeLayout and a register button. inflate
 * builds the tree and passes it to bind, which resolves the two children by id and throws a
 * NullPointerException naming the first one missing.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentPolicyholderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout errorSummaryLayout;

  @NonNull
  public final Button registerButton;

  /**
   * Same object as rootView, since bind assigns both from one cast of the root.
   */
  @NonNull
  public final ScrollView registerScrollView;

  @NonNull
  private final ScrollView rootView;

  private FragmentPolicyholderBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout errorSummaryLayout, @NonNull Button registerButton,
      @NonNull ScrollView registerScrollView) {
    this.rootView = rootView;
    this.errorSummaryLayout = errorSummaryLayout;
    this.registerButton = registerButton;
    this.registerScrollView = registerScrollView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPolicyholderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPolicyholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the return value is the layout root and parent, if given,
    // only supplies layout params. The addView below needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_policyholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPolicyholderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.error_summary_layout;
      RelativeLayout errorSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorSummaryLayout == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // No lookup or null check, because this view is the root itself and cannot be missing.
      // rootView must still be a ScrollView, or the cast throws ClassCastException instead of an
      // error naming an id.
      ScrollView registerScrollView = (ScrollView) rootView;

      return new FragmentPolicyholderBinding((ScrollView) rootView, errorSummaryLayout,
          registerButton, registerScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
