/*
 * Binds registration_header, a RelativeLayout whose only required child is an included layout.
 * bind finds that child by include_layout, passes it to RegisterHeaderBinding.bind and stores the
 * resulting binding in includeLayout, so the included layout's own views are checked as part of
 * this call.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.talvario.drivewell.R;

public final class RegistrationHeaderBinding {
  private final RelativeLayout rootView;

  public final RegisterHeaderBinding includeLayout;

  public final RelativeLayout topRegisterLayout;

  private RegistrationHeaderBinding(RelativeLayout rootView, RegisterHeaderBinding includeLayout,
      RelativeLayout topRegisterLayout) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.topRegisterLayout = topRegisterLayout;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RegistrationHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegistrationHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.registration_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegistrationHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.include_layout;
      // Found as a plain View because the nested binding handles its typing.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // This call can itself throw. A missing view inside the included layout gives a
      // NullPointerException naming that inner ID, and an included root that is not a LinearLayout
      // gives ClassCastException.
      RegisterHeaderBinding binding_includeLayout = RegisterHeaderBinding.bind(includeLayout);

      RelativeLayout topRegisterLayout = (RelativeLayout) rootView;

      return new RegistrationHeaderBinding((RelativeLayout) rootView, binding_includeLayout,
          topRegisterLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
