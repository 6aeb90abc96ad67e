/*
 * Binds the fragment_login_request_pin layout to typed fields: an email EditText, three text
 * views, the button container with its progress bar and label, an error summary container and a
 * LinearLayout field. inflate creates the view tree and passes its root to bind. bind resolves the
 * children one by one in a fixed order and throws at the first one it cannot find. Once all of
 * them are found, bind passes them to the private constructor, and the instance then only holds
 * those references. The root ScrollView is reachable both through getRoot and through
 * loginRequestPinScroll.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentLoginRequestPinBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout errorSummaryLayout;

  @NonNull
  public final TextView headerBold;

  @NonNull
  public final EditText loginEmailEditText;

  /**
   * Not looked up like the other fields; bind assigns the root view itself, so this field and
   * getRoot() return the same ScrollView.
   */
  @NonNull
  public final ScrollView loginRequestPinScroll;

  @NonNull
  public final TextView requestPinTitle;

  @NonNull
  public final RelativeLayout standardButtonLayout;

  @NonNull
  public final ProgressBar standardButtonLoading;

  @NonNull
  public final TextView standardButtonText;

  @NonNull
  public final LinearLayout tosAcceptanceField;

  @NonNull
  public final TextView tvLoginBody;

  /**
   * Only bind calls this, so every stored reference comes from a successful lookup or from the
   * root cast.
   */
  private FragmentLoginRequestPinBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout errorSummaryLayout, @NonNull TextView headerBold,
      @NonNull EditText loginEmailEditText, @NonNull ScrollView loginRequestPinScroll,
      @NonNull TextView requestPinTitle, @NonNull RelativeLayout standardButtonLayout,
      @NonNull ProgressBar standardButtonLoading, @NonNull TextView standardButtonText,
      @NonNull LinearLayout tosAcceptanceField, @NonNull TextView tvLoginBody) {
    this.rootView = rootView;
    this.errorSummaryLayout = errorSummaryLayout;
    this.headerBold = headerBold;
    this.loginEmailEditText = loginEmailEditText;
    this.loginRequestPinScroll = loginRequestPinScroll;
    this.requestPinTitle = requestPinTitle;
    this.standardButtonLayout = standardButtonLayout;
    this.standardButtonLoading = standardButtonLoading;
    this.standardButtonText = standardButtonText;
    this.tosAcceptanceField = tosAcceptanceField;
    this.tvLoginBody = tvLoginBody;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRequestPinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, the same as calling the three-argument form
    // with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRequestPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while always giving false lets the inflater compute the root's layout
    // params from it without adding the view; the explicit addView below does the attaching, and
    // it fails if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.fragment_login_request_pin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRequestPinBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.errorSummaryLayout;
      // ViewBindings.findChildViewById returns null when the id is not under the root; the null
      // check sends control to the error path with id already set.
      RelativeLayout errorSummaryLayout = ViewBindings.findChildViewById(rootView, R.id.errorSummaryLayout);
      if (errorSummaryLayout == null) {
        break missingId;
      }

      id = R.id.headerBold;
      TextView headerBold = ViewBindings.findChildViewById(rootView, R.id.headerBold);
      if (headerBold == null) {
        break missingId;
      }

      id = R.id.loginEmailEditText;
      EditText loginEmailEditText = ViewBindings.findChildViewById(rootView, R.id.loginEmailEditText);
      if (loginEmailEditText == null) {
        break missingId;
      }

      // The root itself is never searched for, since findChildViewById walks only the root's
      // children; the cast throws ClassCastException when the layout's root is not a ScrollView.
      ScrollView loginRequestPinScroll = (ScrollView) rootView;

      id = R.id.requestPinTitle;
      TextView requestPinTitle = ViewBindings.findChildViewById(rootView, R.id.requestPinTitle);
      if (requestPinTitle == null) {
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

      id = R.id.tosAcceptanceField;
      LinearLayout tosAcceptanceField = ViewBindings.findChildViewById(rootView, R.id.tosAcceptanceField);
      if (tosAcceptanceField == null) {
        break missingId;
      }

      id = R.id.tvLoginBody;
      TextView tvLoginBody = ViewBindings.findChildViewById(rootView, R.id.tvLoginBody);
      if (tvLoginBody == null) {
        break missingId;
      }

      // Every argument is non-null at this point, because each failed lookup leaves the block
      // through break before this return.
      return new FragmentLoginRequestPinBinding((ScrollView) rootView, errorSummaryLayout,
          headerBold, loginEmailEditText, loginRequestPinScroll, requestPinTitle,
          standardButtonLayout, standardButtonLoading, standardButtonText, tosAcceptanceField,
          tvLoginBody);
    }
    // Runs only after a break, so id identifies the earliest missing view in lookup order; if
    // requestPinTitle were the first absent view, the exception text would end with its
    // package:id/name form, and no later lookups would have run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
