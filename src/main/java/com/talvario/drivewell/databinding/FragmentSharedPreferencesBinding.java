/*
 * Gives typed access to the fragment_shared_preferences layout: a LinearLayout root that contains
 * a ListView, its header TextView and a LinearLayout around them. inflate builds the tree and can
 * attach it, then bind finds the three children by ID and passes them to the private constructor.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentSharedPreferencesBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView sharedPreferencesList;

  @NonNull
  public final TextView sharedPreferencesListHeader;

  @NonNull
  public final LinearLayout sharedPreferencesListLayout;

  private FragmentSharedPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull ListView sharedPreferencesList, @NonNull TextView sharedPreferencesListHeader,
      @NonNull LinearLayout sharedPreferencesListLayout) {
    this.rootView = rootView;
    this.sharedPreferencesList = sharedPreferencesList;
    this.sharedPreferencesListHeader = sharedPreferencesListHeader;
    this.sharedPreferencesListLayout = sharedPreferencesListLayout;
  }

  @NonNull
  public View getRoot() {
    return getTypedRoot();
  }

  @NonNull
  public LinearLayout getTypedRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSharedPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSharedPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_shared_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three IDs in field order. The first one not found breaks out of the block with id
   * still set to it, and its resource name is reported in a NullPointerException.
   */
  @NonNull
  public static FragmentSharedPreferencesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.shared_preferences_list;
      ListView sharedPreferencesList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (sharedPreferencesList == null) {
        break missingId;
      }

      id = R.id.shared_preferences_list_header;
      TextView sharedPreferencesListHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sharedPreferencesListHeader == null) {
        break missingId;
      }

      id = R.id.shared_preferences_list_layout;
      LinearLayout sharedPreferencesListLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (sharedPreferencesListLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout; this cast runs only after all three lookups succeed, so a
      // root of another ViewGroup class fails here with ClassCastException.
      return new FragmentSharedPreferencesBinding((LinearLayout) rootView, sharedPreferencesList,
          sharedPreferencesListHeader, sharedPreferencesListLayout);
    }
    // For example, if shared_preferences_list_header is absent, the list lookup passes, id holds
    // its ID and the message ends in id/shared_preferences_list_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
