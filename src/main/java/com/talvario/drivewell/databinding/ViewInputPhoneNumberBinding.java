/*
 * Binds a phone-number input row under a LinearLayout root: an editable number field, two text
 * views for code and country, and an icon. The inflate overloads create that row and delegate to
 * bind. bind fetches each child by id, casts it to its AppCompat type and builds the binding. If
 * any id is absent, bind stops there and throws with that resource name; otherwise getRoot gives
 * back the root used for the lookups.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ViewInputPhoneNumberBinding implements ViewBinding {
  @NonNull
  public final AppCompatEditText phoneNumber;

  @NonNull
  public final AppCompatTextView phoneNumberCode;

  @NonNull
  public final AppCompatTextView phoneNumberCountry;

  @NonNull
  public final AppCompatImageView phoneNumberIcon;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Reachable only from bind, which passes only views it has already checked for null.
   */
  private ViewInputPhoneNumberBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText phoneNumber, @NonNull AppCompatTextView phoneNumberCode,
      @NonNull AppCompatTextView phoneNumberCountry, @NonNull AppCompatImageView phoneNumberIcon) {
    this.rootView = rootView;
    this.phoneNumber = phoneNumber;
    this.phoneNumberCode = phoneNumberCode;
    this.phoneNumberCountry = phoneNumberCountry;
    this.phoneNumberIcon = phoneNumberIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent, the root's layout params are left for whichever code adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputPhoneNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the parent shape the layout params without inflate returning
    // the parent; addView then attaches the root exactly once.
    View root = inflater.inflate(R.layout.view_input_phone_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputPhoneNumberBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id set for the error message.
    int id;
    // id is updated before each lookup, so after a break it holds the id that failed. For example,
    // a row lacking phoneNumberCountry reports that name even though the two earlier lookups
    // succeeded.
    missingId: {
      id = R.id.phoneNumber;
      AppCompatEditText phoneNumber = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumber == null) {
        break missingId;
      }

      id = R.id.phoneNumberCode;
      AppCompatTextView phoneNumberCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCode == null) {
        break missingId;
      }

      id = R.id.phoneNumberCountry;
      AppCompatTextView phoneNumberCountry = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberCountry == null) {
        break missingId;
      }

      id = R.id.phoneNumberIcon;
      AppCompatImageView phoneNumberIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberIcon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException instead of the
      // missing-view error.
      return new ViewInputPhoneNumberBinding((LinearLayout) rootView, phoneNumber, phoneNumberCode,
          phoneNumberCountry, phoneNumberIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
