/*
 * Binds the registration layout, whose root is a ScrollView, to eight typed child views: the error
 * summary, the register button with its header and footer, the loading spinner and the button
 * text. inflate builds the tree and calls bind, and bind can also wrap a tree inflated elsewhere.
 * bind resolves the children one at a time and throws a NullPointerException naming the first
 * absent ID, so a returned binding never holds a null field. The root is stored twice, as rootView
 * and as registrationLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class RegistrationBinding {
  /**
   * Same ScrollView instance as registrationLayout.
   */
  private final ScrollView rootView;

  public final RelativeLayout errorSummaryLayout;

  public final RelativeLayout registerButton;

  public final LinearLayout registerButtonFooter;

  public final LinearLayout registerButtonHeader;

  public final LinearLayout registerLayout;

  public final RelativeLayout registerTopLevelLayout;

  public final ScrollView registrationLayout;

  public final ProgressBar standardButtonLoading;

  public final TextView standardButtonText;

  private RegistrationBinding(ScrollView rootView, RelativeLayout errorSummaryLayout,
      RelativeLayout registerButton, LinearLayout registerButtonFooter,
      LinearLayout registerButtonHeader, LinearLayout registerLayout,
      RelativeLayout registerTopLevelLayout, ScrollView registrationLayout,
      ProgressBar standardButtonLoading, TextView standardButtonText) {
    this.rootView = rootView;
    this.errorSummaryLayout = errorSummaryLayout;
    this.registerButton = registerButton;
    this.registerButtonFooter = registerButtonFooter;
    this.registerButtonHeader = registerButtonHeader;
    this.registerLayout = registerLayout;
    this.registerTopLevelLayout = registerTopLevelLayout;
    this.registrationLayout = registrationLayout;
    this.standardButtonLoading = standardButtonLoading;
    this.standardButtonText = standardButtonText;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static RegistrationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegistrationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if given, only shapes the layout params; when attachToParent is true it must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegistrationBinding bind(View rootView) {
    int id;
    // Lookups follow field order. If both register_button and standard_button_text are missing,
    // only register_button is reported, because the block exits on the first null.
    missingId: {
      id = R.id.errorSummaryLayout;
      RelativeLayout errorSummaryLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (errorSummaryLayout == null) {
        break missingId;
      }

      id = R.id.register_button;
      RelativeLayout registerButton =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_button_footer;
      LinearLayout registerButtonFooter =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerButtonFooter == null) {
        break missingId;
      }

      id = R.id.register_button_header;
      LinearLayout registerButtonHeader =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerButtonHeader == null) {
        break missingId;
      }

      id = R.id.register_layout;
      LinearLayout registerLayout =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerLayout == null) {
        break missingId;
      }

      id = R.id.register_top_level_layout;
      RelativeLayout registerTopLevelLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerTopLevelLayout == null) {
        break missingId;
      }

      // Not a lookup: the root itself is cast between the register_top_level_layout and
      // standard_button_loading checks, so a root that is not a ScrollView throws
      // ClassCastException only after the first six children are found.
      ScrollView registrationLayout = (ScrollView) rootView;

      id = R.id.standard_button_loading;
      // standard_button_loading must resolve to a ProgressBar; a different widget type under that
      // ID throws ClassCastException here.
      ProgressBar standardButtonLoading =
          (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (standardButtonLoading == null) {
        break missingId;
      }

      id = R.id.standard_button_text;
      TextView standardButtonText =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (standardButtonText == null) {
        break missingId;
      }

      return new RegistrationBinding((ScrollView) rootView, errorSummaryLayout, registerButton,
          registerButtonFooter, registerButtonHeader, registerLayout, registerTopLevelLayout,
          registrationLayout, standardButtonLoading, standardButtonText);
    }
    // Runs only after a break, with id equal to the lookup that returned null; getResourceName
    // supplies the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
