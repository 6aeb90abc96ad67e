/*
 * Builds the tab titles, unselected icons, selected icons and fragment names that describe the
 * app's tabs, one entry per tab position. getConfig first clears the lists. It then reads a JSON
 * string array of tab keys from ConfigUtils; if that value is non-empty, each known key appends
 * one entry to every list in config order, and otherwise the lists come from resource arrays. The
 * companion keeps one shared instance that get creates lazily and refreshConfig rebuilds in place,
 * so lists already handed out by the getters change on refresh.
 */
package com.talvario.drivewell.types

import android.content.Context
import android.content.res.TypedArray
import com.talvario.drivewell.R
import com.talvario.drivewell.util.ConfigUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class TabOrderConfig constructor(context: Context) {

    /**
     * In the config path, index i of this list and of the three below describes the same tab.
     */
    private val titlesArrayList = arrayListOf<String>()
    private val iconsArrayList = arrayListOf<Int>()
    private val selectedIconsArrayList = arrayListOf<Int>()
    private val fragmentsArrayList = arrayListOf<String>()
    /**
     * This is assigned only when the config string is non-empty, and setConfigValues reads it, so
     * it must run after that assignment.
     */
    private lateinit var tabOrderArray : ArrayList<String>

    init {
        getConfig(context)
    }

    /**
     * Copies each resource id of the typed array in order, and an entry that holds no resource
     * yields -1.
     */
    private fun populateTabIcons(arrayList: ArrayList<Int>, iconsResourceId: TypedArray) {
        for (i in 0 until iconsResourceId.length()) {
            arrayList.add(iconsResourceId.getResourceId(i, -1))
        }
    }

    /**
     * The lists are cleared in place rather than replaced, so references returned by the getters
     * remain the same objects and see the rebuilt contents.
     */
    private fun resetVariables() {
        titlesArrayList.clear()
        iconsArrayList.clear()
        selectedIconsArrayList.clear()
        fragmentsArrayList.clear()
    }

    /**
     * This fallback runs when no tab order is configured: titles and fragment names come from
     * string arrays, and icons come from typed arrays of drawable ids.
     */
    private fun setDefaultValues(context: Context) {
        titlesArrayList.addAll(context.resources.getStringArray(R.array.tabs_array))
        fragmentsArrayList.addAll(context.resources.getStringArray(R.array.fragments_array))
        populateTabIcons(iconsArrayList, context.resources.obtainTypedArray(R.array.icons_tab_unselected_tint))
        populateTabIcons(selectedIconsArrayList, context.resources.obtainTypedArray(R.array.icons_tab_selected_tint))
    }

    private fun setConfigValues(context: Context) {
        // Keys are handled in config order, so ["profile","dashboard"] puts Profile at index 0 and
        // Dashboard at index 1. A key not matched below adds nothing, and a repeated key adds a
        // second identical tab.
        for (tabOrder in tabOrderArray) {
            when (tabOrder) {
                "dashboard" ->  {
                    titlesArrayList.add(context.resources.getString(R.string.dashboard))
                    iconsArrayList.add(R.drawable.icon_dash)
                    selectedIconsArrayList.add(R.drawable.icon_dash_selected)
                    fragmentsArrayList.add("DashboardFragment")
                }
                "triplist" -> {
                    titlesArrayList.add(context.resources.getString(R.string.trips_list_title))
                    iconsArrayList.add(R.drawable.trip_list_icon)
                    selectedIconsArrayList.add(R.drawable.trip_list_icon_selected)
                    fragmentsArrayList.add("TripListFragment")
                }
                "leaderboard" -> {
                    titlesArrayList.add(context.resources.getString(R.string.leaderboards))
                    iconsArrayList.add(R.drawable.icon_leaderboard)
                    selectedIconsArrayList.add(R.drawable.icon_leaderboard_selected)
                    fragmentsArrayList.add("VariableLeaderboardFragment")
                }
                "crashAssist" -> {
                    titlesArrayList.add(context.resources.getString(R.string.crash_assist))
                    iconsArrayList.add(R.drawable.helpdesk_icon)
                    selectedIconsArrayList.add(R.drawable.helpdesk_icon_selected)
                    fragmentsArrayList.add("CrashAssistFragment")
                }
                "profile" -> {
                    titlesArrayList.add(context.resources.getString(R.string.profile))
                    iconsArrayList.add(R.drawable.icon_profile)
                    selectedIconsArrayList.add(R.drawable.icon_profile_selected)
                    fragmentsArrayList.add("ProfileFragment")
                }
                "more" -> {
                    titlesArrayList.add(context.resources.getString(R.string.more))
                    iconsArrayList.add(R.drawable.icon_more)
                    selectedIconsArrayList.add(R.drawable.icon_more_selected)
                    fragmentsArrayList.add("MoreFragment")
                }
            }
        }
    }

    fun getConfig(context: Context) {
        // With an empty default, a missing key leads to the resource-array path.
        val tabOrderConfig = ConfigUtils.getConfigValue(context.resources.getString(R.string.key_mobile_tab_order),"")
        // Clearing before either branch stops a refresh from appending to the previous tabs.
        resetVariables()
        if (tabOrderConfig.isNotEmpty()) {
            // Parses a JSON array of strings such as ["dashboard","more"]. Text that is not valid
            // JSON makes Gson throw after the reset, so the lists stay empty.
            tabOrderArray = Gson().fromJson(tabOrderConfig,(object : TypeToken<ArrayList<String>>() {}.type))
            setConfigValues(context)
        } else {
            setDefaultValues(context)
        }
    }

    /**
     * This getter and the three below return the internal lists themselves, which a later
     * getConfig or refreshConfig clears and refills.
     */
    fun getTabTitles () : ArrayList<String> {
        return titlesArrayList
    }

    fun getIcons () : ArrayList<Int> {
        return iconsArrayList
    }

    fun getSelectedIcons () : ArrayList<Int> {
        return selectedIconsArrayList
    }

    fun getFragments () : ArrayList<String> {
        return fragmentsArrayList
    }

    // TODO: Evaluate the usages of this method. This isn't thread-safe.
    fun refreshConfig(context: Context) {
        // This reads the companion's shared instance, not necessarily this object, and does
        // nothing if get has never been called.
        tabOrderConfig?.getConfig(context)
    }

    companion object {
        /**
         * Created on the first call to get, and later calls ignore their context argument.
         */
        private var tabOrderConfig: TabOrderConfig? = null

        /**
         * Builds the instance with the context of the first call, then returns that same instance
         * every time.
         */
        @JvmStatic
        fun get(context: Context): TabOrderConfig {
            if (tabOrderConfig == null)
                tabOrderConfig = TabOrderConfig(context)
            return tabOrderConfig!!
        }
    }
}
