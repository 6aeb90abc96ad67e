/*
 * Binds the driving tips layout, a RelativeLayout root with an image, a header layout and four
 * texts for titles, body and bottom line. The inflate overloads build the tree and pass it to
 * bind. Bind requires all six children, throws on the first absent one, and stores them in final
 * fields.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvario.drivewell.R;

public final class FragmentDrivingTipsBinding {
  private final RelativeLayout rootView;

  public final ImageView imageHolder;

  public final TextView tipBodyText;

  public final TextView tipBottom;

  public final RelativeLayout tipHeader;

  public final TextView tipMainTitle;

  public final TextView tipTopTitle;

  private FragmentDrivingTipsBinding(RelativeLayout rootView,
      ImageView imageHolder, TextView tipBodyText, TextView tipBottom,
      RelativeLayout tipHeader, TextView tipMainTitle,
      TextView tipTopTitle) {
    this.rootView = rootView;
    this.imageHolder = imageHolder;
    this.tipBodyText = tipBodyText;
    this.tipBottom = tipBottom;
    this.tipHeader = tipHeader;
    this.tipMainTitle = tipMainTitle;
    this.tipTopTitle = tipTopTitle;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentDrivingTipsBinding inflate(LayoutInflater inflater) {
    // No parent is given, so root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  public static FragmentDrivingTipsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater only uses parent for layout params; the next lines attach,
    // so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_driving_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDrivingTipsBinding bind(View rootView) {
    // On a missing view, breaks out with id holding its resource id.
    int id;
    missingId: {
      // Lookups go from image_holder to tip_top_title; setting id first means a failure reports
      // the first missing view, not a later one.
      id = R.id.image_holder;
      ImageView imageHolder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageHolder == null) {
        break missingId;
      }

      id = R.id.tip_body_text;
      TextView tipBodyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipBodyText == null) {
        break missingId;
      }

      id = R.id.tip_bottom;
      TextView tipBottom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipBottom == null) {
        break missingId;
      }

      id = R.id.tip_header;
      // The cast assumes tip_header is a RelativeLayout; another view type there throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout tipHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (tipHeader == null) {
        break missingId;
      }

      id = R.id.tip_main_title;
      TextView tipMainTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipMainTitle == null) {
        break missingId;
      }

      id = R.id.tip_top_title;
      TextView tipTopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipTopTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast requires a RelativeLayout.
      return new FragmentDrivingTipsBinding((RelativeLayout) rootView, imageHolder, tipBodyText,
          tipBottom, tipHeader, tipMainTitle, tipTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
