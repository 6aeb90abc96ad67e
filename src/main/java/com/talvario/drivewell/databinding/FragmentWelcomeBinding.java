/*
 * Holds typed references to the views of the fragment_welcome layout, whose root is a
 * ConstraintLayout. bind looks up the views by id in order and fails with a NullPointerException
 * naming the first required one that is absent. One view, welcomeLogo, is looked up without a
 * check, so the binding can hold null for it while all other fields are non-null.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentWelcomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomLogo;

  @NonNull
  public final ImageView companyLogo;

  @NonNull
  public final Button login;

  @NonNull
  public final Button register;

  /**
   * The only field that may be null, because bind stores the lookup result unchecked; callers must
   * test it before use.
   */
  @Nullable
  public final ImageView welcomeLogo;

  @NonNull
  public final TextView welcomeVersionTextView;

  private FragmentWelcomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bottomLogo,
      @NonNull ImageView companyLogo, @NonNull Button login, @NonNull Button register,
      @Nullable ImageView welcomeLogo, @NonNull TextView welcomeVersionTextView) {
    this.rootView = rootView;
    this.bottomLogo = bottomLogo;
    this.companyLogo = companyLogo;
    this.login = login;
    this.register = register;
    this.welcomeLogo = welcomeLogo;
    this.welcomeVersionTextView = welcomeVersionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned root is this layout's root; a true attachToParent
    // adds it afterwards and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Any break skips the return and falls through to the error code after the block.
    missingId: {
      id = R.id.bottom_logo;
      ImageView bottomLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.bottom_logo);
      if (bottomLogo == null) {
        break missingId;
      }

      id = R.id.company_logo;
      ImageView companyLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.company_logo);
      if (companyLogo == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = (Button) ViewBindings.findChildViewById(rootView, R.id.login);
      if (login == null) {
        break missingId;
      }

      id = R.id.register;
      Button register = (Button) ViewBindings.findChildViewById(rootView, R.id.register);
      if (register == null) {
        break missingId;
      }

      // The welcome logo is optional in this layout.
      ImageView welcomeLogo = (ImageView) ViewBindings.findChildViewById(rootView, R.id.welcome_logo);

      // id is not updated for the unchecked welcome logo lookup, since it has no failure path; it
      // moves straight from register to this view.
      id = R.id.welcome_version_text_view;
      TextView welcomeVersionTextView = (TextView) ViewBindings.findChildViewById(rootView, R.id.welcome_version_text_view);
      if (welcomeVersionTextView == null) {
        break missingId;
      }

      // welcomeLogo may be null here, whereas every other argument has passed its null check; the
      // root is cast only now, so a non-ConstraintLayout root throws ClassCastException.
      return new FragmentWelcomeBinding((ConstraintLayout) rootView, bottomLogo, companyLogo, login,
          register, welcomeLogo, welcomeVersionTextView);
    }
    // For example, if both logos and login are found but register is not, id is R.id.register and
    // the message ends with id/register.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
