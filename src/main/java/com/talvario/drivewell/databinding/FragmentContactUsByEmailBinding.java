/*
 * Gives typed access to the fragment_contact_us_by_email layout. inflate builds the tree; bind
 * then resolves a body TextView, a PreImeEditText and a header TextView by id and passes them,
 * with the root, to the constructor. The root RelativeLayout is stored twice, as rootView and as
 * contactUsEmailLayout. A missing child makes bind throw a NullPointerException naming the first
 * id it failed to find.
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

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.PreImeEditText;

public final class FragmentContactUsByEmailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView contactUsEmailBody;

  @NonNull
  public final PreImeEditText contactUsEmailEditText;

  @NonNull
  public final TextView contactUsEmailHeader;

  /**
   * The same object as rootView, because bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final RelativeLayout contactUsEmailLayout;

  private FragmentContactUsByEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView contactUsEmailBody, @NonNull PreImeEditText contactUsEmailEditText,
      @NonNull TextView contactUsEmailHeader, @NonNull RelativeLayout contactUsEmailLayout) {
    this.rootView = rootView;
    this.contactUsEmailBody = contactUsEmailBody;
    this.contactUsEmailEditText = contactUsEmailEditText;
    this.contactUsEmailHeader = contactUsEmailHeader;
    this.contactUsEmailLayout = contactUsEmailLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsByEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsByEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated RelativeLayout is returned; when requested, attaching
    // happens afterwards.
    View root = inflater.inflate(R.layout.fragment_contact_us_by_email, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsByEmailBinding bind(@NonNull View rootView) {
    // Keeps the last attempted id so that the error path can name it.
    int id;
    missingId: {
      id = R.id.contact_us_email_body;
      // Lookups run in the order body, edit text, header. With the body present and the edit text
      // absent, for example, the message names contact_us_email_edit_text.
      TextView contactUsEmailBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactUsEmailBody == null) {
        break missingId;
      }

      id = R.id.contact_us_email_edit_text;
      // A view under this id that is not a PreImeEditText throws ClassCastException here, not the
      // missing-view exception.
      PreImeEditText contactUsEmailEditText = (PreImeEditText) ViewBindings.findChildViewById(rootView, id);
      if (contactUsEmailEditText == null) {
        break missingId;
      }

      id = R.id.contact_us_email_header;
      TextView contactUsEmailHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactUsEmailHeader == null) {
        break missingId;
      }

      // The layout is the root, so no lookup can fail for it; a root that is not a RelativeLayout
      // throws ClassCastException.
      RelativeLayout contactUsEmailLayout = (RelativeLayout) rootView;

      return new FragmentContactUsByEmailBinding((RelativeLayout) rootView, contactUsEmailBody,
          contactUsEmailEditText, contactUsEmailHeader, contactUsEmailLayout);
    }
    // Turns the numeric id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
