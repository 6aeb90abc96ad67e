/*
 * Binds R.layout.fragment_invite_drivers, whose root is a ScrollView holding an inner LinearLayout
 * with invitation and connected sections, title and details texts, and continue and skip buttons.
 * inflate builds the tree and hands it to bind, which resolves all eight children by id in order
 * and throws on the first absent one before the private constructor runs. No field refers to the
 * root; getRoot alone returns the ScrollView.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentInviteDriversBinding {
  @NonNull
  public final LinearLayout connectedLayout;

  @NonNull
  public final TextView connectedTitle;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView details;

  @NonNull
  public final LinearLayout invitationLayout;

  /**
   * A child of the ScrollView, not the root itself, so it is searched for like any other view and
   * can trigger the missing-id error.
   */
  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView title;

  /**
   * Typed as ScrollView, so bind's final cast throws ClassCastException if the inflated root is
   * any other class.
   */
  @NonNull
  private final ScrollView rootView;

  private FragmentInviteDriversBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout connectedLayout, @NonNull TextView connectedTitle,
      @NonNull Button continueButton, @NonNull TextView details,
      @NonNull LinearLayout invitationLayout, @NonNull LinearLayout rootLinearLayout,
      @NonNull Button skipButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.connectedLayout = connectedLayout;
    this.connectedTitle = connectedTitle;
    this.continueButton = continueButton;
    this.details = details;
    this.invitationLayout = invitationLayout;
    this.rootLinearLayout = rootLinearLayout;
    this.skipButton = skipButton;
    this.title = title;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInviteDriversBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInviteDriversBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view the layout root, which bind casts to
    // ScrollView; attaching, when requested, happens below and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_invite_drivers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInviteDriversBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that is missing.
    int id;
    missingId: {
      // Lookup order matches the constructor's parameter order, and id is updated before each
      // search so the message below names the first missing view.
      id = R.id.connected_layout;
      LinearLayout connectedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (connectedLayout == null) {
        break missingId;
      }

      id = R.id.connected_title;
      TextView connectedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (connectedTitle == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.invitation_layout;
      LinearLayout invitationLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (invitationLayout == null) {
        break missingId;
      }

      id = R.id.root_linear_layout;
      LinearLayout rootLinearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLinearLayout == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded, so every field is non-null.
      return new FragmentInviteDriversBinding((ScrollView) rootView, connectedLayout,
          connectedTitle, continueButton, details, invitationLayout, rootLinearLayout, skipButton,
          title);
    }
    // Example: a layout lacking both skip_button and title reports skip_button, since its check
    // runs first and breaks out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
