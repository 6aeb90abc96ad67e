/*
 * Wraps the discount_info_dialog layout, giving typed access to a cancel button, a description and
 * a header. Inflating runs bind on the new tree; bind resolves cancelButton, dialogDescription and
 * dialogHeader in that order and either constructs the binding with all three or throws a
 * NullPointerException naming the first absent id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class DiscountInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * An ImageButton, which derives from ImageView rather than Button, so the layout must hold that
   * class or a subclass at this id.
   */
  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final TextView dialogDescription;

  @NonNull
  public final TextView dialogHeader;

  private DiscountInfoDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton cancelButton, @NonNull TextView dialogDescription,
      @NonNull TextView dialogHeader) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogDescription = dialogDescription;
    this.dialogHeader = dialogHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiscountInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating into the given parent with attachToRoot false yields the inflated root itself, not
    // the parent, and bind needs that root to resolve the children.
    View root = inflater.inflate(R.layout.discount_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountInfoDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cancelButton;
      ImageButton cancelButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // Example: cancelButton present, dialogDescription absent; the break skips the dialogHeader
      // lookup, so the error names dialogDescription whether or not the header exists.
      id = R.id.dialogDescription;
      TextView dialogDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogDescription == null) {
        break missingId;
      }

      id = R.id.dialogHeader;
      TextView dialogHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, so a wrong root type surfaces as
      // ClassCastException after the children were all found.
      return new DiscountInfoDialogBinding((LinearLayout) rootView, cancelButton, dialogDescription,
          dialogHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
