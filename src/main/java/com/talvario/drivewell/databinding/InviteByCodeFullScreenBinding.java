/*
 * Binds the invite_by_code_full_screen layout, whose root is a ConstraintLayout, to five typed
 * children: a share button, an image and three text views. Both inflate overloads end in bind,
 * which searches for each child by id in declaration order and builds the binding only when all
 * five are present. A missing child makes bind throw a NullPointerException whose message carries
 * the resource name of the first id not found.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class InviteByCodeFullScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butShareSendCode;

  @NonNull
  public final ImageView imgInviteMember;

  @NonNull
  public final TextView txtInvitationCode;

  @NonNull
  public final TextView txtInvitationInfo;

  @NonNull
  public final TextView txtInviteMembersHeader;

  private InviteByCodeFullScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button butShareSendCode, @NonNull ImageView imgInviteMember,
      @NonNull TextView txtInvitationCode, @NonNull TextView txtInvitationInfo,
      @NonNull TextView txtInviteMembersHeader) {
    this.rootView = rootView;
    this.butShareSendCode = butShareSendCode;
    this.imgInviteMember = imgInviteMember;
    this.txtInvitationCode = txtInvitationCode;
    this.txtInvitationInfo = txtInvitationInfo;
    this.txtInviteMembersHeader = txtInviteMembersHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteByCodeFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteByCodeFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters but not attached, so the returned view is the layout
    // root; attachment happens only in the addView call below.
    View root = inflater.inflate(R.layout.invite_by_code_full_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteByCodeFullScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw below with id holding the id of that view; id is
    // reassigned before every search so it matches the last attempt.
    missingId: {
      id = R.id.but_share_send_code;
      Button butShareSendCode = (Button) ViewBindings.findChildViewById(rootView, id);
      if (butShareSendCode == null) {
        break missingId;
      }

      id = R.id.img_invite_member;
      ImageView imgInviteMember =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgInviteMember == null) {
        break missingId;
      }

      id = R.id.txt_invitation_code;
      TextView txtInvitationCode =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInvitationCode == null) {
        break missingId;
      }

      id = R.id.txt_invitation_info;
      TextView txtInvitationInfo =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInvitationInfo == null) {
        break missingId;
      }

      id = R.id.txt_invite_members_header;
      TextView txtInviteMembersHeader =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtInviteMembersHeader == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only here, so a root of another type throws
      // ClassCastException after every child lookup has succeeded.
      return new InviteByCodeFullScreenBinding((ConstraintLayout) rootView, butShareSendCode,
          imgInviteMember, txtInvitationCode, txtInvitationInfo, txtInviteMembersHeader);
    }
    // Example: if img_invite_member is absent, but_share_send_code is found first, then the second
    // lookup breaks and the message reports img_invite_member.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
