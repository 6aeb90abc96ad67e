/*
 * Wraps the item_simple_settings layout: a LinearLayout root with an ImageView and a TextView
 * resolved by id. bind performs the lookups in order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. Both inflate overloads end in bind,
 * so any binding obtained here has every field set.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ItemSimpleSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView settingsItemNextPointer;

  @NonNull
  public final TextView settingsItemTextView;

  /**
   * Private: instances come only from bind, after every child has been found.
   */
  private ItemSimpleSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView settingsItemNextPointer, @NonNull TextView settingsItemTextView) {
    this.rootView = rootView;
    this.settingsItemNextPointer = settingsItemNextPointer;
    this.settingsItemTextView = settingsItemTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSimpleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimpleSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the LinearLayout root, not parent.
    // Attaching, if asked for, follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_simple_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimpleSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported below.
    int id;
    // A break from this block skips the return and falls through to the error lines after it.
    missingId: {
      id = R.id.settings_item_next_pointer;
      ImageView settingsItemNextPointer = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (settingsItemNextPointer == null) {
        break missingId;
      }

      id = R.id.settings_item_text_view;
      TextView settingsItemTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (settingsItemTextView == null) {
        break missingId;
      }

      return new ItemSimpleSettingsBinding((LinearLayout) rootView, settingsItemNextPointer,
          settingsItemTextView);
    }
    // getResourceName turns the numeric id back into its name, in the form package:id/entry, so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
