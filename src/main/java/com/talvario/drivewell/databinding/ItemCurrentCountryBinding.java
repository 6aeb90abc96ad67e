/*
 * Binds the item_current_country layout, a LinearLayout root with country_code and country_name
 * text views. inflate inflates the layout, attaches it to a parent only when asked and calls bind,
 * which finds both views or throws a NullPointerException naming the first id it could not find.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ItemCurrentCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  private ItemCurrentCountryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countryCode, @NonNull TextView countryName) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryName = countryName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCurrentCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCurrentCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent given for layout parameters only; attaching happens separately so the returned view
    // stays the layout root.
    View root = inflater.inflate(R.layout.item_current_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCurrentCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Searched before country_name, so when both are absent the error names country_code.
      id = R.id.country_code;
      TextView countryCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found; a different root type
      // throws ClassCastException.
      return new ItemCurrentCountryBinding((LinearLayout) rootView, countryCode, countryName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
