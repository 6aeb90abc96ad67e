/*
 * Builds the FAQ list screen. onViewCreated loads category titles, handles and icons either from a
 * JSON array in a config value or from resource arrays, turns each index into a FaqItem with a
 * chosen handle, and binds the list to a FaqAdapter. Tapping a row resolves the item's handle
 * through mMarketing and opens FaqItemFragment with that entry's text. mTitles, mHandles and
 * iconUrls are parallel arrays that must share indices. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.talvario.drivewell.features.faq.ui

import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.talvario.drivewell.R
import com.talvario.drivewell.app.ContactUsByEmailFragment
import com.talvario.drivewell.app.DwFragment
import com.talvario.drivewell.databinding.FragmentFaqBinding
import com.talvario.drivewell.features.faq.data.model.FaqItem
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.types.FeedbackSource
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.drivewell.util.DataCache
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreen
import com.talvario.sdk.types.Profile
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint

/**
 *
 * Implementation of FAQ screen.
 *
 * The FAQ categories come either from a JSON config value or from resources. Handles get a
 * "_TW" suffix for TW scoring users and, when enabled by config, may be specific to the
 * user's group id.
 *
 */
@AndroidEntryPoint
class FAQFragment : Hilt_FAQFragment() {
    private var _viewBinding: FragmentFaqBinding? = null
    /**
     * Throws if read while _viewBinding is null, that is, before onCreateView or after
     * onDestroyView.
     */
    private val viewBinding get() = _viewBinding!!

    override fun getScreenAnalyticsName(): AppAnalyticsScreen =
        SCREEN
    /**
     * Kept in list-row order, so a click position indexes it directly; the adapter receives a
     * copy.
     */
    private lateinit var mData: ArrayList<FaqItem>
    private var mAdapter: FaqAdapter? = null
    private lateinit var mTitles : Array<String?>
    private lateinit var mHandles: Array<String?>
    /**
     * Assigned only on the JSON path; every read below is guarded by isJsonTrue, because reading
     * an unassigned lateinit throws.
     */
    private lateinit var iconUrls: Array<String?>
    private val SCREEN: AppAnalyticsScreenDw = AppAnalyticsScreenDw.CMT_FAQ
    /**
     * Set only on the resource path; on the JSON path it stays null and icons come from iconUrls
     * instead.
     */
    private var mIcons: TypedArray? = null

    init {
        mTitleResId = R.string.settings_faq
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _viewBinding = FragmentFaqBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mView = viewBinding
        // Only tablets reveal the contact-us block; on other devices it keeps the visibility set
        // by the layout.
        val isTablet = requireActivity().resources.getBoolean(R.bool.is_tablet)
        if (isTablet) {
            mView.contactUs.root.visibility = View.VISIBLE
            mView.contactUs.emailUsButton.setOnClickListener { openContactUsByEmail() }
        }

        val ffField = ConfigUtils.getConfigValue(requireActivity().getString(R.string.PROPERTY_FAQ),"")
        val categoriesVisibilityLabel = requireActivity().resources.getString(R.string.PROPERTY_FAQ_CATEGORIES_VISIBILITY)
        val faqCategoriesVisible = ConfigUtils.isConfigEnabled(requireContext(), categoriesVisibilityLabel, R.bool.DEF_FAQ_CATEGORIES_VISIBILITY)

        // The JSON path is used only when the config string is non-empty and the
        // categories-visibility flag is true; a null flag counts as false.
        val isJsonTrue = (ffField != null) && ffField.isNotEmpty() && (faqCategoriesVisible != null) && faqCategoriesVisible
        if (isJsonTrue && ffField != null && ffField.isNotEmpty()) {
            // Expects a JSON array; a malformed string or a non-array value makes fromJson throw
            // here, inside onViewCreated.
            val categories: JsonArray = Gson().fromJson(ffField, JsonArray::class.java)
            mTitles = arrayOfNulls<String>(categories.size())
            mHandles = arrayOfNulls<String>(categories.size())
            iconUrls = arrayOfNulls<String>(categories.size())
            addFaqCategoriesToArrays(categories, categories.size())
        } else {
            mTitles = resources.getStringArray(R.array.faq_item_titles)
            mHandles = resources.getStringArray(R.array.faq_item_handles)
            mIcons = resources.obtainTypedArray(R.array.faq_item_icon_res_ids)
        }

        // Row count comes from the titles alone, so the handle array (and icons on the resource
        // path) must be at least as long, or mHandles[i] throws.
        val N = mTitles.size
        mData = ArrayList(N)
        // A null model or account manager counts as not TW.
        val isTW = mModel?.accountManager?.isTwScoring == true
        if (!showFaqBasedOnGroupId()) {
            for (i in 0 until N) {
                // -1 means no resource icon; on the resource path getResourceId also returns -1
                // for an entry that is not a resource.
                val iconResId = if (isJsonTrue) -1 else mIcons?.getResourceId(i, -1)
                val handle = if (isTW)  mHandles[i] + "_TW" else mHandles[i]
                mData.add(FaqItem(mTitles[i], iconResId, handle, if (isJsonTrue) iconUrls[i] else null))
            }
        } else {
            for (i in 0 until N) {
                val groupId = (DataCache.get().currentProfile.value as Profile?)?.groupId
                val iconResId = if (isJsonTrue) -1 else mIcons?.getResourceId(i, -1)
                val iconURL = if (isJsonTrue) iconUrls[i] else null
                // Example: handle "billing" with group "ab1" gives "billing_AB1_TW" for TW users
                // and "billing_AB1" otherwise; a null groupId gives a null handle, which falls
                // through to the default.
                val handle = groupId?.let { if (isTW) mHandles[i] + "_" + it.uppercase() + "_TW" else mHandles[i] + "_" + it.uppercase() }
                // The group-specific handle is kept only when mMarketing resolves it; otherwise
                // the row uses the handle the non-group loop would build.
                if (handle != null && mMarketing.resolve(handle) != null) {
                    mData.add(FaqItem(mTitles[i], iconResId, handle, iconURL))
                } else {
                    val defaultHandle = if (isTW) mHandles[i] + "_TW" else mHandles[i]
                    mData.add(FaqItem(mTitles[i], iconResId, defaultHandle, iconURL))
                }
            }
        }

        mAdapter = FaqAdapter(requireActivity(), R.layout.list_item_faq, ArrayList<FaqItem?>(mData))

        mView.moreList.setAdapter(mAdapter)
        // The handle is resolved again at tap time; an unresolved handle leaves text null, and
        // newlines are stripped from resolved text before it is passed on.
        mView.moreList.setOnItemClickListener(AdapterView.OnItemClickListener { adapterView: AdapterView<*>?, view: View?, position: Int, l: Long ->
            val item = mData[position]
            val entry = mMarketing.resolve(item.handle)
            val text = entry?.text
            mActivity.showFragment(
                "FaqItemFragment",
                FaqItemFragment.newFaqItemFragment(item.title, text?.replace("\n", ""))
            )
        })
    }


    /**
     * Fills index i of all three arrays from the i-th element, which must be a JSON object; a
     * missing key becomes an empty string. Example: {"title":"Billing"} gives title "Billing",
     * handle "" and icon URL "".
     */
    private fun addFaqCategoriesToArrays(categories: JsonArray, length: Int) {
        for (i in 0 until length) {
            val category: JsonObject = Gson().fromJson(categories.get(i), JsonObject::class.java)

            mTitles[i] = if (category.has(TITLE_KEY)) category.get(TITLE_KEY).asString else ""
            mHandles[i] = if (category.has(HANDLE_KEY)) category.get(HANDLE_KEY).asString else ""
            iconUrls[i] = if (category.has(ICON_URL_KEY)) category.get(ICON_URL_KEY).asString else ""
        }
    }

    override fun onPause() {
        super.onPause()
        logScreenDisappear()
    }

    override fun onResume() {
        super.onResume()
        logScreenAppear()
    }

    /**
     * A null config result counts as disabled.
     */
    private fun showFaqBasedOnGroupId(): Boolean {
        val showFaqBasedOnGroupIdField = ConfigUtils.isConfigEnabled(requireActivity(), requireActivity().resources.getString(R.string.PROPERTY_SHOW_FAQ_BASED_ON_GROUPID), R.bool.DEF_PROPERTY_SHOW_FAQ_BASED_ON_GROUPID)
        return showFaqBasedOnGroupIdField ?: false
    }

    companion object {
        /** Email-us button: opens contact us by email (click entry point used by AccountDeletionClickRouter). */
        @JvmStatic
        fun onViewClicked(target: FAQFragment, view: View) {
            target.openContactUsByEmail()
        }

        const val TAG = "FAQFragment"
        const val TITLE_KEY = "title"
        const val HANDLE_KEY = "handle"
        const val ICON_URL_KEY = "icon_url"


        /**
         * Takes no arguments; all FAQ content is read later, in onViewCreated.
         */
        @JvmStatic
        fun newInstance(): DwFragment {
            val fragment = FAQFragment()
            CLog.v(TAG, "FAQFragment newInstance")
            return fragment
        }
    }

    /**
     * Both the tablet button and onViewClicked open the email form with FeedbackSource.HELP as the
     * source.
     */
    private fun openContactUsByEmail() {
        this.mActivity.showFragment("ContactUsByEmailFragment", ContactUsByEmailFragment.newInstance(FeedbackSource.HELP))
    }
}
