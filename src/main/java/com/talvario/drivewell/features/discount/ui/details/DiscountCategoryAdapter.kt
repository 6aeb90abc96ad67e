/*
 * Binds one row per configured discount risk category, showing its title, icon and either a score
 * bar or a plain description. Each row takes a DiscountRiskCategoryConfig by position and uses its
 * name to pick the matching field of the ScoreObject passed in. Titles, info text, descriptions
 * and bar end labels are resolved through marketing-material keys; the end labels are parsed from
 * a JSON payload. Tapping a row's info icon opens a DiscountDialog built from that row's title and
 * info text.
 */
package com.talvario.drivewell.features.discount.ui.details

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.app.MarketingMaterialsManager
import com.talvario.drivewell.databinding.DiscountAboutItemBinding
import com.talvario.drivewell.features.discount.data.model.DiscountConfig
import com.talvario.drivewell.features.discount.data.model.DiscountJsonFormatter
import com.talvario.drivewell.features.discount.data.model.ScoreObject
import com.talvario.drivewell.features.discount.domain.repo.DiscountRepo
import com.talvario.drivewell.features.discount.ui.common.DiscountDialog
import com.talvario.drivewell.features.discount.ui.common.DiscountUtils
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.util.UILayoutDirection
import com.talvario.sdk.CLog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

class DiscountCategoryAdapter(
    val mActivity: DwApp,
    private val riskCategory: List<DiscountConfig.DiscountRiskCategoryConfig>,
    private val scoreObject: ScoreObject
) : RecyclerView.Adapter<DiscountCategoryAdapter.CategoryViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val binding =
            DiscountAboutItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        //Change type for update label on labelView
        binding.discountAboutScoreSeekBar.cmtSeekbar.setMSeekerType(1)
        return CategoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        // Mirrors the seek bar horizontally in right-to-left layouts.
        if (UILayoutDirection.isRTL(mActivity)) {
            holder.binding.discountAboutScoreSeekBar.cmtSeekbar.scaleX = -1f
        }
        riskCategory[position].also { mDiscountRiskCategoryConfig ->

            mDiscountRiskCategoryConfig.name?.let {
                // The category name is the key for the title, icon and score lookups.
                holder.binding.discountAboutEventName.text = getCategoryTitle(it)
                holder.binding.discountAboutEventName.typeface = Typeface.DEFAULT_BOLD
                holder.binding.discountAboutEventImg.setImageResource(getCategoryIcon(it))
            }

            mDiscountRiskCategoryConfig.riskScale?.let { mRiskScale ->
                holder.binding.discountAboutScoreSeekBar.cmtSeekbar.visibility = View.VISIBLE
                holder.binding.discountAboutScoreSeekBar.seekbarImg.visibility = View.VISIBLE
                holder.binding.divider.visibility = View.VISIBLE
                // Type 1 is set again on each bind because the no-data branches switch a recycled
                // bar to type 0.
                holder.binding.discountAboutScoreSeekBar.cmtSeekbar.setMSeekerType(1)
                // The range is read as [min, max]; a null range falls back to 0 to 100.
                holder.binding.discountAboutScoreSeekBar.cmtSeekbar.mMin =
                    mRiskScale.range?.get(0)?.toFloat() ?: 0f

                holder.binding.discountAboutScoreSeekBar.cmtSeekbar.mMax =
                    mRiskScale.range?.get(1)?.toFloat() ?: 100f

                // Both end labels come from the same JSON entry: index 0 for the min side, index 1
                // for the max side.
                holder.binding.discountAboutScoreSeekBar.cmtSeekbar.setMinLabel(
                    getLabel(mRiskScale.label, 0)
                )

                holder.binding.discountAboutScoreSeekBar.cmtSeekbar.setMaxLabel(
                    getLabel(mRiskScale.label, 1)
                )
                // Scores outside the range are clamped to the nearer end, so with 0 to 100 a score
                // of 120 shows at 100 and 45 shows at 45. A negative score only reaches the
                // no-data branch when it is not below mMin, that is when the range starts below
                // zero.
                getCategoryScore(mDiscountRiskCategoryConfig.name ?: "")?.toFloat()?.let {
                    if (it < holder.binding.discountAboutScoreSeekBar.cmtSeekbar.mMin) {
                        holder.binding.discountAboutScoreSeekBar.cmtSeekbar.setMProgress(
                            holder.binding.discountAboutScoreSeekBar.cmtSeekbar.mMin
                        )
                    } else if (it > holder.binding.discountAboutScoreSeekBar.cmtSeekbar.mMax) {
                        holder.binding.discountAboutScoreSeekBar.cmtSeekbar.setMProgress(
                            holder.binding.discountAboutScoreSeekBar.cmtSeekbar.mMax
                        )
                    } else if (it < 0) {
                        holder.binding.discountAboutScoreSeekBar.cmtSeekbar.setNoDataLabel(
                            DiscountUtils.INSTANCE.getMarketingMaterialString(
                                "DISCOUNT_NO_DATA",
                                mActivity.getString(R.string.drivewell_discount_risk_no_data),
                                mActivity
                            )
                        )
                        holder.binding.discountAboutScoreSeekBar.cmtSeekbar.setMSeekerType(0)
                    } else {
                        holder.binding.discountAboutScoreSeekBar.cmtSeekbar.setMProgress(it)
                    }
                } ?: kotlin.run {
                    // A null score, from an unknown category name or a null ScoreObject field,
                    // gets the same no-data label and type 0.
                    holder.binding.discountAboutScoreSeekBar.cmtSeekbar.setNoDataLabel(
                        DiscountUtils.INSTANCE.getMarketingMaterialString(
                            "DISCOUNT_NO_DATA",
                            mActivity.getString(R.string.drivewell_discount_risk_no_data),
                            mActivity
                        )
                    )
                    holder.binding.discountAboutScoreSeekBar.cmtSeekbar.setMSeekerType(0)
                }

            } ?: kotlin.run {
                // Without a risk scale, the bar, its image and the divider are hidden and the
                // description is shown instead; a null description sets the text to null.
                holder.binding.discountAboutScoreSeekBar.cmtSeekbar.visibility = View.GONE
                holder.binding.discountAboutScoreSeekBar.seekbarImg.visibility = View.GONE
                holder.binding.discountAboutScoreSeekBar.description.text =
                    mDiscountRiskCategoryConfig.description?.let {
                        getCategoryDescription(it)
                    }
                holder.binding.discountAboutScoreSeekBar.description.visibility = View.VISIBLE
                holder.binding.divider.visibility = View.GONE
            }

            // The listener is replaced on each bind, so it captures the config for the row's
            // current position, and the dialog title is the text already bound into the name view.
            holder.binding.infoIcon.setOnClickListener {
                mDiscountRiskCategoryConfig.name?.let { categoryName ->
                    DiscountDialog.newInstance(
                        holder.binding.discountAboutEventName.text as String,
                        getCategoryInfo(categoryName),
                        AppAnalyticsScreenDw.ABOUT_DISCOUNT,
                        categoryName,
                    ).show(mActivity.supportFragmentManager, "DiscountDialog")
                }

            }

        }
    }

    override fun getItemCount(): Int {
        // The count comes from the repository config, not the constructor list, and
        // onBindViewHolder indexes riskCategory at each of these positions.
        return DiscountRepo.mDiscountConfig.value?.discountRiskCategories?.size ?: 0
    }

    inner class CategoryViewHolder(val binding: DiscountAboutItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Unrecognised names get the generic unknown icon.
     */
    private fun getCategoryIcon(categoryName: String): Int {
        return when (categoryName) {
            "speeding" -> {
                R.drawable.mpp3_speed_normal // speeding icon
            }

            "cornering" -> {
                R.drawable.ic_cornering // turn icon
            }

            "acceleration" -> {
                R.drawable.ic_acceleration // accel icon
            }

            "braking" -> {
                R.drawable.ic_braking // brake icon
            }

            "distraction" -> {
                R.drawable.ic_distraction // distraction icon
            }

            else -> {
                R.drawable.ic_unknown // unknown icon
            }
        }
    }

    /**
     * Some category names map to ScoreObject fields with different names: cornering reads turn,
     * acceleration reads accel and braking reads brake. Unknown names return null, which the bar
     * shows as no data.
     */
    private fun getCategoryScore(categoryName: String): Double? {
        return when (categoryName) {
            "speeding" -> {
                scoreObject.speeding // speeding score
            }

            "cornering" -> {
                scoreObject.turn // turn score
            }

            "acceleration" -> {
                scoreObject.accel // accel score
            }

            "braking" -> {
                scoreObject.brake // brake score
            }

            "distraction" -> {
                scoreObject.distraction // distraction score
            }

            else -> {
                null // unknown score
            }
        }
    }


    /**
     * The key is built from the upper-cased name, so "braking" gives DISCOUNT_RISK_BRAKING_TITLE;
     * Locale.ROOT keeps that casing the same whatever the device locale.
     */
    private fun getCategoryTitle(categoryName: String): String {
        return DiscountUtils.INSTANCE.getMarketingMaterialString(
            "DISCOUNT_RISK_${categoryName.uppercase(Locale.ROOT)}_TITLE",
            "",
            mActivity
        )
    }

    /**
     * Uses the same key scheme with an _INFO suffix; the result becomes the body of the info
     * dialog.
     */
    private fun getCategoryInfo(categoryName: String): String {
        return DiscountUtils.INSTANCE.getMarketingMaterialString(
            "DISCOUNT_RISK_${categoryName.uppercase(Locale.ROOT)}_INFO",
            "",
            mActivity
        )
    }

    /**
     * The config's description value is used directly as the marketing key.
     */
    private fun getCategoryDescription(key: String): String {
        return DiscountUtils.INSTANCE.getMarketingMaterialString(
            key,
            "",
            mActivity
        )
    }

    /**
     * Expects the resolved text to be JSON with a labels array of exactly two entries, such as
     * ["Low","High"], and returns the entry at index. Any other shape yields null.
     */
    fun getLabel(key: String?, index: Int): String? {
        val mMarketingMaterialsManager = MarketingMaterialsManager.get(mActivity)
        // A missing manager or an unresolved key leaves model null, so Gson gets a null string and
        // returns null, which falls through to the final null.
        val model = mMarketingMaterialsManager?.resolve(key)
        try {
            val labelArray = Gson().fromJson<DiscountJsonFormatter>(
                model?.text,
                object : TypeToken<DiscountJsonFormatter>() {}.type
            )
            if (labelArray != null && labelArray.labels?.isNotEmpty() == true && labelArray.labels.size == 2) {
                return labelArray.labels[index]
            }

        } catch (e: Exception) {
            // Malformed JSON is logged with its key and treated like a missing label.
            CLog.e("DiscountCategoryAdapter", "Unable to parse the key: $key from server content")
        }
        return null
    }

}
