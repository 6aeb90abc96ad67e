/*
 * Binds a dismissible lockout layout variant, a ScrollView root with title, details, steps, a fix
 * button, a dismiss button and an image view under hig_lockout_icon. Both inflate overloads build
 * the tree and hand its root to bind. Bind requires all seven child views and throws on the first
 * one missing, so every stored view was found.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class FragmentDismissibleLockoutHigBinding {
  private final ScrollView rootView;

  public final TextView details;

  public final ImageButton dismissButton;

  public final Button fixButton;

  public final ImageView higLockoutIcon;

  public final TextView steps;

  public final LinearLayout stepsLayout;

  public final TextView title;

  private FragmentDismissibleLockoutHigBinding(ScrollView rootView,
      TextView details, ImageButton dismissButton, Button fixButton,
      ImageView higLockoutIcon, TextView steps, LinearLayout stepsLayout,
      TextView title) {
    this.rootView = rootView;
    this.details = details;
    this.dismissButton = dismissButton;
    this.fixButton = fixButton;
    this.higLockoutIcon = higLockoutIcon;
    this.steps = steps;
    this.stepsLayout = stepsLayout;
    this.title = title;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static FragmentDismissibleLockoutHigBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDismissibleLockoutHigBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here so root takes layout params from parent; the next lines attach it, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dismissible_lockout_hig, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike FragmentDismissibleLockoutBinding, every view here is required; lookups run from
   * details to title and the first absent id is the one reported.
   */
  public static FragmentDismissibleLockoutHigBinding bind(View rootView) {
    // On a missing view, breaks out with id holding its resource id.
    int id;
    missingId: {
      id = R.id.details;
      TextView details = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      ImageButton dismissButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.fix_button;
      Button fixButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (fixButton == null) {
        break missingId;
      }

      // The image view is required, so a layout without hig_lockout_icon fails bind.
      id = R.id.hig_lockout_icon;
      ImageView higLockoutIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (higLockoutIcon == null) {
        break missingId;
      }

      id = R.id.steps;
      TextView steps = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (steps == null) {
        break missingId;
      }

      id = R.id.steps_layout;
      LinearLayout stepsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (stepsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the cast needs a ScrollView root.
      return new FragmentDismissibleLockoutHigBinding((ScrollView) rootView, details, dismissButton,
          fixButton, higLockoutIcon, steps, stepsLayout, title);
    }
    // Reached only through a break; id then names the first missing view, which getResourceName
    // turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
