/*
 * Binds the view tree of R.layout.fragment_rating_with_emojis: a LinearLayout root with a header,
 * a cancel button, three rating image buttons and a button container. The inflate methods create
 * the tree and pass it to bind. bind looks up each child by id in a fixed order and returns a
 * binding only when all six are found.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class FragmentRatingWithEmojisBinding implements ViewBinding {
  /**
   * The LinearLayout that was bound. getRoot returns it so a caller can place the whole tree.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final TextView dialogHeader;

  @NonNull
  public final ImageButton ratingOptionOne;

  @NonNull
  public final ImageButton ratingOptionThree;

  @NonNull
  public final ImageButton ratingOptionTwo;

  /**
   * Only bind calls this, so every field it receives has already been checked as non-null.
   */
  private FragmentRatingWithEmojisBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout buttonContainer, @NonNull ImageButton cancelButton,
      @NonNull TextView dialogHeader, @NonNull ImageButton ratingOptionOne,
      @NonNull ImageButton ratingOptionThree, @NonNull ImageButton ratingOptionTwo) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.cancelButton = cancelButton;
    this.dialogHeader = dialogHeader;
    this.ratingOptionOne = ratingOptionOne;
    this.ratingOptionThree = ratingOptionThree;
    this.ratingOptionTwo = ratingOptionTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingWithEmojisBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingWithEmojisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params, with attaching turned off. The
    // explicit addView below attaches the root when asked, so bind works on the root view in both
    // cases.
    View root = inflater.inflate(R.layout.fragment_rating_with_emojis, parent, false);
    // addView is called on parent, so parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingWithEmojisBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Six lookups, each storing its id before the search. A missing view breaks out with id naming
    // it. The order decides which is reported: if rating_option_two and rating_option_three are
    // both absent, rating_option_three is reported because it is searched first.
    missingId: {
      id = R.id.button_container;
      // Casting a view of another type throws ClassCastException rather than the missing-view
      // error.
      RelativeLayout buttonContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      ImageButton cancelButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_header;
      TextView dialogHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogHeader == null) {
        break missingId;
      }

      id = R.id.rating_option_one;
      ImageButton ratingOptionOne = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ratingOptionOne == null) {
        break missingId;
      }

      id = R.id.rating_option_three;
      ImageButton ratingOptionThree = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ratingOptionThree == null) {
        break missingId;
      }

      id = R.id.rating_option_two;
      ImageButton ratingOptionTwo = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (ratingOptionTwo == null) {
        break missingId;
      }

      // The root is cast only here, after all lookups, so a root that is not a LinearLayout fails
      // with ClassCastException only once every child was found.
      return new FragmentRatingWithEmojisBinding((LinearLayout) rootView, buttonContainer,
          cancelButton, dialogHeader, ratingOptionOne, ratingOptionThree, ratingOptionTwo);
    }
    // Turns the stored int id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
