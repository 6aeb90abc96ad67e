/*
 * Binds the fragment_account_deletion_brickwall layout: a ScrollView root with a header and a
 * sub-header TextView. bind looks up the header first and the sub-header second, and throws a
 * NullPointerException naming the first one missing. The inflate overloads inflate the layout,
 * optionally attach it, and return bind's result.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentAccountDeletionBrickwallBinding implements ViewBinding {
  @NonNull
  public final TextView accountDeletionConfirmationHeader;

  @NonNull
  public final TextView accountDeletionConfirmationSubHeader;

  @NonNull
  private final ScrollView rootView;

  private FragmentAccountDeletionBrickwallBinding(@NonNull ScrollView rootView,
      @NonNull TextView accountDeletionConfirmationHeader,
      @NonNull TextView accountDeletionConfirmationSubHeader) {
    this.rootView = rootView;
    this.accountDeletionConfirmationHeader = accountDeletionConfirmationHeader;
    this.accountDeletionConfirmationSubHeader = accountDeletionConfirmationSubHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountDeletionBrickwallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before every lookup so that the error path after the block knows which view
      // was absent.
      id = R.id.accountDeletionConfirmationHeader;
      TextView accountDeletionConfirmationHeader =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionConfirmationHeader == null) {
        break missingId;
      }

      id = R.id.accountDeletionConfirmationSubHeader;
      TextView accountDeletionConfirmationSubHeader =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionConfirmationSubHeader == null) {
        break missingId;
      }

      // Reached only when both text views exist. A root that is not a ScrollView fails this cast
      // with ClassCastException.
      return new FragmentAccountDeletionBrickwallBinding((ScrollView) rootView,
          accountDeletionConfirmationHeader, accountDeletionConfirmationSubHeader);
    }
    // If the header lookup failed, the sub-header is never searched for, so only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAccountDeletionBrickwallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountDeletionBrickwallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself rather than the parent, which is what bind
    // searches.
    View root = inflater.inflate(R.layout.fragment_account_deletion_brickwall, parent, false);
    // A true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
