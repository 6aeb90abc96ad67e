/*
 * Binds the fragment_create_family_notice layout: a ConstraintLayout root with a create button, a
 * second choice held as a TextView, an image and a header. inflate builds the tree, and bind
 * collects the four children by ID. It either throws with the first missing one's name or returns
 * a binding exposing them as final fields.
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

import com.talvario.drivewell.R;

public final class FragmentCreateFamilyNoticeBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button butCreateFamily;

  /**
   * Typed as TextView, so bind accepts any TextView subclass with this ID, a Button included, and
   * callers get only TextView methods.
   */
  @NonNull
  public final TextView butNotCreateButton;

  @NonNull
  public final ImageView imgFamily;

  @NonNull
  public final TextView txtHeader;

  private FragmentCreateFamilyNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button butCreateFamily, @NonNull TextView butNotCreateButton,
      @NonNull ImageView imgFamily, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.butCreateFamily = butCreateFamily;
    this.butNotCreateButton = butNotCreateButton;
    this.imgFamily = imgFamily;
    this.txtHeader = txtHeader;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateFamilyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so root is always the inflated ConstraintLayout. attachToParent
   * true then calls addView on parent, which must not be null.
   */
  @NonNull
  public static FragmentCreateFamilyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_create_family_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateFamilyNoticeBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    // IDs are checked in the order but_create_family, but_not_create_button, img_family,
    // txt_header, and only the first absent one is reported.
    missingId: {
      id = R.id.but_create_family;
      Button butCreateFamily = (Button) ViewBindings.findChildViewById(rootView, id);
      if (butCreateFamily == null) {
        break missingId;
      }

      id = R.id.but_not_create_button;
      TextView butNotCreateButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (butNotCreateButton == null) {
        break missingId;
      }

      id = R.id.img_family;
      ImageView imgFamily = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgFamily == null) {
        break missingId;
      }

      id = R.id.txt_header;
      TextView txtHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it can never trigger the missing-ID path; a
      // non-ConstraintLayout root throws ClassCastException here.
      return new FragmentCreateFamilyNoticeBinding((ConstraintLayout) rootView, butCreateFamily,
          butNotCreateButton, imgFamily, txtHeader);
    }
    // Converts the failing ID to its resource name so the message ends in an entry such as
    // :id/img_family.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
