/*
 * Binds the powered-by layout, a LinearLayout root with a single ImageView, to a holder with typed
 * references. Both inflate overloads end in bind, which looks the image up by id and either
 * returns the holder or throws naming the absent id. The holder keeps only these two final
 * references.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentDashboardPoweredByBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView poweredByImage;

  private FragmentDashboardPoweredByBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView poweredByImage) {
    this.rootView = rootView;
    this.poweredByImage = poweredByImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardPoweredByBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardPoweredByBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own top view rather than the parent,
    // and that top view is what bind must receive. A given parent only supplies layout params
    // here. With attachToParent true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dashboard_powered_by, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardPoweredByBinding bind(@NonNull View rootView) {
    // On a missing view, leaves the block with its id and reports it below.
    int id;
    missingId: {
      id = R.id.powered_by_image;
      ImageView poweredByImage = ViewBindings.findChildViewById(rootView, id);
      if (poweredByImage == null) {
        break missingId;
      }

      return new FragmentDashboardPoweredByBinding((LinearLayout) rootView, poweredByImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
