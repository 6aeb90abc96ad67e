/*
 * Binds the reg_subtitle layout, a RelativeLayout with one required subtitle text view. Because
 * only one child is looked up, bind throws directly instead of using a labelled block, and the
 * root is stored twice, as rootView and as registerEmailLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class RegSubtitleBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout registerEmailLayout;

  public final TextView tvRegSubtitle;

  private RegSubtitleBinding(RelativeLayout rootView, RelativeLayout registerEmailLayout,
      TextView tvRegSubtitle) {
    this.rootView = rootView;
    this.registerEmailLayout = registerEmailLayout;
    this.tvRegSubtitle = tvRegSubtitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static RegSubtitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RegSubtitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.reg_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RegSubtitleBinding bind(View rootView) {
    // The cast happens before the lookup, so a root of another type fails with ClassCastException
    // before the subtitle is checked.
    RelativeLayout registerEmailLayout = (RelativeLayout) rootView;

    int id = R.id.tv_reg_subtitle;
    TextView tvRegSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
    if (tvRegSubtitle == null) {
      // The message uses the resource name of tv_reg_subtitle, taken from the root's resources.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new RegSubtitleBinding((RelativeLayout) rootView, registerEmailLayout, tvRegSubtitle);
  }
}
