/*
 * Binds the item_search layout, a CardView root holding an EditText and an ImageView found by id.
 * inflate creates the tree and delegates to bind. bind returns a binding only when both children
 * exist and otherwise throws a NullPointerException naming the missing id.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ItemSearchBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchIcon;

  private ItemSearchBinding(@NonNull CardView rootView, @NonNull EditText search,
      @NonNull ImageView searchIcon) {
    this.rootView = rootView;
    this.search = search;
    this.searchIcon = searchIcon;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater, so bind
    // receives the CardView root. A true attachToParent then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child view can be reported below.
    int id;
    missingId: {
      // search is looked up first, so if both views are absent the error names search.
      id = R.id.search;
      EditText search = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      // The cast requires the root view to be a CardView.
      return new ItemSearchBinding((CardView) rootView, search, searchIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
