/*
 * Wraps the clickable_tv layout, a RelativeLayout root with a single TextView named tvClickable.
 * inflate builds the view tree and passes its root to bind. bind looks up the TextView and either
 * returns the binding or throws a NullPointerException with the missing id's resource name.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class ClickableTvBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvClickable;

  private ClickableTvBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvClickable) {
    this.rootView = rootView;
    this.tvClickable = tvClickable;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClickableTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClickableTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated root that bind expects. The
    // parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.clickable_tv, parent, false);
    // Needs a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClickableTvBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // A miss breaks out of this labeled block to the throw, whose message carries the resource
    // name of R.id.tvClickable.
    missingId: {
      id = R.id.tvClickable;
      TextView tvClickable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClickable == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new ClickableTvBinding((RelativeLayout) rootView, tvClickable);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
