/*
 * Binds register_header, a LinearLayout holding a skip area with its image, title and body text.
 * Besides the usual inflate and bind entry points, RegistrationHeaderBinding also calls bind on
 * the view of an included layout, so these lookups and error messages surface there too. bind
 * stops at the first absent view and throws a NullPointerException with its resource name.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class RegisterHeaderBinding {
  private final LinearLayout rootView;

  public final RelativeLayout registerSkip;

  public final TextView registerSkipBody;

  public final ImageView registerSkipImage;

  public final TextView registerSkipTitle;

  private RegisterHeaderBinding(LinearLayout rootView, RelativeLayout registerSkip,
      TextView registerSkipBody, ImageView registerSkipImage, TextView registerSkipTitle) {
    this.rootView = rootView;
    this.registerSkip = registerSkip;
    this.registerSkipBody = registerSkipBody;
    this.registerSkipImage = registerSkipImage;
    this.registerSkipTitle = registerSkipTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static RegisterHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegisterHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, then runs bind on the new root whether or not it was added to
    // parent.
    View root = inflater.inflate(R.layout.register_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegisterHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      // The search checks the register_skip container first and then its three children, each
      // under rootView; this order decides which missing ID is reported when several are absent.
      id = R.id.register_skip;
      RelativeLayout registerSkip =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerSkip == null) {
        break missingId;
      }

      id = R.id.register_skip_body;
      TextView registerSkipBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerSkipBody == null) {
        break missingId;
      }

      id = R.id.register_skip_image;
      ImageView registerSkipImage =
          (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (registerSkipImage == null) {
        break missingId;
      }

      id = R.id.register_skip_title;
      TextView registerSkipTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerSkipTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new RegisterHeaderBinding((LinearLayout) rootView, registerSkip, registerSkipBody,
          registerSkipImage, registerSkipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
