/*
 * Binds the embedded_learning_dash_card layout: a header, two body texts, a footer and a dismiss
 * image. inflate passes the new tree to bind, which resolves the five children in the order
 * bodyText1, bodyText2, dismissButton, footer, header and throws a NullPointerException naming the
 * first missing id; only a fully resolved tree produces a binding.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class EmbeddedLearningDashCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bodyText1;

  @NonNull
  public final TextView bodyText2;

  /**
   * bind casts this child to ImageView, so any ImageView subclass in the layout is accepted and
   * click handling goes through the View listener methods.
   */
  @NonNull
  public final ImageView dismissButton;

  @NonNull
  public final TextView footer;

  @NonNull
  public final TextView header;

  private EmbeddedLearningDashCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bodyText1, @NonNull TextView bodyText2, @NonNull ImageView dismissButton,
      @NonNull TextView footer, @NonNull TextView header) {
    this.rootView = rootView;
    this.bodyText1 = bodyText1;
    this.bodyText2 = bodyText2;
    this.dismissButton = dismissButton;
    this.footer = footer;
    this.header = header;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmbeddedLearningDashCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmbeddedLearningDashCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false returns the card root itself, which
    // bind needs; the parent is added to only when attachToParent is true and must then be
    // non-null.
    View root = inflater.inflate(R.layout.embedded_learning_dash_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmbeddedLearningDashCardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bodyText1;
      TextView bodyText1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText1 == null) {
        break missingId;
      }

      id = R.id.bodyText2;
      TextView bodyText2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bodyText2 == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      ImageView dismissButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.footer;
      TextView footer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      // Lookups run in the alphabetical order of the field names, so if both header and footer are
      // absent the error names footer.
      id = R.id.header;
      TextView header = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Root is cast to LinearLayout only after all five children are found.
      return new EmbeddedLearningDashCardBinding((LinearLayout) rootView, bodyText1, bodyText2,
          dismissButton, footer, header);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
