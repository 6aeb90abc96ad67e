/*
 * Holds typed references to the views of a rewards layout rooted at a LinearLayout: date and point
 * texts, reward cards and progress views, a tab bar, a list, terms text and a web view. inflate
 * inflates that layout and forwards its root to bind. bind finds the fourteen children one after
 * another and binds the included balance header through RewardBalanceHeaderBinding; only then does
 * it build the object. The first missing child stops the process with a NullPointerException that
 * names its resource.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.cards.new_reward.RewardProgressView;
import com.talvario.drivewell.widgets.DwWebView;
import com.google.android.material.tabs.TabLayout;

public final class FragmentNewRewardBinding implements ViewBinding {
    public final TextView endDate;
    public final LinearLayout rewardCard;
    public final LinearLayout rewardLyt;
    /**
     * This field is a LinearLayout, whatever its name suggests; the RewardProgressView instance is
     * rewardView, so keep the two apart when editing.
     */
    public final LinearLayout rewardProgressView;
    public final RewardProgressView rewardView;
    /**
     * A nested binding for the included header. Its views are reached through this object, and its
     * own bind has already checked them by the time this field is set.
     */
    public final RewardBalanceHeaderBinding rewardsBrandHeader;
    public final TextView rewardsGeneralTerms;
    public final RecyclerView rewardsList;
    public final ConstraintLayout rewardsListLayout;
    public final TextView rewardsPointBalanceHeader;
    public final TextView rewardsPointBalanceValue;
    public final TabLayout rewardsTabs;
    public final TextView textReward;
    /**
     * bind casts to DwWebView, so a view of any other class under this id fails with
     * ClassCastException.
     */
    public final DwWebView webView;
    private final LinearLayout rootView;

    public static FragmentNewRewardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, optionally adds the root to parent, then binds. Passing
     * attachToParent true with a null parent throws at addView.
     */
    public static FragmentNewRewardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(2131624140, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    private FragmentNewRewardBinding(LinearLayout rootView, TextView endDate, LinearLayout rewardCard, LinearLayout rewardLyt, LinearLayout rewardProgressView, RewardProgressView rewardView, RewardBalanceHeaderBinding rewardsBrandHeader, TextView rewardsGeneralTerms, RecyclerView rewardsList, ConstraintLayout rewardsListLayout, TextView rewardsPointBalanceHeader, TextView rewardsPointBalanceValue, TabLayout rewardsTabs, TextView textReward, DwWebView webView) {
        this.rootView = rootView;
        this.endDate = endDate;
        this.rewardCard = rewardCard;
        this.rewardLyt = rewardLyt;
        this.rewardProgressView = rewardProgressView;
        this.rewardView = rewardView;
        this.rewardsBrandHeader = rewardsBrandHeader;
        this.rewardsGeneralTerms = rewardsGeneralTerms;
        this.rewardsList = rewardsList;
        this.rewardsListLayout = rewardsListLayout;
        this.rewardsPointBalanceHeader = rewardsPointBalanceHeader;
        this.rewardsPointBalanceValue = rewardsPointBalanceValue;
        this.rewardsTabs = rewardsTabs;
        this.textReward = textReward;
        this.webView = webView;
    }

    /**
     * Each lookup runs only after the previous one succeeded, and id is updated first so that a
     * failure reports the child being looked for. The casts to RewardProgressView, TabLayout and
     * DwWebView fail with ClassCastException if the layout holds another class under those ids.
     */
    public static FragmentNewRewardBinding bind(View rootView) {
        int id = 2131427948;
        TextView endDate = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (endDate != null) {
            id = 2131428770;
            LinearLayout rewardCard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rewardCard != null) {
                id = 2131428772;
                LinearLayout rewardLyt = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (rewardLyt != null) {
                    id = 2131428773;
                    LinearLayout rewardProgressView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (rewardProgressView != null) {
                        id = 2131428774;
                        RewardProgressView rewardView = (RewardProgressView) ViewBindings.findChildViewById(rootView, id);
                        if (rewardView != null) {
                            id = 2131428775;
                            // Kept as a plain View because it goes to
                            // RewardBalanceHeaderBinding.bind. That bind may throw on its own if
                            // the header lacks its children, and it does so before
                            // rewardsGeneralTerms and the later views are looked up.
                            View rewardsBrandHeaderView = ViewBindings.findChildViewById(rootView, id);
                            if (rewardsBrandHeaderView != null) {
                                RewardBalanceHeaderBinding rewardsBrandHeader = RewardBalanceHeaderBinding.bind(rewardsBrandHeaderView);
                                id = 2131428778;
                                TextView rewardsGeneralTerms = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (rewardsGeneralTerms != null) {
                                    id = 2131428779;
                                    RecyclerView rewardsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                                    if (rewardsList != null) {
                                        id = 2131428780;
                                        ConstraintLayout rewardsListLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (rewardsListLayout != null) {
                                            id = 2131428784;
                                            TextView rewardsPointBalanceHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (rewardsPointBalanceHeader != null) {
                                                id = 2131428785;
                                                TextView rewardsPointBalanceValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (rewardsPointBalanceValue != null) {
                                                    id = 2131428793;
                                                    TabLayout rewardsTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (rewardsTabs != null) {
                                                        id = 2131429100;
                                                        TextView textReward = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textReward != null) {
                                                            id = 2131429350;
                                                            DwWebView webView = (DwWebView) ViewBindings.findChildViewById(rootView, id);
                                                            if (webView != null) {
                                                                // Reached only when all 14 lookups succeed; the cast
                                                                // of the root to LinearLayout is the last check.
                                                                return new FragmentNewRewardBinding((LinearLayout) rootView, endDate, rewardCard, rewardLyt, rewardProgressView, rewardView, rewardsBrandHeader, rewardsGeneralTerms, rewardsList, rewardsListLayout, rewardsPointBalanceHeader, rewardsPointBalanceValue, rewardsTabs, textReward, webView);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // All failed branches end here. For example, if everything through rewardsList is found
        // but rewardsListLayout is not, id still holds the value set just before that lookup, so
        // the message names rewardsListLayout's resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
