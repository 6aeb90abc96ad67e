/*
 * Shows the account deletion brick-wall screen, filling its header and description from marketing
 * materials when an entry exists and from local string resources otherwise. On each resume it
 * reads whether the wall may be dismissed, first from the account deletion config file and then
 * from a boolean resource. A wall that cannot be dismissed hides the action bar and absorbs back
 * presses. When it can be dismissed, the flag passed to newInstance decides whether back
 * navigation first pops an extra back-stack entry.
 */
package com.talvario.drivewell.app.accountdeletion

import com.talvario.drivewell.R

import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.TextView
import com.talvario.drivewell.app.DwFragment
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.managers.models.AccountDeletionConfig
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.sdk.CLog

class AccountDeletionBrickWallFragment : DwFragment() {
    /**
     * Public and true by default until onResume overwrites it from config; onBackPressed relies on
     * it.
     */
    var isBrickWallDismissible: Boolean = true
    /**
     * Refreshed from the arguments only in onResume's dismissible branch, so it stays false while
     * the wall cannot be dismissed.
     */
    private var isComingFromDeletionRequestFragment = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CLog.v(TAG, "init $TAG")
        mLayoutResId = R.layout.fragment_account_deletion_brick_wall
        mTitleResId = R.string.account_deletion_brick_wall_screen_title_text
    }

    override fun onPause() {
        super.onPause()
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.ACCOUNT_DELETION_CONFIRMATION_SCREEN, false)
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.logAnalytics(AppAnalyticsScreenDw.ACCOUNT_DELETION_CONFIRMATION_SCREEN, true)

        // Read again on every resume, so a config change takes effect the next time the screen
        // returns to the foreground.
        this.isBrickWallDismissible = getBrickWallDismissibleFromConfig()
        if (!isBrickWallDismissible) {
            // The action bar is only hidden here; the dismissible branch does not show it again.
            mActivity?.supportActionBar?.hide()
        } else {
            isComingFromDeletionRequestFragment =
                arguments?.getBoolean(IS_COMING_FROM_DELETION_REQUEST_KEY) ?: false
            CLog.i(TAG," isComingFromDeletionRequestFragment $isComingFromDeletionRequestFragment")

        }
    }

    /**
     * When this screen was reached from the deletion request screen, pops the back stack
     * so that going back does not return to the deletion request screen.
     */

    private fun skipRequestDeletionFragment(){
        val stackSize =  activity?.supportFragmentManager?.fragments?.size
        // Pops only when at least one fragment is attached and the screen came from the deletion
        // request screen; for example, size 2 with the flag true pops once, while size 0 or a
        // false flag only logs.
        if((stackSize != null) && stackSize >= 1 && isComingFromDeletionRequestFragment){
            // popBackStackImmediate completes synchronously, so the pop finishes before
            // onBackPressed hands over to the base handling.
            mActivity.supportFragmentManager.popBackStackImmediate()
        }
        else if (stackSize == null){
            CLog.d(TAG, "Stack Size is null and isComingFromDeletionRequestFragment $isComingFromDeletionRequestFragment")
        }

        else {
            CLog.d(TAG, "Stack Size is $stackSize and isComingFromDeletionRequestFragment $isComingFromDeletionRequestFragment")
        }
    }

    companion object {
        const val TAG = "AccountDeletionBrickWallFragment"
        const val IS_COMING_FROM_DELETION_REQUEST_KEY = "IS_COMING_FROM_DELETION_REQUEST_KEY"
        @JvmStatic
        fun newInstance(isComingFromDeletionRequestFragment: Boolean): DwFragment {
            val fragment = AccountDeletionBrickWallFragment()
            val bundle = Bundle()
            CLog.i(TAG, "${AccountDeletionBrickWallFragment.IS_COMING_FROM_DELETION_REQUEST_KEY} $isComingFromDeletionRequestFragment")
            bundle.putBoolean(IS_COMING_FROM_DELETION_REQUEST_KEY, isComingFromDeletionRequestFragment)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun updateWithMarketingText(
        manager: MarketingMaterialsManager?,
        marketingId: String,
        textView: TextView,
        resId: Int,
        html: Boolean
    ) {
        // The marketing entry wins only when resolve returns non-null for this id; resolve is then
        // called again to read the html or text field.
        if(manager?.resolve(marketingId) != null) {
            if(html) {
                textView.text = Html.fromHtml(manager.resolve(marketingId).html)
            } else {
                textView.text = manager.resolve(marketingId).text
            }
        } else {
            CLog.v(TAG, "Using local values instead of mm for $marketingId")
            // Without a marketing entry, the string resource is used, parsed through Html.fromHtml
            // when html is true so its markup renders.
            textView.text = if(html) Html.fromHtml(requireContext().resources.getString(resId))  else requireContext().resources.getString(resId)
        }
    }

    fun getBrickWallDismissibleFromConfig(): Boolean{
        // A missing config model and a null isBrickWallDismissible both fall through to the bool
        // resource.
        ConfigUtils.modelFromConfig(requireContext(), AccountDeletionConfig::class.java, R.string.account_deletion_config_prop_file_name)?.let { accountDeletionConfig ->
            val brickWallDismissible = accountDeletionConfig.isBrickWallDismissible
            if(brickWallDismissible != null){
                return brickWallDismissible
            }
        }
        return requireContext().resources.getBoolean(R.bool.account_deletion_is_brick_wall_dismissible_config)
    }

    /**
     * Returning true marks back as handled, so a non-dismissible wall stays on screen; when
     * dismissible, the optional pop runs before the base handling.
     */
    override fun onBackPressed(): Boolean {
        if(isBrickWallDismissible){
            skipRequestDeletionFragment()
            return super.onBackPressed()
        }
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val manager : MarketingMaterialsManager = MarketingMaterialsManager.get(mActivity)
        val headerTV: TextView = view.findViewById(R.id.account_deletion_header_tv)
        // The header is set as plain text, while the description below is parsed as HTML.
        updateWithMarketingText(
            manager,
            "ACCOUNT_DELETION_HEADER_TEXT",
            headerTV,
            R.string.account_deletion_brick_wall_title,
            false
        )

        val descriptionTV: TextView = view.findViewById(R.id.account_deletion_description_tv)
        updateWithMarketingText(
            manager,
            "ACCOUNT_DELETION_DESCRIPTION",
            descriptionTV,
            R.string.account_deletion_brick_wall_description,
            true
        )
    }
}
