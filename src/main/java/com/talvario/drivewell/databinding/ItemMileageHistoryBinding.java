/*
 * Binds the item_mileage_history layout, a FrameLayout root with eight required descendants, into
 * an object holding those views plus the root. A view reaches bind either from one of the two
 * inflate overloads or from the caller directly. bind either fills every field or throws a
 * NullPointerException naming the first ID it failed to find. The root is held both as rootView,
 * returned by getRoot, and as contentRoot, so the two fields always reference the same
 * FrameLayout.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class ItemMileageHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout averageContainer;

  @NonNull
  public final ImageView averageDashLine;

  @NonNull
  public final TextView averageTextView;

  @NonNull
  public final TextView averageValue;

  /**
   * Same object as rootView, taken by cast in bind rather than by ID lookup.
   */
  @NonNull
  public final FrameLayout contentRoot;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView earnedSavingsText;

  @NonNull
  public final LinearLayout mileageContentContainer;

  @NonNull
  public final TextView noDrivingPlansTextView;

  /**
   * Only bind calls this, and only after every lookup has succeeded. The constructor stores
   * references without checks.
   */
  private ItemMileageHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout averageContainer, @NonNull ImageView averageDashLine,
      @NonNull TextView averageTextView, @NonNull TextView averageValue,
      @NonNull FrameLayout contentRoot, @NonNull View divider, @NonNull TextView earnedSavingsText,
      @NonNull LinearLayout mileageContentContainer, @NonNull TextView noDrivingPlansTextView) {
    this.rootView = rootView;
    this.averageContainer = averageContainer;
    this.averageDashLine = averageDashLine;
    this.averageTextView = averageTextView;
    this.averageValue = averageValue;
    this.contentRoot = contentRoot;
    this.divider = divider;
    this.earnedSavingsText = earnedSavingsText;
    this.mileageContentContainer = mileageContentContainer;
    this.noDrivingPlansTextView = noDrivingPlansTextView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMileageHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMileageHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout root, not the parent, and bind
    // searches the right view.
    View root = inflater.inflate(R.layout.item_mileage_history, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMileageHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Each failed lookup breaks here with id holding the ID just tried. For example, if
    // no_driving_plans_text_view is missing, seven lookups pass, and the error names that last ID.
    missingId: {
      id = R.id.average_container;
      LinearLayout averageContainer = ViewBindings.findChildViewById(rootView, id);
      if (averageContainer == null) {
        break missingId;
      }

      id = R.id.average_dash_line;
      ImageView averageDashLine = ViewBindings.findChildViewById(rootView, id);
      if (averageDashLine == null) {
        break missingId;
      }

      id = R.id.average_text_view;
      TextView averageTextView = ViewBindings.findChildViewById(rootView, id);
      if (averageTextView == null) {
        break missingId;
      }

      id = R.id.average_value;
      TextView averageValue = ViewBindings.findChildViewById(rootView, id);
      if (averageValue == null) {
        break missingId;
      }

      // Placed between lookups but leaves id untouched, so it never changes which ID an error
      // reports. A root that is not a FrameLayout fails here with ClassCastException before
      // divider is searched.
      FrameLayout contentRoot = (FrameLayout) rootView;

      id = R.id.divider;
      // findChildViewById searches only below the root. The variable's type decides the cast, so a
      // view with this ID is accepted as a plain View whatever its class.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.earned_savings_text;
      TextView earnedSavingsText = ViewBindings.findChildViewById(rootView, id);
      if (earnedSavingsText == null) {
        break missingId;
      }

      id = R.id.mileage_content_container;
      LinearLayout mileageContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (mileageContentContainer == null) {
        break missingId;
      }

      id = R.id.no_driving_plans_text_view;
      TextView noDrivingPlansTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDrivingPlansTextView == null) {
        break missingId;
      }

      // Arguments are positional and several share a type, so this order must match the
      // constructor's parameters exactly.
      return new ItemMileageHistoryBinding((FrameLayout) rootView, averageContainer,
          averageDashLine, averageTextView, averageValue, contentRoot, divider, earnedSavingsText,
          mileageContentContainer, noDrivingPlansTextView);
    }
    // Reached only through a break; the message carries the resource name of the missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
