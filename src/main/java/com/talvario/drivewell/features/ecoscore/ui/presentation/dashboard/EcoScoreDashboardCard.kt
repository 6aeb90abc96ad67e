/*
 * Drives a dashboard card that shows the vehicle's CO2 emission value and its eco-score on a
 * disabled seek bar, with labels and messages drawn from marketing-material JSON. `createView`
 * inflates the card, gets the activity-scoped `EcoScoreViewModel`, renders a thumb bitmap from a
 * separate layout, and fills the scale labels. On each dashboard resume the card requests a fresh
 * score. It then collects `vehicleEcoScore` once per dashboard view lifecycle and shows either the
 * default state (zero emission) or the scored state. `createView` must run before any resume,
 * because the resume path reads the `lateinit` view model, config and binding.
 */
package com.talvario.drivewell.features.ecoscore.ui.presentation.dashboard

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope

import com.talvario.drivewell.R
import com.talvario.drivewell.app.DashboardFragment
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.cards.DashboardCardManager
import com.talvario.drivewell.databinding.FragmentEcoscoreDashboardCardBinding
import com.talvario.drivewell.features.ecoscore.data.model.local.EcoScoreConfig
import com.talvario.drivewell.features.ecoscore.domain.VehicleRepo
import com.talvario.drivewell.features.ecoscore.ui.viewmodel.EcoScoreViewModel
import com.talvario.sdk.UserManager

import java.util.Locale

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.json.JSONObject

class EcoScoreDashboardCard : DashboardCardManager(R.layout.fragment_ecoscore_dashboard_card) {

    private lateinit var ecoScoreCardViewModel: EcoScoreViewModel
    private var _viewBinding: FragmentEcoscoreDashboardCardBinding? = null
    private val viewBinding get() = _viewBinding!!
    private lateinit var marketingMaterialsManager: MarketingMaterialsManager
    private lateinit var ecoScoreConfig: EcoScoreConfig
    /**
     * Holds the view lifecycle owner that already has a collector. Repeated resumes therefore add
     * no duplicate collectors, while a new dashboard view lifecycle gets its own.
     */
    private var observedOwner: LifecycleOwner? = null

    private lateinit var thumbView: View

    // Renders the thumb layout into a bitmap for use as the seek bar thumb
    private val thumb: Drawable
        get() {
            // Measuring with `UNSPECIFIED` gives the view its natural size, and laying it out at
            // 0,0 lets it draw into the bitmap. Each read of `thumb` renders a new bitmap, and a
            // zero measured size makes `createBitmap` throw.
            thumbView.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            val bitmap = Bitmap.createBitmap(
                thumbView.measuredWidth,
                thumbView.measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            thumbView.layout(
                0, 0,
                thumbView.measuredWidth, thumbView.measuredHeight
            )
            thumbView.draw(canvas)
            return BitmapDrawable(mActivity.resources, bitmap)
        }

    override fun createView(): View {
        super.createView()
        _viewBinding = FragmentEcoscoreDashboardCardBinding.inflate(mInflater, mParentlayout, false)
        mCardView = viewBinding.root
        ecoScoreCardViewModel = ViewModelProvider(
            mActivity,
            mActivity.defaultViewModelProviderFactory
        ).get(EcoScoreViewModel::class.java)
        marketingMaterialsManager = MarketingMaterialsManager.get(mActivity)
        // Inflated without a parent, so it serves only as a drawing source. Its text is set before
        // `thumb` is read, so that text ends up in the bitmap.
        thumbView = LayoutInflater.from(mActivity)
            .inflate(R.layout.ecoscore_seekbar_thumb, null, false)
        thumbView.findViewById<AppCompatTextView>(R.id.ecoScoreSeekBarThumbTitle)
            .setText(getStringFromMarketingMaterial("Ecoscore.Popover.Text"))
        // Throws if `VehicleRepo` has no config yet when the card is created.
        ecoScoreConfig = VehicleRepo.mEcoScoreConfig.value!!
        viewBinding.ecoScoreDashboardTitle.text =
            Html.fromHtml(
                getStringFromMarketingMaterial("Ecoscore.EmissionsCard.title"),
                Html.FROM_HTML_MODE_COMPACT
            )
        // Falls back to the literal token when the summary or its field is null. The resolved text
        // must be a JSON object whose `labels` array holds at least three strings. Indexes 0, 1
        // and 2 become the poor, average and great labels; any other shape throws `JSONException`.
        val redFlagsConfigStr =
            ecoScoreConfig.emissionsSummary?.emissionsScaleLabels
                ?: "EMISSIONS_SCALE_JSON_STRING"
        val jsonObject = JSONObject(getStringFromMarketingMaterial(redFlagsConfigStr))
        val driveQualityList = jsonObject.getJSONArray("labels")
        viewBinding.ecoScoreDashboardDrivingQualityPoorTv.text = driveQualityList.getString(0)
        viewBinding.ecoScoreDashboardDrivingQualityAverageTv.text = driveQualityList.getString(1)
        viewBinding.ecoScoreDashboardDrivingQualityGreatTv.text = driveQualityList.getString(2)

        viewBinding.ecoScoreSeekBar.thumb = thumb
        // Disabled so the user cannot drag it; the bar only displays the score.
        viewBinding.ecoScoreSeekBar.isEnabled = false
        return mCardView
    }

    private fun observeEcoScoreValue() {
        val owner = mDashboard.viewLifecycleOwner
        if (observedOwner === owner) return
        observedOwner = owner
        ecoScoreCardViewModel.vehicleEcoScore
            .flowWithLifecycle(mDashboard.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .onEach {
                if (it != null) {
                    if (it.carbonEmission == 0.0) {
                        setDefaultValues()
                    } else {
                        setValues(it.carbonEmission, it.carbonEfficiency)
                    }
                }
            }.launchIn(mDashboard.viewLifecycleOwner.lifecycleScope)
    }

    private fun getEcoScore() {
        val userManager = UserManager.get(mActivity)
        val userId = userManager.userID
        val isLoggedinTagOnlyUser = mModel.accountManager.isTagUser
        // The result comes back through `vehicleEcoScore`, not through a return value.
        ecoScoreCardViewModel.getEcoScore(isLoggedinTagOnlyUser, userId)
    }

    private fun setValues(emission: Double, score: Int) {
        // `Locale.ENGLISH` fixes the number formatting whatever the device locale. The format
        // receives the emission value and then the unit.
        val valueText = String.format(
            Locale.ENGLISH,
            mActivity.getString(R.string.ecoscore_emission_score),
            emission,
            defaultUnitForCo2
        )
        // Appends a small subscript 2, which `Html.fromHtml` renders below.
        val co2Value = "$valueText<sub><small>2</small></sub>"

        // Message index 1 is the scored message, and its "%d%" placeholder is replaced by the
        // score; for example, score 73 turns "%d%" into "73".
        val descText = getDescString(1).replace("%d%", "$score")
        viewBinding.ecoScoreDashboardScore.text =
            Html.fromHtml(co2Value, Html.FROM_HTML_MODE_COMPACT)
        viewBinding.ecoScoreProgressGroup.visibility = View.VISIBLE
        viewBinding.ecoScoreDashboardDesc.text = descText
        // The score is used directly as progress, so it is read against the maximum set on the
        // seek bar in the layout.
        viewBinding.ecoScoreSeekBar.progress = score
        // The card opens the details screen only in the scored state.
        viewBinding.ecoScoreDashboardCardParent.setOnClickListener {
            mActivity.showFragment("EcoScoreDetailsFragment")
        }
    }

    private fun setDefaultValues() {
        // This format receives only the unit, with no emission value.
        val valueText =
            String.format(mActivity.getString(2131886784), defaultUnitForCo2)
        val co2Value = "$valueText<sub><small>2</small></sub>"
        val descText = getDescString(0)
        viewBinding.ecoScoreDashboardScore.text =
            HtmlCompat.fromHtml(co2Value, HtmlCompat.FROM_HTML_MODE_LEGACY)
        viewBinding.ecoScoreProgressGroup.visibility = View.GONE
        viewBinding.ecoScoreDashboardDesc.text = descText
        // The empty listener replaces the one `setValues` set, so a tap does nothing once the
        // emission returns to zero.
        viewBinding.ecoScoreDashboardCardParent.setOnClickListener { }
    }

    private fun getDescString(index: Int): String {
        // Throws if `emissionsMessages` is missing. The resolved JSON `labels` array holds the
        // default message at index 0 and the scored message at index 1.
        val redFlagsConfigStr =
            ecoScoreConfig.emissionsSummary?.emissionsMessages!!
        val labelList =
            JSONObject(getStringFromMarketingMaterial(redFlagsConfigStr)
            ).getJSONArray("labels")
        return labelList.getString(index)
    }

    /**
     * Each resume requests a fresh score; it is observed once per dashboard view lifecycle, and
     * collection stops below STARTED of that lifecycle.
     */
    override fun onDashboardResumed() {
        // The fresh score is requested before observation begins; `observeEcoScoreValue` returns
        // early if this view lifecycle already has a collector.
        super.onDashboardResumed()
        getEcoScore()
        observeEcoScoreValue()
    }

    override fun onActivityCreated(
        fragment: DashboardFragment, toolbarRight: ViewGroup?
    ): View {
        return super.onActivityCreated(fragment, toolbarRight)
    }

    /**
     * Recomputed on every read, and falls back to "Kg" when the summary, its unit info or the unit
     * itself is null.
     */
    private val defaultUnitForCo2 get() = ecoScoreConfig.emissionsSummary?.unitInfo?.emissionsUnit ?: "Kg"

    companion object {
        /** Card tap: opens the eco-score details (click entry point used by AccountDeletionClickRouter). */
        @JvmStatic
        fun onViewClicked(target: EcoScoreDashboardCard, view: View) {
            // Unlike the listener in `setValues`, this opens the details screen whatever the
            // card's state.
            target.mActivity.showFragment("EcoScoreDetailsFragment")
        }

        @JvmStatic
        fun newInstance(): EcoScoreDashboardCard {
            // Takes no arguments; all setup happens in `createView`.
            return EcoScoreDashboardCard()
        }
    }

    private fun getStringFromMarketingMaterial(token: String): String {
        return marketingMaterialsManager.resolve(token).text
    }
}
