/*
 * Binds a profile row layout that holds an InputPhoneNumberView, two TextViews and a
 * RelativeLayout root, which is also exposed as profileRow. inflate routes through bind, so bind
 * is the single place where the inflated views become fields. Lookups run in a fixed order, and
 * the first absent id aborts with a NullPointerException naming it. As a result, each looked-up
 * field of a returned instance is set.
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
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.input_phone_number.InputPhoneNumberView;

public final class FragmentProfileInternationalPhoneNumberBinding implements ViewBinding {
  @NonNull
  public final TextView profileAddInfo;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout profileRow;

  @NonNull
  public final TextView profileRowHeader;

  @NonNull
  public final InputPhoneNumberView viewInputPhone;

  @NonNull
  private final RelativeLayout rootView;

  private FragmentProfileInternationalPhoneNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView profileAddInfo, @NonNull RelativeLayout profileRow,
      @NonNull TextView profileRowHeader, @NonNull InputPhoneNumberView viewInputPhone) {
    this.rootView = rootView;
    this.profileAddInfo = profileAddInfo;
    this.profileRow = profileRow;
    this.profileRowHeader = profileRowHeader;
    this.viewInputPhone = viewInputPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileInternationalPhoneNumberBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileInternationalPhoneNumberBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is inflated unattached and returned through bind. When attachToParent is
    // true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_profile_international_phone_number, parent, 
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileInternationalPhoneNumberBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.profile_add_info;
      TextView profileAddInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileAddInfo == null) {
        break missingId;
      }

      // Taken between lookups without a check because it is the root itself. If rootView is not a
      // RelativeLayout, the cast throws ClassCastException even when profile_add_info was found.
      RelativeLayout profileRow = (RelativeLayout) rootView;

      id = R.id.profile_row_header;
      TextView profileRowHeader = ViewBindings.findChildViewById(rootView, id);
      if (profileRowHeader == null) {
        break missingId;
      }

      id = R.id.view_input_phone;
      // The cast to InputPhoneNumberView happens on assignment, so a view of another class under
      // this id fails with ClassCastException rather than the missing-view message.
      InputPhoneNumberView viewInputPhone = ViewBindings.findChildViewById(rootView, id);
      if (viewInputPhone == null) {
        break missingId;
      }

      return new FragmentProfileInternationalPhoneNumberBinding((RelativeLayout) rootView,
          profileAddInfo, profileRow, profileRowHeader, viewInputPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
