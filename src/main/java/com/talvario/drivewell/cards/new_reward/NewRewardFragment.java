/*
 * Shows the user's reward balance, a score-based reward message with an optional progress view,
 * and a tabbed grid of brands that can be redeemed. One RecyclerView changes role as the user goes
 * deeper. RewardsAdapter shows brands in a two-column grid, and picking a brand swaps in
 * BrandAdapter's list of values. Picking a value opens RewardsDialog, or first
 * RewardsSaveEmailDialog when an email is needed, and RewardsDialog posts the claim. onResume
 * resets to the brand list, requests the balance and the brand spec, and registers a bus
 * subscriber for profile events. The spec response is cached until onPause. mBalance,
 * mSelectedTab, the chosen brand and value, and mSelectedValueDialog are shared by the inner
 * classes through the static wrappers.
 */
package com.talvario.drivewell.cards.new_reward;

import com.squareup.otto.Subscribe;

import io.reactivex.disposables.Disposable;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.adapters.RewardsHelper;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.DwFragment;
import com.talvario.drivewell.app.PassThroughManager;
import com.talvario.drivewell.app.configuration.ClientConfiguration;
import com.talvario.drivewell.types.ClaimRewardRequest;
import com.talvario.drivewell.types.ClaimRewardResponse;
import com.talvario.drivewell.types.LoginIdentifier;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.types.RewardCardConfig;
import com.talvario.drivewell.types.RewardSettings;
import com.talvario.drivewell.types.UserSummary;
import com.talvario.drivewell.types.v2.GetRewardsBalanceV2Response;
import com.talvario.drivewell.types.v2.GetRewardsSpecV2Response;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.FrontendUtilities;
import com.talvario.drivewell.util.RewardUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.drivewell.widgets.DwWebView;
import com.talvario.sdk.CLog;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.UserManager;
import com.talvario.sdk.bus.BusProvider;
import com.talvario.sdk.types.AppAnalyticsScreen;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;
import com.talvario.sdk.types.CoreProfile;
import com.talvario.sdk.types.Profile;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.Picasso;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class NewRewardFragment extends DwFragment {
    /**
     * getMinValue returns this for a variable-value brand whose first item has a minValue above
     * MIN_REWARD_VALUE.
     */
    private static final float ALT_MIN_REWARD_VALUE = 5f;
    /**
     * The bucket numbers that the RewardsAdapter constructor writes as literals match these
     * values: gift card 0, donation 1, cash equivalent 2.
     */
    static final int CASH_EQUIVALENT_INDEX = 2;
    static final int DONATION_INDEX = 1;
    static final int GIFT_CARD_INDEX = 0;
    private static final float GOLDEN_RATIO = 1.618f;
    /**
     * Not final: onActivityCreated overwrites it with a value parsed from a string resource.
     * Because it is static, the last fragment to run onActivityCreated sets it for every instance.
     */
    private static float MIN_REWARD_VALUE = 0.0f;
    private static final float MAX_VARIABLE_REWARD_VALUE = 50f;
    private static final String REWARDS_BOTTOM_STATIC_TEXT_KEY = "REWARDS_BOTTOM_STATIC_TEXT";
    /**
     * mState holds one of these. onBrandSelected sets STATE_SELECT_VALUE, onResume resets it to
     * STATE_LIST_REWARDS, and onBackPressed only consumes back while in STATE_SELECT_VALUE.
     */
    static final int STATE_CONFIRM_REWARD = 2;
    static final int STATE_LIST_REWARDS = 0;
    static final int STATE_SELECT_VALUE = 1;
    static final int TAB_COUNT = 3;
    public static final String TAG = "RewardsFragment";
    private static final String VALUE_TYPE_FIXED = "FIXED_VALUE";
    private static final String VALUE_TYPE_VARIABLE = "VARIABLE_VALUE";
    private static final float VARIABLE_REWARD_VALUE_INCREMENT = 5.0f;
    /**
     * Both are written in setupViews and read by the static setImageViewDimensions. Until
     * setupViews runs, the width is 200 dp and the scale is 0, so any image sized before then gets
     * zero width.
     */
    private static float mDpScale;
    private static int mImageWidthDp = 200;
    /**
     * Static, so it outlives the fragment. getImageUrl stores an entry only when the brandKey is
     * absent, so a brand's URL is chosen once and later imageUrls for that key are ignored.
     */
    private static Map<String, String> brandKey2imageUrl = new HashMap();
    /**
     * Copied from rewardCardConfig in setupViews. Its order decides both the tab order and the
     * order in which RewardsAdapter arranges its buckets.
     */
    private String[] allowedRewardTypes;
    protected TextView endDate;
    RewardsAdapter mAdapter;
    protected TextView mBalanceView;
    BrandAdapter mBrandAdapter;
    TextView mBrandBalanceView;
    /**
     * Set by a successful fetchRewards and cleared in onPause. Direct onResume calls within one
     * resumed period, after a claim or on back, redraw from it without a network request.
     */
    private GetRewardsSpecV2Response mCachedResponse;
    /**
     * mChosenBrand and mChosenVT are stored by onValueSelected so that setProfile or
     * processProfileChanges can open the confirmation dialog after an email update.
     */
    private GetRewardsSpecV2Response.Brand mChosenBrand;
    private ValueToken mChosenVT;
    TextView mGeneralTerms;
    RecyclerView mListView;
    protected Profile mProfile;
    protected LinearLayout mRewardLyt;
    ImageView mSelectedBrandImage;
    TextView mSelectedBrandTitle;
    TextView mSelectedBrandType;
    /**
     * Holds whichever dialog is showing, either RewardsSaveEmailDialog or RewardsDialog. onResume
     * dismisses and clears it.
     */
    DialogFragment mSelectedValueDialog;
    TabLayout mTabLayout;
    protected TextView mTextReward;
    protected RewardCardConfig rewardCardConfig;
    protected LinearLayout rewardHeader;
    protected RewardProgressView rewardProgressView;
    LinearLayout rewardsBrandHeader;
    private ViewGroup rewardsList;
    private DwWebView rewardsWebView;
    private boolean showRewardsBottomStaticText;
    private AppAnalyticsScreen SCREEN = AppAnalyticsScreenDefault.REWARDS;
    /**
     * The tag of the selected tab, which is the position of its type in allowedRewardTypes. It
     * indexes RewardsAdapter's reordered buckets.
     */
    int mSelectedTab = 0;
    final int MAX_IMAGE_WIDTH = 300;
    int mState = 0;
    /**
     * Written by displayBalance and by a successful claim. Brand cells and value buttons compare
     * against it to decide whether they can be tapped.
     */
    protected float mBalance = 0.0f;
    /**
     * isRegistered keeps onResume and onPause from registering or unregistering the subscriber
     * twice on the bus.
     */
    BaseSubscriber mBaseSubscriber = new BaseSubscriber();
    /**
     * editProfileDisposable holds the running profile update. emailBeforeUpdate is the email that
     * updateProfile puts back when the update fails.
     */
    private Disposable editProfileDisposable = null;
    private String emailBeforeUpdate = null;

    /**
     * Otto subscriber, registered on the bus only between onResume and onPause, that passes
     * Profile events to processProfileChanges.
     */
    public class BaseSubscriber {
        boolean isRegistered = false;

        @Subscribe
        public void onProfileChanged(Profile profile) {
            processProfileChanges(profile);
        }
    }

    public class RewardsAdapter extends RecyclerView.Adapter<RewardsHolder> {
        /**
         * Starts as three buckets indexed by reward type. The constructor then reorders them to
         * follow allowedRewardTypes when those are set.
         */
        List<List<GetRewardsSpecV2Response.Brand>> mBrands = new ArrayList();
        final Context mContext;

        /**
         * Sorts each brand into buckets by its items' reward types. A brand is dropped when it has
         * no items, or when its first item's valueType is null or neither FIXED_VALUE nor
         * VARIABLE_VALUE, ignoring case. Only the first item's valueType is checked.
         */
        public RewardsAdapter(Context context, List<GetRewardsSpecV2Response.Brand> rewards) {
            this.mContext = context.getApplicationContext();
            for (int ii = 0; ii < 3; ii++) {
                this.mBrands.add(new ArrayList());
            }
            for (GetRewardsSpecV2Response.Brand brand : rewards) {
                Set<Integer> rewardType = new HashSet();
                if (brand.items == null || brand.items.size() == 0) {
                    CLog.w(NewRewardFragment.TAG, brand.brandName + " contains no items");
                } else if (brand.items.get(0).valueType == null || (!NewRewardFragment.VALUE_TYPE_VARIABLE.equalsIgnoreCase(brand.items.get(0).valueType) && !NewRewardFragment.VALUE_TYPE_FIXED.equalsIgnoreCase(brand.items.get(0).valueType))) {
                    CLog.w(NewRewardFragment.TAG, brand.brandName + " contains bad valueType " + brand.items.get(0).valueType);
                } else {
                    // The set keeps a brand from entering the same bucket twice. For example,
                    // items typed gift card, gift card and donation give {0, 1}, so the brand goes
                    // once into bucket 0 and once into bucket 1. Items with any other rewardType
                    // add nothing.
                    for (GetRewardsSpecV2Response.BrandItem item : brand.items) {
                        if ("cash equivalent".equalsIgnoreCase(item.rewardType)) {
                            rewardType.add(2);
                        } else if ("gift card".equalsIgnoreCase(item.rewardType)) {
                            rewardType.add(0);
                        } else if ("donation".equalsIgnoreCase(item.rewardType)) {
                            rewardType.add(1);
                        }
                    }
                    for (Integer index : rewardType) {
                        this.mBrands.get(index).add(brand);
                    }
                }
            }
            // setupViews builds its first, empty adapter before assigning allowedRewardTypes, so
            // that construction takes this branch and keeps the buckets in type order.
            if (NewRewardFragment.allowedTypesOf(NewRewardFragment.this) == null) {
                CLog.w(NewRewardFragment.TAG, "AllowedRewardTypes contains no items");
                return;
            }
            // Arranges the buckets in allowedRewardTypes order so that bucket i belongs to the tab
            // tagged i. A type equal to the first compared resource string takes bucket 0, one
            // equal to the second takes bucket 1, and any other string takes bucket 2. Example:
            // types [cash, gift] give [bucket 2, bucket 0]. A repeated type adds the same bucket
            // list twice.
            ArrayList<List<GetRewardsSpecV2Response.Brand>> mMBrands = new ArrayList<>();
            for (String rewardType2 : NewRewardFragment.allowedTypesOf(NewRewardFragment.this)) {
                if (rewardType2.equals(NewRewardFragment.this.getString(2131888159))) {
                    mMBrands.add(this.mBrands.get(0));
                } else if (rewardType2.equals(NewRewardFragment.this.getString(2131888157))) {
                    mMBrands.add(this.mBrands.get(1));
                } else {
                    mMBrands.add(this.mBrands.get(2));
                }
            }
            this.mBrands = mMBrands;
        }

        public RewardsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each cell is sized with the static width and scale from setupViews, so every brand
            // image has the same width-to-height ratio.
            View v = LayoutInflater.from(this.mContext).inflate(2131624369, parent, false);
            NewRewardFragment.applyImageDimensions(v);
            return new RewardsHolder(this.mContext, v);
        }

        public void onBindViewHolder(RewardsHolder holder, int position) {
            // mSelectedTab is the bucket index held in the selected tab's tag. It indexes the
            // reordered buckets, not the *_INDEX constants.
            holder.bindBrand(this.mBrands.get(mSelectedTab).get(position));
        }

        /**
         * Reads mSelectedTab on every call. The tab listener calls notifyDataSetChanged after
         * changing it, so the grid switches to the new bucket.
         */
        public int getItemCount() {
            return mBrands.get(mSelectedTab).size();
        }

        /**
         * Each tab's tag holds the index of its bucket, so a tab is removed when the bucket it
         * names is empty. Tabs removed earlier are not visited again. mBrands itself keeps its
         * empty buckets, and tab positions are mapped to buckets through the tags.
         */
        public void hideEmptyTabs() {
            if (mTabLayout == null) {
                return;
            }
            // Walks backwards so that removing tab i leaves the positions of the tabs still to be
            // visited unchanged.
            for (int i = mTabLayout.getTabCount() - 1; i >= 0; i--) {
                TabLayout.Tab tab = mTabLayout.getTabAt(i);
                if (tab != null && mBrands.get((Integer) tab.getTag()).isEmpty()) {
                    mTabLayout.removeTabAt(i);
                }
            }
        }
    }

    public class RewardsHolder extends RecyclerView.ViewHolder {
        private final ImageView mDisabled;
        private final ImageView mImage;
        private final Context mContext;

        public RewardsHolder(Context context, View view) {
            super(view);
            this.mImage = (ImageView) view.findViewById(2131428169);
            this.mDisabled = (ImageView) view.findViewById(2131427814);
            this.mContext = context.getApplicationContext();
        }

        /**
         * A cell is disabled when the balance is below the configured minimum, below the brand's
         * own minimum from getMinValue, or when redemption must wait for an effective date that
         * has not yet come. Example: balance 4 and a fixed brand with face values 10 and 25 gives
         * a minimum of 10, so the overlay shows and taps do nothing.
         */
        public void bindBrand(final GetRewardsSpecV2Response.Brand brand) {
            Picasso.with(this.mContext).load(NewRewardFragment.imageUrlOf(brand)).into(mImage);
            boolean isEnableDate2 = true;
            if (rewardCardConfig.redeemRewardsAfterEffectiveDate) {
                isEnableDate2 = RewardUtils.isEffectiveDateReached();
            }
            if (mBalance < RewardUtils.getMinAllowedRewardConfig(mActivity) || mBalance < NewRewardFragment.minValueOf(NewRewardFragment.this, brand) || !isEnableDate2) {
                mDisabled.setVisibility(View.VISIBLE);
                // Holders are recycled, so the listener from an earlier enabled binding must be
                // cleared here or a disabled cell would still open the brand.
                mImage.setOnClickListener(null);
                return;
            }
            mDisabled.setVisibility(View.INVISIBLE);
            mImage.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    if (brand.items.size() == 0) {
                        return;
                    }
                    NewRewardFragment.invokeBrandSelected(NewRewardFragment.this, brand);
                }
            });
        }
    }

    /**
     * Builds the value choices for one brand from the first item's valueType and the amounts
     * allowed in reward settings. Tapping a value goes through invokeValueSelected.
     */
    public class BrandAdapter extends RecyclerView.Adapter<ValueHolder> {
        final GetRewardsSpecV2Response.Brand mBrand;
        final List<ValueToken> mValues = new ArrayList();

        public BrandAdapter(GetRewardsSpecV2Response.Brand brand) {
            this.mBrand = brand;
            GetRewardsSpecV2Response.BrandItem item = brand.items.get(0);
            // The switch compares case-sensitively, while RewardsAdapter accepted either type
            // ignoring case. A valueType that differs only in case reaches default and leaves
            // mValues empty.
            switch (item.valueType) {
                case NewRewardFragment.VALUE_TYPE_FIXED:
                    populateFixedTypeRewards(brand);
                    return;
                case NewRewardFragment.VALUE_TYPE_VARIABLE:
                    populateVariableTypeRewards(item);
                    return;
                default:
                    return;
            }
        }

        /**
         * Keeps each item whose faceValue exactly equals a configured amount parsed as a float,
         * then sorts by value. Example: allowed ["10", "25"] and items 50, 10, 5, 25 give tokens
         * 10 and 25, each with its own item's utid. Items that share a face value each add a
         * token.
         */
        private void populateFixedTypeRewards(GetRewardsSpecV2Response.Brand brand) {
            RewardSettings rewardSettingsConfig = RewardUtils.getRewardSettingsConfig(mActivity);
            Set<Float> allowedRewardAmounts = new HashSet<>();
            for (String rewardItem : rewardSettingsConfig.allowedRewardAmounts) {
                allowedRewardAmounts.add(Float.parseFloat(rewardItem));
            }
            for (GetRewardsSpecV2Response.BrandItem item : brand.items) {
                if (allowedRewardAmounts.contains(item.faceValue)) {
                    this.mValues.add(new ValueToken(item.faceValue, item.utid));
                }
            }
            Collections.sort(this.mValues);
        }

        /**
         * Adds one token for each configured amount within the first item's inclusive [minValue,
         * maxValue] range. All tokens share that item's utid and keep config order. Example:
         * allowed ["5", "10", "25", "100"] with a range of 10 to 50 gives 10 and 25.
         */
        private void populateVariableTypeRewards(GetRewardsSpecV2Response.BrandItem item) {
            for (String rewardAmount : RewardUtils.getRewardSettingsConfig(mActivity).allowedRewardAmounts) {
                float amount = Float.parseFloat(rewardAmount);
                if (amount >= item.minValue && amount <= item.maxValue) {
                    this.mValues.add(new ValueToken(amount, item.utid));
                }
            }
        }

        public ValueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ValueHolder(LayoutInflater.from(getContext()).inflate(2131624370, parent, false));
        }

        public void onBindViewHolder(ValueHolder holder, int position) {
            holder.bindValue(this.mValues.get(position), this.mBrand);
        }

        public int getItemCount() {
            return this.mValues.size();
        }
    }

    public class ValueHolder extends RecyclerView.ViewHolder {
        private final Button mButton;
        private final TextView mText;

        public ValueHolder(View view) {
            super(view);
            this.mButton = (Button) view.findViewById(2131427552);
            this.mText = (TextView) view.findViewById(2131429090);
        }

        /**
         * A value can be picked only when mBalance covers it. Example: balance 20 enables 10 and
         * disables 25. Both branches set enabled state, text and colour on the recycled views, so
         * no styling from an earlier binding is left behind.
         */
        public void bindValue(final ValueToken vt, final GetRewardsSpecV2Response.Brand brand) {
            String displayAmount = NewRewardFragment.getFormattedCurrency(vt.value, mActivity);
            this.mButton.setText(displayAmount);
            if (NewRewardFragment.this.mBalance >= vt.value) {
                this.mText.setText(String.format(Locale.US, NewRewardFragment.this.getString(2131888145), new Object[]{displayAmount}));
                this.mButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        NewRewardFragment.invokeValueSelected(NewRewardFragment.this, vt, brand);
                    }
                });
                this.mButton.setEnabled(true);
                this.mButton.setTextColor(NewRewardFragment.this.getResources().getColor(2131100575));
                this.mText.setEnabled(true);
                this.mText.setTextColor(NewRewardFragment.this.getResources().getColor(2131100573));
                return;
            }
            this.mButton.setEnabled(false);
            this.mButton.setTextColor(NewRewardFragment.this.getResources().getColor(2131100574));
            this.mText.setEnabled(false);
            this.mText.setText(2131888138);
            this.mText.setTextColor(NewRewardFragment.this.getResources().getColor(2131100572));
        }
    }

    /**
     * Confirmation dialog for one brand and value. Its inputs are plain fields set by newInstance,
     * not arguments, so the instance depends on newInstance having been called.
     */
    public static class RewardsDialog extends DialogFragment {
        public static final String TAG = "RewardsDialog";
        private GetRewardsSpecV2Response.Brand mBrand;
        private NewRewardFragment mFragment;
        private boolean mIsClaiming = false;
        private ValueToken mValueToken;

        public static RewardsDialog newInstance(NewRewardFragment frag, ValueToken valueToken, GetRewardsSpecV2Response.Brand brand) {
            RewardsDialog dialog = new RewardsDialog();
            dialog.mValueToken = valueToken;
            dialog.mBrand = brand;
            dialog.mFragment = frag;
            return dialog;
        }

        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // When the framework recreates this fragment through the no-argument constructor,
            // newInstance never ran and mBrand is null. The fragment then stops acting as a dialog
            // instead of building one without data.
            if (this.mBrand == null) {
                setShowsDialog(false);
                return super.onCreateDialog(savedInstanceState);
            }
            final Resources resources = getContext().getResources();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(getActivity().getLayoutInflater().inflate(2131624374, null));
            final TextView titleView = new TextView(getActivity());
            // The subtitle after the brand name comes from getSelectedTabResId applied to the
            // fragment's mSelectedTab. That method maps 0, 1 and anything else to three string
            // resources.
            titleView.setText(this.mBrand.brandName + " " + getString(NewRewardFragment.selectedTabResIdOf(this.mFragment.mSelectedTab)));
            titleView.setPadding(20, 20, 20, 20);
            titleView.setGravity(Gravity.LEFT);
            titleView.setTextColor(resources.getColor(2131100577));
            titleView.setBackgroundColor(resources.getColor(2131100362));
            titleView.setTextSize(20.0f);
            builder.setCustomTitle(titleView);
            // Left null here and replaced through getButton in onShow. A listener set that way
            // does not close the dialog on its own, so the dialog stays open while the claim runs.
            builder.setPositiveButton(2131886083, null);
            // An AlertDialog closes itself after a builder button is pressed, so the empty
            // listener is enough to cancel.
            builder.setNegativeButton(2131886466, new DialogInterface.OnClickListener() {

                public void onClick(DialogInterface dialog, int which) {
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                public void onShow(DialogInterface dialogInterface) {
                    final ProgressBar loading = (ProgressBar) dialog.findViewById(2131428781);
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // mIsClaiming stops repeated taps from posting a second claim while
                            // the first is still running. Both claim callbacks reset it.
                            if (!RewardsDialog.this.mIsClaiming) {
                                RewardsDialog.this.mIsClaiming = true;
                                loading.setVisibility(View.VISIBLE);
                                RewardsDialog.this.claim(dialog, loading);
                            }
                        }
                    });
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    ImageView image = (ImageView) dialog.findViewById(2131428786);
                    NewRewardFragment.applyImageDimensions(image);
                    Picasso.with(RewardsDialog.this.getContext()).load(NewRewardFragment.imageUrlOf(RewardsDialog.this.mBrand)).into(image);
                    ((TextView) dialog.findViewById(2131428792)).setText(Html.fromHtml(String.format(Locale.US, RewardsDialog.this.getString(2131888153), new Object[]{NewRewardFragment.getFormattedCurrency(RewardsDialog.this.mValueToken.value, RewardsDialog.this.getContext())})));
                    ((TextView) dialog.findViewById(2131428788)).setText(Html.fromHtml(String.format(Locale.US, RewardsDialog.this.getString(2131888152), new Object[]{NewRewardFragment.getRewardBalance(RewardsDialog.this.mFragment.mBalance - RewardsDialog.this.mValueToken.value, RewardsDialog.this.getContext())})));
                    TextView descriptView = (TextView) dialog.findViewById(2131428787);
                    // Paragraph tags are removed before Html.fromHtml, and LinkMovementMethod
                    // makes the links in the description and disclaimer respond to taps.
                    descriptView.setText(Html.fromHtml(NewRewardFragment.stripParagraphTags(RewardsDialog.this.mBrand.description)));
                    descriptView.setMovementMethod(LinkMovementMethod.getInstance());
                    TextView disclaimerView = (TextView) dialog.findViewById(2131428789);
                    disclaimerView.setText(Html.fromHtml(NewRewardFragment.stripParagraphTags(RewardsDialog.this.mBrand.disclaimer)));
                    disclaimerView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
            return dialog;
        }

        /**
         * Sends the item token, the value and the balance the client currently holds. Success or
         * failure both hide the spinner and close this dialog. Only success replaces the
         * fragment's balance with the one the server returns.
         */
        private void claim(final AlertDialog dialog, final ProgressBar loading) {
            CLog.i(TAG, "claim rewardName=" + this.mBrand.items.get(0).rewardName + " value=" + this.mValueToken.value + " balance=" + this.mFragment.mBalance);
            PassThruRequester.get(getActivity()).post("/mobile/v3/claim_reward_v2", new ClaimRewardRequest(this.mValueToken.token, this.mValueToken.value, this.mFragment.mBalance), ClaimRewardRequest.class, ClaimRewardResponse.class, new io.reactivex.Observer<ClaimRewardResponse>() {
                public void onSubscribe(Disposable d) {
                }

                public void onNext(ClaimRewardResponse response) {
                    RewardsDialog.this.mIsClaiming = false;
                    loading.setVisibility(View.GONE);
                    dialog.dismiss();
                    RewardsDialog.this.mFragment.mActivity.showDialog(2131888135, 2131888134, true);
                    CLog.i(RewardsDialog.TAG, "claim succeeded balance=" + response.balance);
                    RewardsDialog.this.mFragment.mBalance = response.balance;
                    RewardsDialog.this.mFragment.mBalanceView.setText(NewRewardFragment.getRewardBalance(response.balance, RewardsDialog.this.getContext()));
                    // Calling onResume directly reruns its whole sequence: it dismisses
                    // mSelectedValueDialog, restores the list header, refetches the balance,
                    // redraws the brand grid from the cached spec and sets mState back to the
                    // list.
                    RewardsDialog.this.mFragment.onResume();
                }

                public void onComplete() {
                }

                public void onError(Throwable e) {
                    RewardsDialog.this.mIsClaiming = false;
                    loading.setVisibility(View.GONE);
                    dialog.dismiss();
                    CLog.e(RewardsDialog.TAG, "claim reward failed " + e.getMessage());
                    RewardsDialog.this.mFragment.showGenericFailure();
                }
            });
        }
    }

    /**
     * Pairs an amount with the brand item's utid, which is sent as the claim token. Values order
     * by amount so that Collections.sort lists fixed values from lowest to highest.
     */
    public class ValueToken implements Comparable<ValueToken> {
        final float value;
        final String token;

        public ValueToken(float value, String token) {
            this.value = value;
            this.token = token;
        }

        public int compareTo(ValueToken another) {
            return Float.compare(this.value, another.value);
        }
    }

    /**
     * Asks for an email before a claim when checkIfEmailNeeded returns true. Saving it updates the
     * fragment's profile, which leads to RewardsDialog on success.
     */
    public static class RewardsSaveEmailDialog extends DialogFragment {
        public static final String TAG = "RewardsSaveEmailDialog";
        private NewRewardFragment fragment;
        private boolean mIsClaiming = false;
        private EditText savedEmail;

        public static RewardsSaveEmailDialog newInstance(NewRewardFragment fragment) {
            RewardsSaveEmailDialog dialog = new RewardsSaveEmailDialog();
            dialog.fragment = fragment;
            return dialog;
        }

        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Resources resources = getContext().getResources();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setView(getActivity().getLayoutInflater().inflate(2131624376, null));
            final TextView titleView = new TextView(getActivity());
            titleView.setText(2131888150);
            titleView.setPadding(20, 20, 20, 20);
            titleView.setGravity(Gravity.LEFT);
            titleView.setTextColor(resources.getColor(2131100577));
            titleView.setBackgroundColor(resources.getColor(2131100362));
            titleView.setTextSize(20.0f);
            builder.setCustomTitle(titleView);
            builder.setPositiveButton(2131888149, null);
            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                public void onShow(DialogInterface dialogInterface) {
                    final ProgressBar loading = (ProgressBar) dialog.findViewById(2131428781);
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                        public void onClick(View v) {
                            // Proceeds only when the trimmed text is non-empty and passes
                            // Utils.isValidEmail, and no save is already in progress.
                            if (!RewardsSaveEmailDialog.this.mIsClaiming && !TextUtils.isEmpty(RewardsSaveEmailDialog.this.savedEmail.getText().toString().trim()) && Utils.isValidEmail(RewardsSaveEmailDialog.this.savedEmail.getText().toString().trim())) {
                                RewardsSaveEmailDialog.this.mIsClaiming = true;
                                loading.setVisibility(View.VISIBLE);
                                // The fragment's profile is changed in place before the update is
                                // sent. This dialog never clears mIsClaiming. Instead, setProfile
                                // or processProfileChanges replaces it with RewardsDialog, or
                                // updateProfile dismisses it when the update fails.
                                RewardsSaveEmailDialog.this.fragment.emailBeforeUpdate = RewardsSaveEmailDialog.this.fragment.mProfile.email;
                                RewardsSaveEmailDialog.this.fragment.mProfile.email = RewardsSaveEmailDialog.this.savedEmail.getText().toString().trim();
                                NewRewardFragment.invokeUpdateProfile(RewardsSaveEmailDialog.this.fragment, RewardsSaveEmailDialog.this.fragment.mProfile);
                                RewardsSaveEmailDialog.this.fragment.hideSoftKeyboard();
                            }
                        }
                    });
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    // Looked up in onShow, which runs before the button can be tapped, so the
                    // click handler finds the field set.
                    RewardsSaveEmailDialog.this.savedEmail = (EditText) dialog.findViewById(2131428777);
                }
            });
            return dialog;
        }
    }

    /**
     * These static wrappers and the ones near the end of the class give the inner classes access
     * to private fields and helpers.
     */
    public static String imageUrlOf(GetRewardsSpecV2Response.Brand brand) {
        return getImageUrl(brand);
    }

    public static int selectedTabResIdOf(int selectedTab) {
        return getSelectedTabResId(selectedTab);
    }

    public static void applyImageDimensions(View view) {
        setImageViewDimensions(view);
    }

    public static String[] allowedTypesOf(NewRewardFragment frag) {
        return frag.allowedRewardTypes;
    }

    public NewRewardFragment() {
    }

    public static NewRewardFragment newInstance() {
        return new NewRewardFragment();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the layout and title resource ids in the DwFragment base-class fields.
        this.mLayoutResId = 2131624140;
        this.mTitleResId = 2131887580;
    }

    /**
     * Clearing the cached spec makes the next resume request brands again. Unregistering stops
     * profile events from arriving while the fragment is paused.
     */
    public void onPause() {
        super.onPause();
        this.analyticsLogger.logAnalytics(this.SCREEN, false);
        this.mCachedResponse = null;
        if (this.mBaseSubscriber.isRegistered) {
            BusProvider.getInstance().unregister(this.mBaseSubscriber);
            this.mBaseSubscriber.isRegistered = false;
        }
    }

    /**
     * Runs in this order: dismiss any open value dialog, show the general header, request the
     * balance, show either the static page or the brand grid, reset to the list state, register
     * for profile events, then load the profile. The subscriber is registered before loadProfile
     * so a Profile event posted from that load while resumed can reach processProfileChanges.
     */
    public void onResume() {
        super.onResume();
        this.analyticsLogger.logAnalytics(this.SCREEN, true);
        if (this.mSelectedValueDialog != null) {
            this.mSelectedValueDialog.dismiss();
            this.mSelectedValueDialog = null;
        }
        showBrandHeader(null);
        displayBalance();
        // The config flag chooses between two layouts. When set, the brand grid is hidden and
        // marketing HTML is shown in the web view, and fetchRewards is not called.
        this.showRewardsBottomStaticText = ConfigUtils.isConfigEnabled(this.mActivity, this.mActivity.getResources().getString(2131887765), 2131034453);
        if (this.showRewardsBottomStaticText) {
            showRewardsBottomStaticText();
        } else {
            fetchRewards();
        }
        this.mState = 0;
        if (!this.mBaseSubscriber.isRegistered) {
            BusProvider.getInstance().register(this.mBaseSubscriber);
            this.mBaseSubscriber.isRegistered = true;
        }
        this.mModel.getAccountManager().loadProfile();
    }

    /**
     * On the value screen, back returns to the brand grid by rerunning onResume and reports the
     * event as handled. In any other state it returns false so the host handles back.
     */
    public boolean onBackPressed() {
        if (this.mState != 1) {
            return false;
        }
        onResume();
        return true;
    }

    /**
     * MIN_REWARD_VALUE and rewardCardConfig must be ready before setupViews, which reads the
     * config. requestAppServerData is later called with only a response class, and these
     * registrations pair each class with its server path.
     */
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        MIN_REWARD_VALUE = Float.parseFloat(this.mActivity.getResources().getString(2131888115));
        RewardsHelper.init(getModel());
        this.rewardCardConfig = RewardUtils.getRewardCardConfig(this.mActivity);
        setupViews();
        PassThroughManager.get().registerEndpoint(new PassThroughManager.EndpointConfiguration("/mobile/v3/get_rewards_balance_v2", GetRewardsBalanceV2Response.class));
        PassThroughManager.get().registerEndpoint(new PassThroughManager.EndpointConfiguration("/mobile/v3/get_rewards_spec_v2", GetRewardsSpecV2Response.class));
        PassThroughManager.get().registerEndpoint(new PassThroughManager.EndpointConfiguration("/mobile/v3/claim_reward_v2", ClaimRewardResponse.class));
        if (this.mActivity.isFirstDriveRewardDialogEnabled()) {
            requestRewardBalance();
        }
    }

    /**
     * Ignores profiles that are neither successful nor cached, keeping the previous mProfile. When
     * a value has been chosen and a value dialog is open, that dialog is replaced with the
     * confirmation dialog. After onResume the dialog field is null, so no confirmation opens on
     * its own.
     */
    public void processProfileChanges(Profile newProfile) {
        CLog.d(TAG, "onProfileChanged: " + newProfile);
        if (newProfile.isSuccess || newProfile.isCached()) {
            this.mProfile = newProfile;
            if (this.mSelectedValueDialog != null && this.mChosenBrand != null && this.mChosenVT != null) {
                this.mSelectedValueDialog.dismiss();
                this.mSelectedValueDialog = RewardsDialog.newInstance(this, this.mChosenVT, this.mChosenBrand);
                this.mSelectedValueDialog.show(this.mActivity.getSupportFragmentManager(), RewardsDialog.TAG);
            }
        }
    }

    public void setupViews() {
        this.rewardProgressView = (RewardProgressView) this.mFragmentView.findViewById(2131428774);
        this.endDate = (TextView) this.mFragmentView.findViewById(2131427948);
        this.mTextReward = (TextView) this.mFragmentView.findViewById(2131429100);
        this.mRewardLyt = (LinearLayout) this.mFragmentView.findViewById(2131428772);
        // The same rule as shouldShowProgressBar, reversed. With
        // hideProgressBarBeforeEffectiveDate set, the section stays hidden until the effective
        // date. Otherwise showProgressBar decides.
        if (this.rewardCardConfig.hideProgressBarBeforeEffectiveDate ? !RewardUtils.isEffectiveDateReached() : !this.rewardCardConfig.showProgressBar) {
            this.mFragmentView.findViewById(2131428773).setVisibility(View.GONE);
        }
        this.mListView = (RecyclerView) this.mFragmentView.findViewById(2131428779);
        this.rewardsBrandHeader = (LinearLayout) this.mFragmentView.findViewById(2131428775);
        this.rewardHeader = (LinearLayout) this.mFragmentView.findViewById(2131428770);
        this.mSelectedBrandTitle = (TextView) this.mFragmentView.findViewById(2131428790);
        this.mSelectedBrandImage = (ImageView) this.mFragmentView.findViewById(2131428786);
        this.mSelectedBrandType = (TextView) this.mFragmentView.findViewById(2131428791);
        this.mBrandBalanceView = (TextView) this.mFragmentView.findViewById(2131428783);
        this.mBalanceView = (TextView) this.mFragmentView.findViewById(2131428785);
        this.mBalanceView.setTypeface(this.mBalanceView.getTypeface(), Typeface.BOLD);
        // A placeholder adapter with no brands. displayRewards replaces it once the spec arrives.
        this.mAdapter = new RewardsAdapter(this.mActivity, new ArrayList());
        this.mGeneralTerms = (TextView) this.mFragmentView.findViewById(2131428778);
        this.rewardsList = (ViewGroup) this.mFragmentView.findViewById(2131428780);
        this.rewardsWebView = (DwWebView) this.mFragmentView.findViewById(2131429350);
        // Half the screen width in dp, capped at MAX_IMAGE_WIDTH. Example: 411 dp gives 205, and
        // 720 dp gives 360, which is capped to 300.
        mImageWidthDp = getResources().getConfiguration().screenWidthDp / 2;
        if (mImageWidthDp > MAX_IMAGE_WIDTH) {
            mImageWidthDp = MAX_IMAGE_WIDTH;
        }
        mDpScale = getResources().getDisplayMetrics().density;
        this.mTabLayout = (TabLayout) this.mFragmentView.findViewById(2131428793);
        this.allowedRewardTypes = this.rewardCardConfig.allowedRewardTypes;
        // Adds one tab per allowed type, in config order. These tabs are created only here, so
        // tabs that hideEmptyTabs removes stay removed for the life of the view.
        for (String item : this.allowedRewardTypes) {
            String tabName = RewardUtils.getRewardDisplayType(this.mActivity, item);
            TabLayout tabLayout = this.mTabLayout;
            TabLayout.Tab tab = this.mTabLayout.newTab();
            tab.setText(tabName);
            // The tag keeps the bucket index after empty tabs are removed
            tab.setTag(this.mTabLayout.getTabCount());
            // The first tab added becomes the selected one
            tabLayout.addTab(tab, this.mTabLayout.getTabCount() == 0);
        }
        // Reads the mAdapter field at selection time, so it refreshes whichever adapter
        // displayRewards set last.
        this.mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                NewRewardFragment.this.mSelectedTab = (Integer) tab.getTag();
                NewRewardFragment.this.mAdapter.notifyDataSetChanged();
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public boolean shouldShowProgressBar() {
        // With hideProgressBarBeforeEffectiveDate set, the bar shows only once the effective date
        // is reached. Otherwise showProgressBar decides.
        return this.rewardCardConfig.hideProgressBarBeforeEffectiveDate ? RewardUtils.isEffectiveDateReached() : this.rewardCardConfig.showProgressBar;
    }

    /**
     * A null brand restores the list header and the general terms. A brand swaps in its own
     * header, with the balance formatted as currency even when the main balance view shows points.
     */
    public void showBrandHeader(GetRewardsSpecV2Response.Brand brand) {
        if (brand == null) {
            this.rewardHeader.setVisibility(View.VISIBLE);
            this.rewardsBrandHeader.setVisibility(View.GONE);
            this.mGeneralTerms.setVisibility(View.VISIBLE);
            return;
        }
        this.rewardHeader.setVisibility(View.GONE);
        this.rewardsBrandHeader.setVisibility(View.VISIBLE);
        this.mBrandBalanceView.setText(getFormattedCurrency(this.mBalance, getContext()));
        this.mSelectedBrandTitle.setText(brand.brandName);
        this.mSelectedBrandType.setText(getString(getSelectedTabResId(this.mSelectedTab)));
        Picasso.with(getContext()).load(getImageUrl(brand)).into(this.mSelectedBrandImage);
        this.mGeneralTerms.setVisibility(View.GONE);
    }

    public void showRewardsBottomStaticText() {
        this.rewardsList.setVisibility(View.GONE);
        this.rewardsWebView.setVisibility(View.VISIBLE);
        String staticText = "";
        // A missing material or missing text loads an empty page instead of failing.
        MarketingMaterial rewardStaticText = this.mMarketing.resolve(REWARDS_BOTTOM_STATIC_TEXT_KEY);
        if (!(rewardStaticText == null || rewardStaticText.getText() == null)) {
            staticText = rewardStaticText.getText();
        }
        this.rewardsWebView.loadDataWithBaseURL("", staticText, "text/html; charset=UTF-8", "UTF-8", null);
    }

    /**
     * Uses the cached spec when present. On failure the cache stays null, so the next call asks
     * the server again.
     */
    public void fetchRewards() {
        if (this.mCachedResponse != null) {
            displayRewards(this.mCachedResponse);
        } else {
            PassThroughManager.get().requestAppServerData(GetRewardsSpecV2Response.class, new io.reactivex.Observer<GetRewardsSpecV2Response>() {
                public void onSubscribe(Disposable d) {
                }

                public void onNext(GetRewardsSpecV2Response response) {
                    CLog.v(NewRewardFragment.TAG, "response=" + response);
                    NewRewardFragment.this.mCachedResponse = response;
                    NewRewardFragment.this.displayRewards(response);
                }

                public void onComplete() {
                }

                public void onError(Throwable e) {
                    NewRewardFragment.this.mActivity.toast(NewRewardFragment.TAG, "There was an error showing your rewards.  Please try again later", Toast.LENGTH_LONG);
                    CLog.i(NewRewardFragment.TAG, "get_rewards_spec_v2 failed " + e.getMessage());
                }
            });
        }
    }

    /**
     * Builds a new RewardsAdapter for each response so its buckets follow the current brands and
     * allowed types. The grid layout manager is set again because onBrandSelected switches the
     * list to a linear layout.
     */
    private void displayRewards(GetRewardsSpecV2Response response) {
        this.mAdapter = new RewardsAdapter(this.mActivity, response.brands);
        if (this.rewardCardConfig.shouldHideEmptyRedeemableRewardCategory) {
            this.mAdapter.hideEmptyTabs();
        }
        // The tab bar is hidden when fewer than two types are configured or fewer than two tabs
        // remain after empty ones are removed.
        if (this.allowedRewardTypes.length < 2 || this.mTabLayout.getTabCount() < 2) {
            this.mTabLayout.setVisibility(View.GONE);
        } else {
            this.mTabLayout.setVisibility(View.VISIBLE);
        }
        this.mListView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        this.mListView.setAdapter(this.mAdapter);
    }

    /**
     * Only SMS-based login needs an email, and only when the profile's email is null or fails
     * Utils.isValidEmail. With no profile loaded yet this returns false, so the claim goes
     * straight to the confirmation dialog.
     */
    public boolean checkIfEmailNeeded() {
        LoginIdentifier loginType = LoginIdentifier.identifierFrom(getResources().getInteger(2131492971));
        if (this.mProfile == null) {
            CLog.i(TAG, "Attempting to redeem reward with null profile");
            return false;
        } else if (loginType != LoginIdentifier.SMS || (this.mProfile.email != null && Utils.isValidEmail(this.mProfile.email))) {
            return false;
        } else {
            CLog.d(TAG, "No valid e-mail on file; prompting user for e-mail address");
            return true;
        }
    }

    /**
     * Enters the value-selection state. The tab bar is hidden, and the same list shows this
     * brand's values in a single column under the brand header.
     */
    private void onBrandSelected(GetRewardsSpecV2Response.Brand brand) {
        this.mState = 1;
        this.mTabLayout.setVisibility(View.GONE);
        this.mBrandAdapter = new BrandAdapter(brand);
        this.mListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        this.mListView.setAdapter(this.mBrandAdapter);
        showBrandHeader(brand);
    }

    /**
     * The choice is stored before either dialog opens, so a later profile update can reopen the
     * confirmation dialog with the same brand and value.
     */
    private void onValueSelected(ValueToken vt, GetRewardsSpecV2Response.Brand brand) {
        CLog.v(TAG, new StringBuilder("onValueSelected value=").append(vt.value).append(" brand=").append(brand.brandName).toString());
        this.mChosenVT = vt;
        this.mChosenBrand = brand;
        if (checkIfEmailNeeded()) {
            this.mSelectedValueDialog = RewardsSaveEmailDialog.newInstance(this);
            this.mSelectedValueDialog.show(this.mActivity.getSupportFragmentManager(), RewardsSaveEmailDialog.TAG);
            return;
        }
        this.mSelectedValueDialog = RewardsDialog.newInstance(this, vt, brand);
        this.mSelectedValueDialog.show(this.mActivity.getSupportFragmentManager(), RewardsDialog.TAG);
    }

    /**
     * Width is mImageWidthDp converted to pixels, and height is width divided by the golden ratio.
     * Example: 200 dp at density 2.0 gives 400 px wide and 400 / 1.618 = 247.2, stored as 247 px
     * high.
     */
    private static void setImageViewDimensions(View view) {
        view.getLayoutParams().width = (int) (((float) mImageWidthDp) * mDpScale);
        view.getLayoutParams().height = (int) (((float) view.getLayoutParams().width) / GOLDEN_RATIO);
    }

    /**
     * Variable brands use only the first item. Its minValue at or below MIN_REWARD_VALUE yields
     * MIN_REWARD_VALUE, and anything higher yields ALT_MIN_REWARD_VALUE rather than minValue
     * itself. Example: minValue 10 with MIN_REWARD_VALUE 0 gives 5. Fixed brands return the
     * smallest faceValue, so 25, 10 and 50 give 10.
     */
    private float getMinValue(GetRewardsSpecV2Response.Brand brand) {
        GetRewardsSpecV2Response.BrandItem firstItem = brand.items.get(0);
        if (VALUE_TYPE_VARIABLE.equalsIgnoreCase(firstItem.valueType)) {
            return firstItem.minValue <= MIN_REWARD_VALUE ? MIN_REWARD_VALUE : ALT_MIN_REWARD_VALUE;
        } else {
            float minVal = brand.items.get(0).faceValue;
            for (GetRewardsSpecV2Response.BrandItem item : brand.items) {
                if (item.faceValue < minVal) {
                    minVal = item.faceValue;
                }
            }
            return minVal;
        }
    }

    private static int getSelectedTabResId(int selectedTab) {
        switch (selectedTab) {
            case 0:
                return 2131888158;
            case 1:
                return 2131888156;
            default:
                return 2131888154;
        }
    }

    // Cached per brand; an image whose size key starts with "1200" is preferred.
    private static String getImageUrl(GetRewardsSpecV2Response.Brand brand) {
        if (!brandKey2imageUrl.containsKey(brand.brandKey)) {
            String url = null;
            for (Map.Entry<String, String> entry : brand.imageUrls.entrySet()) {
                // The first entry is taken, then replaced by any entry whose key starts with
                // "1200". When several match, the last one in the map's iteration order wins.
                // Empty imageUrls store null for that brand.
                if (url == null || entry.getKey().startsWith("1200")) {
                    url = (String) entry.getValue();
                }
            }
            brandKey2imageUrl.put(brand.brandKey, url);
        }
        return (String) brandKey2imageUrl.get(brand.brandKey);
    }

    /**
     * For English locales only, bolds and enlarges two spans: the keyword with the score, and
     * everything from the last occurrence of formattedAmount to the end. Example: "Reach a score
     * above 80 to earn $10" with 80 finds "above" at index 14, so 14 + 5 + 1 = 20 is where 80
     * starts. The first span is [14, 22), "above 80", and the second covers "$10".
     */
    private SpannableStringBuilder getRewardText(String str, int rewardAmount, String formattedAmount) {
        SpannableStringBuilder sb = new SpannableStringBuilder(str);
        if (!Utils.isLocaleLanguageEnglish()) {
            return sb;
        }
        String stringMatch = null;
        // "above" is checked first. "to" matches as a plain substring anywhere in the text, so "
        // at " takes priority over it.
        if (str.contains("above")) {
            stringMatch = "above";
        } else if (str.contains("to") && !str.contains(" at ")) {
            stringMatch = "to";
        } else if (str.contains(" at ")) {
            stringMatch = "at";
        }
        if (stringMatch != null) {
            int displayMessageIndex = str.lastIndexOf(stringMatch + " " + rewardAmount);
            int displayMessageLength = stringMatch.length() + displayMessageIndex + 1;
            int endIndex = displayMessageLength + String.valueOf(rewardAmount).length();
            sb.setSpan(new StyleSpan(Typeface.BOLD), displayMessageIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new RelativeSizeSpan(1.1f), displayMessageIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            displayMessageIndex = str.lastIndexOf(formattedAmount);
            endIndex = str.length();
            sb.setSpan(new StyleSpan(Typeface.BOLD), displayMessageIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            sb.setSpan(new RelativeSizeSpan(1.1f), displayMessageIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sb;
    }

    private SpannableStringBuilder getMiddleRewardString(String str, int nextScoreThreshold, String formattedMaxAmount, String formattedMinAmount) {
        SpannableStringBuilder sb = new SpannableStringBuilder(getRewardText(str, nextScoreThreshold, formattedMaxAmount));
        // Bolds the first occurrence of formattedMinAmount plus the character after it. Example:
        // "$5" at index 10 gives the span [10, 13).
        int displayMessageIndex = sb.toString().indexOf(formattedMinAmount);
        int endIndex = (formattedMinAmount.length() + displayMessageIndex) + 1;
        sb.setSpan(new StyleSpan(Typeface.BOLD), displayMessageIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.setSpan(new RelativeSizeSpan(1.1f), displayMessageIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    /**
     * On success, stores the balance and shows it, then starts observing the cached user summary
     * for the view's lifetime to draw the score message. Each successful response adds another
     * observer, and each onChanged rounds the score before showing it. A failure only logs and
     * leaves mBalance as it was.
     */
    public void displayBalance() {
        PassThroughManager.get().requestAppServerData(GetRewardsBalanceV2Response.class, new io.reactivex.Observer<GetRewardsBalanceV2Response>() {
            public void onSubscribe(Disposable d) {
            }

            public void onNext(GetRewardsBalanceV2Response value) {
                CLog.v(NewRewardFragment.TAG, "response=" + value);
                NewRewardFragment.this.mBalance = value.balance;
                NewRewardFragment.this.mBalanceView.setText(NewRewardFragment.getRewardBalance(value.balance, NewRewardFragment.this.getContext()));
                DataCache.get().usersummary.observe(NewRewardFragment.this.getViewLifecycleOwner(), new Observer<UserSummary>() {
                    public void onChanged(UserSummary usersummary) {
                        NewRewardFragment.this.showRewardsScore(Math.round(usersummary.score));
                    }
                });
            }

            public void onError(Throwable e) {
                CLog.i(NewRewardFragment.TAG, "get_rewards_balance_v2 failed " + e.getMessage());
            }

            public void onComplete() {
            }
        });
    }

    private void updateProfile(Profile profile) {
        // The profile passed in is the fragment's own mProfile, whose email the email dialog has
        // already changed. onSubscribe keeps the disposable so onComplete can dispose and clear
        // it. A successful result goes to setProfile, which opens the confirmation dialog.
        UserManager.get(requireContext()).setProfile(new TypeToken<CoreProfile>() {}.getType(), profile, new TypeToken<Profile>() {}.getType(), new io.reactivex.Observer<Profile>() {
            public void onNext(Profile updatedProfile) {
                NewRewardFragment.invokeSetProfile(NewRewardFragment.this, updatedProfile);
            }

            public void onComplete() {
                NewRewardFragment.editProfileDisposableOf(NewRewardFragment.this).dispose();
                NewRewardFragment.setEditProfileDisposable(NewRewardFragment.this, null);
            }

            public void onError(Throwable e) {
                CLog.e(NewRewardFragment.TAG, "SetProfileError " + e.getMessage());
                // Puts back the email saved before the edit, on the same profile object, so
                // mProfile no longer holds the rejected address. The open dialog is dismissed with
                // state loss allowed because this callback can run after the fragment's state has
                // been saved.
                profile.email = NewRewardFragment.this.emailBeforeUpdate;
                if (NewRewardFragment.this.mSelectedValueDialog != null) {
                    NewRewardFragment.this.mSelectedValueDialog.dismissAllowingStateLoss();
                    NewRewardFragment.this.mSelectedValueDialog = null;
                }
                NewRewardFragment.this.showGenericFailure();
            }

            public void onSubscribe(Disposable d) {
                NewRewardFragment.setEditProfileDisposable(NewRewardFragment.this, d);
            }
        });
    }

    /**
     * Unlike processProfileChanges, this accepts the profile without checking isSuccess, then
     * swaps the open dialog for the confirmation dialog when a value has been chosen.
     */
    private void setProfile(Profile profile) {
        this.mProfile = profile;
        if (!(this.mSelectedValueDialog == null || this.mChosenBrand == null || this.mChosenVT == null)) {
            this.mSelectedValueDialog.dismiss();
            this.mSelectedValueDialog = RewardsDialog.newInstance(this, this.mChosenVT, this.mChosenBrand);
            this.mSelectedValueDialog.show(this.mActivity.getSupportFragmentManager(), RewardsDialog.TAG);
        }
    }

    public static float minValueOf(NewRewardFragment frag, GetRewardsSpecV2Response.Brand brand) {
        return frag.getMinValue(brand);
    }

    public static void invokeDisplayRewards(NewRewardFragment frag, GetRewardsSpecV2Response response) {
        frag.displayRewards(response);
    }

    /**
     * The reward message is always refreshed, while the progress view is updated only when
     * shouldShowProgressBar allows it.
     */
    public void showRewardsScore(int scoreProgress) {
        showRewardLevels((float)scoreProgress);
        if (shouldShowProgressBar()) {
            this.rewardProgressView.showRewardProgress(scoreProgress);
        }
    }

    public static void setCachedResponse(NewRewardFragment frag, GetRewardsSpecV2Response response) {
        frag.mCachedResponse = response;
    }

    public static Disposable editProfileDisposableOf(NewRewardFragment frag) {
        return frag.editProfileDisposable;
    }

    public static void setEditProfileDisposable(NewRewardFragment frag, Disposable d) {
        frag.editProfileDisposable = d;
    }

    public static void invokeUpdateProfile(NewRewardFragment frag, Profile profile) {
        frag.updateProfile(profile);
    }

    public static void invokeShowGenericFailure(NewRewardFragment frag) {
        frag.showGenericFailure();
    }

    public static void invokeSetProfile(NewRewardFragment frag, Profile profile) {
        frag.setProfile(profile);
    }

    public static void invokeBrandSelected(NewRewardFragment frag, GetRewardsSpecV2Response.Brand brand) {
        frag.onBrandSelected(brand);
    }

    public static void invokeValueSelected(NewRewardFragment frag, ValueToken vt, GetRewardsSpecV2Response.Brand brand) {
        frag.onValueSelected(vt, brand);
    }

    private void showGenericFailure() {
        this.mActivity.showDialog(0, 2131886407, true);
    }

    public static String stripParagraphTags(String str) {
        return getNoHtmlParagraphs(str);
    }

    public static String getRewardBalance(float amount, Context context) {
        // Shows points or currency according to the card config. getFormattedCurrency, used for
        // value buttons and the brand header, always formats as currency.
        return RewardUtils.getRewardCardConfig(context).showRewardsAsPoints ? FrontendUtilities.getRewardBalanceAsPoints(amount, context) : getFormattedCurrency(amount, context);
    }

    public static String getFormattedCurrency(float amount, Context context) {
        return ConfigUtils.isCurrencyFormattingEnabled(context) ? RewardUtils.formatCurrency(context, amount) : FrontendUtilities.formatCurrencyWithRewardSettings(context, amount);
    }

    private static String getNoHtmlParagraphs(String str) {
        // Removes only bare <p> and <P> tags in these exact cases. A tag with attributes, such as
        // <p class="x">, is left for Html.fromHtml.
        return str.replace("<P>", "").replace("</P>", "").replace("<p>", "").replace("</p>", "");
    }

    /**
     * Builds the score message for one tier: 0 when below the first level, 1 between levels, 2 at
     * or above the top. Each tier picks a template with or without the score metric, depending on
     * whether the metric string is empty. The whole message hides under the same effective-date or
     * config rule as the progress bar.
     */
    private void showReward(String effectiveDate, int currentScoreThreshold, float currentRewardAmount, int tier, float nextRewardAmount) {
        String formattedCurrentRewardAmount;
        if (ConfigUtils.isCurrencyFormattingEnabled(this.mActivity)) {
            formattedCurrentRewardAmount = RewardUtils.formatCurrency(this.mActivity, currentRewardAmount);
        } else {
            formattedCurrentRewardAmount = getRewardBalance(currentRewardAmount, this.mActivity);
        }
        if (this.rewardCardConfig.hideImprovementGoalBeforeEffectiveDate.booleanValue() ? !RewardUtils.isEffectiveDateReached() : !this.rewardCardConfig.showImprovementGoal.booleanValue()) {
            this.mTextReward.setVisibility(View.GONE);
            return;
        }
        SpannableStringBuilder builder = null;
        String metric = RewardUtils.getRewardScoreMetric(this.mActivity);
        if (tier == 0) {
            builder = getRewardText(metric.isEmpty() ? this.mActivity.getString(2131888112, new Object[]{Integer.valueOf(currentScoreThreshold), formattedCurrentRewardAmount, effectiveDate}) : this.mActivity.getString(2131888126, new Object[]{metric, Integer.valueOf(currentScoreThreshold), formattedCurrentRewardAmount, effectiveDate}), currentScoreThreshold, formattedCurrentRewardAmount);
        } else if (tier == 1) {
            String nextRewardAmountFormatted;
            if (ConfigUtils.isCurrencyFormattingEnabled(this.mActivity)) {
                nextRewardAmountFormatted = RewardUtils.formatCurrency(this.mActivity, nextRewardAmount);
            } else {
                nextRewardAmountFormatted = getRewardBalance(nextRewardAmount, this.mActivity);
            }
            builder = getMiddleRewardString(metric.isEmpty() ? this.mActivity.getString(2131888113, new Object[]{nextRewardAmountFormatted, Integer.valueOf(currentScoreThreshold), formattedCurrentRewardAmount, effectiveDate}) : this.mActivity.getString(2131888127, new Object[]{nextRewardAmountFormatted, metric, Integer.valueOf(currentScoreThreshold), formattedCurrentRewardAmount, effectiveDate}), currentScoreThreshold, formattedCurrentRewardAmount, nextRewardAmountFormatted);
        } else if (tier == 2) {
            builder = getRewardText(metric.isEmpty() ? this.mActivity.getString(2131888110, new Object[]{Integer.valueOf(currentScoreThreshold), formattedCurrentRewardAmount, effectiveDate}) : this.mActivity.getString(2131888125, new Object[]{metric, Integer.valueOf(currentScoreThreshold), formattedCurrentRewardAmount, effectiveDate}), currentScoreThreshold, formattedCurrentRewardAmount);
        }
        if (builder != null) {
            // The fixed suffix is appended after the spans are placed, so span positions found in
            // the template text stay valid.
            builder.append(this.mActivity.getString(2131888114));
        }
        this.mTextReward.setVisibility(View.VISIBLE);
        this.mTextReward.setText(builder, TextView.BufferType.SPANNABLE);
    }

    private void showRewardLevels(float scoreProgress) {
        ClientConfiguration activeConfiguration = DwApplication.mClientConfigManager.getActiveConfiguration();
        try {
            // Reads program dates and reward levels from the active client configuration. The
            // first level is treated as the lowest threshold and the last as the highest. A JSON
            // or date-parse error is logged and leaves the text views as they were.
            JSONObject jsonObj = new JSONObject(activeConfiguration.getString("mobileui:rewards_settings"));
            String programStartDateTime = jsonObj.getString("program_start_date_time");
            int rewardIntervalDays = jsonObj.getInt("reward_interval_days");
            JSONArray rewardLevels = jsonObj.getJSONArray("reward_levels");
            // Runs before the distribution date is calculated, so the progress view receives the
            // level data even if parsing that date fails later.
            showRewardsAmount(rewardLevels, scoreProgress);
            String rewardDistributeDate = RewardUtils.calculateRewardDistributeDate(getContext(), programStartDateTime, rewardIntervalDays);
            this.endDate.setText(rewardDistributeDate);
            JSONObject firstRewardLevel = rewardLevels.getJSONObject(0);
            JSONObject lastRewardLevel = rewardLevels.getJSONObject(rewardLevels.length() - 1);
            int minThreshold = (int) Math.round(firstRewardLevel.getDouble("score_threshold"));
            int maxThreshold = (int) Math.round(lastRewardLevel.getDouble("score_threshold"));
            float minRewardAmount = (float) firstRewardLevel.getDouble("reward_amount");
            float maxRewardAmount = (float) lastRewardLevel.getDouble("reward_amount");
            // Example with thresholds 60, 75 and 90 and amounts 5, 10 and 20. A score of 50 gives
            // tier 0 with 60 and 5, and a score of 90 or more gives tier 2 with 90 and 20.
            if (((float) minThreshold) > scoreProgress) {
                showReward(rewardDistributeDate, minThreshold, minRewardAmount, 0, -1.0f);
            } else if (((float) maxThreshold) <= scoreProgress) {
                showReward(rewardDistributeDate, maxThreshold, maxRewardAmount, 2, -1.0f);
            } else {
                // Finds the first pair of adjacent levels that surrounds the score, so a score
                // equal to a middle threshold belongs to the lower pair. With the levels above, 75
                // matches 60 to 75 and shows threshold 75, amount 10 and next amount 5. A score of
                // 80 shows 90, 20 and 10.
                for (int i = 0; i < rewardLevels.length(); i++) {
                    JSONObject lowerRewardLevel = rewardLevels.getJSONObject(i);
                    JSONObject higherRewardLevel = rewardLevels.getJSONObject(i + 1);
                    int lowerThreshold = (int) Math.round(lowerRewardLevel.getDouble("score_threshold"));
                    float lowerRewardAmount = (float) lowerRewardLevel.getDouble("reward_amount");
                    int higherThreshold = (int) Math.round(higherRewardLevel.getDouble("score_threshold"));
                    float higherRewardAmount = (float) higherRewardLevel.getDouble("reward_amount");
                    if (scoreProgress >= ((float) lowerThreshold) && scoreProgress <= ((float) higherThreshold)) {
                        showReward(rewardDistributeDate, higherThreshold, higherRewardAmount, 1, lowerRewardAmount);
                        return;
                    }
                }
            }
        } catch (JSONException | ParseException e) {
            CLog.e(TAG, e.getMessage());
        }
    }

    /**
     * Copies each level's amount and threshold into arrays for the progress view. The threshold is
     * read with getInt, which truncates, while showRewardLevels rounds: 74.6 becomes 74 here and
     * 75 there. Nothing runs while the fragment has no context.
     */
    private void showRewardsAmount(JSONArray rewardLevels, float scoreProgress) throws JSONException {
        if (getContext() != null) {
            double rewardAmount[] = new double[rewardLevels.length()];
            int rewardThreshold[] = new int[rewardLevels.length()];

            for (int i  = 0; i<rewardLevels.length();i++) {
                JSONObject rewardLevel  = rewardLevels.getJSONObject(i);
                rewardAmount[i] = rewardLevel.getDouble("reward_amount");
                rewardThreshold[i] = rewardLevel.getInt("score_threshold");
            }

            if (shouldShowProgressBar()) {
                this.rewardProgressView.setRewardAmounts(rewardAmount);
                this.rewardProgressView.setRewardThresholds(rewardThreshold);
            }
        }
    }
}
