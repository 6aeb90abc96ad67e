/*
 * Wraps a group_switch layout whose root view is itself a SwitchWithText, exposing it both through
 * getRoot and as toggle. inflate adds the view to a parent only when asked, then bind wraps it
 * without any child lookup.
 */
package com.talvario.drivewell.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.SwitchWithText;

public final class GroupSwitchBinding implements ViewBinding {
  @NonNull
  private final SwitchWithText rootView;

  @NonNull
  public final SwitchWithText toggle;

  private GroupSwitchBinding(@NonNull SwitchWithText rootView, @NonNull SwitchWithText toggle) {
    this.rootView = rootView;
    this.toggle = toggle;
  }

  @Override
  @NonNull
  public SwitchWithText getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupSwitchBinding bind(@NonNull View rootView) {
    // The only failure check is for a null root; there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // toggle and rootView are the same object; a root of any other type throws ClassCastException
    // here.
    SwitchWithText toggle = (SwitchWithText) rootView;

    return new GroupSwitchBinding((SwitchWithText) rootView, toggle);
  }
}
