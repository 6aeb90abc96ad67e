/*
 * Binds the more_item layout: a LinearLayout root containing a section name, a row icon and row
 * name, a navigation arrow, an inner LinearLayout, and top and bottom dividers. inflate builds the
 * tree, and bind fetches the seven children by ID, returning a binding with all fields set or
 * throwing with the name of the first ID it could not find. The fields let callers change the
 * texts, icons and dividers without searching the tree again.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class MoreItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both dividers are bound as plain Views, so bind applies no cast to them.
   */
  @NonNull
  public final View dividerBottom;

  @NonNull
  public final View dividerTop;

  /**
   * A LinearLayout child distinct from the root, which getRoot returns instead.
   */
  @NonNull
  public final LinearLayout moreLayout;

  @NonNull
  public final ImageView moreNavigateArrow;

  @NonNull
  public final ImageView rowIcon;

  @NonNull
  public final TextView rowName;

  @NonNull
  public final TextView sectionName;

  private MoreItemBinding(@NonNull LinearLayout rootView, @NonNull View dividerBottom,
      @NonNull View dividerTop, @NonNull LinearLayout moreLayout,
      @NonNull ImageView moreNavigateArrow, @NonNull ImageView rowIcon, @NonNull TextView rowName,
      @NonNull TextView sectionName) {
    this.rootView = rootView;
    this.dividerBottom = dividerBottom;
    this.dividerTop = dividerTop;
    this.moreLayout = moreLayout;
    this.moreNavigateArrow = moreNavigateArrow;
    this.rowIcon = rowIcon;
    this.rowName = rowName;
    this.sectionName = sectionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against the parent for layout parameters but never attached by the inflater;
    // attaching, if requested, is the separate addView call.
    View root = inflater.inflate(R.layout.more_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MoreItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow alphabetical field order, so divider_bottom is tried before dividerTop; the
    // first null breaks out with id still naming that view.
    missingId: {
      id = R.id.divider_bottom;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.more_layout;
      LinearLayout moreLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      id = R.id.more_navigate_arrow;
      ImageView moreNavigateArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (moreNavigateArrow == null) {
        break missingId;
      }

      id = R.id.row_icon;
      ImageView rowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rowIcon == null) {
        break missingId;
      }

      id = R.id.row_name;
      TextView rowName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rowName == null) {
        break missingId;
      }

      id = R.id.section_name;
      TextView sectionName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (sectionName == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new MoreItemBinding((LinearLayout) rootView, dividerBottom, dividerTop, moreLayout,
          moreNavigateArrow, rowIcon, rowName, sectionName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
