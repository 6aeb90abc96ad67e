/*
 * Wraps the contacts_item layout: a LinearLayout root holding a CheckBox and two TextViews,
 * contactEmail and contactName. Both inflate overloads delegate to bind. bind looks up the three
 * children in order and builds the binding only when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class ContactsItemBinding {
  /**
   * Only a reference is held. The checked state is not read or set by this class.
   */
  @NonNull
  public final CheckBox contactCheckbox;

  @NonNull
  public final TextView contactEmail;

  @NonNull
  public final TextView contactName;

  @NonNull
  private final LinearLayout rootView;

  private ContactsItemBinding(@NonNull LinearLayout rootView, @NonNull CheckBox contactCheckbox,
      @NonNull TextView contactEmail, @NonNull TextView contactName) {
    this.rootView = rootView;
    this.contactCheckbox = contactCheckbox;
    this.contactEmail = contactEmail;
    this.contactName = contactName;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the item root that bind expects,
    // not the parent.
    View root = inflater.inflate(R.layout.contacts_item, parent, false);
    // attachToParent true needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactsItemBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Lookups run in the order contactCheckbox, contactEmail, contactName. If both text views are
    // missing, only R.id.contactEmail is reported, because the break happens before contactName is
    // searched.
    missingId: {
      id = R.id.contactCheckbox;
      CheckBox contactCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (contactCheckbox == null) {
        break missingId;
      }

      id = R.id.contactEmail;
      TextView contactEmail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactEmail == null) {
        break missingId;
      }

      id = R.id.contactName;
      TextView contactName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ContactsItemBinding((LinearLayout) rootView, contactCheckbox, contactEmail,
          contactName);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
