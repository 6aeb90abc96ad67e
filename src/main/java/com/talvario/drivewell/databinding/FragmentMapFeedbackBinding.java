/*
 * Binds the fragment_map_feedback layout, whose root is a RelativeLayout, to thirteen typed
 * fields. The fields include two EditTexts for text entry, several TextViews and a set of nested
 * RelativeLayout and LinearLayout containers. inflate creates the tree and passes its root to
 * bind. bind resolves twelve children in a fixed order and throws at the first one missing. It
 * fills feedbackOverall with the root itself, so that field and getRoot return the same
 * RelativeLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentMapFeedbackBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView eventDescription;

  @NonNull
  public final RelativeLayout eventDescriptionContainer;

  @NonNull
  public final RelativeLayout eventFeedbackContainer;

  @NonNull
  public final TextView expectedSpeedLimit;

  /**
   * One of the two EditText fields; the other is feedbackComment, and each is found by its own id
   * like any other child.
   */
  @NonNull
  public final EditText expectedSpeedLimitEdit;

  @NonNull
  public final TextView expectedSpeedLimitUnits;

  @NonNull
  public final EditText feedbackComment;

  @NonNull
  public final TextView feedbackDone;

  @NonNull
  public final LinearLayout feedbackLinks;

  /**
   * Refers to the root rather than a child, because bind assigns the cast root to this field
   * instead of looking it up.
   */
  @NonNull
  public final RelativeLayout feedbackOverall;

  @NonNull
  public final TextView feedbackSupport;

  @NonNull
  public final RelativeLayout feedbackTop;

  @NonNull
  public final RelativeLayout speedFeedbackContainer;

  /**
   * Private, so bind is the only creator, and it passes the root both as rootView and as
   * feedbackOverall.
   */
  private FragmentMapFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView eventDescription, @NonNull RelativeLayout eventDescriptionContainer,
      @NonNull RelativeLayout eventFeedbackContainer, @NonNull TextView expectedSpeedLimit,
      @NonNull EditText expectedSpeedLimitEdit, @NonNull TextView expectedSpeedLimitUnits,
      @NonNull EditText feedbackComment, @NonNull TextView feedbackDone,
      @NonNull LinearLayout feedbackLinks, @NonNull RelativeLayout feedbackOverall,
      @NonNull TextView feedbackSupport, @NonNull RelativeLayout feedbackTop,
      @NonNull RelativeLayout speedFeedbackContainer) {
    this.rootView = rootView;
    this.eventDescription = eventDescription;
    this.eventDescriptionContainer = eventDescriptionContainer;
    this.eventFeedbackContainer = eventFeedbackContainer;
    this.expectedSpeedLimit = expectedSpeedLimit;
    this.expectedSpeedLimitEdit = expectedSpeedLimitEdit;
    this.expectedSpeedLimitUnits = expectedSpeedLimitUnits;
    this.feedbackComment = feedbackComment;
    this.feedbackDone = feedbackDone;
    this.feedbackLinks = feedbackLinks;
    this.feedbackOverall = feedbackOverall;
    this.feedbackSupport = feedbackSupport;
    this.feedbackTop = feedbackTop;
    this.speedFeedbackContainer = speedFeedbackContainer;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with null and false, so the root is neither attached
    // nor sized against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used here to let the inflater build layout params, since false stops it
    // from attaching; the explicit addView below attaches instead and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_map_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapFeedbackBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.event_description;
      // The generic lookup casts its result to the declared variable type, so a view with this id
      // but the wrong class throws ClassCastException, while an absent id returns null and breaks
      // out.
      TextView eventDescription = ViewBindings.findChildViewById(rootView, R.id.event_description);
      if (eventDescription == null) {
        break missingId;
      }

      id = R.id.event_description_container;
      RelativeLayout eventDescriptionContainer = ViewBindings.findChildViewById(rootView, R.id.event_description_container);
      if (eventDescriptionContainer == null) {
        break missingId;
      }

      id = R.id.event_feedback_container;
      RelativeLayout eventFeedbackContainer = ViewBindings.findChildViewById(rootView, R.id.event_feedback_container);
      if (eventFeedbackContainer == null) {
        break missingId;
      }

      id = R.id.expected_speed_limit;
      TextView expectedSpeedLimit = ViewBindings.findChildViewById(rootView, R.id.expected_speed_limit);
      if (expectedSpeedLimit == null) {
        break missingId;
      }

      id = R.id.expected_speed_limit_edit;
      EditText expectedSpeedLimitEdit = ViewBindings.findChildViewById(rootView, R.id.expected_speed_limit_edit);
      if (expectedSpeedLimitEdit == null) {
        break missingId;
      }

      id = R.id.expected_speed_limit_units;
      TextView expectedSpeedLimitUnits = ViewBindings.findChildViewById(rootView, R.id.expected_speed_limit_units);
      if (expectedSpeedLimitUnits == null) {
        break missingId;
      }

      id = R.id.feedback_comment;
      EditText feedbackComment = ViewBindings.findChildViewById(rootView, R.id.feedback_comment);
      if (feedbackComment == null) {
        break missingId;
      }

      id = R.id.feedback_done;
      TextView feedbackDone = ViewBindings.findChildViewById(rootView, R.id.feedback_done);
      if (feedbackDone == null) {
        break missingId;
      }

      id = R.id.feedback_links;
      LinearLayout feedbackLinks = ViewBindings.findChildViewById(rootView, R.id.feedback_links);
      if (feedbackLinks == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's children, so the root is cast
      // instead of searched for; a root that is not a RelativeLayout throws ClassCastException
      // here, before the last three lookups run.
      RelativeLayout feedbackOverall = (RelativeLayout) rootView;

      id = R.id.feedback_support;
      TextView feedbackSupport = ViewBindings.findChildViewById(rootView, R.id.feedback_support);
      if (feedbackSupport == null) {
        break missingId;
      }

      id = R.id.feedback_top;
      RelativeLayout feedbackTop = ViewBindings.findChildViewById(rootView, R.id.feedback_top);
      if (feedbackTop == null) {
        break missingId;
      }

      id = R.id.speed_feedback_container;
      RelativeLayout speedFeedbackContainer = ViewBindings.findChildViewById(rootView, R.id.speed_feedback_container);
      if (speedFeedbackContainer == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point, so all fourteen constructor arguments are
      // non-null, with the root appearing twice.
      return new FragmentMapFeedbackBinding((RelativeLayout) rootView, eventDescription,
          eventDescriptionContainer, eventFeedbackContainer, expectedSpeedLimit,
          expectedSpeedLimitEdit, expectedSpeedLimitUnits, feedbackComment, feedbackDone,
          feedbackLinks, feedbackOverall, feedbackSupport, feedbackTop, speedFeedbackContainer);
    }
    // Only a break leads here, so id is the first id found missing in lookup order; if
    // feedback_support were absent, the message would end with its package:id/name form, and
    // feedback_top and speed_feedback_container would never be checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
