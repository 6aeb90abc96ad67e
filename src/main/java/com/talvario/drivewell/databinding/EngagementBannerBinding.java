/*
 * Wraps an inflated engagement banner layout and keeps direct references to its icon and two text
 * views, so callers need no repeated id lookups. Both inflate overloads inflate
 * R.layout.engagement_banner and pass the result to bind. bind resolves every child by id and is
 * the only path to the private constructor. It fails fast: the first absent view stops the lookups
 * and raises an exception naming that id, so every field of a returned binding is non-null.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class EngagementBannerBinding implements ViewBinding {
  /**
   * Root of the layout, cast from the view given to bind; getRoot hands back this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerIcon;

  @NonNull
  public final TextView bannerText;

  @NonNull
  public final TextView bannerTitleText;

  private EngagementBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerIcon, @NonNull TextView bannerText, @NonNull TextView bannerTitleText
      ) {
    this.rootView = rootView;
    this.bannerIcon = bannerIcon;
    this.bannerText = bannerText;
    this.bannerTitleText = bannerTitleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EngagementBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngagementBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a non-null parent lets the parent produce layout
    // params for the root while the view stays detached; it is added below only when asked.
    View root = inflater.inflate(R.layout.engagement_banner, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngagementBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.banner_icon;
      ImageView bannerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerIcon == null) {
        break missingId;
      }

      id = R.id.banner_text;
      TextView bannerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerText == null) {
        break missingId;
      }

      id = R.id.banner_title_text;
      TextView bannerTitleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bannerTitleText == null) {
        break missingId;
      }

      return new EngagementBannerBinding((ConstraintLayout) rootView, bannerIcon, bannerText,
          bannerTitleText);
    }
    // Reached only through a break, so id holds the resource id of the lookup that returned null,
    // and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
