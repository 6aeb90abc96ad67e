/*
 * Binds the latest_trip_card_footer layout. It is a ConstraintLayout holding four distraction text
 * views, an explanation text view, and two layout helpers, a Barrier and a Guideline, which are
 * looked up like ordinary children. It is used on its own through inflate and also nested, when
 * LatestTripCardDistractionBinding passes the footer's root view to bind. bind checks the seven
 * ids in a fixed order and throws a NullPointerException naming the first missing one, so any
 * binding it returns has all fields set.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class LatestTripCardFooterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view; it sits in the view tree and is found by id like
   * any child.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView distractionCountHighlight;

  @NonNull
  public final TextView distractionDetailsCountText;

  @NonNull
  public final TextView distractionDetailsTimeText;

  @NonNull
  public final TextView distractionTimeHighlight;

  /**
   * Guideline is also a helper view and is bound the same way.
   */
  @NonNull
  public final Guideline halfGuideline;

  @NonNull
  public final TextView phoneDistractionExplanationTextView;

  private LatestTripCardFooterBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView distractionCountHighlight,
      @NonNull TextView distractionDetailsCountText,
      @NonNull TextView distractionDetailsTimeText,
      @NonNull TextView distractionTimeHighlight, @NonNull Guideline halfGuideline,
      @NonNull TextView phoneDistractionExplanationTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.distractionCountHighlight = distractionCountHighlight;
    this.distractionDetailsCountText = distractionDetailsCountText;
    this.distractionDetailsTimeText = distractionDetailsTimeText;
    this.distractionTimeHighlight = distractionTimeHighlight;
    this.halfGuideline = halfGuideline;
    this.phoneDistractionExplanationTextView = phoneDistractionExplanationTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LatestTripCardFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LatestTripCardFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.latest_trip_card_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root, including one found inside another layout, but the final cast requires it to
   * be a ConstraintLayout.
   */
  @NonNull
  public static LatestTripCardFooterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported below.
    int id;
    missingId: {
      // Helpers are found like other children because findChildViewById searches the descendants
      // of rootView by id.
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // These R.id constants keep the camelCase the ids were declared with, unlike barrier and
      // half_guideline, so renaming an id in the layout changes the constant this code refers to.
      id = R.id.distractionCountHighlight;
      TextView distractionCountHighlight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distractionCountHighlight == null) {
        break missingId;
      }

      id = R.id.distractionDetailsCountText;
      TextView distractionDetailsCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distractionDetailsCountText == null) {
        break missingId;
      }

      id = R.id.distractionDetailsTimeText;
      TextView distractionDetailsTimeText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distractionDetailsTimeText == null) {
        break missingId;
      }

      id = R.id.distractionTimeHighlight;
      TextView distractionTimeHighlight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (distractionTimeHighlight == null) {
        break missingId;
      }

      id = R.id.half_guideline;
      Guideline halfGuideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (halfGuideline == null) {
        break missingId;
      }

      id = R.id.phoneDistractionExplanationTextView;
      TextView phoneDistractionExplanationTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneDistractionExplanationTextView == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeeded.
      return new LatestTripCardFooterBinding((ConstraintLayout) rootView, barrier,
          distractionCountHighlight, distractionDetailsCountText, distractionDetailsTimeText,
          distractionTimeHighlight, halfGuideline, phoneDistractionExplanationTextView);
    }
    // When called from LatestTripCardDistractionBinding.bind, this exception passes up through
    // that outer bind to its caller, naming the footer's missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
