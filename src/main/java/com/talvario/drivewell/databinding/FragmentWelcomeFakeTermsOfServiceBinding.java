/*
 * Binds the fragment_welcome_fake_terms_of_service layout, which is a single TextView with no
 * children. The root itself serves as the one named view, so bind needs no id lookups and has no
 * missing-view error. Both fields of a binding point at the same TextView.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentWelcomeFakeTermsOfServiceBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Always the same object as rootView, since bind passes the root in for both.
   */
  @NonNull
  public final TextView welcomeTosPrivacyPolicy;

  private FragmentWelcomeFakeTermsOfServiceBinding(@NonNull TextView rootView,
      @NonNull TextView welcomeTosPrivacyPolicy) {
    this.rootView = rootView;
    this.welcomeTosPrivacyPolicy = welcomeTosPrivacyPolicy;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelcomeFakeTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelcomeFakeTermsOfServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the TextView itself is returned; attachToParent true adds
    // it afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_welcome_fake_terms_of_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelcomeFakeTermsOfServiceBinding bind(@NonNull View rootView) {
    // An explicit guard, because with no lookups a null root would otherwise reach the casts
    // below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView welcomeTosPrivacyPolicy = (TextView) rootView;
    return new FragmentWelcomeFakeTermsOfServiceBinding((TextView) rootView, welcomeTosPrivacyPolicy);
  }
}
