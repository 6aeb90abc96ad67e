/*
 * Holds typed references to the views of the generic_web_view layout, whose root is a ScrollView
 * holding a DwWebView, an error TextView and a ProgressBar. inflate builds the layout and passes
 * its root to bind. bind finds the three views by id in order and builds the binding only if all
 * exist, otherwise throwing a NullPointerException that names the first missing id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;

public final class GenericWebViewBinding implements ViewBinding {
  /**
   * The outer ScrollView, reachable only through getRoot; bind casts the view it receives to fill
   * this.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as the app's DwWebView class; bind casts to it, so a view with this id of any other
   * class fails with ClassCastException.
   */
  @NonNull
  public final DwWebView crashRequirementsWebView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ProgressBar loading;

  private GenericWebViewBinding(@NonNull ScrollView rootView,
      @NonNull DwWebView crashRequirementsWebView, @NonNull TextView errorText,
      @NonNull ProgressBar loading) {
    this.rootView = rootView;
    this.crashRequirementsWebView = crashRequirementsWebView;
    this.errorText = errorText;
    this.loading = loading;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static GenericWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenericWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the ScrollView itself is returned; attachToParent true adds it
    // afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.generic_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenericWebViewBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Each break skips the return and goes to the error code after the block.
    missingId: {
      id = R.id.crash_requirements_web_view;
      DwWebView crashRequirementsWebView = (DwWebView) ViewBindings.findChildViewById(rootView, R.id.crash_requirements_web_view);
      if (crashRequirementsWebView == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = (TextView) ViewBindings.findChildViewById(rootView, R.id.error_text);
      if (errorText == null) {
        break missingId;
      }

      // R.id.loading is also used in another layout; the search covers only this rootView, so it
      // finds the ProgressBar here.
      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a ScrollView
      // throws ClassCastException.
      return new GenericWebViewBinding((ScrollView) rootView, crashRequirementsWebView, errorText,
          loading);
    }
    // For example, if the web view is found but error_text is not, id is R.id.error_text and the
    // message ends with id/error_text; loading is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
