/*
 * Holds the views of a small combo-box layout, an icon and two text views inside a
 * ConstraintLayout, so callers can use typed fields instead of repeated lookups. Both inflate
 * overloads build the view tree from the layout resource and pass it to bind. bind finds each
 * child by ID and either returns a binding with every field set or throws, naming the first child
 * it could not find. getRoot returns the top container for the caller to place on screen.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class MetricChangeComboBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandedChangeIcon;

  @NonNull
  public final TextView expandedChangeText;

  @NonNull
  public final TextView expandedChangeValue;

  private MetricChangeComboBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandedChangeIcon, @NonNull TextView expandedChangeText,
      @NonNull TextView expandedChangeValue) {
    this.rootView = rootView;
    this.expandedChangeIcon = expandedChangeIcon;
    this.expandedChangeText = expandedChangeText;
    this.expandedChangeValue = expandedChangeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricChangeComboBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricChangeComboBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, but the parent, when given, still
    // supplies layout parameters for it.
    View root = inflater.inflate(R.layout.metric_change_combo_box, parent, false);
    // A true flag requires a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricChangeComboBoxBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // so the code after the block reports exactly the first missing child.
    missingId: {
      id = R.id.expanded_change_icon;
      ImageView expandedChangeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (expandedChangeIcon == null) {
        break missingId;
      }

      id = R.id.expanded_change_text;
      TextView expandedChangeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expandedChangeText == null) {
        break missingId;
      }

      id = R.id.expanded_change_value;
      TextView expandedChangeValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (expandedChangeValue == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new MetricChangeComboBoxBinding((ConstraintLayout) rootView, expandedChangeIcon,
          expandedChangeText, expandedChangeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
