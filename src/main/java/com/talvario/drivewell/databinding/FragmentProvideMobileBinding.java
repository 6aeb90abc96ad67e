/*
 * Binds R.layout.fragment_provide_mobile using the same ids, view types and lookup order as
 * FragmentProvideEmailBinding, so the field named emailEditText is this layout's text field.
 * Callers inflate through either inflate method, both of which end in bind, or they call bind on
 * an existing tree. bind checks every required child before constructing, so a returned binding
 * has all seven views set.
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
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentProvideMobileBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final RelativeLayout errorSummaryLayout;

  /**
   * Not a child view: it is the root ScrollView again, the same reference that getRoot returns.
   */
  @NonNull
  public final ScrollView loginRequestPinScroll;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final RelativeLayout standardButtonLayout;

  @NonNull
  public final ProgressBar standardButtonLoading;

  @NonNull
  public final TextView standardButtonText;

  /**
   * Reachable only from bind, after every view has been found and cast.
   */
  private FragmentProvideMobileBinding(@NonNull ScrollView rootView,
      @NonNull EditText emailEditText, @NonNull RelativeLayout errorSummaryLayout,
      @NonNull ScrollView loginRequestPinScroll, @NonNull TextView skipButton,
      @NonNull RelativeLayout standardButtonLayout, @NonNull ProgressBar standardButtonLoading,
      @NonNull TextView standardButtonText) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.errorSummaryLayout = errorSummaryLayout;
    this.loginRequestPinScroll = loginRequestPinScroll;
    this.skipButton = skipButton;
    this.standardButtonLayout = standardButtonLayout;
    this.standardButtonLoading = standardButtonLoading;
    this.standardButtonText = standardButtonText;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProvideMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvideMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but the inflater never attaches it.
    // Attaching happens below only on request, so bind always receives the root view itself.
    View root = inflater.inflate(R.layout.fragment_provide_mobile, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvideMobileBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in a fixed order, and the first null one exits the block with id still
    // naming it. For example, if both skip_button and standard_button_text are absent, skip_button
    // is reported.
    missingId: {
      id = R.id.email_edit_text;
      EditText emailEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.error_summary_layout;
      RelativeLayout errorSummaryLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorSummaryLayout == null) {
        break missingId;
      }

      // The root cast happens here, between the lookups. A non-ScrollView root fails with
      // ClassCastException once the first two children are found, before skip_button is checked.
      ScrollView loginRequestPinScroll = (ScrollView) rootView;

      id = R.id.skip_button;
      TextView skipButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.standard_button_layout;
      RelativeLayout standardButtonLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (standardButtonLayout == null) {
        break missingId;
      }

      id = R.id.standard_button_loading;
      ProgressBar standardButtonLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (standardButtonLoading == null) {
        break missingId;
      }

      id = R.id.standard_button_text;
      TextView standardButtonText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (standardButtonText == null) {
        break missingId;
      }

      return new FragmentProvideMobileBinding((ScrollView) rootView, emailEditText,
          errorSummaryLayout, loginRequestPinScroll, skipButton, standardButtonLayout,
          standardButtonLoading, standardButtonText);
    }
    // Converts the numeric id into its resource name so the message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
