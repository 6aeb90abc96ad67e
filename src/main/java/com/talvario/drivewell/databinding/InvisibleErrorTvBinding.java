/*
 * Binds the invisible_error_tv layout, a RelativeLayout root holding one TextView with id
 * zip_invisible_error_tv. inflate inflates without attaching, adds to the parent when asked and
 * calls bind, which looks up the one child and throws if it is absent.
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
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class InvisibleErrorTvBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView zipInvisibleErrorTv;

  private InvisibleErrorTvBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView zipInvisibleErrorTv) {
    this.rootView = rootView;
    this.zipInvisibleErrorTv = zipInvisibleErrorTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InvisibleErrorTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InvisibleErrorTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root instead of the parent, so bind receives the
    // right view.
    View root = inflater.inflate(R.layout.invisible_error_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InvisibleErrorTvBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed; the throw sits directly in the null
    // branch, and its message names the id via getResourceName.
    int id = R.id.zip_invisible_error_tv;
    TextView zipInvisibleErrorTv = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (zipInvisibleErrorTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new InvisibleErrorTvBinding((RelativeLayout) rootView, zipInvisibleErrorTv);
  }
}
