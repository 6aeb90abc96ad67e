/*
 * Shows the welcome screen with register and login buttons. Each button logs an analytics event
 * and asks the host activity to show the matching fragment by name. The action bar is hidden while
 * the screen is resumed and shown again in onStop. Screen visibility is logged to analytics as
 * true on resume and false on pause. The view binding exists only between onCreateView and
 * onDestroyView, and outside that window the viewBinding getter throws. Non-release builds also
 * show a version string.
 */
package com.talvario.drivewell.app

import com.talvario.drivewell.R

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.talvario.drivewell.databinding.FragmentWelcomeBinding
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.sdk.CLog

class WelcomeFragment : DwFragment(), View.OnClickListener {

    companion object {
        const val TAG: String = "WelcomeFragment"
        @JvmStatic
        fun newInstance(): WelcomeFragment {
            val ret = WelcomeFragment()
            CLog.v(TAG, "WelcomeFragment newInstance")
            return ret
        }
    }

    private var _viewBinding: FragmentWelcomeBinding? = null
    private var mForceShowVersionString = false
    private val SCREEN = AppAnalyticsScreenDw.WELCOME_SCREEN

    init {
        // Set at construction, before any lifecycle callback runs.
        mLayoutResId = R.layout.fragment_welcome
        mTitleResId = R.string.title_welcome
    }

    override fun onPause() {
        super.onPause()
        CLog.v(Companion.TAG, "onPause()")

        analyticsLogger.logAnalytics(SCREEN, false)
    }

    override fun onResume() {
        super.onResume()
        mActivity.getSupportActionBar()?.hide();

        CLog.v(Companion.TAG, "onResume()")

        // In release mode the version label keeps its layout's visibility unless
        // mForceShowVersionString is true.
        if (!mConfig.isReleaseMode || mForceShowVersionString) {
            val ver = mConfig.prodVersionOrDev

            viewBinding.welcomeVersionTextView.setText(ver)
            viewBinding.welcomeVersionTextView.setVisibility(View.VISIBLE)
        }

        analyticsLogger.logAnalytics(SCREEN, true)
    }

    override fun onStop() {
        super.onStop()
        mActivity.getSupportActionBar()?.show();
    }

    /**
     * Non-null only between onCreateView and onDestroyView; access outside that window throws
     * NullPointerException.
     */
    val viewBinding: FragmentWelcomeBinding
        get() = _viewBinding!!

    /**
     * Handle register or login button click
     */
    override fun onClick(v: View) {
        CLog.v(Companion.TAG, "onClick")
        // Clicks from any view other than the two buttons fall through and do nothing.
        when (v.id) {
            R.id.register -> {

                analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.WELCOME_NEW_USER)

                mActivity.showFragment("RegistrationFragment")
            }
            R.id.login -> {

                analyticsLogger.logEvent(SCREEN, AppAnalyticsScreenDw.WELCOME_RETURNING_USER)

                mActivity.showFragment("LoginRequestPinFragment")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with attachToRoot false because the fragment returns the root view itself.
        _viewBinding = FragmentWelcomeBinding.inflate(inflater, container, false)
        return viewBinding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = viewBinding
        binding.register.setOnClickListener(this)
        binding.login.setOnClickListener(this)
        // make the links in the credits text clickable
        val tv = mFragmentView.findViewById<TextView>(R.id.cmt_credits)
        // Null-checked, so a layout without this TextView leaves the links inert instead of
        // crashing.
        tv?.movementMethod = LinkMovementMethod.getInstance()
    }
}
