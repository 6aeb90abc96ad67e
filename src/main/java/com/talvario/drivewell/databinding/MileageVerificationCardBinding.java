/*
 * Gives typed access to the views of the mileage verification card, whose FrameLayout root holds a
 * title, a ViewPager with a CirclePageIndicator, two LinearLayout groups, a message text view and
 * a divider. inflate turns the layout resource into a view tree and passes it to bind, which looks
 * up the seven children by ID one after another. If all are found, a binding holding them is
 * returned; otherwise bind throws with the resource name of the first ID not found.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvario.drivewell.R;
import com.talvario.drivewell.indicator.CirclePageIndicator;

public final class MileageVerificationCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Looked up in bind without a cast, so any view type under this ID is accepted.
   */
  @NonNull
  public final View dividerTop;

  @NonNull
  public final TextView emptyMessageCredit;

  /**
   * Typed as the app's own indicator class; the cast in bind throws ClassCastException if the
   * layout places another view type under this ID.
   */
  @NonNull
  public final CirclePageIndicator mileagePageIndicator;

  @NonNull
  public final TextView mileageVerificationCardTitle;

  @NonNull
  public final ViewPager mileageVerificationContent;

  @NonNull
  public final LinearLayout noDataViewGroupVerification;

  @NonNull
  public final LinearLayout verificationCardViewPagerGroup;

  /**
   * Private, so a binding is only made by bind after every view has passed its null check.
   */
  private MileageVerificationCardBinding(@NonNull FrameLayout rootView, @NonNull View dividerTop,
      @NonNull TextView emptyMessageCredit, @NonNull CirclePageIndicator mileagePageIndicator,
      @NonNull TextView mileageVerificationCardTitle,
      @NonNull ViewPager mileageVerificationContent,
      @NonNull LinearLayout noDataViewGroupVerification,
      @NonNull LinearLayout verificationCardViewPagerGroup) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.emptyMessageCredit = emptyMessageCredit;
    this.mileagePageIndicator = mileagePageIndicator;
    this.mileageVerificationCardTitle = mileageVerificationCardTitle;
    this.mileageVerificationContent = mileageVerificationContent;
    this.noDataViewGroupVerification = noDataViewGroupVerification;
    this.verificationCardViewPagerGroup = verificationCardViewPagerGroup;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller is left to add the view from getRoot to a
   * container.
   */
  @NonNull
  public static MileageVerificationCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MileageVerificationCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mileage_verification_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MileageVerificationCardBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in alphabetical order of the field names, so when several views are
    // absent the error names the earliest one in that order, for example dividerTop before
    // emptyMessageCredit.
    missingId: {
      id = R.id.dividerTop;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = R.id.emptyMessageCredit;
      TextView emptyMessageCredit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyMessageCredit == null) {
        break missingId;
      }

      id = R.id.mileage_page_indicator;
      CirclePageIndicator mileagePageIndicator =
          (CirclePageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (mileagePageIndicator == null) {
        break missingId;
      }

      id = R.id.mileage_verification_card_title;
      TextView mileageVerificationCardTitle =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mileageVerificationCardTitle == null) {
        break missingId;
      }

      id = R.id.mileage_verification_content;
      ViewPager mileageVerificationContent =
          (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (mileageVerificationContent == null) {
        break missingId;
      }

      id = R.id.noDataViewGroupVerification;
      LinearLayout noDataViewGroupVerification =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (noDataViewGroupVerification == null) {
        break missingId;
      }

      id = R.id.verificationCardViewPagerGroup;
      LinearLayout verificationCardViewPagerGroup =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (verificationCardViewPagerGroup == null) {
        break missingId;
      }

      return new MileageVerificationCardBinding((FrameLayout) rootView, dividerTop,
          emptyMessageCredit, mileagePageIndicator, mileageVerificationCardTitle,
          mileageVerificationContent, noDataViewGroupVerification, verificationCardViewPagerGroup);
    }
    // Reached only through a break, so id holds the ID whose lookup returned null; the resource
    // name makes the message readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
