/*
 * Wraps the contact_us_view layout: a LinearLayout root with two TextViews and a Button found by
 * id. Both inflate overloads end in bind, which looks up those three children in order and throws
 * on the first one missing. The contactUsLayout field is not looked up. It is the root itself, so
 * contactUsLayout and getRoot return the same object.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class ContactUsViewBinding {
  @NonNull
  public final TextView contactUsDescription;

  /**
   * Same object as rootView. Changing this view changes the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout contactUsLayout;

  @NonNull
  public final TextView contactUsSubtitle;

  @NonNull
  public final Button emailUsButton;

  @NonNull
  private final LinearLayout rootView;

  private ContactUsViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contactUsDescription, @NonNull LinearLayout contactUsLayout,
      @NonNull TextView contactUsSubtitle, @NonNull Button emailUsButton) {
    this.rootView = rootView;
    this.contactUsDescription = contactUsDescription;
    this.contactUsLayout = contactUsLayout;
    this.contactUsSubtitle = contactUsSubtitle;
    this.emailUsButton = emailUsButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactUsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactUsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the inflated root, which bind needs, not the
    // parent.
    View root = inflater.inflate(R.layout.contact_us_view, parent, false);
    // Requires a non-null parent when true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactUsViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Breaking out of this block skips the return. The throw then names whichever id was last
    // assigned, for example R.id.emailUsButton when only the button is missing.
    missingId: {
      id = R.id.contactUsDescription;
      TextView contactUsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactUsDescription == null) {
        break missingId;
      }

      // The root is cast directly instead of searched for, because findChildViewById looks only
      // among the root's children. A root that is not a LinearLayout throws ClassCastException
      // here, before the remaining lookups.
      LinearLayout contactUsLayout = (LinearLayout) rootView;

      id = R.id.contactUsSubtitle;
      TextView contactUsSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactUsSubtitle == null) {
        break missingId;
      }

      id = R.id.emailUsButton;
      Button emailUsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (emailUsButton == null) {
        break missingId;
      }

      return new ContactUsViewBinding((LinearLayout) rootView, contactUsDescription,
          contactUsLayout, contactUsSubtitle, emailUsButton);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
