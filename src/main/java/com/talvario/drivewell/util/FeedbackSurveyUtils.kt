/*
 * Decides whether to show a feedback survey and supplies its text from marketing materials. State
 * held in the companion carries data between calls. showFeedbackSurvey parses and caches an
 * enabled FeedbackConfig, and fetchFeedbackContent uses that cached config's content key to load
 * and cache a JSON content object. getFeedbackItems then reads item keys from that cached object
 * and resolves each one to text, so the calls must run in that order. Both cached fields are
 * shared by every caller.
 */
package com.talvario.drivewell.util

import android.content.Context
import android.os.Bundle
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.types.FeedbackConfig
import com.talvario.drivewell.types.MarketingMaterial
import com.talvario.sdk.CLog
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject

class FeedbackSurveyUtils {
    companion object {
        const val TAG = "FeedbackSurveyUtils"
        private var feedbackConfigJson: FeedbackConfig? = null
        private var feedbackContentJson: JSONObject? = null

        /**
         * Caches the parsed config only when its enabled flag is true. It always returns the
         * cached field, so when this key's config is missing or disabled, an earlier enabled
         * config or null comes back.
         */
        private fun getEnabledFeedback(mobileConfigKey: String): FeedbackConfig? {
            val feedbackConfigJson = getFeedbackConfigFromKey(mobileConfigKey)
            if (feedbackConfigJson?.enabled == true) {
                this.feedbackConfigJson = feedbackConfigJson
                return this.feedbackConfigJson
            }
            return this.feedbackConfigJson
        }

        private fun getFeedbackConfigFromKey(mobileConfigKey: String): FeedbackConfig? {
            var feedbackConfig: FeedbackConfig? = null
            try {
                val feedbackConfigJson: String = ConfigUtils.getConfigValue(mobileConfigKey, "")
                feedbackConfig = Gson().fromJson(feedbackConfigJson, FeedbackConfig::class.java)
                // The !! turns a null parse result, such as one from an empty config value, into
                // an exception that the catch below turns into null.
                feedbackConfig!!.mobileConfigKey = mobileConfigKey
            } catch (e: Exception) {
                CLog.e(TAG, "Error parsing Feedback config json", e)
                feedbackConfig = null
            }

            return feedbackConfig
        }

        private fun marketingMaterial(
            ctx: Context?,
            contentKey: String,
        ): MarketingMaterial? {
            if (ctx != null) {
                return MarketingMaterialsManager.get(ctx).resolve(contentKey)
            }
            return null
        }

        private fun retrieveFeedbackContent(
            dwApp: DwApp,
            contentKey: String,
        ): JSONObject? {
            var jsonContent: JSONObject? = null
            // Returns null when no material resolves, when the material has no text, or when the
            // text is not valid JSON.
            val mkMaterial = marketingMaterial(dwApp, contentKey) ?: return null
            val data = mkMaterial.text ?: return jsonContent
            try {
                jsonContent = JSONObject(data)
            } catch (e: JSONException) {
                CLog.e(TAG, "Unable to retrieve Feedback config json for key $contentKey", e)
            }
            return jsonContent
        }

        @JvmStatic
        fun fetchFeedbackContent(activity: DwApp): JSONObject? {
            val contentKey = feedbackConfigJson?.contentKey
            feedbackContentJson = if (feedbackConfigJson != null && contentKey != null) {
                retrieveFeedbackContent(activity, contentKey)
            } else {
                null
            }

            return feedbackContentJson
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun getFeedbackItems(context: Context): List<String> {
            // getJSONArray throws JSONException when there is no items entry, and the list is
            // empty when no content has been cached.
            val feedbackContentkeys = feedbackContentJson?.getJSONArray("items")?.let { jsonArray ->
                Array(jsonArray.length()) { i ->
                    jsonArray.getString(i)
                }
            }

            val rtnList = mutableListOf<String>()
            // Each entry is a content key, resolved to display text in array order.
            feedbackContentkeys?.forEach { key ->
                rtnList.add(textFromServerContent(context, key))
            }
            return rtnList
        }

        @JvmStatic
        fun showFeedbackSurvey(
            dwApp: DwApp,
            mobileConfigKey: String,
        ) {
            val feedbackConfig = getEnabledFeedback(mobileConfigKey)
            // The shown-count preference is kept per config key, and this method only reads it,
            // with 1 as the default when it is unset.
            val sharedPrefKey = "PREF_FEEDBACK_SHOWN_COUNT_" + mobileConfigKey
            val bundle = Bundle()
            bundle.putString("ARG_MOBILE_CONFIG_KEY", mobileConfigKey)

            if (feedbackConfig == null) {
                return
            } else {
                val maxTimesToShow = feedbackConfig.maxTimesToShow
                if (maxTimesToShow != null) {
                    val feedbackShownCount = dwApp.getSharedPreferencesWithContext().getInt(sharedPrefKey, 1)
                    // With maxTimesToShow 3 and no stored count, 1 <= 3 shows the fragment, while
                    // a null limit never shows it.
                    if (feedbackShownCount <= maxTimesToShow) {
                        dwApp.showFragment("FeedbackFragment", bundle)
                    }
                }
            }
        }

        @JvmStatic
        fun textFromServerContent(
            ctx: Context?,
            contentKey: String,
        ): String {
            val mkMaterial = marketingMaterial(ctx, contentKey)
            // HTML is preferred over plain text, and a null context or missing material gives an
            // empty string.
            val rtnVal = mkMaterial?.html ?: mkMaterial?.text
            return rtnVal ?: ""
        }
    }
}
