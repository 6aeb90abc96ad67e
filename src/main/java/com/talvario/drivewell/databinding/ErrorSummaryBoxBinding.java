/*
 * Binds the error summary box layout to its header and message text views; the RelativeLayout root
 * also serves as the summary container field. inflate inflates R.layout.error_summary_box and
 * hands the view to bind. bind looks up the two text views in order and either builds the binding
 * or throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ErrorSummaryBoxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root view itself, not from an id lookup.
   */
  @NonNull
  public final RelativeLayout enrollErrorSummaryLayout;

  @NonNull
  public final TextView errorSummaryTextView;

  @NonNull
  public final TextView summaryHeaderText;

  private ErrorSummaryBoxBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout enrollErrorSummaryLayout, @NonNull TextView errorSummaryTextView,
      @NonNull TextView summaryHeaderText) {
    this.rootView = rootView;
    this.enrollErrorSummaryLayout = enrollErrorSummaryLayout;
    this.errorSummaryTextView = errorSummaryTextView;
    this.summaryHeaderText = summaryHeaderText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorSummaryBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorSummaryBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params here; attachment is left to the explicit
    // addView below, which needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.error_summary_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorSummaryBoxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // No lookup is needed for this field, so it can never trigger the missing-view exception; a
      // root that is not a RelativeLayout fails here with ClassCastException instead.
      RelativeLayout enrollErrorSummaryLayout = (RelativeLayout) rootView;

      id = R.id.error_summary_text_view;
      TextView errorSummaryTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (errorSummaryTextView == null) {
        break missingId;
      }

      id = R.id.summary_header_text;
      TextView summaryHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (summaryHeaderText == null) {
        break missingId;
      }

      return new ErrorSummaryBoxBinding((RelativeLayout) rootView, enrollErrorSummaryLayout,
          errorSummaryTextView, summaryHeaderText);
    }
    // id still holds whichever of the two text-view ids was assigned just before the break, so the
    // message names the view that was not found; if both are absent, error_summary_text_view is
    // the one reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
