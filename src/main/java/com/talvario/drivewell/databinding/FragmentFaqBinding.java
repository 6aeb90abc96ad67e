/*
 * Wraps the view tree of R.layout.fragment_faq so callers reach its contact-us section and list
 * without repeated lookups. Either inflate overload creates the tree and passes it to bind, which
 * finds each required child, fails fast on the first one absent, and only then builds the object;
 * all fields are final and set once in the private constructor.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.drivewell.R;

public final class FragmentFaqBinding {
  /**
   * Holds the binding of the included contact-us layout, built by passing the found child view to
   * ContactUsViewBinding.bind rather than storing the raw view.
   */
  @NonNull
  public final ContactUsViewBinding contactUs;

  @NonNull
  public final ListView moreList;

  @NonNull
  private final RelativeLayout rootView;

  private FragmentFaqBinding(@NonNull RelativeLayout rootView, @NonNull ContactUsViewBinding contactUs,
      @NonNull ListView moreList) {
    this.rootView = rootView;
    this.contactUs = contactUs;
    this.moreList = moreList;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root, while false keeps the returned view
    // the inflated root rather than parent; attaching then happens only in the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFaqBinding bind(@NonNull View rootView) {
    // On break, id holds the first required view that is missing.
    int id;
    missingId: {
      id = R.id.contact_us;
      View contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }
      ContactUsViewBinding binding_contactUs = ContactUsViewBinding.bind(contactUs);

      id = R.id.more_list;
      ListView moreList = (ListView) ViewBindings.findChildViewById(rootView, id);
      if (moreList == null) {
        break missingId;
      }

      return new FragmentFaqBinding((RelativeLayout) rootView, binding_contactUs, moreList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
