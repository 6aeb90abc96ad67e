/*
 * Shows static crash assist information with a button that opens the crash requirements screen.
 * The layout and title are set in onCreate for the base class to use. Resuming registers the
 * fragment with the activity, enables Up navigation and logs the screen as shown; pausing logs it
 * as hidden.
 */
package com.talvario.drivewell.app

import android.os.Bundle
import android.view.View
import com.talvario.drivewell.R
import com.talvario.drivewell.types.AppAnalyticsScreenDw

class CrashAssistInfoFragment : DwFragment() {

    companion object {
        const val TAG: String = "CrashAssistInfoFragment"
        val SCREEN = AppAnalyticsScreenDw.CRASH_ASSIST_INFO


        /** Requirements button, for ViewClickDispatcher. */
        @JvmStatic
        fun onButtonClick(fragment: CrashAssistInfoFragment, view: View) {
            fragment.mActivity.showFragment("CrashRequirementsFragment")
        }

        @JvmStatic
        fun newInstance(): CrashAssistInfoFragment {
            return CrashAssistInfoFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutResId = R.layout.fragment_crash_assist_info
        mTitleResId = R.string.crash_assist_info_title
    }

    override fun onPause() {
        super.onPause()
        // Paired with the true logged in onResume, so each visible period is bracketed by a start
        // and an end event.
        analyticsLogger.logAnalytics(SCREEN, false)
    }

    override fun onResume() {
        super.onResume()
        setFragmentTitle(mTitleResId)
        mActivity.setCurrentFragment(this)
        mActivity.setDisplayHomeAsUpEnabled(true)
        analyticsLogger.logAnalytics(SCREEN, true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Relies on the base class having built mFragmentView from the mLayoutResId set in
        // onCreate, and on that layout containing the button.
        mFragmentView.findViewById<View>(R.id.crash_assist_requirements_button).setOnClickListener {
            mActivity.showFragment(
                "CrashRequirementsFragment"
            )
        }
    }

}
