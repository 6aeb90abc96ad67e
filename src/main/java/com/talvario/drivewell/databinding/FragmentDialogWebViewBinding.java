/*
 * Binds the web-view dialog layout, a RelativeLayout root, to a holder exposing ten child views.
 * They are a DwWebView, a prompt text, a close button, an email EditText, image and layouts, and a
 * ProgressBar with a TextView. inflate builds the tree and hands its top view to bind. bind finds
 * each child by id in order and returns the holder, or throws naming the first id not found.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;

public final class FragmentDialogWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button dialogCloseButton;

  @NonNull
  public final EditText dialogEmailEditText;

  @NonNull
  public final ImageView dialogEmailImageView;

  @NonNull
  public final RelativeLayout dialogEmailLayout;

  @NonNull
  public final TextView dialogPrompt;

  @NonNull
  public final DwWebView dialogWebView;

  @NonNull
  public final RelativeLayout lmEmailButton;

  @NonNull
  public final LinearLayout lmEmailInput;

  @NonNull
  public final ProgressBar standardButtonLoading;

  @NonNull
  public final TextView standardButtonText;

  /**
   * Only bind calls this, after checking that each view is non-null.
   */
  private FragmentDialogWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button dialogCloseButton, @NonNull EditText dialogEmailEditText,
      @NonNull ImageView dialogEmailImageView, @NonNull RelativeLayout dialogEmailLayout,
      @NonNull TextView dialogPrompt, @NonNull DwWebView dialogWebView,
      @NonNull RelativeLayout lmEmailButton, @NonNull LinearLayout lmEmailInput,
      @NonNull ProgressBar standardButtonLoading, @NonNull TextView standardButtonText) {
    this.rootView = rootView;
    this.dialogCloseButton = dialogCloseButton;
    this.dialogEmailEditText = dialogEmailEditText;
    this.dialogEmailImageView = dialogEmailImageView;
    this.dialogEmailLayout = dialogEmailLayout;
    this.dialogPrompt = dialogPrompt;
    this.dialogWebView = dialogWebView;
    this.lmEmailButton = lmEmailButton;
    this.lmEmailInput = lmEmailInput;
    this.standardButtonLoading = standardButtonLoading;
    this.standardButtonText = standardButtonText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same object bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static FragmentDialogWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false so the returned view is the dialog's own top view. When the
    // caller asks for attaching, it is done by hand just after, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_dialog_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id and reports it below.
    int id;
    // The ten lookups stop at the first absent view. If both dialog_prompt and
    // standard_button_text are absent, the block is left at dialog_prompt and only that id is
    // reported.
    missingId: {
      id = R.id.dialog_close_button;
      Button dialogCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogCloseButton == null) {
        break missingId;
      }

      id = R.id.dialog_email_edit_text;
      EditText dialogEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmailEditText == null) {
        break missingId;
      }

      id = R.id.dialog_email_image_view;
      ImageView dialogEmailImageView = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmailImageView == null) {
        break missingId;
      }

      id = R.id.dialog_email_layout;
      RelativeLayout dialogEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogEmailLayout == null) {
        break missingId;
      }

      id = R.id.dialog_prompt;
      TextView dialogPrompt = ViewBindings.findChildViewById(rootView, id);
      if (dialogPrompt == null) {
        break missingId;
      }

      id = R.id.dialog_web_view;
      // The generic lookup takes DwWebView as its type, so a view with this id of another class
      // throws ClassCastException at this assignment instead of yielding null.
      DwWebView dialogWebView = ViewBindings.findChildViewById(rootView, id);
      if (dialogWebView == null) {
        break missingId;
      }

      id = R.id.lm_email_button;
      RelativeLayout lmEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (lmEmailButton == null) {
        break missingId;
      }

      id = R.id.lm_email_input;
      LinearLayout lmEmailInput = ViewBindings.findChildViewById(rootView, id);
      if (lmEmailInput == null) {
        break missingId;
      }

      id = R.id.standard_button_loading;
      ProgressBar standardButtonLoading = ViewBindings.findChildViewById(rootView, id);
      if (standardButtonLoading == null) {
        break missingId;
      }

      id = R.id.standard_button_text;
      TextView standardButtonText = ViewBindings.findChildViewById(rootView, id);
      if (standardButtonText == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only once all ten children are found, and another root
      // class fails here with ClassCastException.
      return new FragmentDialogWebViewBinding((RelativeLayout) rootView, dialogCloseButton,
          dialogEmailEditText, dialogEmailImageView, dialogEmailLayout, dialogPrompt,
          dialogWebView, lmEmailButton, lmEmailInput, standardButtonLoading, standardButtonText);
    }
    // Resolves the failed id, still held in id, to its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind never returns, so a caller cannot end up with a holder that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
