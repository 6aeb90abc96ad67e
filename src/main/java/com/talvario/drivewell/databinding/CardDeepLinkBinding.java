/*
 * Binds the card_deep_link layout, a ConstraintLayout root with a close image and a text view, to
 * typed fields. inflate creates the tree and calls bind, which looks both children up in turn and
 * throws naming the first one not found; otherwise the returned binding holds fixed references.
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

public final class CardDeepLinkBinding implements ViewBinding {
  @NonNull
  public final ImageView closeDeeplinkCard;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDeeplink;

  private CardDeepLinkBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeDeeplinkCard, @NonNull TextView tvDeeplink) {
    this.rootView = rootView;
    this.closeDeeplinkCard = closeDeeplinkCard;
    this.tvDeeplink = tvDeeplink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDeepLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDeepLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout params but unattached, so the returned view is the card
    // root that bind needs. Attachment follows only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.card_deep_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDeepLinkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_deeplink_card;
      ImageView closeDeeplinkCard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeDeeplinkCard == null) {
        break missingId;
      }

      id = R.id.tv_deeplink;
      TextView tvDeeplink = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDeeplink == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new CardDeepLinkBinding((ConstraintLayout) rootView, closeDeeplinkCard, tvDeeplink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
