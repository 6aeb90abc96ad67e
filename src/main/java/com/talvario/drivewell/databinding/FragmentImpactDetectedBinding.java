/*
 * Binds R.layout.fragment_impact_detected, a screen with confirm and decline buttons, date-time,
 * id and location texts, an icon, a map inside a card and two guidelines. The inflate overloads
 * create the tree and defer to bind, which resolves twelve required children by id, aborts at the
 * first one absent, and otherwise constructs the object with all references final. scrollview is
 * the root cast to ConstraintLayout, so it and getRoot return the same view.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.talvario.drivewell.R;
import com.google.android.gms.maps.MapView;

public final class FragmentImpactDetectedBinding {
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView dateTime;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Guideline iconGuide;

  @NonNull
  public final TextView impactId;

  @NonNull
  public final TextView location;

  /**
   * Holds the MapView reference only; this class forwards no lifecycle calls, so whoever owns the
   * binding must drive the map's lifecycle.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final CardView mapContainer;

  /**
   * Typed as Guideline, the ConstraintLayout positioning helper, so setGuidelinePercent and
   * similar calls need no cast.
   */
  @NonNull
  public final Guideline mapGuide;

  @NonNull
  public final TextView prompt;

  /**
   * Despite its name this is the root ConstraintLayout, not a scrolling view; bind casts rootView
   * into it.
   */
  @NonNull
  public final ConstraintLayout scrollview;

  @NonNull
  private final ConstraintLayout rootView;

  private FragmentImpactDetectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView dateTime, @NonNull Button declineButton,
      @NonNull LinearLayout detailsLayout, @NonNull ImageView icon, @NonNull Guideline iconGuide,
      @NonNull TextView impactId, @NonNull TextView location, @NonNull MapView map,
      @NonNull CardView mapContainer, @NonNull Guideline mapGuide, @NonNull TextView prompt,
      @NonNull ConstraintLayout scrollview) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.dateTime = dateTime;
    this.declineButton = declineButton;
    this.detailsLayout = detailsLayout;
    this.icon = icon;
    this.iconGuide = iconGuide;
    this.impactId = impactId;
    this.location = location;
    this.map = map;
    this.mapContainer = mapContainer;
    this.mapGuide = mapGuide;
    this.prompt = prompt;
    this.scrollview = scrollview;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImpactDetectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImpactDetectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call so inflate returns the layout root, which bind expects;
    // attaching is done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_impact_detected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImpactDetectedBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.confirm_button;
      // Each lookup stores its id in id before searching, which is what lets the code after the
      // block name the missing view.
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.date_time;
      TextView dateTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_guide;
      // Cast to Guideline; a different view class with this id throws ClassCastException rather
      // than reaching the missing-id message.
      Guideline iconGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (iconGuide == null) {
        break missingId;
      }

      id = R.id.impact_id;
      TextView impactId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (impactId == null) {
        break missingId;
      }

      id = R.id.location;
      TextView location = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.map_container;
      CardView mapContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_guide;
      Guideline mapGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (mapGuide == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      // Not looked up, because findChildViewById skips the view it is given; the root is cast
      // instead, and with no null check here this step can never break out of the block.
      ConstraintLayout scrollview = (ConstraintLayout) rootView;

      return new FragmentImpactDetectedBinding((ConstraintLayout) rootView, confirmButton, dateTime,
          declineButton, detailsLayout, icon, iconGuide, impactId, location, map, mapContainer,
          mapGuide, prompt, scrollview);
    }
    // Example: if only map_container is missing, id was last set to R.id.map_container, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
