/*
 * Binds the variable_leaderboard_item layout. bind finds an ImageView, a TextView, a LinearLayout
 * container, a SeekBar and a second TextView. It exposes the LinearLayout root twice, through
 * getRoot() and as variableLeaderboardItem. Lookups run in a fixed order, and the first absent ID
 * stops construction with a NullPointerException naming it. inflate is the usual entry point: it
 * creates the tree from the layout and hands its root to bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class VariableLeaderboardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView leaderboardIcon;

  @NonNull
  public final TextView leaderboardName;

  @NonNull
  public final LinearLayout leaderboardNameContainer;

  @NonNull
  public final SeekBar leaderboardProgress;

  @NonNull
  public final TextView userRanking;

  /**
   * This is the same object that getRoot() returns. It is filled by casting the root, because
   * findChildViewById starts at the root's children and cannot resolve the root's own ID.
   */
  @NonNull
  public final LinearLayout variableLeaderboardItem;

  private VariableLeaderboardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView leaderboardIcon, @NonNull TextView leaderboardName,
      @NonNull LinearLayout leaderboardNameContainer, @NonNull SeekBar leaderboardProgress,
      @NonNull TextView userRanking, @NonNull LinearLayout variableLeaderboardItem) {
    this.rootView = rootView;
    this.leaderboardIcon = leaderboardIcon;
    this.leaderboardName = leaderboardName;
    this.leaderboardNameContainer = leaderboardNameContainer;
    this.leaderboardProgress = leaderboardProgress;
    this.userRanking = userRanking;
    this.variableLeaderboardItem = variableLeaderboardItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VariableLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VariableLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null. The view is added after inflation so that
    // bind gets the item root, not the parent.
    View root = inflater.inflate(R.layout.variable_leaderboard_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VariableLeaderboardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Worked case: if leaderboardNameContainer alone is missing, the icon and name are found, id
      // is left at R.id.leaderboardNameContainer, and the exception names it.
      id = R.id.leaderboardIcon;
      ImageView leaderboardIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardIcon == null) {
        break missingId;
      }

      id = R.id.leaderboardName;
      TextView leaderboardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardName == null) {
        break missingId;
      }

      id = R.id.leaderboardNameContainer;
      LinearLayout leaderboardNameContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardNameContainer == null) {
        break missingId;
      }

      id = R.id.leaderboardProgress;
      // A view under this ID that is not a SeekBar fails the cast with ClassCastException rather
      // than the missing-view exception.
      SeekBar leaderboardProgress = (SeekBar) ViewBindings.findChildViewById(rootView, id);
      if (leaderboardProgress == null) {
        break missingId;
      }

      id = R.id.userRanking;
      TextView userRanking = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (userRanking == null) {
        break missingId;
      }

      // This cast runs only after all five lookups succeed. A root of the wrong type therefore
      // throws ClassCastException here, after every ID has been found.
      LinearLayout variableLeaderboardItem = (LinearLayout) rootView;

      return new VariableLeaderboardItemBinding((LinearLayout) rootView, leaderboardIcon,
          leaderboardName, leaderboardNameContainer, leaderboardProgress, userRanking,
          variableLeaderboardItem);
    }
    // This line is reached only through a break, so neither cast of the root runs on this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
