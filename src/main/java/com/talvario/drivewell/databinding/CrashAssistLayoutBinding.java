/*
 * Gives typed access to the crash_assist_layout: a ConstraintLayout root with twelve children.
 * These include a Google Maps MapView, a plain View named mapTransparentView, a simulateCrash
 * Button, a LinearLayout, and several ImageViews and TextViews. Both inflate overloads end in
 * bind. bind looks up each child in a fixed order and throws a NullPointerException for the first
 * missing id. Otherwise it returns a binding whose references never change.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvario.drivewell.R;
import com.google.android.gms.maps.MapView;

public final class CrashAssistLayoutBinding {
  @NonNull
  public final ImageView crashAssistDisabled;

  @NonNull
  public final TextView crashAssistEnabledText;

  @NonNull
  public final TextView crashAssistTitle;

  @NonNull
  public final ImageView crashIconEnabled;

  @NonNull
  public final LinearLayout crashParentLayout;

  @NonNull
  public final ImageView demoMode;

  /**
   * The binding only stores the MapView and calls none of its lifecycle methods. Whoever owns the
   * binding has to forward those for the map to render.
   */
  @NonNull
  public final MapView map;

  /**
   * Declared as plain View, so any view type with this id is accepted and no cast is done in bind.
   */
  @NonNull
  public final View mapTransparentView;

  @NonNull
  public final Button simulateCrash;

  @NonNull
  public final TextView txtLearnMore;

  @NonNull
  public final TextView txtLearnMoreCrashAssistFragment;

  @NonNull
  public final TextView youAreProtected;

  /**
   * Private root, reached only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private CrashAssistLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView crashAssistDisabled, @NonNull TextView crashAssistEnabledText,
      @NonNull TextView crashAssistTitle, @NonNull ImageView crashIconEnabled,
      @NonNull LinearLayout crashParentLayout, @NonNull ImageView demoMode, @NonNull MapView map,
      @NonNull View mapTransparentView, @NonNull Button simulateCrash,
      @NonNull TextView txtLearnMore, @NonNull TextView txtLearnMoreCrashAssistFragment,
      @NonNull TextView youAreProtected) {
    this.rootView = rootView;
    this.crashAssistDisabled = crashAssistDisabled;
    this.crashAssistEnabledText = crashAssistEnabledText;
    this.crashAssistTitle = crashAssistTitle;
    this.crashIconEnabled = crashIconEnabled;
    this.crashParentLayout = crashParentLayout;
    this.demoMode = demoMode;
    this.map = map;
    this.mapTransparentView = mapTransparentView;
    this.simulateCrash = simulateCrash;
    this.txtLearnMore = txtLearnMore;
    this.txtLearnMoreCrashAssistFragment = txtLearnMoreCrashAssistFragment;
    this.youAreProtected = youAreProtected;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashAssistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashAssistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated root rather than the parent, so bind
    // gets the right view.
    View root = inflater.inflate(R.layout.crash_assist_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashAssistLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // A failed lookup breaks out of this block, and the throw below reports the id assigned just
    // before it. Example: if the MapView is absent, id is R.id.map, and mapTransparentView and
    // every later view are never searched.
    missingId: {
      id = R.id.crashAssistDisabled;
      ImageView crashAssistDisabled = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crashAssistDisabled == null) {
        break missingId;
      }

      id = R.id.crashAssistEnabledText;
      TextView crashAssistEnabledText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (crashAssistEnabledText == null) {
        break missingId;
      }

      id = R.id.crashAssistTitle;
      TextView crashAssistTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (crashAssistTitle == null) {
        break missingId;
      }

      // From here the ids switch to underscore names like crash_icon_enabled while the fields stay
      // camelCase. Only these R.id references tie the two together.
      id = R.id.crash_icon_enabled;
      ImageView crashIconEnabled = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (crashIconEnabled == null) {
        break missingId;
      }

      id = R.id.crash_parent_layout;
      LinearLayout crashParentLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (crashParentLayout == null) {
        break missingId;
      }

      id = R.id.demo_mode;
      ImageView demoMode = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (demoMode == null) {
        break missingId;
      }

      id = R.id.map;
      // The cast to MapView throws ClassCastException if a view of another type carries this id.
      MapView map = (MapView) ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapTransparentView;
      View mapTransparentView = ViewBindings.findChildViewById(rootView, id);
      if (mapTransparentView == null) {
        break missingId;
      }

      id = R.id.simulateCrash;
      Button simulateCrash = (Button) ViewBindings.findChildViewById(rootView, id);
      if (simulateCrash == null) {
        break missingId;
      }

      id = R.id.txt_learn_more;
      TextView txtLearnMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLearnMore == null) {
        break missingId;
      }

      id = R.id.txt_learn_more_crash_assist_fragment;
      TextView txtLearnMoreCrashAssistFragment =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtLearnMoreCrashAssistFragment == null) {
        break missingId;
      }

      id = R.id.youAreProtected;
      TextView youAreProtected = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (youAreProtected == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // twelve lookups have succeeded.
      return new CrashAssistLayoutBinding((ConstraintLayout) rootView, crashAssistDisabled,
          crashAssistEnabledText, crashAssistTitle, crashIconEnabled, crashParentLayout, demoMode,
          map, mapTransparentView, simulateCrash, txtLearnMore, txtLearnMoreCrashAssistFragment,
          youAreProtected);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
