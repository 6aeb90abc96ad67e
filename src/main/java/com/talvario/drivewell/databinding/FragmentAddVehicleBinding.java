/*
 * Binds the fragment_add_vehicle layout, whose ScrollView root holds a title, a button, an intro
 * body and a detail header. bind looks up the four children in order, and the root itself fills
 * the scroll field. A missing child stops the sequence, and a NullPointerException names its id.
 * Both inflate overloads inflate the layout and finish with bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentAddVehicleBinding implements ViewBinding {
  @NonNull
  public final TextView addVehicleTitle;

  @NonNull
  public final Button button;

  @NonNull
  public final TextView introHeaderBody;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView vehicleDetailHeader;

  private FragmentAddVehicleBinding(@NonNull ScrollView rootView,
      @NonNull TextView addVehicleTitle, @NonNull Button button, @NonNull TextView introHeaderBody,
      @NonNull ScrollView scroll, @NonNull TextView vehicleDetailHeader) {
    this.rootView = rootView;
    this.addVehicleTitle = addVehicleTitle;
    this.button = button;
    this.introHeaderBody = introHeaderBody;
    this.scroll = scroll;
    this.vehicleDetailHeader = vehicleDetailHeader;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddVehicleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addVehicleTitle;
      TextView addVehicleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addVehicleTitle == null) {
        break missingId;
      }

      // Each step sets id before searching, so a null result can be reported by name after the
      // labelled block.
      id = R.id.button;
      Button button = (Button) ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.introHeaderBody;
      TextView introHeaderBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (introHeaderBody == null) {
        break missingId;
      }

      // No search is made here: scroll is the root, so scroll and getRoot return the same object,
      // and this step leaves id unchanged. A root of another type throws ClassCastException at
      // this cast.
      ScrollView scroll = (ScrollView) rootView;

      id = R.id.vehicleDetailHeader;
      TextView vehicleDetailHeader =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vehicleDetailHeader == null) {
        break missingId;
      }

      // Reached only if all four lookups returned views.
      return new FragmentAddVehicleBinding((ScrollView) rootView, addVehicleTitle, button,
          introHeaderBody, scroll, vehicleDetailHeader);
    }
    // id holds the last id assigned before the break. If only vehicleDetailHeader is missing, that
    // is the name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the ScrollView root. Attaching afterwards, when requested,
    // calls addView on parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_add_vehicle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
