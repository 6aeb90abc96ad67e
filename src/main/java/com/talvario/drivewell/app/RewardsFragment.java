/*
 * Shows the user's reward balance and a tabbed grid of redeemable brands from the app server, then
 * lets the user pick a brand, pick one of its allowed amounts, and confirm a claim in a dialog.
 * onResume resets the screen: it closes any open dialog, hides the brand header, requests the
 * balance, and shows either a configured static HTML page or the brand grid, built from the cached
 * spec response or a new request. Selecting a brand swaps the same RecyclerView to a linear list
 * of amounts (BrandAdapter). Selecting an amount opens RewardsDialog, or first
 * RewardsSaveEmailDialog when login is by SMS and the profile has no valid e-mail; the saved
 * profile then reopens the claim dialog with the remembered brand and amount. mBalance is shared
 * state: it decides which cards and amounts are enabled and is sent with the claim, and a
 * successful claim updates it and runs onResume again.
 */
package com.talvario.drivewell.app;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import com.squareup.otto.Subscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.talvario.drivewell.R;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.adapters.RewardsHelper;
import com.talvario.drivewell.types.ClaimRewardRequest;
import com.talvario.drivewell.types.ClaimRewardResponse;
import com.talvario.drivewell.types.LoginIdentifier;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.types.RewardCardConfig;
import com.talvario.drivewell.types.RewardSettings;
import com.talvario.drivewell.types.v2.GetRewardsBalanceV2Response;
import com.talvario.drivewell.types.v2.GetRewardsSpecV2Response;
import com.talvario.drivewell.util.ConfigUtils;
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

public class RewardsFragment extends DwFragment {
    private static final float ALT_MIN_REWARD_VALUE = 5f;
    private static final float MAX_VARIABLE_REWARD_VALUE = 50f;
    private static final float VARIABLE_REWARD_VALUE_INCREMENT = 5f;

    /**
     * Indices of the per-type lists RewardsAdapter builds before it reorders them to follow
     * allowedRewardTypes. TAB_COUNT sizes that first list, and TAB_COUNT - 1 is the grid's column
     * count in displayRewards.
     */
    static final int GIFT_CARD_INDEX = 0;
    static final int DONATION_INDEX = 1;
    static final int CASH_EQUIVALENT_INDEX = 2;
    static final int TAB_COUNT = 3;

    /**
     * Width-to-height ratio for brand images. For example, a width of 400 px gives a height of
     * (int)(400 / 1.618) = 247 px.
     */
    private static final float GOLDEN_RATIO = 1.618f;
    public static final String TAG = "RewardsFragment";
    private static final String REWARDS_BOTTOM_STATIC_TEXT_KEY = "REWARDS_BOTTOM_STATIC_TEXT";
    /**
     * Static, and parsed from a string resource in onActivityCreated; Float.parseFloat throws if
     * that resource is not a number.
     */
    private static float MIN_REWARD_VALUE;
    /**
     * mState holds one of these. onResume sets the list state, onBrandSelected sets the
     * select-value state, and onBackPressed acts only in the select-value state.
     */
    static final int STATE_LIST_REWARDS = 0;
    static final int STATE_SELECT_VALUE = 1;
    static final int STATE_CONFIRM_REWARD = 2;

    /**
     * Server valueType strings. The first item of a brand decides which way its amounts are worked
     * out, both in getMinValue and in BrandAdapter.
     */
    private static final String VALUE_TYPE_FIXED = "FIXED_VALUE";
    private static final String VALUE_TYPE_VARIABLE = "VARIABLE_VALUE";
    /**
     * Screen density, kept static so the static setImageViewDimensions can use it from both the
     * grid and RewardsDialog. It is set in onActivityCreated.
     */
    private static float mDpScale;
    /**
     * Image URL chosen per brandKey by getImageUrl. Being static, it is shared by every instance
     * of this screen, and only getImageUrl adds entries.
     */
    private static Map<String, String> brandKey2imageUrl = new HashMap<>();
    private AppAnalyticsScreen SCREEN = AppAnalyticsScreenDefault.REWARDS;

    /**
     * Index into RewardsAdapter.mBrands, taken from the selected tab's tag. getSelectedTabResId
     * also reads it to label the brand header and the claim dialog title.
     */
    int mSelectedTab = 0;
    int mState;
    RecyclerView mListView;
    RewardsAdapter mAdapter;
    TextView mBalanceView;
    TextView mGeneralTerms;
    ImageView mSelectedBrandImage;
    TextView mSelectedBrandTitle;
    TextView mSelectedBrandType;
    TabLayout mTabLayout;

    /**
     * The brand and amount picked in onValueSelected. They are kept so that the claim dialog can
     * be rebuilt after the profile (with a newly saved e-mail) arrives.
     */
    private ValueToken mChosenVT;
    private GetRewardsSpecV2Response.Brand mChosenBrand;

    BrandAdapter mBrandAdapter;
    /**
     * The dialog currently shown for the chosen amount, either the e-mail prompt or the claim
     * dialog. onResume dismisses it, and a profile update replaces it.
     */
    AppCompatDialogFragment mSelectedValueDialog;
    private Profile mProfile;
    /**
     * onPause clears this, so a real pause and resume fetches again. A back press or a successful
     * claim calls onResume directly without onPause, so those reuse this response.
     */
    private GetRewardsSpecV2Response mCachedResponse;
    private ViewGroup rewardsList;
    private RewardCardConfig rewardCardConfig;
    private boolean showRewardsBottomStaticText;
    private DwWebView rewardsWebView;
    /**
     * Taken from the reward card config in onActivityCreated. Its order sets both the tab order
     * and the order of the per-type lists.
     */
    private String[] allowedRewardTypes;
    /**
     * Default 200 dp. onActivityCreated resets it to half the screen width, capped at
     * MAX_IMAGE_WIDTH.
     */
    private static int mImageWidthDp = 200;
    final int MAX_IMAGE_WIDTH = 300;
    /**
     * Stays 0 until the first balance response arrives. Until then, every card whose cheapest
     * amount is above 0 binds as disabled.
     */
    private float mBalance = 0f;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mLayoutResId = R.layout.fragment_rewards;
        mTitleResId = R.string.app_feature_drivewell_rewards;
    }

    @Override
    public void onPause() {
        // Logs leaving the screen and drops the cached spec. It also stops bus delivery and
        // disposes a pending profile save, so setProfile is not called after the screen is left.
        super.onPause();
        analyticsLogger.logAnalytics(SCREEN, false);
        mCachedResponse = null;

        if (mBaseSubscriber.isRegistered) {
            BusProvider.getInstance().unregister(mBaseSubscriber);
            mBaseSubscriber.isRegistered = false;
        }
        if (editProfileDisposable != null) {
            editProfileDisposable.dispose();
            editProfileDisposable = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        analyticsLogger.logAnalytics(SCREEN, true);

        // Closing the dialog here means a back press or a successful claim also closes any open
        // prompt.
        if(mSelectedValueDialog != null) {
            mSelectedValueDialog.dismiss();
            mSelectedValueDialog = null;
        }

        // Passing null hides the brand header and shows the general terms instead.
        showBrandHeader(null);
        displayBalance();

        // Config (with a resource default) chooses between a static HTML page and the brand grid.
        // Only the grid path requests the reward spec.
        showRewardsBottomStaticText = ConfigUtils.isConfigEnabled(mActivity,
                mActivity.getResources().getString(R.string.app_feature_show_rewards_bottom_static_text),
                R.bool.assume_rewards_bottom_static_text_enabled);

        if (showRewardsBottomStaticText) {

            showRewardsBottomStaticText();
        } else {
            fetchRewards();
        }

        mState = STATE_LIST_REWARDS;
        // The flag stops a second registration when onResume runs again without onPause (after a
        // back press or a claim).
        if (!mBaseSubscriber.isRegistered) {
            BusProvider.getInstance().register(mBaseSubscriber);
            mBaseSubscriber.isRegistered = true;
        }

        // The subscriber is registered before the profile load starts, so a Profile posted for
        // this load can reach processProfileChanges.
        mModel.getAccountManager().loadProfile();
    }

    BaseSubscriber mBaseSubscriber = new BaseSubscriber();

    /**
     * Bus subscriber held in a field. isRegistered records whether it is on the bus, so onResume
     * and onPause pair their calls.
     */
    public class BaseSubscriber {
        boolean isRegistered = false;

        @Subscribe
        public void onProfileChanged(Profile profile) {
            processProfileChanges(profile);
        }
    }

    /**
     * Set by updateProfile's observer. onPause or the observer's onComplete disposes it and clears
     * it.
     */
    private Disposable editProfileDisposable = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On first creation, allowedRewardTypes is still null when this adapter is built, so its
        // constructor logs the null warning. displayRewards replaces it once the spec arrives.
        RewardsHelper.init(getModel());

        mListView = (RecyclerView) mFragmentView.findViewById(R.id.reward_list_recyclerview);

        mBalanceView = (TextView) mFragmentView.findViewById(R.id.text_reward_balance);
        mAdapter = new RewardsAdapter(mActivity, new ArrayList<>());

        mSelectedBrandTitle = (TextView) mFragmentView.findViewById(R.id.selected_brand_text);

        mSelectedBrandImage = (ImageView) mFragmentView.findViewById(R.id.selected_brand_image);

        mSelectedBrandType = (TextView) mFragmentView.findViewById(R.id.selected_brand_type_text);

        mGeneralTerms = (TextView) mFragmentView.findViewById(R.id.general_terms);

        rewardsList = (ViewGroup) mFragmentView.findViewById(R.id.rewards_list);

        rewardsWebView = (DwWebView) mFragmentView.findViewById(R.id.rewards_webview);

        MIN_REWARD_VALUE = Float.parseFloat(mActivity.getResources()
                .getString(R.string.min_reward_amount));

        // Half the screen width in dp, capped. For example, 411 dp gives 205 dp, while 800 dp
        // gives 400 dp, which is capped to 300 dp.
        mImageWidthDp = getResources().getConfiguration().screenWidthDp / 2;
        if(mImageWidthDp > MAX_IMAGE_WIDTH) {
            mImageWidthDp = MAX_IMAGE_WIDTH;
        }

        mDpScale = getResources().getDisplayMetrics().density;

        mTabLayout = mFragmentView.findViewById(R.id.tab_layout);

        rewardCardConfig = RewardUtils.getRewardCardConfig(mActivity);

        allowedRewardTypes = rewardCardConfig.allowedRewardTypes;

        for (String allowedRewardType : allowedRewardTypes) {
            String displayType = RewardUtils.getRewardDisplayType(mActivity,
                    allowedRewardType);
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(displayType);
            // The tag is the index of this type's list in RewardsAdapter.mBrands, which stays with
            // the tab when hideEmptyTabs removes tabs before it.
            tab.setTag(mTabLayout.getTabCount());
            // The second argument selects the tab. It is true only for the first tab, since the
            // count is 0 before the first one is added.
            mTabLayout.addTab(tab,mTabLayout.getTabCount() == 0);
        }

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab's tag, not its position, is the index into RewardsAdapter.mBrands.
                mSelectedTab = (Integer) tab.getTag();
                // getItemCount reads mSelectedTab, so a full refresh switches the grid to the new
                // tab's list.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Each path is paired with its response class here. requestAppServerData later names the
        // endpoint by that class.
        PassThroughManager.get().registerEndpoint(new PassThroughManager.EndpointConfiguration("/mobile/v3/get_rewards_balance_v2",
                GetRewardsBalanceV2Response.class));
        PassThroughManager.get().registerEndpoint(new PassThroughManager.EndpointConfiguration("/mobile/v3/get_rewards_spec_v2",
                GetRewardsSpecV2Response.class));
        PassThroughManager.get().registerEndpoint(new PassThroughManager.EndpointConfiguration("/mobile/v3/claim_reward_v2", ClaimRewardResponse.class));

        // The balance request here is made only when the activity enables the first-drive reward
        // dialog.
        if (mActivity.isFirstDriveRewardDialogEnabled()) {
            requestRewardBalance();
        }
    }

    @Override
    public boolean onBackPressed() {
        if (mState == STATE_SELECT_VALUE) {
            onResume();
            return true;
        }
        return false;
    }


    /**
     * Sorts brands into per-type lists, then reorders those lists to match the tabs. One brand
     * object can appear in several lists.
     */
    public class RewardsAdapter extends RecyclerView.Adapter<RewardsHolder> {
        final Context mContext;
        List<List<GetRewardsSpecV2Response.Brand>> mBrands = new ArrayList<>();

        public RewardsAdapter(Context context, List<GetRewardsSpecV2Response.Brand> brands) {
            // The application context is kept rather than the activity. It is used only to inflate
            // item views.
            mContext = context.getApplicationContext();

            // One empty list per index, so that get(index) works even for a type with no brands.
            for (int i = 0; i < TAB_COUNT; i++) {
                mBrands.add(new ArrayList<>());
            }

            for (GetRewardsSpecV2Response.Brand brand : brands) {

                HashSet<Integer> rewardTypeIndices = new HashSet<>();
                // A brand with no items never reaches any list. This keeps the items.get(0) calls
                // in getMinValue and BrandAdapter off such brands.
                if (brand.items == null || brand.items.size() == 0) {
                    CLog.w(TAG, brand.brandName + " contains no items");
                } else if (brand.items.get(0).valueType == null
                        || (!VALUE_TYPE_VARIABLE.equalsIgnoreCase(brand.items.get(0).valueType)
                        && !VALUE_TYPE_FIXED.equalsIgnoreCase(brand.items.get(0).valueType))) {
                    CLog.w(TAG, brand.brandName + " contains bad valueType " + brand.items.get(0).valueType);
                } else {
                    // Each recognised rewardType adds its index, and unknown types add nothing.
                    // The set keeps a brand with two gift card items to a single entry in the gift
                    // card list.
                    for (GetRewardsSpecV2Response.BrandItem item : brand.items) {
                        if ("cash equivalent".equalsIgnoreCase(item.rewardType)) {
                            rewardTypeIndices.add(CASH_EQUIVALENT_INDEX);
                        } else if ("gift card".equalsIgnoreCase(item.rewardType)) {
                            rewardTypeIndices.add(GIFT_CARD_INDEX);
                        } else if ("donation".equalsIgnoreCase(item.rewardType)) {
                            rewardTypeIndices.add(DONATION_INDEX);
                        }
                    }

                    // A brand may appear as more than one reward type. Add references to this
                    // brand to each applicable rewardTypes list
                    for(int index : rewardTypeIndices) {
                        mBrands.get(index).add(brand);
                    }
                }
            }

            // When null, mBrands keeps the fixed index order: gift card, donation, cash
            // equivalent.
            if(allowedRewardTypes == null) {
                CLog.w(TAG, "AllowedRewardTypes contains no items");
            }
            else {
                // This reorders the per-type lists to follow allowedRewardTypes, so tab i, added
                // in the same order in onActivityCreated with tag i, shows list i. Any unknown type
                // name falls back to the cash equivalent list. A repeated type name shares the same
                // list object.
                List<List<GetRewardsSpecV2Response.Brand>> rewardTypesList = new ArrayList<>();

                for(String rewardType : allowedRewardTypes) {
                    // Type names are compared with the string resources exactly, including case,
                    // unlike item rewardType above.
                    if (rewardType.equals(getString(R.string.rewards_gift_card))) {
                        rewardTypesList.add(mBrands.get(GIFT_CARD_INDEX));
                    } else if (rewardType.equals(getString(R.string.rewards_donation))) {
                        rewardTypesList.add(mBrands.get(DONATION_INDEX));
                    } else {
                        // default is cash equivalent
                        rewardTypesList.add(mBrands.get(CASH_EQUIVALENT_INDEX));
                    }
                }
                mBrands = rewardTypesList;
            }
        }

        public void hideEmptyTabs() {
            // The tabs still shown are checked, each against the list its tag names. Removing a
            // tab shifts later tabs left by one, so i steps back to check the tab now in its slot.
            // mBrands itself is not pruned, so a later run (on resume, back or after a claim)
            // checks only the tabs that earlier runs left.
            for (int i = 0; mTabLayout != null && i < mTabLayout.getTabCount(); i++) {
                // Example: tags 0, 1, 2 where list 1 is empty. At i = 1 that tab is removed and i
                // drops to 0, then becomes 1 again. The tab with tag 2, now at position 1, is
                // checked next.
                if (mBrands.get((Integer) mTabLayout.getTabAt(i).getTag()).isEmpty()) {
                    mTabLayout.removeTabAt(i--);
                }
            }
        }

        @Override
        public int getItemCount() {
            // mSelectedTab must be below mBrands.size(), which is the number of allowed types, or
            // 3 when they are null.
            return mBrands.get(mSelectedTab).size();
        }

        @Override
        public void onBindViewHolder(RewardsHolder rewardsHolder, int position) {
            rewardsHolder.bindBrand(mBrands.get(mSelectedTab).get(position));
        }

        @Override
        public RewardsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each card's root is resized to the shared image size before the holder is made.
            LayoutInflater inflater = LayoutInflater.from(mContext);
            View view = inflater.inflate(R.layout.item_brand, parent, false);
            setImageViewDimensions(view);
            return new RewardsHolder(mContext, view);
        }
    }

    private static void setImageViewDimensions(View view) {
        view.getLayoutParams().width = (int)(mImageWidthDp * mDpScale);
        view.getLayoutParams().height = (int) (view.getLayoutParams().width / GOLDEN_RATIO);
    }

    /**
     * One brand card. mDisabled is an overlay shown when the brand cannot be redeemed yet.
     */
    public class RewardsHolder extends RecyclerView.ViewHolder {
        private final Context mContext;
        private final ImageView mImage;
        private final ImageView mDisabled;

        public RewardsHolder(Context context, View view) {
            super(view);
            mImage = (ImageView) view.findViewById(R.id.brand_image);
            mDisabled = (ImageView) view.findViewById(R.id.brand_disabled);
            mContext = context.getApplicationContext();
        }

        public void bindBrand(final GetRewardsSpecV2Response.Brand brand) {
            // Loads the image URL chosen and cached by getImageUrl.
            Picasso.with(mContext)
                    .load(getImageUrl(brand))
                    .into(mImage);
            // The effective-date check applies only when the config asks for it; otherwise the
            // date never disables a card.
            boolean reachedFirstDriveDate = true;
            if (rewardCardConfig.redeemRewardsAfterEffectiveDate) {
                reachedFirstDriveDate = RewardUtils.isEffectiveDateReached();
            }
            // -1 means no configured amount fits this brand. The card is shown disabled, as it is
            // when the balance is below the cheapest amount or the effective date is not reached.
            // The cards are bound again once the balance call returns.
            if (getMinValue(brand) == -1f
                    || mBalance < getMinValue(brand)
                    || !reachedFirstDriveDate) {
                mDisabled.setVisibility(View.VISIBLE);
                // Holders are reused, so the listener of a previously enabled brand must be
                // cleared here.
                mImage.setOnClickListener(null);
            } else {
                mDisabled.setVisibility(View.INVISIBLE);
                mImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (brand.items.size() == 0) {
                            return;
                        }
                        onBrandSelected(brand);
                    }
                });
            }
        }
    }

    private void onBrandSelected(GetRewardsSpecV2Response.Brand brand) {
        // Switches the shared RecyclerView from the brand grid to a linear list of amounts and
        // hides the tabs. onResume later restores the grid by building a new RewardsAdapter.
        mState = STATE_SELECT_VALUE;
        mTabLayout.setVisibility(View.GONE);
        mBrandAdapter = new BrandAdapter(brand);
        RecyclerView.LayoutManager navigator = new LinearLayoutManager(getActivity());
        mListView.setLayoutManager(navigator);
        mListView.setAdapter(mBrandAdapter);
        showBrandHeader(brand);
    }

    public class BrandAdapter extends RecyclerView.Adapter<ValueHolder> {
        final List<ValueToken> mValues = new ArrayList<>();
        final GetRewardsSpecV2Response.Brand mBrand;

        /**
         * Each configured amount within the first item's [minValue, maxValue], inclusive, becomes
         * a row with that item's utid. Rows keep config order. Example: amounts 5, 10, 25, 100
         * with a range of 10–50 give 10 and 25.
         */
        private void populateVariableTypeRewards(GetRewardsSpecV2Response.BrandItem brandItem) {
            RewardSettings rewards = RewardUtils.getRewardSettingsConfig(mActivity);
            for (String allowedRewardAmount : rewards.allowedRewardAmounts) {
                float value = Float.parseFloat(allowedRewardAmount);
                if (value >= brandItem.minValue && value <= brandItem.maxValue) {
                    mValues.add(new ValueToken(value, brandItem.utid));
                }
            }
        }

        /**
         * Keeps each item whose faceValue equals a configured amount, then sorts ascending.
         * Example: items 50, 10, 20 with amounts {10, 50} give 10 then 50. Float.parseFloat throws
         * here on a bad amount, while parseRewardAmount skips one.
         */
        private void populateFixedTypeRewards(GetRewardsSpecV2Response.Brand brand) {
            RewardSettings rewards = RewardUtils.getRewardSettingsConfig(mActivity);

            HashSet<Float> rewardsSet = new HashSet<>();
            for (String amount : rewards.allowedRewardAmounts) {
                rewardsSet.add(Float.parseFloat(amount));
            }
            for (GetRewardsSpecV2Response.BrandItem brandItem : brand.items) {
                if (rewardsSet.contains(brandItem.faceValue)) {
                    mValues.add(new ValueToken(brandItem.faceValue, brandItem.utid));
                }
            }

            Collections.sort(mValues);
        }

        public BrandAdapter(GetRewardsSpecV2Response.Brand brand) {
            mBrand = brand;
            GetRewardsSpecV2Response.BrandItem brandItem = brand.items.get(0);
            // Only brands whose first item has a non-null valueType reach the grid, so the switch
            // is not given null.
            switch (brandItem.valueType) {
                case VALUE_TYPE_FIXED:
                    populateFixedTypeRewards(brand);
                    break;
                case VALUE_TYPE_VARIABLE:
                    populateVariableTypeRewards(brandItem);
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return mValues.size();
        }

        @Override
        public void onBindViewHolder(ValueHolder valueHolder, int position) {
            // The brand is passed along so a click can hand both the amount and the brand to
            // onValueSelected.
            valueHolder.bindValue(mValues.get(position), mBrand);
        }

        @Override
        public ValueHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.item_value, parent, false);
            return new ValueHolder(view);
        }
    }

    public class ValueHolder extends RecyclerView.ViewHolder {
        private final Button mButton;
        private final TextView mText;

        public ValueHolder(View view) {
            super(view);
            mButton = (Button) view.findViewById(R.id.button_value);
            mText = (TextView) view.findViewById(R.id.text_value);
        }

        /**
         * A row is enabled only when the balance covers its amount. Example: a balance of 20
         * against 25 shows the not-enough-points text. A disabled Button does not deliver clicks,
         * so a listener left from an earlier binding does not fire.
         */
        public void bindValue(final ValueToken vt, final GetRewardsSpecV2Response.Brand brand) {
            String value = getFormattedCurrency(vt.value, mActivity);
            mButton.setText(value);
            if (mBalance >= vt.value) {
                // The formatted amount is put into the picker text with Locale.US formatting.
                mText.setText(String.format(Locale.US, getString(R.string.rewards_points_value_picker), value));
                mButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onValueSelected(vt, brand);
                    }
                });
                mButton.setEnabled(true);
                mText.setEnabled(true);
            } else {
                mButton.setEnabled(false);
                mText.setEnabled(false);
                mText.setText(R.string.rewards_not_enough_points);
            }
        }
    }

    private void onValueSelected(ValueToken vt, GetRewardsSpecV2Response.Brand brand) {
        // Stores the choice first, so processProfileChanges and setProfile can rebuild the claim
        // dialog after an e-mail is saved.
        CLog.d(TAG, "onValueSelected value=" + vt.value + " brand=" + brand.brandName);
        mChosenVT = vt;
        mChosenBrand = brand;
        if (checkIfEmailNeeded()) {
            mSelectedValueDialog = RewardsSaveEmailDialog.newInstance(this);
            mSelectedValueDialog.show(mActivity.getSupportFragmentManager(), RewardsSaveEmailDialog.TAG);
        } else {
            mSelectedValueDialog = RewardsDialog.newInstance(this, vt, brand);
            mSelectedValueDialog.show(mActivity.getSupportFragmentManager(), RewardsDialog.TAG);
        }
    }

    private boolean checkIfEmailNeeded() {
        // An e-mail is asked for only when login is by SMS and the profile's e-mail is null or
        // invalid. With no profile loaded yet, the claim dialog opens directly.
        LoginIdentifier identifier = LoginIdentifier.identifierFrom(getResources().getInteger(R.integer.login_identifier));
        if(mProfile == null) {
            CLog.i(TAG, "Attempting to redeem reward with null profile");
            return false;
        }
        if( identifier == LoginIdentifier.SMS ){
            if( mProfile.email == null || ! Utils.isValidEmail(mProfile.email))  {
                CLog.d(TAG, "No valid e-mail on file; prompting user for e-mail address");
                return true;
            }
        }
        return false;
    }

    /**
     * One selectable amount. token is the item utid that the claim request sends with the value.
     */
    public class ValueToken implements Comparable<ValueToken> {
        final float value;
        final String token;

        public ValueToken(float value, String token) {
            this.value = value;
            this.token = token;
        }

        @Override
        public int compareTo(ValueToken another) {
            // Orders by value, so a negative result puts this token first. Example: 10 against 25
            // gives -15, so 10 sorts before 25.
            return (int) (this.value - another.value);
        }
    }

    private float getMinValue(GetRewardsSpecV2Response.Brand brand) {
        // Returns the smallest configured amount this brand accepts, or -1 when none fits. For
        // fixed brands, example: face values 50, 10, 20 sort to 10, 20, 50; with config {20, 50}
        // the result is 20.
        GetRewardsSpecV2Response.BrandItem brandItem = brand.items.get(0);
        if (VALUE_TYPE_VARIABLE.equalsIgnoreCase(brandItem.valueType)) {
            return getMinimumRewardAmountForVariableType(brandItem);
        } else {
            final float[] faceValues = new float[brand.items.size()];
            int index = 0;
            for (GetRewardsSpecV2Response.BrandItem item : brand.items) {
                faceValues[index] = item.faceValue;
                index++;
            }
            Arrays.sort(faceValues);
            return getMinimumRewardAmountForFixedType(faceValues);
        }
    }

    private static int getSelectedTabResId(int selectedTab) {
        // Maps the fixed indices to tab labels. Any other index gets the cash equivalent label.
        switch (selectedTab) {
            case GIFT_CARD_INDEX:
                return R.string.rewards_tab_gift_card;
            case DONATION_INDEX:
                return R.string.rewards_tab_donation;
            default:
                // default is cash equivalent
                return R.string.rewards_tab_cash_equivalent;
        }
    }

    private float getMinimumRewardAmountForVariableType(GetRewardsSpecV2Response.BrandItem brandItem) {
        // A TreeSet iterates in ascending order, so the first amount in range is the smallest.
        // Example: config 5, 10, 25 with a range of 8–30 gives 10. No config or no fit gives -1.
        TreeSet<Float> amountSet = parseRewardAmount();
        if (amountSet != null) {
            for (Float amount : amountSet) {
                if ((amount >= brandItem.minValue) && (amount <= brandItem.maxValue)) {
                    return amount;
                }
            }
        }
        return -1f;
    }

    private float getMinimumRewardAmountForFixedType(float[] faceValues) {
        // The caller passes face values already sorted ascending, so the first one found in the
        // configured set is the cheapest.
        TreeSet<Float> amountSet = parseRewardAmount();
        if (amountSet != null) {
            for (Float amount : faceValues) {
                if (amountSet.contains(amount)) {
                    return amount;
                }
            }
        }
        return -1f;
    }

    private TreeSet<Float> parseRewardAmount() {
        // Unparseable entries are logged and skipped, and the set drops duplicates and sorts.
        // Example: "10", "abc", "5", "10" gives {5.0, 10.0}. Returns null when no amounts are
        // configured.
        RewardSettings rewardSettings = RewardUtils.getRewardSettingsConfig(mActivity);
        String[] amounts = rewardSettings.allowedRewardAmounts;
        if (amounts != null) {
            TreeSet<Float> amountSet = new TreeSet<>();
            for (String amount : amounts) {
                try {
                    amountSet.add(Float.parseFloat(amount));
                } catch (Exception e) {
                    CLog.e(TAG, "Unable to parse reward amount " + Arrays.toString(amounts) + " to float", e);
                }
            }
            return amountSet;
        }
        return null;
    }

    private void showRewardsBottomStaticText() {
        // Replaces the brand list with a web view showing the marketing HTML. When the material or
        // its text is missing, the message is empty.
        rewardsList.setVisibility(View.GONE);
        rewardsWebView.setVisibility(View.VISIBLE);
        MarketingMaterial marketingMaterial = mMarketing.resolve(REWARDS_BOTTOM_STATIC_TEXT_KEY);
        String message = (marketingMaterial == null || marketingMaterial.getText() == null) ? "" : marketingMaterial.getText();
        rewardsWebView.loadDataWithBaseURL("", message, "text/html; charset=UTF-8", "UTF-8", null);
    }

    private void fetchRewards() {
        // The cached response is used when onResume runs without a preceding onPause, as after a
        // back press or a claim.
        if (mCachedResponse != null) {
            displayRewards(mCachedResponse);
        } else {
            // fetch available rewards
            PassThroughManager.get().requestAppServerData(GetRewardsSpecV2Response.class, new Observer<GetRewardsSpecV2Response>() {

                @Override
                public void onSubscribe(Disposable disposable) {
                    // Disposed with the view, as the balance request is.
                    addScreenDisposable(disposable);
                }

                @Override
                public void onNext(GetRewardsSpecV2Response response) {
                    CLog.v(TAG, "response=" + response);
                    mCachedResponse = response;
                    displayRewards(mCachedResponse);
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the grid keeps whatever adapter it already had.
                    mActivity.toast(TAG, "There was an error showing your rewards.  Please try again later", Toast.LENGTH_LONG);
                    CLog.i(TAG, "get_rewards_spec_v2 failed " + e.getMessage());
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    private void displayRewards(GetRewardsSpecV2Response response) {
        // A new adapter is built on every display, from the brands in the response and the current
        // allowedRewardTypes.
        mAdapter = new RewardsAdapter(mActivity, response.brands);
        if (rewardCardConfig.shouldHideEmptyRedeemableRewardCategory) {
            mAdapter.hideEmptyTabs();
        }
        // The tab bar shows only when at least two types are allowed and at least two tabs remain.
        // Example: gift card and donation with no donation brands leaves one tab, so the bar is
        // hidden.
        if (allowedRewardTypes.length < 2 || mTabLayout.getTabCount() < 2) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }
        // TAB_COUNT - 1 gives a grid of two columns. Setting the adapter also replaces a
        // BrandAdapter that may still be attached.
        RecyclerView.LayoutManager navigator = new GridLayoutManager(getActivity(), TAB_COUNT - 1);
        mListView.setLayoutManager(navigator);
        mListView.setAdapter(mAdapter);
    }

    private void displayBalance() {
        // fetch rewards balance
        PassThroughManager.get().requestAppServerData(GetRewardsBalanceV2Response.class, new Observer<GetRewardsBalanceV2Response>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                // Disposed with the view, so a response after the screen is left is dropped.
                addScreenDisposable(disposable);
            }

            @Override
            public void onNext(GetRewardsBalanceV2Response response) {
                CLog.v(TAG, "response=" + response);
                mBalance = response.balance;
                mBalanceView.setText(getRewardBalance(response.balance, getContext()));
                if (mListView.getAdapter() != null) mListView.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable throwable) {
                // Failure is only logged, and mBalance keeps its previous value.
                CLog.i(TAG, "get_rewards_balance_v2 failed " + throwable.getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void showBrandHeader(GetRewardsSpecV2Response.Brand selectedBrand) {
        // INVISIBLE keeps the header's space in the layout while the general terms are shown in
        // its place.
        if (selectedBrand == null) {
            mSelectedBrandTitle.setVisibility(View.INVISIBLE);
            mSelectedBrandImage.setVisibility(View.INVISIBLE);
            mSelectedBrandType.setVisibility(View.INVISIBLE);
            mGeneralTerms.setVisibility(View.VISIBLE);
        } else {
            mSelectedBrandTitle.setText(selectedBrand.brandName);

            // The type label comes from mSelectedTab through getSelectedTabResId.
            mSelectedBrandType.setText(getString(getSelectedTabResId(mSelectedTab)));

            mSelectedBrandTitle.setVisibility(View.VISIBLE);
            mSelectedBrandImage.setVisibility(View.VISIBLE);
            mSelectedBrandType.setVisibility(View.VISIBLE);
            mGeneralTerms.setVisibility(View.GONE);

            Picasso.with(getContext())
                    .load(getImageUrl(selectedBrand))
                    .into(mSelectedBrandImage);
        }
    }

    private void showGenericFailure() {
        mActivity.showDialog(0, R.string.generic_error_message, true);
    }

    /**
     * Config decides between the two currency formatters. RewardsDialog uses this for the claimed
     * amount.
     */
    public static String getFormattedCurrency(float amount, Context context) {
        return ConfigUtils.isCurrencyFormattingEnabled(context) ? RewardUtils.formatCurrency(context, amount)
                : FrontendUtilities.formatCurrencyWithRewardSettings(context, amount);
    }

    private static String getRewardBalance(float amount, Context context) {
        // Shows the balance as points or as currency, following the reward card config.
        RewardCardConfig rewardCardConfig = RewardUtils.getRewardCardConfig(context);
        return rewardCardConfig.showRewardsAsPoints ? FrontendUtilities.getRewardBalanceAsPoints(amount, context) :
                getFormattedCurrency(amount, context);
    }

    private static String getImageUrl(GetRewardsSpecV2Response.Brand brand) {
        // Picks the first entry, unless a later entry's key starts with "1200", which then
        // replaces it. For example, with entry A (other key) then B ("1200…" key), B is chosen;
        // with A only, A is chosen. An empty map caches null.
        if (!brandKey2imageUrl.containsKey(brand.brandKey)) {
            String imageUrl = null;
            for (Map.Entry<String, String> urlEntry : brand.imageUrls.entrySet()) {
                if (imageUrl == null || urlEntry.getKey().startsWith("1200")) {
                    imageUrl = urlEntry.getValue();
                }
            }
            brandKey2imageUrl.put(brand.brandKey, imageUrl);
        }
        return brandKey2imageUrl.get(brand.brandKey);
    }

    public static RewardsFragment newInstance() {
        RewardsFragment fragment = new RewardsFragment();
        return fragment;
    }

    /**
     * Confirms a claim for one amount of one brand. Its brand, amount and screen are set in
     * newInstance, not stored in arguments. mIsClaiming keeps repeated taps from sending more than
     * one claim.
     */
    public static class RewardsDialog extends AppCompatDialogFragment {
        private GetRewardsSpecV2Response.Brand mBrand;
        private ValueToken mValueToken;
        public static final String TAG = "RewardsDialog";
        private RewardsFragment mFragment;
        private boolean mIsClaiming = false;

        public static RewardsDialog newInstance(final RewardsFragment fragment, ValueToken vt,
                                                final GetRewardsSpecV2Response.Brand brand) {
            RewardsDialog dialog = new RewardsDialog();
            dialog.mValueToken = vt;
            dialog.mBrand = brand;
            dialog.mFragment = fragment;
            return dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A dialog the system recreates (after a rotation, say) has lost its brand, value and
            // screen, so it is closed, as the screen's onResume closes a dialog left open.
            if (mBrand == null) {
                dismiss();
                return super.onCreateDialog(savedInstanceState);
            }
            Resources resources = getContext().getResources();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // Get the layout inflater
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_reward, null);
            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            builder.setView(view);
            TextView textView = new TextView(getActivity());
            // The title shows the brand name plus the type label picked from the screen's
            // mSelectedTab.
            textView.setText(mBrand.brandName + " " + getString(getSelectedTabResId(mFragment.mSelectedTab)));
            textView.setPadding(20, 20, 20, 20);
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(resources.getColor(R.color.edit_text_color));
            textView.setBackgroundColor(resources.getColor(R.color.app_bg_content_color));
            textView.setTextSize(20);
            builder.setCustomTitle(textView);

            // The button that claims gets a null listener here and its real click handler in
            // onShow. Replacing the handler through getButton stops AlertDialog's
            // dismiss-on-click, so the dialog stays open while the claim runs.
            builder.setPositiveButton(R.string.alert_button_cancel, null)
                    .setNegativeButton(R.string.common_ok, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                        }
                    });
            final AlertDialog dialog = builder.create();
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialogInterface) {
                    final ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.dialog_progress);
                    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            // Only the first tap starts a claim; both result paths clear the flag.
                            if (!mIsClaiming) {
                                mIsClaiming = true;
                                progress.setVisibility(View.VISIBLE);
                                claim(dialog, progress);
                            }
                        }
                    });

                    // set dialog background color
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    // brand image
                    ImageView brandImageHeaderView = (ImageView) dialog.findViewById(R.id.selected_brand_image);
                    // Sized the same way as the grid cards.
                    setImageViewDimensions(brandImageHeaderView);

                    Picasso.with(RewardsDialog.this.getContext())
                            .load(getImageUrl(mBrand))
                            .into(brandImageHeaderView);
                    // first prompt
                    TextView confirmPointsTextView = (TextView) dialog.findViewById(R.id.text_confirm_amount);
                    // Html.fromHtml renders the markup in the prompt template once the formatted
                    // amount is inserted.
                    confirmPointsTextView.setText(Html.fromHtml(String.format(Locale.US,
                            getString(R.string.gift_card_prompt),
                            getFormattedCurrency(mValueToken.value,
                                    getContext()))));
                    TextView balanceAfterTransactionMessage = (TextView) dialog.findViewById(R.id.text_balance_after_transaction);
                    // The balance after the claim is the balance minus the amount. Example: 40 −
                    // 25 = 15, shown as points or currency.
                    balanceAfterTransactionMessage.setText(Html.fromHtml(String.format(Locale.US,
                            getString(R.string.gift_card_balance_after_transaction),
                            getRewardBalance(mFragment.mBalance - mValueToken.value, getContext()))));
                    // brand description
                    TextView descriptionTextView = (TextView) dialog.findViewById(R.id.description_text);
                    // Paragraph tags are stripped before rendering, and LinkMovementMethod makes
                    // links in the text clickable.
                    descriptionTextView.setText(Html.fromHtml(getNoHtmlParagraphs(mBrand.description)));
                    descriptionTextView.setMovementMethod(LinkMovementMethod.getInstance());
                    // brand disclaimer
                    TextView disclaimerTextView = (TextView) dialog.findViewById(R.id.brand_disclaimer_text);
                    disclaimerTextView.setText(Html.fromHtml(getNoHtmlParagraphs(mBrand.disclaimer)));
                    disclaimerTextView.setMovementMethod(LinkMovementMethod.getInstance());
                }
            });
            return dialog;
        }

        private void claim(final AlertDialog dialog, final ProgressBar progress) {
            // Sends the item token, the amount and the screen's current balance. Success updates
            // the balance and rebuilds the screen, while failure shows a generic error. Both paths
            // hide the progress and close this dialog.
            CLog.i(TAG, "claim rewardName=" + mBrand.items.get(0).rewardName + " value=" + mValueToken.value + " balance="
                    + mFragment.mBalance);
            ClaimRewardRequest request = new ClaimRewardRequest(mValueToken.token, mValueToken.value,
                    mFragment.mBalance);

            PassThruRequester passThruRequester = PassThruRequester.get(getActivity());

            passThruRequester.post("/mobile/v3/claim_reward_v2",
                    request,
                    ClaimRewardRequest.class,
                    ClaimRewardResponse.class,
                    new Observer<ClaimRewardResponse>() {
                        public void onNext(ClaimRewardResponse result) {
                            mIsClaiming = false;
                            progress.setVisibility(View.GONE);
                            dialog.dismiss();
                            mFragment.
                                    mActivity.showDialog(R.string.rewards_claim_success_dialog_title, R.string.rewards_claim_success_dialog_ok, true);
                            CLog.i(TAG, "claim succeeded balance=" + result.balance);
                            // The balance and its text are updated from the claim response right
                            // away, and onResume then requests the balance again.
                            mFragment.mBalance = result.balance;
                            mFragment.mBalanceView.setText(getRewardBalance(result.balance, mFragment.mActivity));
                            // Rebuilds the grid from the cached spec, so cards are rebound against
                            // the new balance.
                            mFragment.onResume();
                        }

                        @Override
                        public void onSubscribe(Disposable disposable) {

                        }

                        public void onError(Throwable e) {
                            mIsClaiming = false;
                            progress.setVisibility(View.GONE);
                            dialog.dismiss();
                            CLog.e(TAG, "claim reward failed " + e.getMessage());
                            mFragment.showGenericFailure();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Asks for an e-mail before a claim. It does not close itself: once the saved profile arrives,
     * setProfile replaces it with the claim dialog.
     */
    public static class RewardsSaveEmailDialog extends AppCompatDialogFragment {
        private EditText savedEmail;
        private boolean mIsClaiming = false;
        private RewardsFragment fragment;

        public static final String TAG = "RewardsSaveEmailDialog";

        public static RewardsSaveEmailDialog newInstance(final RewardsFragment owner) {
            RewardsSaveEmailDialog dialog = new RewardsSaveEmailDialog();
            dialog.fragment = owner;
            return dialog;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // A dialog the system recreates has lost its screen, which its button saves through.
            if (fragment == null) {
                dismiss();
                return super.onCreateDialog(savedInstanceState);
            }
            Resources resources = getContext().getResources();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

            // Get the layout inflater
            LayoutInflater inflater = getActivity().getLayoutInflater();
            View view = inflater.inflate(R.layout.dialog_rewards_saveemail, null);
            // Inflate and set the layout for the dialog
            // Pass null as the parent view because its going in the dialog layout
            builder.setView(view);
            TextView textView = new TextView(getActivity());
            textView.setText(R.string.rewards_saveemail_title);
            textView.setPadding(20, 20, 20, 20);
            textView.setGravity(Gravity.LEFT);
            textView.setTextColor(resources.getColor(R.color.edit_text_color));
            textView.setBackgroundColor(resources.getColor(R.color.app_bg_content_color));
            textView.setTextSize(20);
            builder.setCustomTitle(textView);

            // The only button gets its listener in onShow, so invalid input leaves the dialog
            // open.
            builder.setPositiveButton(R.string.rewards_saveemail_button, null);
            final AlertDialog dialog = builder.create();

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialogInterface) {
                    final ProgressBar progress = (ProgressBar) dialog.findViewById(R.id.dialog_progress);
                    Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

                    positiveButton.setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            if(!mIsClaiming) {
                                // The trimmed text must be non-empty and a valid e-mail; otherwise
                                // the tap does nothing.
                                if (!TextUtils.isEmpty(savedEmail.getText().toString().trim()) &&
                                        Utils.isValidEmail(savedEmail.getText().toString().trim())) {
                                    mIsClaiming = true;
                                    progress.setVisibility(View.VISIBLE);
                                    // The e-mail is written into the screen's profile object,
                                    // which is then saved through updateProfile.
                                    fragment.mProfile.email = savedEmail.getText().toString().trim();
                                    fragment.updateProfile(fragment.mProfile);
                                    fragment.hideSoftKeyboard();
                                }
                            }
                        }
                    });
                    // set dialog background color
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
                    // Assigned when the dialog shows, before any tap can reach the click handler.
                    savedEmail = (EditText) dialog.findViewById(R.id.saveemail_email);
                }
            });
            return dialog;
        }
    }

    /**
     * Takes a profile only if it succeeded or is cached. If an amount dialog is open with a
     * remembered choice, it is replaced by a new claim dialog. After onResume no dialog is open,
     * so a routine profile load only stores the profile.
     */
    public void processProfileChanges(Profile profile){
        CLog.d(TAG, "onProfileChanged: " + profile);

        if (profile.isSuccess || profile.isCached()) {
            mProfile = profile;

            if(mSelectedValueDialog != null) {
                if (mChosenBrand != null && mChosenVT != null) {
                    mSelectedValueDialog.dismiss();
                    mSelectedValueDialog = RewardsDialog.newInstance(this, mChosenVT, mChosenBrand);
                    mSelectedValueDialog.show(mActivity.getSupportFragmentManager(), RewardsDialog.TAG);
                }
            }


        }
    }

    /**
     * Called with the profile returned by a save. Unlike processProfileChanges, it does not check
     * the success or cached state before replacing the open dialog.
     */
    private void setProfile(Profile profile) {
        mProfile = profile;

        if (mSelectedValueDialog != null && mChosenBrand != null && mChosenVT != null) {
            mSelectedValueDialog.dismiss();
            mSelectedValueDialog = RewardsDialog.newInstance(this, mChosenVT, mChosenBrand);
            mSelectedValueDialog.show(mActivity.getSupportFragmentManager(), RewardsDialog.TAG);
        }
    }

    /**
     * Removes only <p> and </p> tags in all-lowercase or all-uppercase form. Example:
     * "<p>Hi</p><P>x</P>" becomes "Hix".
     */
    private static String getNoHtmlParagraphs(String input){
        return input
                .replace("<P>", "")
                .replace("</P>", "")
                .replace("<p>", "")
                .replace("</p>", "");
    }

    /**
     * Saves the profile through UserManager with its core and full types. The saved profile goes
     * to setProfile, and the disposable is kept so onPause can stop delivery.
     */
    private void updateProfile(final Profile profile) {
        Observer<Profile> obs = new Observer<Profile>() {
                    @Override
                    public void onNext(Profile savedProfile) {
                        setProfile(savedProfile);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        editProfileDisposable = disposable;
                    }

                    @Override
                    public void onError(Throwable e) {
                        CLog.e(TAG, "SetProfileError " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        // The disposable is disposed and cleared once the save completes, so
                        // onPause finds nothing left to dispose.
                        editProfileDisposable.dispose();
                        editProfileDisposable = null;
                    }
                };

        // requireContext throws IllegalStateException if the screen is no longer attached.
        UserManager um = UserManager.get(requireContext());
        um.setProfile(
                new TypeToken<CoreProfile>() {}.getType(),
                profile,
                new TypeToken<Profile>() {}.getType(),
                obs);
    }
}
