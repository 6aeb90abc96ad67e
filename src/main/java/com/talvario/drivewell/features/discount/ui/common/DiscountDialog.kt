/*
 * Shows a discount info popup at 80% of the screen width, with its title and description taken
 * from fragment arguments when given and otherwise from marketing-material keys. It logs a
 * "popup_appear" analytics event when the dialog is built. The factories set a screen and an
 * action; these survive recreation because onSaveInstanceState writes their category strings into
 * a nested bundle and onCreate reads them back. The binding is only filled in onCreateDialog.
 */
package com.talvario.drivewell.features.discount.ui.common

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.WindowManager

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.databinding.DiscountInfoDialogBinding
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.types.CustomAnalyticsEvent
import com.talvario.drivewell.util.AppAnalyticsLogger
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreen
import android.view.View

class DiscountDialog() : DialogFragment() {

    /**
     * Assigned in onCreateDialog; the cast throws if the host activity is non-null and not a
     * DwApp.
     */
    private var mActivity: DwApp? = null

    /**
     * Set only by the secondary constructor or restored in onCreate; reading either one before
     * that throws UninitializedPropertyAccessException.
     */
    lateinit var screen : AppAnalyticsScreen
    lateinit var action : AppAnalyticsScreen
    /**
     * The non-null assertion throws if this is read before onCreateDialog assigns the binding.
     */
    private val viewBinding: DiscountInfoDialogBinding get() = _viewBinding!!
    private var _viewBinding: DiscountInfoDialogBinding? = null

    constructor(screen: AppAnalyticsScreen, action: AppAnalyticsScreen) : this() {
        this.screen = screen
        this.action = action
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation; each value is rebuilt as a CustomAnalyticsEvent from its saved
        // category string, so the restored object keeps the category but not necessarily the
        // original type.
        savedInstanceState?.let {
            val bundle = it.getBundle(DISCOUNT_DIALOG_BUNDLE_KEY)
            bundle?.let {  bnd ->
                bnd.getString(DISCOUNT_DIALOG_SCREEN_KEY)?.let {initScreen ->
                    this.screen = CustomAnalyticsEvent(initScreen)
                }
                bnd.getString(DISCOUNT_DIALOG_ACTION_KEY)?.let {  initAction ->
                    this.action = CustomAnalyticsEvent(initAction)
                }
            }
        }
    }
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // Only the four-argument newInstance sets arguments; otherwise all three values are null
        // and the material-key fallbacks below apply.
        val title = arguments?.getString("title")
        val description = arguments?.getString("description")
        val category = arguments?.getString("category")
        mActivity = activity as DwApp?
        val dialog = Dialog(requireContext())
        _viewBinding = DiscountInfoDialogBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(viewBinding.root)
        dialog.setCanceledOnTouchOutside(false)
        // Width is computed from the activity's display, so a host activity is required here.
        val layoutParams = getLayoutWidth(dialog)
        dialog.window!!.attributes = layoutParams
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val materialsManager = MarketingMaterialsManager.get(context)
        val commonTitle = materialsManager?.resolve("DISCOUNT_INFO_POPUP_TITLE")
        // A supplied title wins; the resolved common title is used only when no title argument
        // exists.
        title?.let {
            viewBinding.dialogHeader.text = it
        } ?: run {
            viewBinding.dialogHeader.text = commonTitle?.text
        }
        description?.let {
            // Argument text is parsed as HTML, while the fallback material text is set as-is.
            viewBinding.dialogDescription.text = Html.fromHtml(it, Html.FROM_HTML_MODE_LEGACY)
        } ?: run {
            val storyDescription = materialsManager?.resolve("DISCOUNT_INFO_POPUP_DESCRIPTION")
            viewBinding.dialogDescription.text = storyDescription?.text
        }
        val logger : AppAnalyticsLogger? = mActivity?.analyticsLogger
        // With category "speeding", the event is logged under action with "speeding"; without a
        // category it is logged under screen with action as the third argument; a null logger logs
        // nothing.
        if (category!= null && logger!= null) {
            logger.logCustomEvent(action,"popup_appear", category, null)
        } else {
            logger?.logCustomEvent(screen, "popup_appear", action, null)
        }
        // Close the dialog when the user taps the cancel button
        viewBinding.cancelButton.setOnClickListener{
            dismiss()
        }

        return dialog
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Each value is saved as its category string only; onCreate later restores it from that
        // string.
        val screenState = screen.category
        val actionState = action.category
        val bundle = bundleOf(DISCOUNT_DIALOG_SCREEN_KEY to screenState,DISCOUNT_DIALOG_ACTION_KEY to actionState)
        outState.putBundle(DISCOUNT_DIALOG_BUNDLE_KEY, bundle)
    }

    private fun getLayoutWidth(dialog: Dialog): WindowManager.LayoutParams {
        val metrics = DisplayMetrics()
        requireActivity().windowManager.defaultDisplay.getMetrics(metrics)
        // For a display 1080 px wide, 1080 × 0.8 gives 864 px.
        val width: Int = (metrics.widthPixels * DIALOG_WIDTH_PERCENT).toInt()
        val layoutParams = WindowManager.LayoutParams()
        // Copying keeps the dialog's existing window attributes so that only the width is
        // overridden.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = width
        return layoutParams
    }

    companion object {
        /** Cancel button: closes the dialog (click entry point used by AccountDeletionClickRouter). */
        @JvmStatic
        fun onViewClicked(target: DiscountDialog, view: View) {
            target.dismiss()
        }

        const val TAG = "DiscountDialog"
        const val DIALOG_WIDTH_PERCENT = 0.8f
        /**
         * This key holds the nested bundle; the next two keys name its screen and action entries.
         */
        const val DISCOUNT_DIALOG_BUNDLE_KEY = "DISCOUNT_DIALOG_BUNDLE_KEY"
        const val DISCOUNT_DIALOG_SCREEN_KEY = "DISCOUNT_DIALOG_SCREEN_KEY"
        const val DISCOUNT_DIALOG_ACTION_KEY = "DISCOUNT_DIALOG_ACTION_KEY"
        /**
         * Sets no arguments, so the title and description come from marketing materials; the
         * action is DISCOUNT_INFO_POPUP.
         */
        fun newInstance(screen : AppAnalyticsScreen) : DiscountDialog{
            val discountDialog = DiscountDialog(screen, AppAnalyticsScreenDw.DISCOUNT_INFO_POPUP)
            CLog.v(TAG, "DiscountDialog newInstance");
            return discountDialog
        }

        /**
         * Stores the text and category as arguments, which the framework keeps across recreation;
         * the action is RISK_INFO_POPUP.
         */
        fun newInstance(title : String, description : String, screen : AppAnalyticsScreen, category : String) : DiscountDialog {
            val discountDialog = DiscountDialog(screen, AppAnalyticsScreenDw.RISK_INFO_POPUP)
            val args = Bundle()
            args.putString("title", title)
            args.putString("description", description)
            args.putString("category", category)
            discountDialog.arguments = args
            CLog.v(TAG, "DiscountDialog newInstance");
            return discountDialog
        }
    }
}
