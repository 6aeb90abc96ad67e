/*
 * Binds the badge dialog layout, a RelativeLayout root, to a holder exposing nine child views: the
 * badge image, the title, summary and message texts, the close and share controls, and the
 * screenshot, bottom and share layouts. inflate produces the view tree and passes its top view to
 * bind. bind finds each child by id in order and either builds the holder or throws naming the
 * first absent id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentDialogBadgeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final ImageView dialogBadgeImage;

  @NonNull
  public final TextView messageDialog;

  @NonNull
  public final LinearLayout screenshotArea;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final RelativeLayout shareLayout;

  @NonNull
  public final TextView summaryDialog;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind, after each view has been found non-null.
   */
  private FragmentDialogBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button closeButton,
      @NonNull ImageView dialogBadgeImage, @NonNull TextView messageDialog,
      @NonNull LinearLayout screenshotArea, @NonNull ImageView shareButton,
      @NonNull RelativeLayout shareLayout, @NonNull TextView summaryDialog, @NonNull TextView title) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.closeButton = closeButton;
    this.dialogBadgeImage = dialogBadgeImage;
    this.messageDialog = messageDialog;
    this.screenshotArea = screenshotArea;
    this.shareButton = shareButton;
    this.shareLayout = shareLayout;
    this.summaryDialog = summaryDialog;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the dialog's own top view, not the parent.
    // Attaching, when asked for, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogBadgeBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id and reports it below.
    int id;
    // The checks run in field order, from bottom_layout to title. If screenshot_area and title are
    // both absent, the block exits at screenshot_area and that is the one reported.
    missingId: {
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

      id = R.id.dialog_badge_image;
      ImageView dialogBadgeImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogBadgeImage == null) {
        break missingId;
      }

      id = R.id.message_dialog;
      TextView messageDialog = ViewBindings.findChildViewById(rootView, id);
      if (messageDialog == null) {
        break missingId;
      }

      id = R.id.screenshot_area;
      LinearLayout screenshotArea = ViewBindings.findChildViewById(rootView, id);
      if (screenshotArea == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.share_layout;
      RelativeLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.summary_dialog;
      TextView summaryDialog = ViewBindings.findChildViewById(rootView, id);
      if (summaryDialog == null) {
        break missingId;
      }

      // R.id.title is an app-wide constant, but the search is confined to this rootView, so a
      // title view elsewhere in the window cannot satisfy it.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A top view that is not a RelativeLayout fails this cast with ClassCastException, after all
      // nine children have been found.
      return new FragmentDialogBadgeBinding((RelativeLayout) rootView, bottomLayout, closeButton,
          dialogBadgeImage, messageDialog, screenshotArea, shareButton, shareLayout, summaryDialog,
          title);
    }
    // id still holds the constant of the failed lookup, which is resolved to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
