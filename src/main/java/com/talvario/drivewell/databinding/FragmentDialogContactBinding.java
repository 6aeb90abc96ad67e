/*
 * Binds the contact dialog layout, a RelativeLayout root, to a holder exposing thirteen child
 * views. Among them are an email EditText, send and close buttons, an error layout, a warning
 * arrow and several texts. inflate creates the tree and hands its top view to bind. bind resolves
 * each child by id in a fixed order, then either returns the holder built in one constructor call
 * or throws naming the first id it could not find. The holder has no setters and keeps these
 * references for its whole life.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentDialogContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final EditText customEmailEditText;

  @NonNull
  public final ImageView dialogBadgeImage;

  @NonNull
  public final LinearLayout emailLayout;

  @NonNull
  public final TextView enterValidEmail;

  @NonNull
  public final RelativeLayout errorLayout;

  @NonNull
  public final ImageView inviteEmailImageView;

  @NonNull
  public final TextView messageDialog;

  @NonNull
  public final RelativeLayout registerEmailLayout;

  @NonNull
  public final Button sendEmailButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView warningArrow;

  /**
   * Private, and bind is the only caller, so none of the fourteen references can be null.
   */
  private FragmentDialogContactBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button closeButton,
      @NonNull EditText customEmailEditText, @NonNull ImageView dialogBadgeImage,
      @NonNull LinearLayout emailLayout, @NonNull TextView enterValidEmail,
      @NonNull RelativeLayout errorLayout, @NonNull ImageView inviteEmailImageView,
      @NonNull TextView messageDialog, @NonNull RelativeLayout registerEmailLayout,
      @NonNull Button sendEmailButton, @NonNull TextView title, @NonNull ImageView warningArrow) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.customEmailEditText = customEmailEditText;
    this.dialogBadgeImage = dialogBadgeImage;
    this.emailLayout = emailLayout;
    this.enterValidEmail = enterValidEmail;
    this.errorLayout = errorLayout;
    this.inviteEmailImageView = inviteEmailImageView;
    this.messageDialog = messageDialog;
    this.registerEmailLayout = registerEmailLayout;
    this.sendEmailButton = sendEmailButton;
    this.title = title;
    this.warningArrow = warningArrow;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root exactly as it was passed to bind.
    return rootView;
  }

  @NonNull
  public static FragmentDialogContactBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's top view itself. With true it would
    // return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.fragment_dialog_contact, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogContactBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id and reports it below.
    int id;
    // Order matters only for reporting, because lookups stop at the first absent view. If
    // custom_email_edit_text and warning_arrow are both absent, the error names
    // custom_email_edit_text.
    missingId: {
      // Several ids here, such as bottom_layout, close_button and title, are the same R.id
      // constants the badge dialog uses. Each lookup is scoped to this rootView, so the two
      // layouts do not interfere.
      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.custom_email_edit_text;
      // The generic lookup takes the declared type, so a view with this id that is not an EditText
      // throws ClassCastException here.
      EditText customEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (customEmailEditText == null) {
        break missingId;
      }

      id = R.id.dialog_badge_image;
      ImageView dialogBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogBadgeImage == null) {
        break missingId;
      }

      id = R.id.email_layout;
      LinearLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.enter_valid_email;
      TextView enterValidEmail = ViewBindings.findChildViewById(rootView, id);
      if (enterValidEmail == null) {
        break missingId;
      }

      id = R.id.error_layout;
      RelativeLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.invite_email_image_view;
      ImageView inviteEmailImageView = ViewBindings.findChildViewById(rootView, id);
      if (inviteEmailImageView == null) {
        break missingId;
      }

      id = R.id.message_dialog;
      TextView messageDialog = ViewBindings.findChildViewById(rootView, id);
      if (messageDialog == null) {
        break missingId;
      }

      id = R.id.register_email_layout;
      RelativeLayout registerEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailLayout == null) {
        break missingId;
      }

      id = R.id.send_email_button;
      Button sendEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (sendEmailButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.warning_arrow;
      ImageView warningArrow = ViewBindings.findChildViewById(rootView, id);
      if (warningArrow == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout happens last, and any other top-view class fails here
      // with ClassCastException.
      return new FragmentDialogContactBinding((RelativeLayout) rootView, bottomLayout, closeButton,
          customEmailEditText, dialogBadgeImage, emailLayout, enterValidEmail, errorLayout,
          inviteEmailImageView, messageDialog, registerEmailLayout, sendEmailButton, title,
          warningArrow);
    }
    // id holds the last id tried, which is the failed one, and getResourceName turns it into its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing means a caller never receives a holder with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
