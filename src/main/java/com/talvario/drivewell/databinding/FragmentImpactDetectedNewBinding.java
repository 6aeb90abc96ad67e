/*
 * Binds R.layout.fragment_impact_detected_new, which adds a countdown text, seconds label, heading
 * and progress bar to an impact prompt with confirm and decline buttons. bind resolves twelve
 * required children in order and fails on the first absent one, while map_guide and timer_layout
 * are looked up without that check and may be null. getRoot and the scrollview field are the same
 * RelativeLayout; scrollView with a capital V is a separate child ScrollView.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.talvario.drivewell.R;

public final class FragmentImpactDetectedNewBinding {
  @NonNull
  public final Button confirmButton;

  /**
   * A TextView, not a timer: this class only holds the reference and counts nothing down.
   */
  @NonNull
  public final TextView countdownTimer;

  @NonNull
  public final Button declineButton;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final TextView heading;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView impactId;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Null when the inflated tree has no view with map_guide; callers must check before use.
   */
  @Nullable
  public final Guideline mapGuide;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final ScrollView scrollView;

  /**
   * The root itself, cast from rootView; it differs from scrollView only by letter case, so a typo
   * silently picks the other view.
   */
  @NonNull
  public final RelativeLayout scrollview;

  @NonNull
  public final TextView seconds;

  /**
   * Like mapGuide, null whenever the inflated tree lacks timer_layout.
   */
  @Nullable
  public final RelativeLayout timerLayout;

  @NonNull
  private final RelativeLayout rootView;

  private FragmentImpactDetectedNewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button confirmButton, @NonNull TextView countdownTimer,
      @NonNull Button declineButton, @NonNull LinearLayout detailsLayout, @NonNull TextView heading,
      @NonNull ImageView icon, @NonNull TextView impactId, @NonNull LinearLayout linearLayout2,
      @Nullable Guideline mapGuide, @NonNull ProgressBar progressBar, @NonNull TextView prompt,
      @NonNull ScrollView scrollView, @NonNull RelativeLayout scrollview, @NonNull TextView seconds,
      @Nullable RelativeLayout timerLayout) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.countdownTimer = countdownTimer;
    this.declineButton = declineButton;
    this.detailsLayout = detailsLayout;
    this.heading = heading;
    this.icon = icon;
    this.impactId = impactId;
    this.linearLayout2 = linearLayout2;
    this.mapGuide = mapGuide;
    this.progressBar = progressBar;
    this.prompt = prompt;
    this.scrollView = scrollView;
    this.scrollview = scrollview;
    this.seconds = seconds;
    this.timerLayout = timerLayout;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImpactDetectedNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImpactDetectedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so inflate returns the inflated root and never the parent; the attach step
    // below is optional and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_impact_detected_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImpactDetectedNewBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that is missing.
    int id;
    missingId: {
      // Required lookups set id first so the shared throw below can name whichever check broke
      // out.
      id = R.id.confirm_button;
      Button confirmButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.countdown_timer;
      TextView countdownTimer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countdownTimer == null) {
        break missingId;
      }

      id = R.id.decline_button;
      Button declineButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (declineButton == null) {
        break missingId;
      }

      id = R.id.details_layout;
      LinearLayout detailsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.impact_id;
      TextView impactId = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (impactId == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      Guideline mapGuide = (Guideline) ViewBindings.findChildViewById(rootView, R.id.map_guide);

      // The optional lookup just above passes R.id.map_guide directly and leaves id at
      // R.id.linearLayout2; resetting id here makes a later failure report the right view.
      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.prompt;
      TextView prompt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (prompt == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Cast, not searched, because findChildViewById looks only below the view it is given; a
      // root that is not a RelativeLayout throws ClassCastException.
      RelativeLayout scrollview = (RelativeLayout) rootView;

      id = R.id.seconds;
      TextView seconds = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seconds == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      RelativeLayout timerLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.timer_layout);

      // Reached only after all twelve required checks pass; the two optional references are stored
      // as found, null included.
      return new FragmentImpactDetectedNewBinding((RelativeLayout) rootView, confirmButton,
          countdownTimer, declineButton, detailsLayout, heading, icon, impactId, linearLayout2,
          mapGuide, progressBar, prompt, scrollView, scrollview, seconds, timerLayout);
    }
    // Example: if seconds is missing, the optional timer_layout lookup after it never runs and the
    // message names seconds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
