/*
 * Holds typed references to the views of the fragment_webview layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes its root to bind, which looks up six
 * child views by id in order, including a DwWebView and three ImageButtons. If all are present it
 * returns the binding; the first one missing ends the search with a NullPointerException naming
 * that id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;

public final class FragmentWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backNav;

  @NonNull
  public final ImageButton forwardNav;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final LinearLayout navButtonsLayout;

  @NonNull
  public final ImageButton reload;

  /**
   * Typed as the app's DwWebView class; bind casts the found view to it, so a view with this id of
   * any other class fails with ClassCastException.
   */
  @NonNull
  public final DwWebView webView;

  private FragmentWebviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton backNav,
      @NonNull ImageButton forwardNav, @NonNull ProgressBar loadingSpinner,
      @NonNull LinearLayout navButtonsLayout, @NonNull ImageButton reload,
      @NonNull DwWebView webView) {
    this.rootView = rootView;
    this.backNav = backNav;
    this.forwardNav = forwardNav;
    this.loadingSpinner = loadingSpinner;
    this.navButtonsLayout = navButtonsLayout;
    this.reload = reload;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout's own root comes back; with attachToParent true it
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Only the final return leaves this block normally; any break lands on the error below.
    missingId: {
      id = R.id.back_nav;
      ImageButton backNav = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.back_nav);
      if (backNav == null) {
        break missingId;
      }

      id = R.id.forward_nav;
      ImageButton forwardNav = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.forward_nav);
      if (forwardNav == null) {
        break missingId;
      }

      id = R.id.loading_spinner;
      ProgressBar loadingSpinner = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading_spinner);
      if (loadingSpinner == null) {
        break missingId;
      }

      id = R.id.nav_buttons_layout;
      LinearLayout navButtonsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.nav_buttons_layout);
      if (navButtonsLayout == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageButton reload = (ImageButton) ViewBindings.findChildViewById(rootView, R.id.reload);
      if (reload == null) {
        break missingId;
      }

      id = R.id.web_view;
      // The last lookup; if it fails, id is R.id.web_view and the message ends with id/web_view.
      DwWebView webView = (DwWebView) ViewBindings.findChildViewById(rootView, R.id.web_view);
      if (webView == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentWebviewBinding((ConstraintLayout) rootView, backNav, forwardNav,
          loadingSpinner, navButtonsLayout, reload, webView);
    }
    // Reports only the first missing view; later ids in the order are never searched once one
    // fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
