/*
 * Binds R.layout.fragment_rewards: a LinearLayout root holding a tab bar, a general-terms text, a
 * RecyclerView inside its own LinearLayout, and a DwWebView. The inflate overloads create the tree
 * and hand it to bind, which resolves all five children in order. bind returns a binding only when
 * every child is present.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;
import com.talvario.drivewell.widgets.DwWebView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView rewardsGeneralTerms;

  @NonNull
  public final RecyclerView rewardsList;

  @NonNull
  public final LinearLayout rewardsListLayout;

  @NonNull
  public final TabLayout rewardsTabs;

  /**
   * The type is the app's own DwWebView, so the view with id web_view in the layout must be that
   * class or a subclass, or bind's cast fails.
   */
  @NonNull
  public final DwWebView webView;

  /**
   * Instances are built only by bind, after all five lookups succeed.
   */
  private FragmentRewardsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView rewardsGeneralTerms, @NonNull RecyclerView rewardsList,
      @NonNull LinearLayout rewardsListLayout, @NonNull TabLayout rewardsTabs,
      @NonNull DwWebView webView) {
    this.rootView = rootView;
    this.rewardsGeneralTerms = rewardsGeneralTerms;
    this.rewardsList = rewardsList;
    this.rewardsListLayout = rewardsListLayout;
    this.rewardsTabs = rewardsTabs;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it without attaching it. The addView
    // below attaches it only on request, so bind always receives the root view.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    // parent must be non-null in this case, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching, and the first missing child breaks out so that id is
    // reported. If rewards_list and web_view are both absent, rewards_list is named because it
    // comes first.
    missingId: {
      id = R.id.rewards_general_terms;
      TextView rewardsGeneralTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsGeneralTerms == null) {
        break missingId;
      }

      id = R.id.rewards_list;
      RecyclerView rewardsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rewardsList == null) {
        break missingId;
      }

      id = R.id.rewards_list_layout;
      LinearLayout rewardsListLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardsListLayout == null) {
        break missingId;
      }

      id = R.id.rewards_tabs;
      // TabLayout is the Material Components class. A view with this id of any other type throws
      // ClassCastException.
      TabLayout rewardsTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardsTabs == null) {
        break missingId;
      }

      id = R.id.web_view;
      DwWebView webView = (DwWebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root's cast to LinearLayout happens only here, after all children were found.
      return new FragmentRewardsBinding((LinearLayout) rootView, rewardsGeneralTerms, rewardsList,
          rewardsListLayout, rewardsTabs, webView);
    }
    // The numeric id is turned into its resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
