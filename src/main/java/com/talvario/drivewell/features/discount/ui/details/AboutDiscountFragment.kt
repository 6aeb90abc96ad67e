/*
 * Shows a discount details screen: a card with the projected discount, a seekbar position, a state
 * message and the current saving, above a list of discount categories. onViewCreated starts
 * collecting the view model's state and score flows. onResume resets the card and asks the view
 * model for the current score; the score then arrives through mDiscountRiskScore and fills the
 * card through onScoreFetched, setDiscountData and setCurrentDiscount. Discount values and config
 * are read from DiscountRepo's shared mDiscountConfig and mDiscountObj, and the binding exists
 * only between onCreateView and onDestroyView.
 */
package com.talvario.drivewell.features.discount.ui.details

import android.annotation.SuppressLint
import kotlin.math.roundToInt
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.talvario.drivewell.R
import com.talvario.drivewell.databinding.FragmentDiscountAboutBinding
import com.talvario.drivewell.features.discount.data.model.ScoreObject
import com.talvario.drivewell.features.discount.domain.repo.DiscountRepo
import com.talvario.drivewell.features.discount.ui.common.DiscountUtils
import com.talvario.drivewell.features.discount.ui.dashboard.DiscountUiState
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.util.UILayoutDirection
import com.talvario.sdk.types.AppAnalyticsScreen

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class AboutDiscountFragment : Hilt_AboutDiscountFragment() {

    init {
        mLayoutResId = R.layout.fragment_discount_about
    }

    private val mViewModel: AboutDiscountViewModel by viewModels()
    private var _viewBinding: FragmentDiscountAboutBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every handler that touches
     * views must run inside the view lifecycle.
     */
    val viewBinding
        get() = _viewBinding!!

    /**
     * Logged with true in onResume and false in onPause, so each visible period of the screen is
     * bracketed by a pair of calls.
     */
    private val SCREEN: AppAnalyticsScreen = AppAnalyticsScreenDw.ABOUT_DISCOUNT

    override fun onResume() {
        super.onResume()
        mActivity.setActionBarTitle(DiscountUtils.INSTANCE.getMarketingMaterialString("DISCOUNT_SCREEN_TITLE", mActivity.getString(R.string.text_title_discount), mActivity))
        analyticsLogger.logAnalytics(SCREEN, true)
        mActivity.setDisplayHomeAsUpEnabled(true)
        // The result is not returned here; it comes back through mDiscountRiskScore, which
        // observeScores collects while resumed.
        mViewModel.getCurrentScore(mActivity)
        // Resets the card to its base state on every resume; setDiscountData later shows
        // discountState and projectedDiscountText again once a usable score arrives.
        viewBinding.discountCardContainer.apply {
            dailyUpdateText.isVisible = true
            aboutButton.isVisible = false
            discountState.isVisible = false
            discountCardHeader.isVisible = false
            // Mirror the seekbar for right-to-left layouts
            if (UILayoutDirection.isRTL(mActivity)) {
                seekbar.cmtSeekbar.scaleX = -1f
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observer()
    }

    /**
     * Puts the unit after the number left-to-right and before it right-to-left; with unit U, "12"
     * becomes "12U" or "U12".
     */
    private fun getFinalDiscountDisplayString(valueStr: String): String =
        if (UILayoutDirection.isRTL(mActivity)) "${DiscountUtils.INSTANCE.getProjectedDiscountUnit()}$valueStr"
        else {
            "$valueStr${DiscountUtils.INSTANCE.getProjectedDiscountUnit()}"
        }

    /**
     * The progress bar and the category list are never visible together.
     */
    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            viewBinding.loadingProgressBar.isVisible = true
            viewBinding.aboutDiscountRecyclerview.isVisible = false
        } else {
            viewBinding.loadingProgressBar.isVisible = false
            viewBinding.aboutDiscountRecyclerview.isVisible = true
        }
    }

    /**
     * Only IsLoading and Error change the screen; Init and any other state are ignored.
     */
    private fun handleState(state: DiscountUiState) {
        when (state) {
            is DiscountUiState.Init -> {}
            is DiscountUiState.IsLoading -> handleLoading(state.isLoading)
            is DiscountUiState.Error -> showToast(requireActivity(), state.message)
            else -> {}
        }
    }

    private fun observeScores() {
        // Collection runs only while the view is RESUMED, so each resume re-renders after
        // onResume resets the card, and stops with the view lifecycle, so handlers never touch a
        // destroyed binding.
        mViewModel.mDiscountRiskScore
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.RESUMED)
                .onEach(::onScoreFetched)
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observeState() {
        // Collected from STARTED rather than RESUMED, so loading and error states are handled over
        // a wider window than score updates.
        mViewModel.mState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .onEach(::handleState)
                .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observer() {
        observeState()
        observeScores()
    }

    /**
     * A null score, a userId of 0 or a disabled discount leaves the card as onResume reset it.
     * Otherwise a new adapter is built on each emission before the card is filled.
     */
    private fun onScoreFetched(res: ScoreObject?) {
        res?.let {
            if (it.userId != 0 && mViewModel.isEnabledDiscount()) {
                viewBinding.aboutDiscountRecyclerview.adapter = DiscountCategoryAdapter(mActivity, mViewModel.riskCatagory, res)
                setDiscountData()
                setCurrentDiscount()
            }
        }
    }

    private fun setDiscountStateMessage(discountValue: Double) {
        // The state text is only set when the config has both a discountMessage and a
        // discountRange; otherwise the previous text stays.
        DiscountRepo.mDiscountConfig.value?.discountMessage?.let { msgObject ->
            msgObject.discountRange?.let {
                viewBinding.discountCardContainer.discountState.text = DiscountUtils.INSTANCE.getDiscountStateMessage(it, discountValue, mActivity)
            }
        }
    }

    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Used when there is no secondary discount or it falls outside the allowed range: the value
     * shows as "--" plus the unit, and the seekbar, about button and subtitle are hidden.
     */
    fun displayEmptyState() {
        viewBinding.discountCardContainer.apply {
            discountState.text = DiscountUtils.INSTANCE.getMarketingMaterialString("DISCOUNT_INITIAL_STATE", mActivity.getString(R.string.text_discount_initial_state), mActivity)
            discount.text = "--${DiscountUtils.INSTANCE.getProjectedDiscountUnit()}"
            seekbar.seekbarContainer.isVisible = false
            aboutButton.isVisible = false
            projectedDiscountText.isVisible = false
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = FragmentDiscountAboutBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onPause() {
        super.onPause()
        analyticsLogger.logAnalytics(SCREEN, false)
    }

    /**
     * The current-saving row is shown only when the config has discountCurrent with enable set. If
     * mDiscountObj has no value, the saving text is set to null and the row shows empty.
     */
    fun setCurrentDiscount() {
        DiscountRepo.mDiscountConfig.value?.discountCurrent?.let {
            if (it.enable) {
                viewBinding.discountCardContainer.currentSavingContainer.isVisible = true
                viewBinding.discountCardContainer.currentSaving.text = DiscountRepo.mDiscountObj.value?.let { discountObj -> DiscountUtils.INSTANCE.setCurrentSaving(mActivity, discountObj) }
            } else viewBinding.discountCardContainer.currentSavingContainer.isVisible = false
        } ?: run { viewBinding.discountCardContainer.currentSavingContainer.isVisible = false }
    }

    /**
     * Marketing strings are looked up by key, and the string resources given serve as fallbacks.
     */
    @SuppressLint("SetTextI18n")
    fun setDiscountData() {
        // Running inside resources.apply lets getString and getInteger below resolve on Resources.
        mActivity.resources.apply {
            viewBinding.apply {
                aboutDiscountText.apply {
                    text = Html.fromHtml(
                        DiscountUtils.INSTANCE.getMarketingMaterialString("DISCOUNT_SCREEN_FACTORS_INFO_TEXT", getString(R.string.text_discount_description_info), mActivity),
                        Html.FROM_HTML_MODE_LEGACY
                    )
                    typeface = Typeface.DEFAULT_BOLD
                    isVisible = true
                }
                discountCardContainer.apply {
                    projectedDiscountText.text = DiscountUtils.INSTANCE.getMarketingMaterialString("DISCOUNT_CARD_SUBTITLE", getString(R.string.text_discount_card_subtitle), mActivity)
                    dailyUpdateText.text = DiscountUtils.INSTANCE.getMarketingMaterialString("DISCOUNT_CARD_DISCLAIMER_TEXT", getString(R.string.text_daily_update_message), mActivity)
                    aboutButton.isVisible = false
                    projectedDiscountText.isVisible = true
                    discountState.isVisible = true
                }
            }
            DiscountRepo.mDiscountObj.value?.discountSecondary?.run {
                // The service value is first converted into the projected display unit; every
                // later check and display uses this converted value.
                val discountFrService = DiscountUtils.INSTANCE.discountUnitConversion(mActivity, toDouble(), DiscountUtils.INSTANCE.getProjectedDiscountUnit())
                val lessDiscountValue = getInteger(R.integer.discount_units_less_value)
                val greaterDiscountValue = getInteger(R.integer.discount_units_greater_value)
                // The bounds are inclusive. If the resource bounds were 0 and 50, then 50.0 would
                // be shown but 50.1 or -0.1 would give the empty state.
                if (discountFrService > greaterDiscountValue || discountFrService < lessDiscountValue) {
                    displayEmptyState()
                } else {
                    setDiscountStateMessage(discountFrService)
                    viewBinding.discountCardContainer.apply {
                        // The text is rounded with roundToInt, so 12.5 shows as 13, while the
                        // seekbar below uses the unrounded value.
                        discount.text = getFinalDiscountDisplayString(discountFrService.roundToInt().toString())
                        seekbar.seekbarContainer.isVisible = true
                        // Clamps the progress to the seekbar's own mMin..mMax, so a value inside
                        // the resource bounds but outside the seekbar range pins to one end.
                        if (discountFrService < seekbar.cmtSeekbar.mMin) {
                            seekbar.cmtSeekbar.mProgress = seekbar.cmtSeekbar.mMin
                        } else if (discountFrService > seekbar.cmtSeekbar.mMax) {
                            seekbar.cmtSeekbar.mProgress = seekbar.cmtSeekbar.mMax
                        } else {
                            seekbar.cmtSeekbar.mProgress = discountFrService.toFloat()
                        }
                    }
                }
            } ?: run {
                // A missing secondary discount is treated the same as an out-of-range one.
                displayEmptyState()
            }
        }
    }

    companion object {
        const val TAG = "AboutDiscountFragment"

        /**
         * Takes no arguments; the fragment gets all its data from its view model and DiscountRepo.
         */
        @JvmStatic
        fun newInstance() = AboutDiscountFragment()
    }
}
