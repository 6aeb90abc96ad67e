/*
 * Gives typed access to the views of the fragment_login_auth_pin layout, so callers never look
 * them up by id themselves. Either inflate overload builds the layout and passes the new root to
 * bind. bind looks up each required child in a fixed order. It throws at the first one that is
 * missing, and otherwise hands every reference to the private constructor. The root ScrollView is
 * stored twice: once as the private root returned by getRoot, and once as the public
 * loginRequestPinScroll field.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentLoginAuthPinBinding {
  /**
   * Exposed only through getRoot; bind passes the same object for this field and for
   * loginRequestPinScroll, so the two always refer to one view.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout errorSummaryLayout;

  @NonNull
  public final EditText loginPinEditText;

  @NonNull
  public final ScrollView loginRequestPinScroll;

  @NonNull
  public final TextView pinLoginBody;

  @NonNull
  public final RelativeLayout standardButtonLayout;

  @NonNull
  public final ProgressBar standardButtonLoading;

  @NonNull
  public final TextView standardButtonText;

  /**
   * Private, so bind is the only way to get an instance, and bind reaches this call only after
   * every lookup returned a non-null view.
   */
  private FragmentLoginAuthPinBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout errorSummaryLayout, @NonNull EditText loginPinEditText,
      @NonNull ScrollView loginRequestPinScroll, @NonNull TextView pinLoginBody,
      @NonNull RelativeLayout standardButtonLayout, @NonNull ProgressBar standardButtonLoading,
      @NonNull TextView standardButtonText) {
    this.rootView = rootView;
    this.errorSummaryLayout = errorSummaryLayout;
    this.loginPinEditText = loginPinEditText;
    this.loginRequestPinScroll = loginRequestPinScroll;
    this.pinLoginBody = pinLoginBody;
    this.standardButtonLayout = standardButtonLayout;
    this.standardButtonLoading = standardButtonLoading;
    this.standardButtonText = standardButtonText;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginAuthPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the inflater has no container from which to derive
    // layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginAuthPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given with false so the inflater can build layout params that suit it without
    // adding the view; attaching happens in the next step instead, and that step calls addView on
    // parent, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_login_auth_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginAuthPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.errorSummaryLayout;
      RelativeLayout errorSummaryLayout = ViewBindings.findChildViewById(rootView, R.id.errorSummaryLayout);
      if (errorSummaryLayout == null) {
        break missingId;
      }

      id = R.id.loginPinEditText;
      EditText loginPinEditText = ViewBindings.findChildViewById(rootView, R.id.loginPinEditText);
      if (loginPinEditText == null) {
        break missingId;
      }

      // No lookup is done here because findChildViewById searches only the root's children, never
      // the root itself; the root fills this field, and the cast throws ClassCastException if the
      // inflated root is not a ScrollView.
      ScrollView loginRequestPinScroll = (ScrollView) rootView;

      id = R.id.pinLoginBody;
      TextView pinLoginBody = ViewBindings.findChildViewById(rootView, R.id.pinLoginBody);
      if (pinLoginBody == null) {
        break missingId;
      }

      id = R.id.standardButtonLayout;
      RelativeLayout standardButtonLayout = ViewBindings.findChildViewById(rootView, R.id.standardButtonLayout);
      if (standardButtonLayout == null) {
        break missingId;
      }

      id = R.id.standardButtonLoading;
      ProgressBar standardButtonLoading = ViewBindings.findChildViewById(rootView, R.id.standardButtonLoading);
      if (standardButtonLoading == null) {
        break missingId;
      }

      id = R.id.standardButtonText;
      TextView standardButtonText = ViewBindings.findChildViewById(rootView, R.id.standardButtonText);
      if (standardButtonText == null) {
        break missingId;
      }

      return new FragmentLoginAuthPinBinding((ScrollView) rootView, errorSummaryLayout,
          loginPinEditText, loginRequestPinScroll, pinLoginBody, standardButtonLayout,
          standardButtonLoading, standardButtonText);
    }
    // Reached only through a break, so id still holds the first id whose lookup failed; for
    // example, if errorSummaryLayout is found and loginPinEditText is not, the message names
    // loginPinEditText in the package:id/name form that getResourceName returns, and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
