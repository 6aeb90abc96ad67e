package com.talvario.drivewell.databinding;

import helpers.CoroutineDelayHelper;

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

/**
 * Binding for the fragment_login_request_pin layout; its root is a ScrollView and every field is
 * non-null after bind.
 */
public final class FragmentLoginRequestPinBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final RelativeLayout errorSummaryLayout;

  @NonNull
  public final TextView headerBold;

  @NonNull
  public final EditText loginEmailEditText;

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
    // Inflates detached and with no parent, so root layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRequestPinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done below so that the root returned is the layout's
    // own view.
    View root = inflater.inflate(R.layout.fragment_login_request_pin, parent, false);
    // Passing true with a null parent ends in a NullPointerException on addView.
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
      RelativeLayout errorSummaryLayout = CoroutineDelayHelper.findView(R.id.errorSummaryLayout, rootView);
      if (errorSummaryLayout == null) {
        break missingId;
      }

      id = R.id.headerBold;
      TextView headerBold = CoroutineDelayHelper.findView(R.id.headerBold, rootView);
      if (headerBold == null) {
        break missingId;
      }

      id = R.id.loginEmailEditText;
      EditText loginEmailEditText = CoroutineDelayHelper.findView(R.id.loginEmailEditText, rootView);
      if (loginEmailEditText == null) {
        break missingId;
      }

      // Taken from rootView directly, so it is the same object as the root and needs no id; a root
      // of another type throws ClassCastException.
      ScrollView loginRequestPinScroll = (ScrollView) rootView;

      id = R.id.requestPinTitle;
      TextView requestPinTitle = CoroutineDelayHelper.findView(R.id.requestPinTitle, rootView);
      if (requestPinTitle == null) {
        break missingId;
      }

      id = R.id.standardButtonLayout;
      RelativeLayout standardButtonLayout = CoroutineDelayHelper.findView(R.id.standardButtonLayout, rootView);
      if (standardButtonLayout == null) {
        break missingId;
      }

      id = R.id.standardButtonLoading;
      ProgressBar standardButtonLoading = CoroutineDelayHelper.findView(R.id.standardButtonLoading, rootView);
      if (standardButtonLoading == null) {
        break missingId;
      }

      id = R.id.standardButtonText;
      TextView standardButtonText = CoroutineDelayHelper.findView(R.id.standardButtonText, rootView);
      if (standardButtonText == null) {
        break missingId;
      }

      id = R.id.tosAcceptanceField;
      LinearLayout tosAcceptanceField = CoroutineDelayHelper.findView(R.id.tosAcceptanceField, rootView);
      if (tosAcceptanceField == null) {
        break missingId;
      }

      id = R.id.tvLoginBody;
      TextView tvLoginBody = CoroutineDelayHelper.findView(R.id.tvLoginBody, rootView);
      if (tvLoginBody == null) {
        break missingId;
      }

      return new FragmentLoginRequestPinBinding((ScrollView) rootView, errorSummaryLayout,
          headerBold, loginEmailEditText, loginRequestPinScroll, requestPinTitle,
          standardButtonLayout, standardButtonLoading, standardButtonText, tosAcceptanceField,
          tvLoginBody);
    }
    // id still holds the last id assigned before the break, which names the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
