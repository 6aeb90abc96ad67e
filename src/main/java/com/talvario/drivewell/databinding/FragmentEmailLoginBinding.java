/*
 * Holds the three views with IDs in the fragment_email_login layout, under a RelativeLayout root.
 * inflate builds the tree and hands it to bind. bind finds each view in order and throws a
 * NullPointerException naming the first absent one; otherwise it builds the binding through the
 * private constructor.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentEmailLoginBinding {
  @NonNull
  public final RelativeLayout errorSummaryLayout;

  @NonNull
  public final RelativeLayout loginButton;

  /**
   * loginButton and loginButtonText are each searched for from the root, so bind does not check
   * that the text sits inside the button.
   */
  @NonNull
  public final TextView loginButtonText;

  @NonNull
  private final RelativeLayout rootView;

  private FragmentEmailLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout errorSummaryLayout, @NonNull RelativeLayout loginButton,
      @NonNull TextView loginButtonText) {
    this.rootView = rootView;
    this.errorSummaryLayout = errorSummaryLayout;
    this.loginButton = loginButton;
    this.loginButtonText = loginButtonText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEmailLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only shapes the root's layout parameters, and addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_email_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEmailLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first; a null result breaks out to the error code, which then names that
    // ID.
    missingId: {
      id = R.id.errorSummaryLayout;
      RelativeLayout errorSummaryLayout = ViewBindings.findChildViewById(rootView, R.id.errorSummaryLayout);
      if (errorSummaryLayout == null) {
        break missingId;
      }

      id = R.id.loginButton;
      RelativeLayout loginButton = ViewBindings.findChildViewById(rootView, R.id.loginButton);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginButtonText;
      TextView loginButtonText = ViewBindings.findChildViewById(rootView, R.id.loginButtonText);
      if (loginButtonText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after the three lookups succeed.
      return new FragmentEmailLoginBinding((RelativeLayout) rootView, errorSummaryLayout,
          loginButton, loginButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
