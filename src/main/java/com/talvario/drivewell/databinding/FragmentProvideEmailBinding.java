/*
 * Wraps the view tree of R.layout.fragment_provide_email in one object whose fields give typed
 * access to an email text field, an error summary, a skip button and a button layout holding a
 * progress bar and a label. Both inflate methods end in bind, and bind can also be called on a
 * tree that already exists. bind resolves every field before constructing, so a binding is never
 * handed out with a field unset.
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

public final class FragmentProvideEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText emailEditText;

  @NonNull
  public final RelativeLayout errorSummaryLayout;

  /**
   * Same object as rootView: bind takes it from the root itself, not from a child lookup.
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
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private FragmentProvideEmailBinding(@NonNull ScrollView rootView, @NonNull EditText emailEditText,
      @NonNull RelativeLayout errorSummaryLayout, @NonNull ScrollView loginRequestPinScroll,
      @NonNull TextView skipButton, @NonNull RelativeLayout standardButtonLayout,
      @NonNull ProgressBar standardButtonLoading, @NonNull TextView standardButtonText) {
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
  public static FragmentProvideEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProvideEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params for that
    // container. Attaching is always false here and is done below, so bind sees the same detached
    // tree either way.
    View root = inflater.inflate(R.layout.fragment_provide_email, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProvideEmailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup below writes id first, and any null result breaks out of this labelled block so
    // the code after it reports that id. Reaching the return means all six children were found.
    missingId: {
      id = R.id.email_edit_text;
      // A view with this id but another type throws ClassCastException here. Only a null result
      // becomes the missing-view error.
      EditText emailEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.error_summary_layout;
      RelativeLayout errorSummaryLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorSummaryLayout == null) {
        break missingId;
      }

      // Taken from the root with no lookup. A root that is not a ScrollView throws
      // ClassCastException at this point, after the email field and error summary have already
      // been found.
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

      return new FragmentProvideEmailBinding((ScrollView) rootView, emailEditText, errorSummaryLayout,
          loginRequestPinScroll, skipButton, standardButtonLayout, standardButtonLoading,
          standardButtonText);
    }
    // getResourceName turns the int id back into its resource name. For example, a missing skip
    // button is reported with a name ending in id/skip_button.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here makes a layout without one of these ids fail at bind time, not later when a
    // field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
