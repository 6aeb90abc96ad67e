/*
 * Gives typed access to the fragment_crash_detected_response_no layout, rooted at a ScrollView and
 * holding an icon, two text views and a button. bind looks each one up by id in the order icon,
 * first text, second text, button. It builds the binding only when all four are found; otherwise
 * it throws a NullPointerException naming the first absent id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentCrashDetectedResponseNoBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView crashNoIcon;

  @NonNull
  public final TextView crashNoOne;

  @NonNull
  public final TextView crashNoTwo;

  @NonNull
  public final Button gotItButton;

  private FragmentCrashDetectedResponseNoBinding(@NonNull ScrollView rootView,
      @NonNull ImageView crashNoIcon, @NonNull TextView crashNoOne, @NonNull TextView crashNoTwo,
      @NonNull Button gotItButton) {
    this.rootView = rootView;
    this.crashNoIcon = crashNoIcon;
    this.crashNoOne = crashNoOne;
    this.crashNoTwo = crashNoTwo;
    this.gotItButton = gotItButton;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCrashDetectedResponseNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCrashDetectedResponseNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false sizes the root for that container while returning the
    // ScrollView, not parent.
    View root = inflater.inflate(R.layout.fragment_crash_detected_response_no, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCrashDetectedResponseNoBinding bind(@NonNull View rootView) {
    // Still holds the failing id when a break reaches the error path.
    int id;
    missingId: {
      id = R.id.crash_no_icon;
      // A view found under an id but of the wrong class throws ClassCastException at its cast,
      // rather than the missing-view exception.
      ImageView crashNoIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crashNoIcon == null) {
        break missingId;
      }

      id = R.id.crash_no_one;
      TextView crashNoOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (crashNoOne == null) {
        break missingId;
      }

      id = R.id.crash_no_two;
      TextView crashNoTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (crashNoTwo == null) {
        break missingId;
      }

      id = R.id.got_it_button;
      // For example, with the three earlier views present and no got_it_button, the message ends
      // in ':id/got_it_button'.
      Button gotItButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (gotItButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView only once all four lookups have succeeded.
      return new FragmentCrashDetectedResponseNoBinding((ScrollView) rootView, crashNoIcon,
          crashNoOne, crashNoTwo, gotItButton);
    }
    // Converts the numeric id to a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
