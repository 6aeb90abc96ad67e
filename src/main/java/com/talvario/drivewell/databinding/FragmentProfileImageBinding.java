/*
 * Binds the profile photo layout: a RelativeLayout root that is also exposed as
 * registerProfilePhotoLayout. The root holds a TextView and a RoundedImageView from the app's
 * widgets package. inflate creates the tree and passes it to bind. bind looks up the two children
 * by id and either returns a complete instance or throws a NullPointerException naming the first
 * missing id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.RoundedImageView;

public final class FragmentProfileImageBinding implements ViewBinding {
  @NonNull
  public final TextView registerOptionalProfilePhotoTextView;

  @NonNull
  public final RoundedImageView registerProfilePhotoImageView;

  /**
   * Same object as rootView; it is the root, not a child found by id.
   */
  @NonNull
  public final RelativeLayout registerProfilePhotoLayout;

  @NonNull
  private final RelativeLayout rootView;

  private FragmentProfileImageBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView registerOptionalProfilePhotoTextView,
      @NonNull RoundedImageView registerProfilePhotoImageView,
      @NonNull RelativeLayout registerProfilePhotoLayout) {
    this.rootView = rootView;
    this.registerOptionalProfilePhotoTextView = registerOptionalProfilePhotoTextView;
    this.registerProfilePhotoImageView = registerProfilePhotoImageView;
    this.registerProfilePhotoLayout = registerProfilePhotoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; the optional attach below
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_profile_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileImageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.register_optional_profile_photo_text_view;
      TextView registerOptionalProfilePhotoTextView = ViewBindings.findChildViewById(rootView, id);
      if (registerOptionalProfilePhotoTextView == null) {
        break missingId;
      }

      id = R.id.register_profile_photo_image_view;
      // The RoundedImageView type is enforced by the cast on assignment, so a view of another
      // class under this id throws ClassCastException instead of the missing-view error.
      RoundedImageView registerProfilePhotoImageView = ViewBindings.findChildViewById(rootView, id);
      if (registerProfilePhotoImageView == null) {
        break missingId;
      }

      // Taken from the root with no lookup, so no null check is needed, but rootView must be a
      // RelativeLayout or the cast throws.
      RelativeLayout registerProfilePhotoLayout = (RelativeLayout) rootView;

      return new FragmentProfileImageBinding((RelativeLayout) rootView,
          registerOptionalProfilePhotoTextView, registerProfilePhotoImageView,
          registerProfilePhotoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
