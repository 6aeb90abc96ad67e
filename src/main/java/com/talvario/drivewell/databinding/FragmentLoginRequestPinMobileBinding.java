/*
 * Binds the fragment_login_request_pin_mobile layout to typed fields and follows the same flow as
 * the other login bindings. inflate creates the tree and calls bind on its root. bind resolves
 * thirteen fields in a fixed order, and twelve of them are separate lookups. It throws at the
 * first child it cannot find. The remaining field, loginRequestPinScroll, is not a lookup; bind
 * fills it with the root ScrollView, which getRoot also returns. Compared with
 * fragment_login_request_pin, this layout adds needAssistanceText and a plain View field,
 * smsComplianceDummyView.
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

public final class FragmentLoginRequestPinMobileBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout errorSummaryLayout;

  @NonNull
  public final TextView headerBold;

  @NonNull
  public final EditText loginEmailEditText;

  /**
   * Holds the root rather than a child; bind casts the root into this field instead of searching
   * for it.
   */
  @NonNull
  public final ScrollView loginRequestPinScroll;

  @NonNull
  public final TextView needAssistanceText;

  @NonNull
  public final TextView requestPinTitle;

  /**
   * Declared as plain View, so any view class carrying this id passes the lookup, and callers get
   * only the View API through this field.
   */
  @NonNull
  public final View smsComplianceDummyView;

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
   * Private; bind is its only caller and passes the root twice, as rootView and as
   * loginRequestPinScroll.
   */
  private FragmentLoginRequestPinMobileBinding(@NonNull ScrollView rootView,
      @NonNull RelativeLayout errorSummaryLayout, @NonNull TextView headerBold,
      @NonNull EditText loginEmailEditText, @NonNull ScrollView loginRequestPinScroll,
      @NonNull TextView needAssistanceText, @NonNull TextView requestPinTitle,
      @NonNull View smsComplianceDummyView, @NonNull RelativeLayout standardButtonLayout,
      @NonNull ProgressBar standardButtonLoading, @NonNull TextView standardButtonText,
      @NonNull LinearLayout tosAcceptanceField, @NonNull TextView tvLoginBody) {
    this.rootView = rootView;
    this.errorSummaryLayout = errorSummaryLayout;
    this.headerBold = headerBold;
    this.loginEmailEditText = loginEmailEditText;
    this.loginRequestPinScroll = loginRequestPinScroll;
    this.needAssistanceText = needAssistanceText;
    this.requestPinTitle = requestPinTitle;
    this.smsComplianceDummyView = smsComplianceDummyView;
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
  public static FragmentLoginRequestPinMobileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and the inflater has no
    // container to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRequestPinMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the parent only guides layout params here,
    // and the addView step below attaches the view, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_request_pin_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRequestPinMobileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.errorSummaryLayout;
      // The generic lookup infers its result type from the variable, so a view with this id but
      // another class throws ClassCastException on assignment rather than returning null.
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

      // findChildViewById looks only below the root, so the root is cast here instead of being
      // looked up; a non-ScrollView root throws ClassCastException.
      ScrollView loginRequestPinScroll = (ScrollView) rootView;

      id = R.id.needAssistanceText;
      TextView needAssistanceText = ViewBindings.findChildViewById(rootView, R.id.needAssistanceText);
      if (needAssistanceText == null) {
        break missingId;
      }

      id = R.id.requestPinTitle;
      TextView requestPinTitle = ViewBindings.findChildViewById(rootView, R.id.requestPinTitle);
      if (requestPinTitle == null) {
        break missingId;
      }

      id = R.id.smsComplianceDummyView;
      // Because the target type is View, no class mismatch can make this assignment fail; only an
      // absent id leads to the break.
      View smsComplianceDummyView = ViewBindings.findChildViewById(rootView, R.id.smsComplianceDummyView);
      if (smsComplianceDummyView == null) {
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

      // Reached only after all twelve lookups succeed, so none of the thirteen stored references
      // is null.
      return new FragmentLoginRequestPinMobileBinding((ScrollView) rootView, errorSummaryLayout,
          headerBold, loginEmailEditText, loginRequestPinScroll, needAssistanceText, requestPinTitle,
          smsComplianceDummyView, standardButtonLayout, standardButtonLoading, standardButtonText,
          tosAcceptanceField, tvLoginBody);
    }
    // id still holds the value set just before the failed lookup; if smsComplianceDummyView is the
    // first view missing, the message names that id in package:id/name form, and the five lookups
    // after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
