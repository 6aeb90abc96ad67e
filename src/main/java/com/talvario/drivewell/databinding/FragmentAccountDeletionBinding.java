/*
 * Binds the fragment_account_deletion layout, whose ScrollView root contains a button and a detail
 * TextView. bind finds the button first, then the text view, and throws a NullPointerException
 * naming whichever id is missing first. Both inflate overloads inflate the layout and hand the
 * root to bind, so callers get either a fully populated binding or an exception.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentAccountDeletionBinding implements ViewBinding {
  @NonNull
  public final Button requestAccountDeletionButton;

  @NonNull
  public final TextView requestAccountDeletionDetailTextView;

  @NonNull
  private final ScrollView rootView;

  private FragmentAccountDeletionBinding(@NonNull ScrollView rootView,
      @NonNull Button requestAccountDeletionButton,
      @NonNull TextView requestAccountDeletionDetailTextView) {
    this.rootView = rootView;
    this.requestAccountDeletionButton = requestAccountDeletionButton;
    this.requestAccountDeletionDetailTextView = requestAccountDeletionDetailTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeletionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recording the id before each lookup lets the failure path name the missing view.
      id = R.id.requestAccountDeletionButton;
      Button requestAccountDeletionButton =
          (Button) ViewBindings.findChildViewById(rootView, id);
      if (requestAccountDeletionButton == null) {
        break missingId;
      }

      id = R.id.requestAccountDeletionDetailTextView;
      TextView requestAccountDeletionDetailTextView =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestAccountDeletionDetailTextView == null) {
        break missingId;
      }

      // The ScrollView cast happens only after both lookups succeed, so a root of the wrong type
      // throws ClassCastException rather than the missing-view error.
      return new FragmentAccountDeletionBinding((ScrollView) rootView, requestAccountDeletionButton,
          requestAccountDeletionDetailTextView);
    }
    // Only reached via break. id is the button's id if the first lookup failed, otherwise the
    // detail text view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAccountDeletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so the layout root is returned. A true attachToParent then
    // adds it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account_deletion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
