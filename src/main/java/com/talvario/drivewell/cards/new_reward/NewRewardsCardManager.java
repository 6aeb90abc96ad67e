/*
 * Drives the dashboard rewards card. Once the dashboard creates it, it inflates card_rewards and
 * wires taps on the go button or the details area to open the rewards screen. It may swap the
 * details for a marketing placeholder. Each resume reloads the reward card config and subscribes
 * to the cached rewards balance. Only one saved subscription is kept, and it is dropped on pause
 * or when a newer one starts. A received balance is handled on the UI thread, which shows it or
 * the empty state and may track the user summary to write a highlighted next-reward sentence for
 * the score's level.
 */
package com.talvario.drivewell.cards.new_reward;


import io.reactivex.disposables.Disposable;

import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talvario.drivewell.R;
import com.talvario.drivewell.adapters.RewardsHelper;
import com.talvario.drivewell.app.DashboardFragment;
import com.talvario.drivewell.app.DwApplication;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.app.configuration.ClientConfiguration;
import com.talvario.drivewell.cards.DashboardCardManager;
import com.talvario.drivewell.types.AppAnalyticsScreenDw;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.types.RewardBalance;
import com.talvario.drivewell.types.RewardCardConfig;
import com.talvario.drivewell.types.UserSummary;
import com.talvario.drivewell.util.ConfigUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.drivewell.util.FrontendUtilities;
import com.talvario.drivewell.util.RewardUtils;
import com.talvario.drivewell.util.Utils;
import com.talvario.sdk.CLog;
import com.talvario.sdk.types.AppAnalyticsScreenDefault;

import java.text.ParseException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewRewardsCardManager extends DashboardCardManager {
   protected static final String TAG = "RewardsCardManager";
   /**
    * Marketing key looked up by showRewardsPlaceholderText to fill the placeholder text.
    */
   private static final String REWARDS_PLACEHOLDER_MESSAGE_KEY = "REWARDS_PLACEHOLDER_MESSAGE";
   protected View mRewardsView = null;
   protected View mNoRewardsView = null;
   protected Button mGoButton;
   /**
    * The one live balance subscription: it is replaced in onSubscribe and released by dispose.
    */
   protected Disposable savedDisposable = null;
   /**
    * Reloaded on every resume and read by showReward, so it is null until the dashboard has
    * resumed once.
    */
   protected RewardCardConfig config;
   protected TextView mTextReward = null;
   protected TextView mRewardsPlaceholder;
   ViewGroup mRewardsDetails;
   private TextView viewDetailsText;
   private MarketingMaterialsManager mMarketing;

   public NewRewardsCardManager() {
      super(R.layout.card_rewards);
   }

   /**
    * Uses the configured currency formatter when currency formatting is enabled, and the
    * reward-settings formatter otherwise.
    */
   private String getFormattedCurrency(float rewardBalance) {
      return ConfigUtils.isCurrencyFormattingEnabled(this.mActivity) ? RewardUtils.formatCurrency(this.mActivity, rewardBalance) : FrontendUtilities.formatCurrencyWithRewardSettings(this.mActivity, rewardBalance);
   }

   /**
    * Builds the between-levels sentence: getRewardText first emphasises the threshold and balance.
    * Then the first occurrence of the lower balance is made bold and 10% larger, with the span
    * reaching one character past its end.
    */
   private SpannableStringBuilder getMiddleRewardString(String line, int threshold, String balance, String lowerBalance) {
      SpannableStringBuilder baseSS = new SpannableStringBuilder(this.getRewardText(line, threshold, balance));
      int lowerBalanceStartIndex = baseSS.toString().indexOf(lowerBalance);
      int lowerBalanceEndIndex = lowerBalanceStartIndex + lowerBalance.length();
      baseSS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), lowerBalanceStartIndex, lowerBalanceEndIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      baseSS.setSpan(new RelativeSizeSpan(1.1f), lowerBalanceStartIndex, lowerBalanceEndIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      return baseSS;
   }

   /**
    * Renders an amount as points when the reward card config asks for points, and as currency
    * otherwise; this fixes the exact text that the span searches later look for.
    */
   private String getRewardBalance(float rewardBalance) {
      String rewardBal;
      if(RewardUtils.getRewardCardConfig(mActivity).showRewardsAsPoints) {
         rewardBal = FrontendUtilities.getRewardBalanceAsPoints(rewardBalance, this.mActivity);
      }
      else{
         rewardBal = this.getFormattedCurrency(rewardBalance);
      }
      return rewardBal;
   }

   /**
    * Emphasises two parts of an English sentence. The first is the last "above", "to" or "at"
    * followed by a space and the threshold. The second runs from the last occurrence of the
    * balance to the end of the line. If none of those words is present, the text is returned
    * unstyled.
    */
   private SpannableStringBuilder getRewardText(String line, int threshold, String balance) {
      SpannableStringBuilder baseSS = new SpannableStringBuilder(line);
      String target = null;
      if (line.contains("above")) {
         target = "above";
      } else if (line.contains("to") && !line.contains(" at ")) {
         target = "to";
      } else if (line.contains(" at ")) {
         target = "at";
      }
      if (target != null) {
         // Example: "above 90" starting at 10 gives targetLastIndex 15 and lastIndex 17, and the
         // +1 makes the span 10 to 18, which covers the space and both digits.
         int targetInitialIndex = line.lastIndexOf(target + " " + threshold);
         int targetLastIndex = targetInitialIndex + target.length();
         int lastIndex = targetLastIndex + String.valueOf(threshold).length();
         baseSS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), targetInitialIndex, lastIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         baseSS.setSpan(new RelativeSizeSpan(1.1f), targetInitialIndex, lastIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         int dateStartIndex = line.lastIndexOf(balance);
         int dateStopIndex = line.length();
         baseSS.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), dateStartIndex, dateStopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         baseSS.setSpan(new RelativeSizeSpan(1.1f), dateStartIndex, dateStopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      return baseSS;
   }

   private void gotoRewardsFragment() {
      // The tap is logged before switching, so every navigation from this card is recorded.
      this.mActivity.getAnalyticsLogger().logCustomEvent(AppAnalyticsScreenDefault.OVERVIEW, "button_tap", AppAnalyticsScreenDw.REWARDS_CARD, null);
      this.mActivity.showFragment("RewardsFragment");
   }

   private void onGoButtonClick(View button) {
      this.gotoRewardsFragment();
   }

   /**
    * Shows the formatted balance in bold. If a show-details key is configured, it observes the
    * user summary so that the next-reward text is rebuilt on every summary change. It then picks
    * between the balance view and the no-rewards view with its go button and separator.
    */
   private void handleRewardsBalance(RewardBalance rewardBalance) {
      TextView rewardsBalanceValue = (TextView) mRewardsView.findViewById(R.id.rewards_balance_value);
      rewardsBalanceValue.setText(getRewardBalance(rewardBalance.getBalance()));
      rewardsBalanceValue.setTypeface(rewardsBalanceValue.getTypeface(), android.graphics.Typeface.BOLD);

      String rewardsShowKey = mModel.getContext().getString(R.string.rewards_show_details_key);
      String showDetails = DwApplication.mClientConfigManager.getString(rewardsShowKey);

      // A missing or blank config value leaves the next-reward text untouched.
      if (showDetails != null && showDetails.trim().length() > 0) {
         DataCache.get().usersummary.observe(mDashboard.getViewLifecycleOwner(), new Observer<UserSummary>() {
            @Override
            public void onChanged(UserSummary userSummary) {
               showTextReward();
            }
         });
      }

      boolean showOnZeroBalance = mActivity.getResources().getBoolean(
              R.bool.PAR_overview_rewards_display_zero_balance);
      // A zero or negative balance counts as no balance, and it is still shown when the resource
      // flag allows zero balances.
      boolean hasBalance = rewardBalance.getBalance() > 0;

      if (showOnZeroBalance || hasBalance) {
         mRewardsView.setVisibility(View.VISIBLE);
         mNoRewardsView.setVisibility(View.GONE);
         mGoButton.setVisibility(View.GONE);
         getCardView().findViewById(R.id.rewards_card_separator).setVisibility(View.GONE);
      } else {
         mRewardsView.setVisibility(View.GONE);
         mNoRewardsView.setVisibility(View.VISIBLE);
         mGoButton.setVisibility(View.VISIBLE);
         getCardView().findViewById(R.id.rewards_card_separator).setVisibility(View.VISIBLE);
      }
   }

   /**
    * The mode decides the sentence: 0 is below the first level, 1 is between two levels, and 2 is
    * at or above the last level. For mode 1, upperRewardAmount carries the amount of the level the
    * score has already reached, and it is rendered as the lower balance.
    */
   private void showReward(String stringDate, int threshold, float rewardAmount, int mode, float upperRewardAmount) {
      // Visibility is set before the early return, so the text view can stay visible with old text
      // while the improvement goal is switched off.
      boolean effectiveDateReached = config.hideImprovementGoalBeforeEffectiveDate ? RewardUtils.isEffectiveDateReached() : config.showImprovementGoal;
      mTextReward.setVisibility(effectiveDateReached ? View.VISIBLE : View.GONE);
      SpannableStringBuilder spannableString = null;
      if (!config.showImprovementGoal) {
         return;
      }
      String balance = getRewardBalance(rewardAmount);
      String scoreMetric = RewardUtils.getRewardScoreMetric(this.mActivity);
      // In each mode, the plain string is used when no score metric is configured, and the
      // by-distance string when one is.
      if (mode == 0) {
         String line = scoreMetric.isEmpty() ?
                 this.mActivity.getString(R.string.next_reward_below, threshold, balance, stringDate) :
                 this.mActivity.getString(R.string.next_reward_by_distance_below, scoreMetric, threshold, balance, stringDate);
         // Styling is applied only for English, because the span lookups search for English words
         // such as "above" and " at ".
         if (Utils.isLocaleLanguageEnglish()) {
            spannableString = getRewardText(line, threshold, balance);
         } else {
            spannableString = new SpannableStringBuilder(line);
         }
      } else if (mode == 1) {
         String lowerBalance = getRewardBalance(upperRewardAmount);
         String line = scoreMetric.isEmpty() ?
                 this.mActivity.getString(R.string.next_reward_between, lowerBalance, threshold, balance, stringDate) :
                 this.mActivity.getString(R.string.next_reward_by_distance_between, lowerBalance, scoreMetric, threshold, balance, stringDate);
         if (Utils.isLocaleLanguageEnglish()) {
            spannableString = getMiddleRewardString(line, threshold, balance, lowerBalance);
         } else {
            spannableString = new SpannableStringBuilder(line);
         }
      } else if (mode == 2) {
         String line = scoreMetric.isEmpty() ?
                 this.mActivity.getString(R.string.next_reward_above, threshold, balance, stringDate) :
                 this.mActivity.getString(R.string.next_reward_by_distance_above, scoreMetric, threshold, balance, stringDate);
         if (Utils.isLocaleLanguageEnglish()) {
            spannableString = getRewardText(line, threshold, balance);
         } else {
            spannableString = new SpannableStringBuilder(line);
         }
      }
      // An unknown mode leaves the builder null, so no disclaimer is added and the text view is
      // cleared.
      if (spannableString != null) {
         spannableString.append(this.mActivity.getString(R.string.rewards_disclaimer));
      }
      this.mTextReward.setText(spannableString, TextView.BufferType.SPANNABLE);
   }

   /**
    * Needs a cached user summary and the JSON rewards settings, and picks a reward level from the
    * score rounded half up. The first and last reward_levels entries are treated as the lowest and
    * highest thresholds, so the array is expected in ascending threshold order.
    */
   private void showTextReward() {
      ClientConfiguration clientConfiguration = DwApplication.mClientConfigManager.getActiveConfiguration();
      UserSummary userSummary = DataCache.get().usersummary.getValue();
      // With no summary yet, it returns before the card is made visible; the summary observer
      // calls again later.
      if (userSummary == null) {
         return;
      }

      int roundedScore = Math.round(userSummary.score);
      try {
         JSONObject rewardsSettings = new JSONObject(clientConfiguration.getString("mobileui:rewards_settings"));
         String programStartDateTime = rewardsSettings.getString("program_start_date_time");
         int rewardIntervalDays = rewardsSettings.getInt("reward_interval_days");
         JSONArray rewardLevelsArray = rewardsSettings.getJSONArray("reward_levels");

         // The distribution date is computed from the program start and the interval in days, and
         // it is shown in whichever sentence is chosen.
         String stringDate = RewardUtils.calculateRewardDistributeDate(mActivity.getApplicationContext(), programStartDateTime, rewardIntervalDays);

         // An empty reward_levels array makes getJSONObject throw JSONException here, which is
         // caught and only logged.
         JSONObject firstReward = rewardLevelsArray.getJSONObject(0);
         JSONObject lastReward = rewardLevelsArray.getJSONObject(rewardLevelsArray.length() - 1);
         int firstRewardThreshold = (int) Math.round(firstReward.getDouble("score_threshold"));
         int lastRewardThreshold = (int) Math.round(lastReward.getDouble("score_threshold"));
         float firstRewardAmount = (float) firstReward.getDouble("reward_amount");
         float lastRewardAmount = (float) lastReward.getDouble("reward_amount");

         // Example with thresholds 70, 80 and 90 and amounts 5, 10 and 20: a score of 65 gives
         // mode 0 with 70 and 5. A score of 90 or more gives mode 2 with 90 and 20.
         if (roundedScore < firstRewardThreshold) {
            showReward(stringDate, firstRewardThreshold, firstRewardAmount, 0, -1);
         } else if (roundedScore < lastRewardThreshold) {
            int lowerRewardThreshold = 0;
            int upperRewardThreshold = 0;
            float lowerRewardAmount = 0;
            float upperRewardAmount = 0;

            // Continuing the example, a score of 84 skips the pair 70/80 and stops at 80/90. That
            // passes threshold 90, amount 20 and the reached amount 10. A score of 79.5 rounds to
            // 80 and lands in the same pair.
            for (int i = 0; i < rewardLevelsArray.length(); i++) {
               JSONObject currLevel = rewardLevelsArray.getJSONObject(i);
               JSONObject nextLevel = rewardLevelsArray.getJSONObject(i + 1);
               lowerRewardThreshold = (int) Math.round(currLevel.getDouble("score_threshold"));
               lowerRewardAmount = (float) currLevel.getDouble("reward_amount");
               upperRewardThreshold = (int) Math.round(nextLevel.getDouble("score_threshold"));
               upperRewardAmount = (float) nextLevel.getDouble("reward_amount");

               // The lower bound is inclusive and the upper one exclusive, so a score equal to a
               // level's threshold matches the pair where that level is the lower one.
               if (roundedScore >= lowerRewardThreshold && roundedScore < upperRewardThreshold) {
                  break;
               }
            }

            showReward(stringDate, upperRewardThreshold, upperRewardAmount, 1, lowerRewardAmount);
         } else {
            showReward(stringDate, lastRewardThreshold, lastRewardAmount, 2, -1);
         }
      } catch (JSONException | ParseException exception) {
         CLog.e(TAG, exception.getMessage());
      }
      // The card is shown even after a parse or JSON failure, in which case the reward text keeps
      // its earlier content.
      this.getView().setVisibility(View.VISIBLE);
   }

   @Override
   public View createView() {
      super.createView();

      View view = getCardView();
      mGoButton = (Button) view.findViewById(R.id.go_button);
      mRewardsView = view.findViewById(R.id.rewards_details);
      mNoRewardsView = view.findViewById(R.id.no_rewards);
      mTextReward = mRewardsView.findViewById(R.id.text_reward);
      mRewardsPlaceholder = view.findViewById(R.id.rewards_display_placeholder);
      mMarketing = MarketingMaterialsManager.get(mActivity);
      mRewardsDetails = view.findViewById(R.id.layout_reward_details);

      View.OnClickListener clkRouter = this::onGoButtonClick;
      mGoButton.setOnClickListener(clkRouter);
      viewDetailsText = view.findViewById(R.id.reward_details_link);

      if (mActivity.getResources().getBoolean(R.bool.dashboard_hide_detailed_info)) {
         viewDetailsText.setVisibility(View.VISIBLE);
         mRewardsView.setOnClickListener(clkRouter);
      } else {
         mRewardsView.setOnClickListener(clkRouter);
      }

      String confKey = mActivity.getResources().getString(R.string.overview_rewards_placeholder);
      // The placeholder hides the details and disables the balance tap, so it wins over the normal
      // balance layout.
      if (ConfigUtils.isConfigEnabled(mActivity, confKey, R.bool.PAR_overview_rewards_placeholder)) {
         showRewardsPlaceholderText();
      }

      return view;
   }

   /**
    * Safe to call repeatedly: the reference is cleared whether or not a subscription existed.
    */
   public void dispose() {
      if (savedDisposable != null) {
         savedDisposable.dispose();
      }
      savedDisposable = null;
   }

   public void fetchRewardsBalance() {
      DataCache cache = DataCache.get();
      // The cache delivers the balance through the observer below, so results reach
      // onRewardsBalance.
      cache.getRewardsData(this.mActivity, 2000L, this.getRewardsBalanceFetchObserver());
   }

   public io.reactivex.Observer<RewardBalance> getRewardsBalanceFetchObserver() {
      return new io.reactivex.Observer<RewardBalance>() {
         @Override
         public void onSubscribe(Disposable dispo) {
            NewRewardsCardManager.this.dispose();
            NewRewardsCardManager.this.savedDisposable = dispo;
         }

         @Override
         public void onNext(RewardBalance rewardInfo) {
            // Null results are ignored, which leaves the card as it was.
            if (rewardInfo != null) {
               NewRewardsCardManager.this.onRewardsBalance(rewardInfo);
            }
         }

         @Override
         public void onError(Throwable e) {
            // A failed fetch is reported to the user as a connectivity problem, whatever the
            // exception was.
            CLog.e(TAG, e.getMessage(), e);
            NewRewardsCardManager.this.mActivity.showDialog(NewRewardsCardManager.this.mActivity.getString(R.string.reward_dialog_title_internet_error), NewRewardsCardManager.this.mActivity.getString(R.string.reward_error_no_internet), false, false);
         }

         @Override
         public void onComplete() {
         }
      };
   }

   @Override
   public View onActivityCreated(DashboardFragment dashboard, ViewGroup container) {
      // Rewards helpers and the balance fetcher are set up before the view is built, and the built
      // view is handed back to the dashboard.
      super.onActivityCreated(dashboard, container);
      RewardsHelper.init(mModel);
      DwApplication.mApplication.registerRewardsBalanceFetcher();
      return this.createView();
   }

   @Override
   public void onDashboardPaused() {
      super.onDashboardPaused();
      this.dispose();
   }

   @Override
   public void onDashboardResumed() {
      super.onDashboardResumed();
      // The config must be refreshed before the fetch, because showReward reads it once a balance
      // arrives.
      config = RewardUtils.getRewardCardConfig(mActivity);
      this.fetchRewardsBalance();
   }

   public void onRewardsBalance(RewardBalance rewardBalance) {
      // The observer may run off the main thread, so view changes are posted to the UI thread.
      this.mActivity.runOnUiThread(() -> handleRewardsBalance(rewardBalance));
   }

   /**
    * Replaces the balance details with a marketing message. Plain text is preferred, the HTML
    * variant is used when the text is empty, and either is rendered through Html.fromHtml with
    * tappable links.
    */
   public void showRewardsPlaceholderText() {
      MarketingMaterial msg = mMarketing.resolve(REWARDS_PLACEHOLDER_MESSAGE_KEY);
      viewDetailsText.setVisibility(View.GONE);
      mRewardsView.setClickable(false);
      mTextReward.setVisibility(View.INVISIBLE);
      mRewardsDetails.setVisibility(View.INVISIBLE);
      mRewardsPlaceholder.setVisibility(View.VISIBLE);
      if (msg != null) {
         mRewardsPlaceholder.setMovementMethod(LinkMovementMethod.getInstance());
         mRewardsPlaceholder.setLinkTextColor(mActivity.getResources().getColor(R.color.con_link_text));
         String msgText = msg.getText();
         if (TextUtils.isEmpty(msgText))
            msgText = msg.getHtml();

         if (msgText != null) {
            mRewardsPlaceholder.setText(Html.fromHtml(msgText));
         }
      }
   }

    // Static entry point used by AccountDeletionClickRouter
    public static void onViewClicked(NewRewardsCardManager manager, View view) {
        // Routes to the same handler as the go button, so the tap is logged and the rewards screen
        // opens.
        manager.onGoButtonClick(view);
    }
}
