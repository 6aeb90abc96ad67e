/*
 * Binds the tutorial_map_view_item layout, a CardView root holding a Maps SDK MapView. The root
 * also serves as the mapContainer field. bind needs no labeled block because only one ID is looked
 * up. inflate builds the tree and passes its root to bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.google.android.gms.maps.MapView;

public final class TutorialMapViewItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView mapContainer;

  @NonNull
  public final MapView mapView;

  private TutorialMapViewItemBinding(@NonNull CardView rootView, @NonNull CardView mapContainer,
      @NonNull MapView mapView) {
    this.rootView = rootView;
    this.mapContainer = mapContainer;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialMapViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialMapViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tutorial_map_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialMapViewItemBinding bind(@NonNull View rootView) {
    // The cast comes before the MapView lookup. A root of any other type therefore fails with
    // ClassCastException rather than with a missing-view error.
    CardView mapContainer = (CardView) rootView;

    int id = R.id.mapView;
    // This only finds the MapView and does not drive its lifecycle. The owner must forward
    // lifecycle calls such as onCreate and onResume for the map to render.
    MapView mapView = (MapView) ViewBindings.findChildViewById(rootView, id);
    if (mapView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new TutorialMapViewItemBinding((CardView) rootView, mapContainer, mapView);
  }
}
