/*
 * Wraps the checkbox layout, a FrameLayout root holding one CheckBox, and exposes a typed
 * reference to it. Both inflate overloads end in bind. bind finds the CheckBox by id and throws a
 * NullPointerException naming the id if it is absent.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class CheckboxBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  private CheckboxBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkbox) {
    this.rootView = rootView;
    this.checkbox = checkbox;
  }

  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand below so that bind
    // receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.checkbox, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckboxBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // The only lookup is the CheckBox, so a break here always reports R.id.checkbox.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // A root that is not a FrameLayout fails this cast with ClassCastException.
      return new CheckboxBinding((FrameLayout) rootView, checkbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
