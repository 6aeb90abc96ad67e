/*
 * Binds the item_country layout, a LinearLayout root with country code, country name and group
 * name text views plus long and short dividers. inflate inflates and optionally attaches the view,
 * then bind resolves all five children by id in a fixed order and constructs the binding only when
 * every one is present, throwing a NullPointerException for the first missing id otherwise.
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

public final class ItemCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final View dividerLong;

  @NonNull
  public final View dividerShort;

  @NonNull
  public final TextView groupName;

  private ItemCountryBinding(@NonNull LinearLayout rootView, @NonNull TextView countryCode,
      @NonNull TextView countryName, @NonNull View dividerLong, @NonNull View dividerShort,
      @NonNull TextView groupName) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryName = countryName;
    this.dividerLong = dividerLong;
    this.dividerShort = dividerShort;
    this.groupName = groupName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the layout root, which bind expects.
    View root = inflater.inflate(R.layout.item_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCountryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.divider_long;
      // Divider lookups keep the plain View type with no cast, so any view class under
      // divider_long or divider_short is accepted.
      View dividerLong = ViewBindings.findChildViewById(rootView, id);
      if (dividerLong == null) {
        break missingId;
      }

      id = R.id.divider_short;
      View dividerShort = ViewBindings.findChildViewById(rootView, id);
      if (dividerShort == null) {
        break missingId;
      }

      id = R.id.group_name;
      TextView groupName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      // Reached only when all five lookups returned views; the root cast to LinearLayout comes
      // last and throws ClassCastException for another root type.
      return new ItemCountryBinding((LinearLayout) rootView, countryCode, countryName, dividerLong,
          dividerShort, groupName);
    }
    // Example: if group_name is the only absent view, the first four lookups succeed and the
    // message names group_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
