/*
 * Wraps a FrameLayout-rooted card layout so callers reach its button, horizontal icon grid and
 * overlay view through typed final fields instead of repeated lookups. Both inflate overloads
 * build the view tree and hand its root to bind. bind resolves each required child by id and is
 * the only caller of the private constructor. A binding is fixed once built, and getRoot returns
 * the same root that bind received.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ViewFamilyCardContentBinding implements ViewBinding {
  @NonNull
  public final Button butViewFamily;

  @NonNull
  public final HorizontalGridView hrzgFamilyIcons;

  @NonNull
  public final View hrzgFamilyIconsTransparentView;

  @NonNull
  private final FrameLayout rootView;

  private ViewFamilyCardContentBinding(@NonNull FrameLayout rootView, @NonNull Button butViewFamily,
      @NonNull HorizontalGridView hrzgFamilyIcons,
      @NonNull View hrzgFamilyIconsTransparentView) {
    this.rootView = rootView;
    this.butViewFamily = butViewFamily;
    this.hrzgFamilyIcons = hrzgFamilyIcons;
    this.hrzgFamilyIconsTransparentView = hrzgFamilyIconsTransparentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout root's own layout_ attributes are not turned into layout params
   * until some other code adds the root to a parent.
   */
  @NonNull
  public static ViewFamilyCardContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFamilyCardContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the returned view is the layout
    // root rather than the parent, and then adds it separately. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_family_card_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFamilyCardContentBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id set for the error message.
    int id;
    // Lookups run in field order, so when several ids are absent the message names the first one
    // checked; for example, hrzgFamilyIcons is reported when only the button is found.
    missingId: {
      id = R.id.butViewFamily;
      Button butViewFamily = (Button) ViewBindings.findChildViewById(rootView, id);
      if (butViewFamily == null) {
        break missingId;
      }

      id = R.id.hrzgFamilyIcons;
      HorizontalGridView hrzgFamilyIcons = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (hrzgFamilyIcons == null) {
        break missingId;
      }

      id = R.id.hrzgFamilyIcons_transparentView;
      View hrzgFamilyIconsTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (hrzgFamilyIconsTransparentView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a FrameLayout.
      return new ViewFamilyCardContentBinding((FrameLayout) rootView, butViewFamily, hrzgFamilyIcons,
          hrzgFamilyIconsTransparentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
