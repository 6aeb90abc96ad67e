/*
 * Gives typed access to the fragment_contact_us_from_feedback_popup layout, whose root is a
 * ScrollView. bind looks up a body TextView, a PreImeEditText and a RelativeLayout by id, in that
 * order, and only then casts the root. The first missing id ends in a NullPointerException that
 * names it.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.PreImeEditText;

public final class FragmentContactUsFromFeedbackPopupBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView contactUsEmailBody;

  @NonNull
  public final PreImeEditText contactUsEmailEditText;

  /**
   * A child of the ScrollView root, found by id, so it is a different object from rootView.
   */
  @NonNull
  public final RelativeLayout contactUsEmailLayout;

  private FragmentContactUsFromFeedbackPopupBinding(@NonNull ScrollView rootView,
      @NonNull TextView contactUsEmailBody, @NonNull PreImeEditText contactUsEmailEditText,
      @NonNull RelativeLayout contactUsEmailLayout) {
    this.rootView = rootView;
    this.contactUsEmailBody = contactUsEmailBody;
    this.contactUsEmailEditText = contactUsEmailEditText;
    this.contactUsEmailLayout = contactUsEmailLayout;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContactUsFromFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContactUsFromFeedbackPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater hands back the inflated ScrollView itself, not
    // parent.
    View root = inflater.inflate(R.layout.fragment_contact_us_from_feedback_popup, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContactUsFromFeedbackPopupBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id whose lookup returned null.
    int id;
    missingId: {
      id = R.id.contact_us_email_body;
      TextView contactUsEmailBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactUsEmailBody == null) {
        break missingId;
      }

      id = R.id.contact_us_email_edit_text;
      PreImeEditText contactUsEmailEditText = (PreImeEditText) ViewBindings.findChildViewById(rootView, id);
      if (contactUsEmailEditText == null) {
        break missingId;
      }

      id = R.id.contact_us_email_layout;
      // The lookup searches rootView's children and their descendants, so the RelativeLayout must
      // sit inside the ScrollView.
      RelativeLayout contactUsEmailLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactUsEmailLayout == null) {
        break missingId;
      }

      // The root is cast after the lookups, so a root that is not a ScrollView fails only once all
      // three children were found.
      return new FragmentContactUsFromFeedbackPopupBinding((ScrollView) rootView,
          contactUsEmailBody, contactUsEmailEditText, contactUsEmailLayout);
    }
    // The message names the failed id in package:type/entry form, for example ending in
    // ':id/contact_us_email_layout'.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
