/*
 * Binds the terms and conditions screen: a RelativeLayout root with a CheckBox, a ProgressBar, a
 * Button, a ScrollView, a DwWebView and an included header. bind looks up each child by ID in
 * field order and throws on the first one missing. The header is not stored as a raw view; it is
 * handed to TermsHeaderBinding.bind, so callers reach its children through the nested binding.
 * Both inflate methods build the layout and end in bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;

public final class FragmentTermsAndConditionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox agreeOnTermsCheckBox;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final Button termsContinueButton;

  /**
   * A nested binding rather than a View. Its root is reached through termsHeader.getRoot().
   */
  @NonNull
  public final TermsHeaderBinding termsHeader;

  @NonNull
  public final ScrollView termsScrollView;

  @NonNull
  public final DwWebView termsWebView;

  private FragmentTermsAndConditionsBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox agreeOnTermsCheckBox, @NonNull ProgressBar loading,
      @NonNull Button termsContinueButton, @NonNull TermsHeaderBinding termsHeader,
      @NonNull ScrollView termsScrollView, @NonNull DwWebView termsWebView) {
    this.rootView = rootView;
    this.agreeOnTermsCheckBox = agreeOnTermsCheckBox;
    this.loading = loading;
    this.termsContinueButton = termsContinueButton;
    this.termsHeader = termsHeader;
    this.termsScrollView = termsScrollView;
    this.termsWebView = termsWebView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is attached afterwards when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_terms_and_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsAndConditionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order, and id always tracks the current one for the error message.
      id = R.id.agreeOnTermsCheckBox;
      CheckBox agreeOnTermsCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (agreeOnTermsCheckBox == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.termsContinueButton;
      Button termsContinueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (termsContinueButton == null) {
        break missingId;
      }

      id = R.id.termsHeader;
      // Found as a plain View because its children are typed by the nested binding. The null check
      // must come before the nested bind call.
      View termsHeader = ViewBindings.findChildViewById(rootView, id);
      if (termsHeader == null) {
        break missingId;
      }
      // Runs between the header check and the termsScrollView lookup. If it throws, the exception
      // propagates and the remaining lookups do not run.
      TermsHeaderBinding binding_termsHeader = TermsHeaderBinding.bind(termsHeader);

      id = R.id.termsScrollView;
      ScrollView termsScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (termsScrollView == null) {
        break missingId;
      }

      id = R.id.termsWebView;
      DwWebView termsWebView = (DwWebView) ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      // Passes the nested binding, not the header view, in the termsHeader slot. The root must be
      // a RelativeLayout.
      return new FragmentTermsAndConditionsBinding((RelativeLayout) rootView,
          agreeOnTermsCheckBox, loading, termsContinueButton, binding_termsHeader, termsScrollView,
          termsWebView);
    }
    // Example: if every view is present except termsWebView, the last assignment before the break
    // was R.id.termsWebView, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
