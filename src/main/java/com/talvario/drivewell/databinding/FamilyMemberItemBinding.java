/*
 * Binds one family member row, a FrameLayout root with nested containers, buttons, a profile
 * image, a divider and several text views. inflate inflates R.layout.family_member_item and passes
 * the root to bind. bind resolves sixteen child views in a fixed order and, only if every one is
 * found, hands them with the root to the private constructor. A single missing id aborts the chain
 * and is reported by name, so a caller never receives a partly filled binding. Because bind is
 * public, a row inflated elsewhere can be wrapped the same way, provided its root is a
 * FrameLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.ClickableLinearLayout;
import com.talvario.drivewell.widgets.RoundedImageView;

public final class FamilyMemberItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind requires the layout's top-level view to be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button butToggleSharing;

  @NonNull
  public final ConstraintLayout cnstMemberItemSlidingContainer;

  @NonNull
  public final FrameLayout frmMemberIconContainer;

  @NonNull
  public final ImageView imgDeleteIcon;

  @NonNull
  public final TextView imgMemberNameAbv;

  @NonNull
  public final Button inviteDriversButton;

  /**
   * Declared with the project's ClickableLinearLayout type, so the view with this id in the layout
   * must be that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final ClickableLinearLayout linDeleteContainer;

  @NonNull
  public final LinearLayout linSharingItemContainer;

  @NonNull
  public final RelativeLayout relUserItemContainer;

  /**
   * Typed as the project's RoundedImageView, so the layout must declare that class, or a subclass,
   * for rimg_profile_photo.
   */
  @NonNull
  public final RoundedImageView rimgProfilePhoto;

  @NonNull
  public final TextView txtAdminLabel;

  @NonNull
  public final TextView txtLastLocation;

  @NonNull
  public final TextView txtMemberScore;

  @NonNull
  public final TextView txtMemberUsername;

  @NonNull
  public final TextView txtRemoveMember;

  /**
   * Kept as a plain View, so any view type may carry the view_divider id without a cast failure.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Private, so the only way to obtain an instance is through bind, which null-checks each
   * argument before calling here.
   */
  private FamilyMemberItemBinding(@NonNull FrameLayout rootView, @NonNull Button butToggleSharing,
      @NonNull ConstraintLayout cnstMemberItemSlidingContainer,
      @NonNull FrameLayout frmMemberIconContainer, @NonNull ImageView imgDeleteIcon,
      @NonNull TextView imgMemberNameAbv, @NonNull Button inviteDriversButton,
      @NonNull ClickableLinearLayout linDeleteContainer,
      @NonNull LinearLayout linSharingItemContainer,
      @NonNull RelativeLayout relUserItemContainer, @NonNull RoundedImageView rimgProfilePhoto,
      @NonNull TextView txtAdminLabel, @NonNull TextView txtLastLocation,
      @NonNull TextView txtMemberScore, @NonNull TextView txtMemberUsername,
      @NonNull TextView txtRemoveMember, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.butToggleSharing = butToggleSharing;
    this.cnstMemberItemSlidingContainer = cnstMemberItemSlidingContainer;
    this.frmMemberIconContainer = frmMemberIconContainer;
    this.imgDeleteIcon = imgDeleteIcon;
    this.imgMemberNameAbv = imgMemberNameAbv;
    this.inviteDriversButton = inviteDriversButton;
    this.linDeleteContainer = linDeleteContainer;
    this.linSharingItemContainer = linSharingItemContainer;
    this.relUserItemContainer = relUserItemContainer;
    this.rimgProfilePhoto = rimgProfilePhoto;
    this.txtAdminLabel = txtAdminLabel;
    this.txtLastLocation = txtLastLocation;
    this.txtMemberScore = txtMemberScore;
    this.txtMemberUsername = txtMemberUsername;
    this.txtRemoveMember = txtRemoveMember;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Shared by both inflate overloads; the one-argument form passes a null parent and false, which
   * yields a detached root with no parent-supplied layout params.
   */
  @NonNull
  public static FamilyMemberItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_member_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyMemberItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in declaration order and stop at the first null, so if several views are missing
    // only the earliest in this sequence is reported. Example: if both img_delete_icon and
    // txt_admin_label are absent, the exception names img_delete_icon.
    missingId: {
      id = R.id.but_toggle_sharing;
      Button butToggleSharing = (Button) ViewBindings.findChildViewById(rootView, id);
      if (butToggleSharing == null) {
        break missingId;
      }

      id = R.id.cnst_member_item_sliding_container;
      ConstraintLayout cnstMemberItemSlidingContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cnstMemberItemSlidingContainer == null) {
        break missingId;
      }

      id = R.id.frm_member_icon_container;
      FrameLayout frmMemberIconContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frmMemberIconContainer == null) {
        break missingId;
      }

      id = R.id.img_delete_icon;
      ImageView imgDeleteIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteIcon == null) {
        break missingId;
      }

      id = R.id.img_member_name_abv;
      TextView imgMemberNameAbv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (imgMemberNameAbv == null) {
        break missingId;
      }

      id = R.id.invite_drivers_button;
      Button inviteDriversButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (inviteDriversButton == null) {
        break missingId;
      }

      id = R.id.lin_delete_container;
      ClickableLinearLayout linDeleteContainer = (ClickableLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linDeleteContainer == null) {
        break missingId;
      }

      id = R.id.lin_sharing_item_container;
      LinearLayout linSharingItemContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linSharingItemContainer == null) {
        break missingId;
      }

      id = R.id.rel_user_item_container;
      RelativeLayout relUserItemContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (relUserItemContainer == null) {
        break missingId;
      }

      id = R.id.rimg_profile_photo;
      RoundedImageView rimgProfilePhoto = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (rimgProfilePhoto == null) {
        break missingId;
      }

      id = R.id.txt_admin_label;
      TextView txtAdminLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtAdminLabel == null) {
        break missingId;
      }

      id = R.id.txt_last_location;
      TextView txtLastLocation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLastLocation == null) {
        break missingId;
      }

      id = R.id.txt_member_score;
      TextView txtMemberScore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMemberScore == null) {
        break missingId;
      }

      id = R.id.txt_member_username;
      TextView txtMemberUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtMemberUsername == null) {
        break missingId;
      }

      id = R.id.txt_remove_member;
      TextView txtRemoveMember = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtRemoveMember == null) {
        break missingId;
      }

      id = R.id.view_divider;
      // The only lookup without a cast, matching the field's View type.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root is cast to FrameLayout here,
      // after the lookups, so a wrong root type surfaces as ClassCastException only once every
      // child was found.
      return new FamilyMemberItemBinding((FrameLayout) rootView, butToggleSharing,
          cnstMemberItemSlidingContainer, frmMemberIconContainer, imgDeleteIcon, imgMemberNameAbv,
          inviteDriversButton, linDeleteContainer, linSharingItemContainer, relUserItemContainer,
          rimgProfilePhoto, txtAdminLabel, txtLastLocation, txtMemberScore, txtMemberUsername,
          txtRemoveMember, viewDivider);
    }
    // id is the value set just before the failing lookup, so the message carries that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
