/*
 * Shows the user's projected discount as a dashboard card. createView inflates the binding, gets a
 * DiscountCardViewModel scoped to the activity, loads the shared discount config into DiscountRepo
 * if it is absent, and sets the static texts and click handlers. Each onDashboardResumed asks the
 * view model to fetch, then starts collecting its state and discount flows once per dashboard view
 * lifecycle. A discount emission goes to setCardContent, which converts the value to the projected
 * unit, checks it against 0..100, and draws either the value and seekbar or the empty state.
 * createView must run before onDashboardResumed, because viewBinding and discountCardViewModel are
 * only assigned there.
 */
package com.talvario.drivewell.features.discount.ui.dashboard

import android.content.Context
import android.view.View
import android.widget.Toast

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.talvario.drivewell.R
import com.talvario.drivewell.cards.DashboardCardManager
import com.talvario.drivewell.databinding.FragmentDiscountCardBinding
import com.talvario.drivewell.features.discount.data.model.Discount
import com.talvario.drivewell.features.discount.domain.repo.DiscountRepo
import com.talvario.drivewell.features.discount.ui.common.DiscountDialog
import com.talvario.drivewell.features.discount.ui.common.DiscountUtils
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.types.analytics.DiscountValue
import com.talvario.drivewell.util.UILayoutDirection
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreenDefault

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import kotlin.math.roundToInt

open class DiscountCardFragment : DashboardCardManager(R.layout.fragment_discount_card) {
    private var _viewBinding: FragmentDiscountCardBinding? = null
    /**
     * Throws NullPointerException if read before createView assigns _viewBinding.
     */
    val viewBinding get() = _viewBinding!!
    open lateinit var discountCardViewModel : DiscountCardViewModel
    /**
     * The dashboard view lifecycle owner whose collectors are already running. observe compares
     * against it by identity, so repeated resumes on the same view do not start duplicate
     * collectors.
     */
    private var observedOwner: LifecycleOwner? = null

    companion object {

        const val TAG = "DiscountCardFragment"
        @JvmStatic
        fun newInstance(): DiscountCardFragment {
            val discountCardFragment = DiscountCardFragment()
            CLog.v(TAG, "DiscountCard newInstance")
            return discountCardFragment
        }

        /** Info icon, for DiscountCardClickListener: opens the discount dialog. */
        @JvmStatic
        fun onPrimaryButtonClick(fragment: DiscountCardFragment, view: View) {
            // Does the same as the info icon listener set in createView: it logs
            // DISCOUNT_CARD_INFO and then shows the discount dialog.
            fragment.mActivity.analyticsLogger.logCustomEvent(
                AppAnalyticsScreenDefault.OVERVIEW,
                "button_tap",
                AppAnalyticsScreenDw.DISCOUNT_CARD_INFO,
                null
            )
            val dialogFragment = DiscountDialog.newInstance(AppAnalyticsScreenDefault.OVERVIEW)
            dialogFragment.show(fragment.mActivity.supportFragmentManager, "DiscountDialog")
        }

        /** Discount container, for DiscountCardClickListener: opens the about screen. */
        @JvmStatic
        fun onSecondaryButtonClick(fragment: DiscountCardFragment, view: View) {
            // Does the same as the discount container listener in createView: it logs
            // DISCOUNT_CARD and then opens the about screen.
            fragment.mActivity.analyticsLogger.logCustomEvent(
                AppAnalyticsScreenDefault.OVERVIEW,
                "button_tap",
                AppAnalyticsScreenDw.DISCOUNT_CARD,
                null
            )
            fragment.mActivity.showFragment("AboutDiscountFragment")
        }

        /** About button, for DiscountCardClickListener. */
        @JvmStatic
        fun onTertiaryButtonClick(fragment: DiscountCardFragment, view: View) {
            // Unlike the secondary click, this opens the about screen without logging an analytics
            // event.
            fragment.mActivity.showFragment("AboutDiscountFragment")
        }
    }

    /**
     * The marketing lookup uses an empty fallback, so an empty result means there is no override.
     * In that case the title resource is formatted with the localized word for discount.
     */
    private fun getDiscountCardTitle() : String {
        val marketingMaterialTitleString = DiscountUtils.INSTANCE.getMarketingMaterialString(
            "DISCOUNT_CARD_TITLE", "", mActivity)
        return marketingMaterialTitleString.ifEmpty {
            mActivity.resources.getString(R.string.discount_card_title, mActivity.resources.getString(R.string.discount))
        }
    }

    /**
     * Puts the unit on the reading side of the number. For "12" with unit U, a left-to-right
     * layout gives "12U" and a right-to-left layout gives "U12".
     */
    private fun getFinalDiscountDisplayString(displayString: String): String {
        return if (UILayoutDirection.isRTL(mActivity)) {
            DiscountUtils.INSTANCE.getProjectedDiscountUnit() + displayString
        } else {
            displayString + DiscountUtils.INSTANCE.getProjectedDiscountUnit()
        }
    }

    /**
     * Shows exactly one of the progress bar and the discount container at any time.
     */
    private fun handleLoading(isLoading : Boolean) {
        if (isLoading) {
            viewBinding.loadingProgressBar.visibility = View.VISIBLE
            viewBinding.discountContainer.visibility = View.GONE
        } else {
            viewBinding.loadingProgressBar.visibility = View.GONE
            viewBinding.discountContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Init leaves the card unchanged. Error shows the message as a long toast on the dashboard's
     * activity. IsLoading switches between the spinner and the content.
     */
    private fun handleState(state : DiscountUiState) {
        when (state) {
            is DiscountUiState.Init -> {
            }
            is DiscountUiState.Error -> {
                showToast(mDashboard.requireActivity(), state.message)
            }
            is DiscountUiState.IsLoading-> {
                handleLoading(state.isLoading)
            }
        }
    }

    private fun observe() {
        val owner = mDashboard.viewLifecycleOwner
        // If the owner is the same view lifecycle, collectors are already live. A new dashboard
        // view gets a new owner, so collection restarts for it.
        if (observedOwner === owner) return
        observedOwner = owner
        observeState()
        observeDiscount()
    }

    /**
     * Returns without changing discountState when the config is not loaded or has no
     * discountRange, so any earlier message stays on screen.
     */
    private fun setDiscountStateMessage(discountPercent: Double) {
        val discountConfig = DiscountRepo.mDiscountConfig.value ?: return
        discountConfig.discountMessage?.discountRange?.let{
            viewBinding.discountState.text = DiscountUtils.INSTANCE.getDiscountStateMessage(it,discountPercent,mActivity)
        }
    }

    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    override fun createView() : View? {
        super.createView()
        _viewBinding = FragmentDiscountCardBinding.inflate(mInflater, mParentlayout,false)
        // The view model is keyed on the activity, so it outlives this card and is shared with any
        // other requester of this class in the same activity.
        discountCardViewModel = ViewModelProvider(mActivity, mActivity.defaultViewModelProviderFactory)[DiscountCardViewModel::class.java]
        mCardView = viewBinding.root
        // The config is loaded only while DiscountRepo holds none. Later cards reuse the stored
        // value.
        if (DiscountRepo.mDiscountConfig.value == null) {
            DiscountRepo.mDiscountConfig.value = DiscountUtils.INSTANCE.loadDiscountConfig(mActivity)
        }
        viewBinding.discountCardTitle.text = getDiscountCardTitle()
        // The subtitle and the about button text fall back to local string resources when no
        // marketing text exists.
        viewBinding.projectedDiscountText.text = DiscountUtils.INSTANCE.getMarketingMaterialString( "DISCOUNT_CARD_SUBTITLE", mActivity.getString(R.string.projected_discount)
            , mActivity)
        viewBinding.aboutButton.text = DiscountUtils.INSTANCE.getMarketingMaterialString( "DISCOUNT_CARD_BUTTON_TITLE", mActivity.getString(R.string.button_about)
            , mActivity)
        viewBinding.infoIcon.setOnClickListener {
            mActivity.analyticsLogger.logCustomEvent(
                AppAnalyticsScreenDefault.OVERVIEW,
                "button_tap",
                AppAnalyticsScreenDw.DISCOUNT_CARD_INFO,
                null
            )
            val dialogFragment = DiscountDialog.newInstance(AppAnalyticsScreenDefault.OVERVIEW)
            dialogFragment.show(mActivity.supportFragmentManager, "DiscountDialog")
        }
        viewBinding.discountContainer.setOnClickListener {
            mActivity.analyticsLogger.logCustomEvent(
                AppAnalyticsScreenDefault.OVERVIEW,
                "button_tap",
                AppAnalyticsScreenDw.DISCOUNT_CARD,
                null
            )
            mActivity.showFragment("AboutDiscountFragment")
        }

        if (UILayoutDirection.isRTL(mActivity)) {
            // Mirrors the seekbar horizontally in right-to-left layouts, so progress fills from
            // the right.
            viewBinding.seekbar.cmtSeekbar.scaleX = -1f
        }
       // Stays hidden until setCardContent shows a discount within range.
       viewBinding.aboutButton.visibility = View.GONE

        return mCardView
    }

    /**
     * Used for a null discount, a missing discountSecondary, and a converted value outside 0..100.
     * It also hides the seekbar, the about button and the subtitle.
     */
    open fun displayEmptyState() {
    // empty scenario
        viewBinding.discountState.text = mActivity.getString(R.string.discount_initial_state).let {
            DiscountUtils.INSTANCE.getMarketingMaterialString(
                "DISCOUNT_INITIAL_STATE",
                it,
                mActivity
            )
        }
        val discountTemp = mActivity.getString(R.string.projected_discount_no_value_text).let {
            DiscountUtils.INSTANCE.getMarketingMaterialString(
                "DISCOUNT_CARD_NOVALUE_TEXT_ANDROID",
                it,
                mActivity
            )
        } + DiscountUtils.INSTANCE.getProjectedDiscountUnit()
        viewBinding.discount.text = discountTemp
        viewBinding.seekbar.seekbarContainer.visibility = View.GONE
        viewBinding.aboutButton.visibility = View.GONE
        viewBinding.projectedDiscountText.visibility = View.GONE
    }

    open fun observeDiscount() {
        val viewLifecycleOwner = mDashboard.viewLifecycleOwner
        // Collection suspends below STARTED and resumes when the view starts again. launchIn ties
        // the job to the view lifecycle scope, so it ends with the view. A null emission shows the
        // empty state.
        discountCardViewModel.mDiscount.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { discount ->
            discount?.let {
                setCardContent(it)
            } ?: run {
                displayEmptyState()
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    fun observeState() {
        val viewLifecycleOwner = mDashboard.viewLifecycleOwner
        // Collected under the same lifecycle rules as the discount flow.
        discountCardViewModel.mState.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).onEach { state ->
            handleState(state)
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Each resume fetches; collectors start once per dashboard view lifecycle, are tied to its
     * scope and pause below STARTED.
     */
    override fun onDashboardResumed() {
        super.onDashboardResumed()
        // The fetch runs on every resume, but observe only adds collectors for a new view owner.
        discountCardViewModel.fetchDiscountDetails(mActivity)
        observe()
    }

    open fun setCardContent(discountObj: Discount) {
        // The current-saving row is updated even when discountSecondary is missing.
        setCurrentSavingText(discountObj)
        discountObj.discountSecondary?.let {
            val discountToDisplay = it
            val projectedDiscountUnit = DiscountUtils.INSTANCE.getProjectedDiscountUnit()
            // This converted value is what gets range-checked, logged and displayed.
            val discount =
                DiscountUtils.INSTANCE.discountUnitConversion(
                    mActivity,
                    discountToDisplay,
                    projectedDiscountUnit
                )
            setDiscountStateMessage(discount)

            // The flag is reset before logging, so only the first emission after a fetch sends the
            // api_request event with the converted value.
            if (DiscountUtils.INSTANCE.discountFetchHappened) {
                DiscountUtils.INSTANCE.discountFetchHappened = false
                mActivity.analyticsLogger.logCustomEvent(
                    AppAnalyticsScreenDw.PROJECTED_DISCOUNT,
                    "api_request",
                    DiscountUtils.INSTANCE.getProjectedDiscountUnitLabel(
                        mActivity,
                        projectedDiscountUnit
                    ),
                    DiscountValue(discount)
                )
            }

            // The accepted range is 0..100 inclusive. For example, 100.0 is displayed, while 100.4
            // or -0.1 shows the empty state.
            if (discount > 100 || discount < 0) {
                displayEmptyState()
            } else {
                // roundToInt rounds to the nearest integer with ties going up. For example, 12.5
                // shows as "13" and 12.4 as "12".
                viewBinding.discount.text =
                    getFinalDiscountDisplayString(discount.roundToInt().toString())
                viewBinding.seekbar.seekbarContainer.visibility = View.VISIBLE
                viewBinding.aboutButton.visibility = View.VISIBLE
                viewBinding.projectedDiscountText.visibility = View.VISIBLE

                // Every in-range emission sets this listener again, replacing the previous one.
                viewBinding.aboutButton.setOnClickListener {
                    mActivity.showFragment("AboutDiscountFragment")
                }

                // Clamps progress to the seekbar's own mMin..mMax, which may be narrower than
                // 0..100. If mMax were 50, a discount of 70 would set progress to 50 while the
                // text still showed 70.
                with(viewBinding.seekbar) {
                    if (discount < cmtSeekbar.mMin) {
                        cmtSeekbar.mProgress = cmtSeekbar.mMin
                    } else if (discount > cmtSeekbar.mMax) {
                        cmtSeekbar.mProgress = cmtSeekbar.mMax
                    } else {
                        cmtSeekbar.mProgress = discount.toFloat()
                    }
                }
            }
        } ?: run {
            displayEmptyState()
        }
    }

    /**
     * The row is shown only when discountCurrent.enable is exactly true. A null config, null
     * discountCurrent or null enable hides it.
     */
    open fun setCurrentSavingText(discountObj: Discount) {
        with(viewBinding) {
            val discountConfig = DiscountRepo.mDiscountConfig.value
            val isCurrentSavingEnabled = discountConfig?.discountCurrent?.enable == true
            if (isCurrentSavingEnabled) {
                currentSavingContainer.visibility = View.VISIBLE
                currentSaving.text = DiscountUtils.INSTANCE.setCurrentSaving(mActivity, discountObj)
            } else {
                currentSavingContainer.visibility = View.GONE
            }
        }
    }


}
