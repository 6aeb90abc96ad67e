/*
 * Holds typed references to the views of the support screen layout, so callers can use them
 * without repeated lookups. Callers get an instance from one of the inflate methods, which build
 * the layout, or from bind when the view tree already exists. Both paths end in bind, which looks
 * up fifteen child views by ID and hands them, with the root, to the private constructor. The root
 * must be a ScrollView and each looked-up view must have its cast type, or bind fails. All fields
 * are final, so the references stay fixed for the life of the binding.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentSupportBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot, which narrows the return
   * type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout contactUs;

  @NonNull
  public final TextView contactUsDescription;

  @NonNull
  public final TextView contactUsTitle;

  /**
   * Typed as plain View, so bind does no cast for it and any view type carrying this ID is
   * accepted.
   */
  @NonNull
  public final View contactUsView;

  @NonNull
  public final LinearLayout contestInfoButton;

  @NonNull
  public final Button emailUsButton;

  @NonNull
  public final TextView faqButton;

  @NonNull
  public final ImageView faqNavigateArrow;

  @NonNull
  public final ImageView infoNavigateArrow;

  @NonNull
  public final ImageView poweredByLogo;

  @NonNull
  public final LinearLayout rateAppButton;

  @NonNull
  public final ImageView rateAppNavigateArrow;

  @NonNull
  public final ImageView supportAppLogo;

  @NonNull
  public final LinearLayout termsButton;

  @NonNull
  public final ImageView termsNavigateArrow;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * built binding is null.
   */
  private FragmentSupportBinding(@NonNull ScrollView rootView, @NonNull LinearLayout contactUs,
      @NonNull TextView contactUsDescription, @NonNull TextView contactUsTitle,
      @NonNull View contactUsView, @NonNull LinearLayout contestInfoButton,
      @NonNull Button emailUsButton, @NonNull TextView faqButton,
      @NonNull ImageView faqNavigateArrow, @NonNull ImageView infoNavigateArrow,
      @NonNull ImageView poweredByLogo, @NonNull LinearLayout rateAppButton,
      @NonNull ImageView rateAppNavigateArrow, @NonNull ImageView supportAppLogo,
      @NonNull LinearLayout termsButton, @NonNull ImageView termsNavigateArrow) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.contactUsDescription = contactUsDescription;
    this.contactUsTitle = contactUsTitle;
    this.contactUsView = contactUsView;
    this.contestInfoButton = contestInfoButton;
    this.emailUsButton = emailUsButton;
    this.faqButton = faqButton;
    this.faqNavigateArrow = faqNavigateArrow;
    this.infoNavigateArrow = infoNavigateArrow;
    this.poweredByLogo = poweredByLogo;
    this.rateAppButton = rateAppButton;
    this.rateAppNavigateArrow = rateAppNavigateArrow;
    this.supportAppLogo = supportAppLogo;
    this.termsButton = termsButton;
    this.termsNavigateArrow = termsNavigateArrow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout params for the root from the
    // parent while leaving attachment to the next step.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException. The
    // view is attached before bind runs, so it stays attached even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a failed lookup the code below
    // the labelled block knows which one failed.
    int id;
    // Each null lookup breaks out of this block. Reaching the return inside it means all fifteen
    // views were found.
    missingId: {
      id = R.id.contactUs;
      LinearLayout contactUs = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      id = R.id.contactUsDescription;
      TextView contactUsDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactUsDescription == null) {
        break missingId;
      }

      id = R.id.contactUsTitle;
      TextView contactUsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (contactUsTitle == null) {
        break missingId;
      }

      id = R.id.contactUsView;
      // Read as a plain View, so no cast can fail for this lookup.
      View contactUsView = ViewBindings.findChildViewById(rootView, id);
      if (contactUsView == null) {
        break missingId;
      }

      id = R.id.contestInfoButton;
      LinearLayout contestInfoButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (contestInfoButton == null) {
        break missingId;
      }

      id = R.id.emailUsButton;
      Button emailUsButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (emailUsButton == null) {
        break missingId;
      }

      id = R.id.faqButton;
      TextView faqButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (faqButton == null) {
        break missingId;
      }

      id = R.id.faqNavigateArrow;
      ImageView faqNavigateArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (faqNavigateArrow == null) {
        break missingId;
      }

      id = R.id.infoNavigateArrow;
      ImageView infoNavigateArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoNavigateArrow == null) {
        break missingId;
      }

      id = R.id.poweredByLogo;
      ImageView poweredByLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (poweredByLogo == null) {
        break missingId;
      }

      id = R.id.rateAppButton;
      LinearLayout rateAppButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rateAppButton == null) {
        break missingId;
      }

      id = R.id.rateAppNavigateArrow;
      ImageView rateAppNavigateArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rateAppNavigateArrow == null) {
        break missingId;
      }

      id = R.id.supportAppLogo;
      ImageView supportAppLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (supportAppLogo == null) {
        break missingId;
      }

      id = R.id.termsButton;
      LinearLayout termsButton = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (termsButton == null) {
        break missingId;
      }

      id = R.id.termsNavigateArrow;
      ImageView termsNavigateArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (termsNavigateArrow == null) {
        break missingId;
      }

      // The root is cast, not searched for. A layout whose root is not a ScrollView fails here
      // with ClassCastException.
      return new FragmentSupportBinding((ScrollView) rootView, contactUs, contactUsDescription,
          contactUsTitle, contactUsView, contestInfoButton, emailUsButton, faqButton,
          faqNavigateArrow, infoNavigateArrow, poweredByLogo, rateAppButton, rateAppNavigateArrow,
          supportAppLogo, termsButton, termsNavigateArrow);
    }
    // Reached only through a break. Example: if the layout lacks faqButton, id was set to
    // R.id.faqButton just before that lookup returned null, so the message carries that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
