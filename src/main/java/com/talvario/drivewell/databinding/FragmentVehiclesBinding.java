/*
 * Holds typed references to the views of the fragment_vehicles layout, whose root is a
 * RelativeLayout. inflate builds the view tree and passes its root to bind. bind looks up thirteen
 * child views by id, one after another, and constructs the binding only when all of them exist. If
 * one is absent it stops at that view and throws a NullPointerException carrying its resource
 * name.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentVehiclesBinding implements ViewBinding {
  /**
   * The layout's outer view, reachable only through getRoot; bind casts the view it was given to
   * RelativeLayout to fill this.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button addVehicleButton;

  @NonNull
  public final TextView enableTagHelp;

  @NonNull
  public final TextView enableTagSkip;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView introHeaderBody;

  @NonNull
  public final TextView introHeaderTitle;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final ListView vehiclesList;

  @NonNull
  public final TextView vehiclesListEmpty;

  @NonNull
  public final TextView vehiclesListHeader;

  @NonNull
  public final LinearLayout vehiclesListLayout;

  @NonNull
  public final LinearLayout vehiclesListParent;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private FragmentVehiclesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button addVehicleButton, @NonNull TextView enableTagHelp,
      @NonNull TextView enableTagSkip, @NonNull LinearLayout footer, @NonNull LinearLayout header,
      @NonNull TextView introHeaderBody, @NonNull TextView introHeaderTitle,
      @NonNull ProgressBar loading, @NonNull ListView vehiclesList,
      @NonNull TextView vehiclesListEmpty, @NonNull TextView vehiclesListHeader,
      @NonNull LinearLayout vehiclesListLayout, @NonNull LinearLayout vehiclesListParent) {
    this.rootView = rootView;
    this.addVehicleButton = addVehicleButton;
    this.enableTagHelp = enableTagHelp;
    this.enableTagSkip = enableTagSkip;
    this.footer = footer;
    this.header = header;
    this.introHeaderBody = introHeaderBody;
    this.introHeaderTitle = introHeaderTitle;
    this.loading = loading;
    this.vehiclesList = vehiclesList;
    this.vehiclesListEmpty = vehiclesListEmpty;
    this.vehiclesListHeader = vehiclesListHeader;
    this.vehiclesListLayout = vehiclesListLayout;
    this.vehiclesListParent = vehiclesListParent;
  }

  /**
   * Returns the view that was passed to bind, narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root keeps no parent layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns this layout's root, not the parent. A
    // true attachToParent then adds that root by hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_vehicles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehiclesBinding bind(@NonNull View rootView) {
    // id always holds the view looked up last, so a missing one can be reported by name.
    int id;
    // Leaving this block by break skips the return and falls through to the error; a completed
    // block never reaches the code below it.
    missingId: {
      id = R.id.add_vehicle_button;
      // A null result means no view below rootView has this id; a view with the id but of another
      // type fails the cast with ClassCastException.
      Button addVehicleButton = (Button) ViewBindings.findChildViewById(rootView, R.id.add_vehicle_button);
      if (addVehicleButton == null) {
        break missingId;
      }

      id = R.id.enable_tag_help;
      TextView enableTagHelp = (TextView) ViewBindings.findChildViewById(rootView, R.id.enable_tag_help);
      if (enableTagHelp == null) {
        break missingId;
      }

      id = R.id.enable_tag_skip;
      TextView enableTagSkip = (TextView) ViewBindings.findChildViewById(rootView, R.id.enable_tag_skip);
      if (enableTagSkip == null) {
        break missingId;
      }

      id = R.id.footer;
      LinearLayout footer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.footer);
      if (footer == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.header);
      if (header == null) {
        break missingId;
      }

      id = R.id.intro_header_body;
      TextView introHeaderBody = (TextView) ViewBindings.findChildViewById(rootView, R.id.intro_header_body);
      if (introHeaderBody == null) {
        break missingId;
      }

      id = R.id.intro_header_title;
      TextView introHeaderTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.intro_header_title);
      if (introHeaderTitle == null) {
        break missingId;
      }

      // R.id.loading also names a view in another layout; the search is limited to this rootView,
      // so it finds the one in fragment_vehicles.
      id = R.id.loading;
      ProgressBar loading = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loading);
      if (loading == null) {
        break missingId;
      }

      id = R.id.vehicles_list;
      ListView vehiclesList = (ListView) ViewBindings.findChildViewById(rootView, R.id.vehicles_list);
      if (vehiclesList == null) {
        break missingId;
      }

      id = R.id.vehicles_list_empty;
      TextView vehiclesListEmpty = (TextView) ViewBindings.findChildViewById(rootView, R.id.vehicles_list_empty);
      if (vehiclesListEmpty == null) {
        break missingId;
      }

      id = R.id.vehicles_list_header;
      TextView vehiclesListHeader = (TextView) ViewBindings.findChildViewById(rootView, R.id.vehicles_list_header);
      if (vehiclesListHeader == null) {
        break missingId;
      }

      id = R.id.vehicles_list_layout;
      LinearLayout vehiclesListLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vehicles_list_layout);
      if (vehiclesListLayout == null) {
        break missingId;
      }

      id = R.id.vehicles_list_parent;
      LinearLayout vehiclesListParent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.vehicles_list_parent);
      if (vehiclesListParent == null) {
        break missingId;
      }

      // rootView is cast only here, after all lookups, so a root of the wrong type fails with
      // ClassCastException and not with the missing-view message.
      return new FragmentVehiclesBinding((RelativeLayout) rootView, addVehicleButton, enableTagHelp,
          enableTagSkip, footer, header, introHeaderBody, introHeaderTitle, loading, vehiclesList,
          vehiclesListEmpty, vehiclesListHeader, vehiclesListLayout, vehiclesListParent);
    }
    // For example, if every view up to loading is found but vehicles_list is absent, id is
    // R.id.vehicles_list at the break, and the message ends with id/vehicles_list; the views after
    // it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
