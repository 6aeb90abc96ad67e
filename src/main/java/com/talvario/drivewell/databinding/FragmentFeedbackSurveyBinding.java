/*
 * Holds direct references to the views of R.layout.fragment_feedback_survey that callers need,
 * such as the free-text field, option list and submit button. The inflate overloads build the tree
 * and hand it to bind, which looks up each required child in a fixed order, stops at the first one
 * missing, and throws naming that id; only when all are found is the private constructor called.
 * Because fragmentFeedback is the root itself, it and getRoot return the same LinearLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.PreImeEditText;

public final class FragmentFeedbackSurveyBinding {
  @NonNull
  public final PreImeEditText feedbackEditText;

  @NonNull
  public final ScrollView feedbackScrollView;

  @NonNull
  public final LinearLayout fragmentFeedback;

  @NonNull
  public final RecyclerView optionsList;

  @NonNull
  public final TextView subHeader;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout topPart;

  @NonNull
  private final LinearLayout rootView;

  private FragmentFeedbackSurveyBinding(@NonNull LinearLayout rootView,
      @NonNull PreImeEditText feedbackEditText, @NonNull ScrollView feedbackScrollView,
      @NonNull LinearLayout fragmentFeedback, @NonNull RecyclerView optionsList,
      @NonNull TextView subHeader, @NonNull Button submitButton, @NonNull TextView title,
      @NonNull LinearLayout topPart) {
    this.rootView = rootView;
    this.feedbackEditText = feedbackEditText;
    this.feedbackScrollView = feedbackScrollView;
    this.fragmentFeedback = fragmentFeedback;
    this.optionsList = optionsList;
    this.subHeader = subHeader;
    this.submitButton = submitButton;
    this.title = title;
    this.topPart = topPart;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the inflated root rather than the parent and
    // bind searches the right tree; attaching happens below and only when asked.
    View root = inflater.inflate(R.layout.fragment_feedback_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackSurveyBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.feedback_edit_text;
      // A view with this id but of another class raises ClassCastException here instead of the
      // missing-view error below.
      PreImeEditText feedbackEditText = (PreImeEditText) ViewBindings.findChildViewById(rootView, id);
      if (feedbackEditText == null) {
        break missingId;
      }

      id = R.id.feedback_scroll_view;
      ScrollView feedbackScrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (feedbackScrollView == null) {
        break missingId;
      }

      // findChildViewById searches only below the given view, so the root's own id would never
      // match; the root is cast directly and becomes this field, and id is left untouched because
      // this step cannot fail by lookup.
      LinearLayout fragmentFeedback = (LinearLayout) rootView;

      id = R.id.options_list;
      RecyclerView optionsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (optionsList == null) {
        break missingId;
      }

      id = R.id.sub_header;
      TextView subHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (subHeader == null) {
        break missingId;
      }

      id = R.id.submit_button;
      Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_part;
      LinearLayout topPart = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topPart == null) {
        break missingId;
      }

      return new FragmentFeedbackSurveyBinding((LinearLayout) rootView, feedbackEditText,
          feedbackScrollView, fragmentFeedback, optionsList, subHeader, submitButton, title,
          topPart);
    }
    // Example: if sub_header, title and top_part are all absent, only sub_header is reported,
    // because the checks stop at the first gap. getResourceName turns the int into the full
    // package:id/name string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
