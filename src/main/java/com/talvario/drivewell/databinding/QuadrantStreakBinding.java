/*
 * Holds typed references to the views of the quadrant_streak layout, so callers avoid repeated
 * lookups. Callers either use one of the two inflate methods, both of which end in bind, or pass
 * an already inflated view straight to bind. bind checks each required child in a fixed order and
 * throws a NullPointerException naming the first one that is absent, so a binding object exists
 * only when every field is non-null. The root view is also stored as undistractionsLayout, so both
 * fields refer to one LinearLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class QuadrantStreakBinding {
  /**
   * Same object as undistractionsLayout; callers reach it only through getRoot.
   */
  private final LinearLayout rootView;

  public final ImageView streakBar;

  public final TextView streakBottom;

  public final TextView streakContent;

  public final RelativeLayout streakLayout;

  public final TextView streakSubtitle;

  public final TextView streakTop;

  public final LinearLayout undistractionsLayout;

  public final TextView undistractionsTitle;

  private QuadrantStreakBinding(LinearLayout rootView, ImageView streakBar, TextView streakBottom,
      TextView streakContent, RelativeLayout streakLayout, TextView streakSubtitle,
      TextView streakTop, LinearLayout undistractionsLayout, TextView undistractionsTitle) {
    this.rootView = rootView;
    this.streakBar = streakBar;
    this.streakBottom = streakBottom;
    this.streakContent = streakContent;
    this.streakLayout = streakLayout;
    this.streakSubtitle = streakSubtitle;
    this.streakTop = streakTop;
    this.undistractionsLayout = undistractionsLayout;
    this.undistractionsTitle = undistractionsTitle;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static QuadrantStreakBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent only to size the layout params, since false is passed to the inflater,
   * and then adds the view itself when attachToParent is true; a null parent is therefore allowed
   * only with attachToParent false.
   */
  public static QuadrantStreakBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.quadrant_streak, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static QuadrantStreakBinding bind(View rootView) {
    int id;
    // id keeps the last ID searched, so a break out of this block leaves it on the missing view.
    // For example, an absent streak_content gives a message naming streak_content, and the later
    // lookups are skipped.
    missingId: {
      id = R.id.streak_bar;
      ImageView streakBar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (streakBar == null) {
        break missingId;
      }

      id = R.id.streak_bottom;
      TextView streakBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (streakBottom == null) {
        break missingId;
      }

      id = R.id.streak_content;
      TextView streakContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (streakContent == null) {
        break missingId;
      }

      id = R.id.streak_layout;
      RelativeLayout streakLayout =
          (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (streakLayout == null) {
        break missingId;
      }

      id = R.id.streak_subtitle;
      TextView streakSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (streakSubtitle == null) {
        break missingId;
      }

      id = R.id.streak_top;
      TextView streakTop = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (streakTop == null) {
        break missingId;
      }

      // This casts the root itself rather than looking up a child; a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-view error.
      LinearLayout undistractionsLayout = (LinearLayout) rootView;

      id = R.id.undistractions_title;
      TextView undistractionsTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (undistractionsTitle == null) {
        break missingId;
      }

      return new QuadrantStreakBinding((LinearLayout) rootView, streakBar, streakBottom,
          streakContent, streakLayout, streakSubtitle, streakTop, undistractionsLayout,
          undistractionsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
