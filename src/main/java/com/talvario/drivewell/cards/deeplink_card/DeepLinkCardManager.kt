/*
 * Shows a dashboard card that either opens an installed companion app through a view intent or
 * sends the user to a store listing to get it. createView binds the text and close views, hides
 * the card and runs setupCard, and onDashboardResumed runs setupCard again. setupCard checks
 * whether the package is installed, lets subclasses restyle the card, wires the card click, and
 * then decides visibility. The card shows from the shared-preference flag alone when the app is
 * installed, and otherwise only for a PRIMARY policy holder. Dismissing the card writes false to
 * that flag, so later setups keep it hidden.
 */
package com.talvario.drivewell.cards.deeplink_card

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.talvario.drivewell.R
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.app.accountdeletion.AccountDeletionClickRouter
import com.talvario.drivewell.cards.DashboardCardManager
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.types.MarketingMaterial
import com.talvario.drivewell.util.DataCache
import com.talvario.drivewell.util.DeepLinkConfig
import com.talvario.drivewell.util.Utils
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreenDefault
import com.talvario.sdk.util.Sp
import org.json.JSONObject

open class DeepLinkCardManager(private val deepLinkConfig: DeepLinkConfig) : DashboardCardManager(R.layout.deep_link_card) {

    lateinit var textBody: TextView
    lateinit var closeButton: ImageView

    companion object {
        /**
         * Key of a persisted boolean: true or absent lets the card show, false records that the
         * user dismissed it.
         */
        const val IS_DEEPLINK_CARD_ENABLED = "com.talvario.drivewell.IS_CARD_CLOSED"

        @JvmStatic
        fun handleCloseClick(manager: DeepLinkCardManager, view: View) {
            // Hides the card at once; the stored false stops later setupCard and checkUserPolicy
            // runs from showing it again.
            manager.setEnable(false)
            val sharedPref = Sp.get()
            sharedPref.edit().putBoolean(IS_DEEPLINK_CARD_ENABLED, false).apply()
            manager.mActivity.getAnalyticsLogger().logEvent(AppAnalyticsScreenDefault.OVERVIEW, AppAnalyticsScreenDw.DEEPLINK_CARD_DISMISSED)
        }

        // Entry point used by AccountDeletionClickRouter: the close button dismisses the card.
        @JvmStatic
        fun onViewClicked(manager: DeepLinkCardManager, view: View) = handleCloseClick(manager, view)
    }

    private fun checkDeepLinkAppInstalled(packageName: String?): Boolean {
        return try {
            // Only the lookup's success matters: a known package returns true, and
            // NameNotFoundException means not installed.
            mActivity.packageManager.getPackageGids(packageName!!)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    private fun checkUserPolicy() {
        // Visibility is recomputed each time the current profile emits, so the card can appear
        // after setup has returned.
        DataCache.get().currentProfile.observe(mActivity) {
            val profileRawJSONObject = Utils.getProfileRawBodyAsJSONObject()
            // A missing key counts as not primary, and the comparison ignores case, so "primary"
            // also qualifies.
            val angelProfile = if (profileRawJSONObject.has("policy_holder_type"))
                profileRawJSONObject.getString("policy_holder_type").equals("PRIMARY", true)
            else false
            setEnable(angelProfile && Sp.get().getBoolean(IS_DEEPLINK_CARD_ENABLED, true))
        }
    }

    private fun navigateToCorporateApp(deepLinkConfig: DeepLinkConfig) {
        val material: MarketingMaterial? =
            MarketingMaterialsManager.get(mActivity).resolve(deepLinkConfig.queryParamsContentKeyAndroid)
        // Without a resolved material or its html, the click does nothing.
        if (material != null && material.html != null) {
            val profileBody: JSONObject = Utils.getProfileRawBodyAsJSONObject()
            val keyWord = mActivity.getString(R.string.deeplink_queryparams_keyword)
            var userId = ""
            if (profileBody.has(keyWord)) {
                userId = profileBody.getString(keyWord)
            }
            val uri = Uri.parse("${deepLinkConfig.uriScheme ?: ""}" + String.format(material.html.toString(), userId))
            val intent = Intent(Intent.ACTION_VIEW).apply {
                data = uri
            }
            // The intent is started only when some activity can handle the URI.
            if (intent.resolveActivity(mActivity.packageManager) != null) {
                mActivity.startActivity(intent)
            }
        }
    }

    private fun navigateToStore() {
        val referrer = MarketingMaterialsManager.get(mActivity).resolve("deeplink_queryparams_referrer")
        // The intent is sent only when both the store URL and the referrer text resolve; otherwise
        // an error names the missing one.
        MarketingMaterialsManager.get(mActivity).resolve("deeplink_playstoreurl")?.url?.let { url ->
            referrer?.getText()?.let { referrerTxt ->
                val intent = Intent(Intent.ACTION_VIEW)
                intent.data = Uri.parse(url)
                    .buildUpon()
                    .appendQueryParameter("referrer", referrerTxt)
                    .build()
                mActivity.startActivity(intent)
            } ?: run {
                CLog.e("DeepLinkCardManager", "referrer url is null")
            }
        } ?: run {
            CLog.e("DeepLinkCardManager", "playstore url is null")
        }

    }

    private fun setupCard(deepLinkConfig: DeepLinkConfig) {
        // The install state is captured here, and the click listener keeps using it until the next
        // setupCard run.
        val isDeepLinkAppInstalled = checkDeepLinkAppInstalled(deepLinkConfig.packageName)
        styleCard(isDeepLinkAppInstalled)
        getCardView()?.apply {
            setOnClickListener {
                if (isDeepLinkAppInstalled) {
                    navigateToCorporateApp(deepLinkConfig)
                    mActivity.getAnalyticsLogger().logEvent(AppAnalyticsScreenDefault.OVERVIEW, AppAnalyticsScreenDw.DEEPLINK_CARD_CLICK_OPEN_CORPORATE_APP)
                } else {
                    navigateToStore()
                    mActivity.getAnalyticsLogger().logEvent(AppAnalyticsScreenDefault.OVERVIEW, AppAnalyticsScreenDw.DEEPLINK_CARD_CLICK_GET_CORPORATE_APP)
                }
            }
        }
        // Only the not-installed branch needs the profile's policy type.
        if (isDeepLinkAppInstalled) {
            setEnable(Sp.get().getBoolean(IS_DEEPLINK_CARD_ENABLED, true))
        } else {
            checkUserPolicy()
        }
    }

    // Hook for subclasses to style the card depending on whether the app is installed.
    open fun styleCard(isDeepLinkAppInstalled: Boolean) {

    }

    override fun createView(): View {
        val view = super.createView()
        // Views are bound before setupCard so a subclass's styleCard can use them.
        textBody = view.findViewById(R.id.deep_link_sub_text)
        closeButton = view.findViewById(R.id.deep_link_close_button)
        closeButton.setOnClickListener(AccountDeletionClickRouter(8, this))
        // Starts hidden; in the not-installed case the card stays hidden until the profile
        // observer decides.
        setEnable(false)
        setupCard(deepLinkConfig)
        return view
    }

    override fun onDashboardResumed() {
        super.onDashboardResumed()
        // Re-checks installation, so installing or removing the app while away is reflected on
        // return.
        setupCard(deepLinkConfig)
    }
}
