/*
 * Binds the country picker layout's ConstraintLayout root to its two children, a RecyclerView and
 * a Toolbar. Both inflate overloads inflate the layout and pass the result to bind. bind finds
 * each child by id and builds the object only when both exist, otherwise throwing a
 * NullPointerException that names the missing id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ActivityCountryPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countriesList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityCountryPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countriesList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.countriesList = countriesList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a given parent only contributes layout parameters
    // during inflation; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCountryPickerBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be named in the error.
    int id;
    // id is set before each search, so after a break it names the view not found, for example
    // toolbar when the list exists but the toolbar does not.
    missingId: {
      id = R.id.countries_list;
      RecyclerView countriesList = ViewBindings.findChildViewById(rootView, R.id.countries_list);
      if (countriesList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new ActivityCountryPickerBinding((ConstraintLayout) rootView, countriesList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
