/*
 * Gives typed access to the crash_assist_info layout: a ScrollView root with fourteen children.
 * These are four ImageViews, the TextViews title, techLink and d4, and the title and description
 * TextViews for one through four. Both inflate overloads pass the inflated root to bind. bind
 * looks up every child in a fixed order and returns a binding with all references set, or throws a
 * NullPointerException for the first id it cannot find.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class CrashAssistInfoBinding {
  @NonNull
  public final TextView d4;

  /**
   * description_four is never looked up; d4 takes that position among the views held here.
   */
  @NonNull
  public final TextView descriptionOne;

  @NonNull
  public final TextView descriptionThree;

  @NonNull
  public final TextView descriptionTwo;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView techLink;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleFour;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final TextView titleTwo;

  /**
   * The root type is ScrollView, so getRoot returns a ScrollView and bind casts the root to that
   * type.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The constructor is private, so only bind can create instances, and only after every lookup has
   * succeeded.
   */
  private CrashAssistInfoBinding(@NonNull ScrollView rootView, @NonNull TextView d4,
      @NonNull TextView descriptionOne, @NonNull TextView descriptionThree,
      @NonNull TextView descriptionTwo, @NonNull ImageView iconFour, @NonNull ImageView iconOne,
      @NonNull ImageView iconThree, @NonNull ImageView iconTwo, @NonNull TextView techLink,
      @NonNull TextView title, @NonNull TextView titleFour, @NonNull TextView titleOne,
      @NonNull TextView titleThree, @NonNull TextView titleTwo) {
    this.rootView = rootView;
    this.d4 = d4;
    this.descriptionOne = descriptionOne;
    this.descriptionThree = descriptionThree;
    this.descriptionTwo = descriptionTwo;
    this.iconFour = iconFour;
    this.iconOne = iconOne;
    this.iconThree = iconThree;
    this.iconTwo = iconTwo;
    this.techLink = techLink;
    this.title = title;
    this.titleFour = titleFour;
    this.titleOne = titleOne;
    this.titleThree = titleThree;
    this.titleTwo = titleTwo;
  }

  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CrashAssistInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CrashAssistInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated ScrollView itself, which bind needs; parent only
    // shapes the layout params.
    View root = inflater.inflate(R.layout.crash_assist_info, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CrashAssistInfoBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the resource id that was not found.
    int id;
    // Each miss breaks out of this labeled block, leaving id at the failed lookup. The lookup
    // order is d4, the descriptions, the icons, techLink, title, then the titles, and that order
    // decides which id is reported when several are missing.
    missingId: {
      id = R.id.d4;
      TextView d4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (d4 == null) {
        break missingId;
      }

      // Layout ids here use underscores, such as description_one, while fields use camelCase. The
      // link between them exists only in these R.id references.
      id = R.id.description_one;
      TextView descriptionOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionOne == null) {
        break missingId;
      }

      id = R.id.description_three;
      TextView descriptionThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionThree == null) {
        break missingId;
      }

      id = R.id.description_two;
      TextView descriptionTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (descriptionTwo == null) {
        break missingId;
      }

      id = R.id.icon_four;
      ImageView iconFour = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      id = R.id.icon_one;
      ImageView iconOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = R.id.icon_three;
      ImageView iconThree = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = R.id.icon_two;
      ImageView iconTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = R.id.techLink;
      TextView techLink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (techLink == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_four;
      TextView titleFour = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleFour == null) {
        break missingId;
      }

      id = R.id.title_one;
      TextView titleOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = R.id.title_three;
      TextView titleThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = R.id.title_two;
      TextView titleTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a ScrollView, even though all
      // children were found.
      return new CrashAssistInfoBinding((ScrollView) rootView, d4, descriptionOne, descriptionThree,
          descriptionTwo, iconFour, iconOne, iconThree, iconTwo, techLink, title, titleFour,
          titleOne, titleThree, titleTwo);
    }
    // getResourceName turns the failed numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
