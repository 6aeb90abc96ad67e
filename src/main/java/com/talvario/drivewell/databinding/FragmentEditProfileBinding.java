/*
 * Binds the views with IDs in the fragment_edit_profile layout to typed final fields, under a
 * LinearLayout root. The inflate overloads build the tree from that layout and pass its root to
 * bind. bind looks up six child views by ID in a fixed order and builds the binding only if all of
 * them are found; otherwise it throws, naming the first missing ID. The root is cast to
 * LinearLayout only after every lookup succeeds.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentEditProfileBinding {
  @NonNull
  public final RelativeLayout errorSummaryLayout;

  @NonNull
  public final LinearLayout profileContainerLayout;

  @NonNull
  public final RelativeLayout saveProfileLayout;

  @NonNull
  public final ProgressBar saveProfileProgress;

  @NonNull
  public final TextView saveProfileText;

  @NonNull
  public final TextView successMessage;

  /**
   * Reached only through getRoot; it is the tree bind received, not a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  private FragmentEditProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout errorSummaryLayout,
      @NonNull LinearLayout profileContainerLayout,
      @NonNull RelativeLayout saveProfileLayout,
      @NonNull ProgressBar saveProfileProgress,
      @NonNull TextView saveProfileText,
      @NonNull TextView successMessage) {
    this.rootView = rootView;
    this.errorSummaryLayout = errorSummaryLayout;
    this.profileContainerLayout = profileContainerLayout;
    this.saveProfileLayout = saveProfileLayout;
    this.saveProfileProgress = saveProfileProgress;
    this.saveProfileText = saveProfileText;
    this.successMessage = successMessage;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies layout parameters for the
    // root, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    // A true attachToParent with a null parent fails here, on addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileBinding bind(@NonNull View rootView) {
    // id tracks the lookup under way, so the code after the labeled block can name the view that
    // was missing.
    int id;
    missingId: {
      id = R.id.errorSummaryLayout;
      // Only views beneath rootView are searched, and the result is cast to the declared type,
      // here RelativeLayout.
      RelativeLayout errorSummaryLayout = ViewBindings.findChildViewById(rootView, R.id.errorSummaryLayout);
      if (errorSummaryLayout == null) {
        break missingId;
      }

      id = R.id.profileContainerLayout;
      LinearLayout profileContainerLayout = ViewBindings.findChildViewById(rootView, R.id.profileContainerLayout);
      if (profileContainerLayout == null) {
        break missingId;
      }

      id = R.id.saveProfileLayout;
      RelativeLayout saveProfileLayout = ViewBindings.findChildViewById(rootView, R.id.saveProfileLayout);
      if (saveProfileLayout == null) {
        break missingId;
      }

      id = R.id.saveProfileProgress;
      ProgressBar saveProfileProgress = ViewBindings.findChildViewById(rootView, R.id.saveProfileProgress);
      if (saveProfileProgress == null) {
        break missingId;
      }

      id = R.id.saveProfileText;
      TextView saveProfileText = ViewBindings.findChildViewById(rootView, R.id.saveProfileText);
      if (saveProfileText == null) {
        break missingId;
      }

      id = R.id.successMessage;
      TextView successMessage = ViewBindings.findChildViewById(rootView, R.id.successMessage);
      if (successMessage == null) {
        break missingId;
      }

      // The root cast comes last, so a root that is not a LinearLayout fails with
      // ClassCastException only when every child was found.
      return new FragmentEditProfileBinding((LinearLayout) rootView, errorSummaryLayout,
          profileContainerLayout, saveProfileLayout, saveProfileProgress, saveProfileText,
          successMessage);
    }
    // The name comes back as package:type/entry; if successMessage were missing, for example, it
    // would end in id/successMessage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
