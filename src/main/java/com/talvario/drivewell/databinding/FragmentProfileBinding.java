/*
 * Binds the profile screen: a NestedScrollView root holding two LinearLayouts and a nested binding
 * for the profile_header view. bind finds the two layouts by id, then finds the header view and
 * wraps it with ProfileHeaderBinding.bind. Callers therefore reach header views through
 * profileHeader rather than through fields of this class. A missing id stops binding with a
 * NullPointerException that names that id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout fragmentProfile;

  @NonNull
  public final LinearLayout profileContainerLayout;

  /**
   * A binding object, not a View; the views inside the header are reached through its own fields.
   */
  @NonNull
  public final ProfileHeaderBinding profileHeader;

  @NonNull
  private final NestedScrollView rootView;

  private FragmentProfileBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout fragmentProfile, @NonNull LinearLayout profileContainerLayout,
      @NonNull ProfileHeaderBinding profileHeader) {
    this.rootView = rootView;
    this.fragmentProfile = fragmentProfile;
    this.profileContainerLayout = profileContainerLayout;
    this.profileHeader = profileHeader;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is what gets bound; attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.fragmentProfile;
      LinearLayout fragmentProfile = ViewBindings.findChildViewById(rootView, id);
      if (fragmentProfile == null) {
        break missingId;
      }

      id = R.id.profile_container_layout;
      LinearLayout profileContainerLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileContainerLayout == null) {
        break missingId;
      }

      id = R.id.profile_header;
      // Found as a plain View because only its presence is checked here; ProfileHeaderBinding.bind
      // below works on its contents.
      View profileHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileHeader == null) {
        break missingId;
      }
      // Runs only after the header view is known to exist; anything it throws is not caught here
      // and goes straight to the caller.
      ProfileHeaderBinding binding_profileHeader = ProfileHeaderBinding.bind(profileHeader);

      return new FragmentProfileBinding((NestedScrollView) rootView, fragmentProfile,
          profileContainerLayout, binding_profileHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
