/*
 * Builds the crash assist screen: a card from CrashAssistCardManager at the top and a list of
 * option rows below it. Each row comes from a style resource name, taken from a JSON mobile-config
 * value or, when that is empty or malformed, from the crash_assist_items_list array. Each style's
 * attributes supply the row's tag, icon, title and subtitle, and mDisabledTags filters rows by
 * tag. The impact row is hidden unless impact detection is enabled and a retry impact exists.
 * onActivityCreated creates the card manager and builds the first list, and onResume re-checks the
 * impact state and rebuilds the list each time the tab returns.
 */
package com.talvario.drivewell.app

import android.annotation.SuppressLint
import android.content.res.TypedArray
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListAdapter
import android.widget.ListView
import android.widget.TextView
import com.talvario.drivewell.R
import com.talvario.drivewell.adapters.CrashAssistAdapter
import com.talvario.drivewell.adapters.CrashAssistItem
import com.talvario.drivewell.api.impact.ImpactManager
import com.talvario.drivewell.app.impact.ImpactActivity
import com.talvario.drivewell.cards.CrashAssistCardManager
import com.talvario.drivewell.databinding.FragmentCrashAssistBinding
import com.talvario.drivewell.types.CrashAssistOptionCardID
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.sdk.CLog
import com.google.gson.Gson

class CrashAssistFragment : DwFragment() {

    /**
     * Holds the tags of rows to leave out; addItems skips any style whose tag is in this set,
     * while styles without a tag are always kept.
     */
    private val mDisabledTags = HashSet<String>()
    var mAdapter: CrashAssistAdapter? = null
    var crashAssistList: ListView? = null
    var data: ArrayList<CrashAssistItem>? = null
    private lateinit var crashAssistCardManager: CrashAssistCardManager
    private var viewBinding: FragmentCrashAssistBinding? = null

    var titles: Array<String>? = null
    var icons: TypedArray? = null
    var handles: Array<String>? = null

    /**
     * Maps card names from the config to the style names that addItems resolves into rows.
     */
    private val mCrashAssistCardIdMap = HashMap<String, String>()

    companion object {
        const val TAG: String = "CrashAssistFragment"

        @JvmStatic
        fun newInstance(): CrashAssistFragment {
            return CrashAssistFragment()
        }

        /** Link while the crash assist toggle is off, for CrashAssistClickListener. */
        @JvmStatic
        fun onPrimaryButtonClick(fragment: CrashAssistFragment, view: View) {
            fragment.mActivity.showFragment("SettingsFragment")
        }

        /** Link while the crash assist toggle is on, for CrashAssistClickListener. */
        @JvmStatic
        fun onSecondaryButtonClick(fragment: CrashAssistFragment, view: View) {
            fragment.mActivity.showFragment(CrashAssistInfoFragment.TAG)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mTitleResId = R.string.crash_assist_title
        createContactsService()
    }

    override fun onPause() {
        super.onPause()
        // crashAssistCardManager is lateinit and assigned in onActivityCreated, so this and
        // onResume rely on that having run first.
        crashAssistCardManager.onCrashAssistTabPaused()
    }

    override fun onResume() {
        super.onResume()
        crashAssistCardManager.onCrashAssistTabResumed()
        showBanner(Companion.TAG, viewBinding?.crashAssistTab)
        // Rebuilds the list on every resume, so the impact row appears or disappears as
        // ImpactManager's state changes while the fragment is away.
        checkForImpact()
    }

    // marks a tag as disabled, meaning this list entry is hidden
    private fun disableItemTag(itemTag: String?) {
        // The !! throws on a null tag; the only caller passes ImpactActivity.TAG.
        mDisabledTags.add(itemTag!!)
    }

    // marks a tag as enabled, meaning this list entry is shown
    private fun allowItemTag(itemTag: String?) {
        mDisabledTags.remove(itemTag)
    }

    private fun configureUI() {
        // The cast throws if the binding is gone, so this must run after onCreateView and before
        // the view is destroyed.
        val cardView = crashAssistCardManager.onActivityCreated(this, viewBinding?.crashAssistCard as ViewGroup)
        viewBinding?.crashAssistCard?.addView(cardView)
        cardView.findViewById<TextView>(R.id.input_status_imagery).visibility = View.GONE
        cardView.findViewById<TextView>(R.id.dialog_link_text).apply {
            visibility = View.VISIBLE
            // Set the click listener as per the crash assist toggle setting
            if (!mActivity.isCrashAssistSettingToggleOn) {
                setOnClickListener {
                    mActivity.showFragment("SettingsFragment")
                }
            } else {
                setOnClickListener {
                    mActivity.showFragment(CrashAssistInfoFragment.TAG)
                }
            }
        }
    }

    // hides the 'impact' item in the menu unless it should be shown
    private fun disableTags() {
        // Clearing first leaves the impact tag as the only entry that can be disabled.
        mDisabledTags.clear()
        if (!shouldShowImpactMenuOption()) {
            disableItemTag(ImpactActivity.TAG)
        }
    }

    private fun checkForImpact() {
        if (shouldShowImpactMenuOption()) {
            // Unlike disableTags this does not clear the set, so it only flips the impact tag.
            allowItemTag(ImpactActivity.TAG)
        } else {
            disableItemTag(ImpactActivity.TAG)
        }
        addItems()
    }

    @SuppressLint("DiscouragedApi")
    private fun addItems() {
        // A RuntimeException from parsing, such as malformed JSON or a list element of the wrong
        // type, falls back to the bundled style array.
        val numStyles = try {
            loadCrashAssistOptionCardsIdList()
        } catch (e: RuntimeException) {
            CLog.e(tag, "crash assist mobile config format is not correct")
            resources.getStringArray(R.array.crash_assist_items_list)
        }
        val numStylesInt = numStyles.size
        val numStylesRes = IntArray(numStylesInt)
        for (i in 0 until numStylesInt) {
            val style = numStyles[i]
            numStylesRes[i] = resources.getIdentifier(style, "style", mActivity.packageName)
        }

        val items: MutableList<CrashAssistItem> = ArrayList()
        var lastTitleRes = 0
        for (numStyleRes in numStylesRes) {
            var ta: TypedArray? = null
            var addItem = true

            try {
                ta = requireContext().theme.obtainStyledAttributes(numStyleRes, R.styleable.crashAssistItemAttribute)
                // Attribute positions used here: 0 is the subtitle, 1 the icon, 2 the tag and 3
                // the title.
                val itemTag = ta.getString(2)
                addItem = itemTag == null || !mDisabledTags.contains(itemTag)
                if (addItem) {
                    val iconRes = getIconForStyle(numStyleRes, ta)
                    val titleRes = ta.getResourceId(3, 0)
                    val subTitleRes = ta.getResourceId(0, 0)
                    // A section header is shown only when the subtitle changes from the previous
                    // added row. For example, subtitles A, A, B give headers A, none, B; skipped
                    // rows do not update lastTitleRes.
                    val sepRes = if (subTitleRes != lastTitleRes) subTitleRes else 0
                    items.add(CrashAssistItem(mActivity, itemTag, titleRes, sepRes, iconRes))
                    lastTitleRes = subTitleRes
                }
            } finally {
                // Recycling in finally releases the TypedArray even if reading an attribute
                // throws.
                ta?.recycle()
            }
        }
        setAdapter(items)
        // Runs after the adapter is set, because expandListHeight returns early when the list has
        // no adapter.
        expandListHeight()
    }

    private fun setAdapter(items: List<CrashAssistItem>) {
        viewBinding?.list?.setAdapter(CrashAssistAdapter(mActivity, R.layout.activity_actionlist, items.toMutableList()))
    }

    private fun getIconForStyle(styleRes: Int, ta: TypedArray): Int {
        // Returns the icon resource at position 1, or 0 if the style defines none.
        return ta.getResourceId(1, 0)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewBinding = FragmentCrashAssistBinding.inflate(inflater, container,false)
        // The base class reads mFragmentView, so it is set from the binding root here.
        mFragmentView = viewBinding!!.root
        return mFragmentView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        crashAssistList = viewBinding?.list

        // Must be created before configureUI, which asks it for the card view.
        crashAssistCardManager = CrashAssistCardManager(false)

        configureUI()
        // Runs before the first addItems so that the initial list already hides the impact row
        // when needed.
        disableTags()
        addItems()
    }

    private fun getImpactManager(): ImpactManager? {
        return if (mActivity == null) null else ImpactManager.getInstance(mActivity.applicationContext)
    }

    private fun isImpactEnabled(): Boolean {
        return getImpactManager()?.isDetectionEnabled ?: false
    }

    private fun hasImpactToDisplay(): Boolean {
        return getImpactManager()?.hasRetryImpact() ?: false
    }

    private fun shouldShowImpactMenuOption(): Boolean {
        // Both conditions are required: detection must be on and an impact must be waiting for
        // retry.
        return isImpactEnabled() && hasImpactToDisplay()
    }

    /**
     * Initialise mCrashAssistCardIdMap to store the Impact fragment name/title as key and
     * feature Id as the value in the map
     * Map key: Impact fragment name: example crashDetected
     * Map value: Feature Id of the fragment: example crash_assist_overview
     */
    private fun initCrashAssistOptionCardIdMap() {
        // Filled only once per fragment instance, so the lookup strings are read a single time.
        if (mCrashAssistCardIdMap.isEmpty()) {
            mCrashAssistCardIdMap[CrashAssistOptionCardID.crashDetected.name] =
                    getString(R.string.crash_assist_overview)
            mCrashAssistCardIdMap[CrashAssistOptionCardID.crashAssistRequirements.name] =
                    getString(R.string.crash_assist_card_title_requirements_simple)
            mCrashAssistCardIdMap[CrashAssistOptionCardID.crashSceneTips.name] =
                    getString(R.string.crash_assist_card_title_crash_scene_tips)
        }
    }

    private fun loadCrashAssistOptionCardsIdList(): Array<String> {
        val listOfCardsToDisplay = mutableListOf<String>()

        // initialize the mCrashAssist card Id map
        initCrashAssistOptionCardIdMap()

        // Fetch card order data from mobile configuration
        val crashAssistFragmentListConfigData =
                ConfigUtils.getConfigValue(mActivity.getString(R.string.crash_assist_option_card_list_key), "")!!
        // For example, a value whose second list names crashDetected then crashSceneTips yields
        // those two style names in that order, and crashAssistRequirements is left out.
        if (crashAssistFragmentListConfigData.isNotEmpty()) {
            // Parse the list data as array list of arrays
            val crashAssistFragmentList = Gson().fromJson(
                    crashAssistFragmentListConfigData,
                    ArrayList::class.java
            ) as ArrayList<ArrayList<String>>

            // Check if mobile config data is in proper list format whose size should be two
            // e.g - [[crash_assist],[fragment_title1,fragment_title2]]
            if (crashAssistFragmentList.size == 2) {
                // Check feature toggle value and update the card UI visibility
                val crashAssistFeatureToggleList = crashAssistFragmentList[0]
                if (!crashAssistFeatureToggleList.contains(
                            CrashAssistOptionCardID.crashAssist.toString())) {
                    // Only hides the card; nothing here makes it visible again if a later config
                    // names the crash assist toggle.
                    viewBinding?.crashAssistCard?.visibility = View.GONE
                }

                val crashAssistOptionCardOrder = crashAssistFragmentList[1]
                // Iterate the order of the list fragment title
                for (fragmentTitle in crashAssistOptionCardOrder) {
                    // Check if mCrashAssistCardMap contains fragment title and get its corresponding
                    // feature Id from the map
                    if (mCrashAssistCardIdMap.containsKey(fragmentTitle)) {
                        // Unknown names are skipped and repeated names add the row twice. If no
                        // name matches, the result is empty and the list shows no rows, with no
                        // fallback.
                        mCrashAssistCardIdMap[fragmentTitle]?.run { listOfCardsToDisplay.add(this) }
                    }
                }
            } else {
                // print message in logcat
                CLog.e(tag, "crash assist mobile config format is not correct")
                // return numStyles from string.xml if configurations are not coming properly
                return resources.getStringArray(R.array.crash_assist_items_list)
            }
        } else {
            // return numStyles from string.xml if configurations are not coming properly
            return resources.getStringArray(R.array.crash_assist_items_list)
        }
        return listOfCardsToDisplay.toTypedArray()
    }

    private fun expandListHeight() {
        // get listview
        val list = crashAssistList ?: return
        val listAdapter: ListAdapter = list.adapter ?: return
        val params = list.layoutParams
        list.measure(0, 0)
        // Treats every row as having the height that measure(0, 0) reports. For example, 4 rows
        // with a measured height of 120 px give a list height of 480 px.
        params.height = listAdapter.count * list.measuredHeight
        list.layoutParams = params
    }
}
