/*
 * Shows the onboarding Bluetooth permission screen, requests the runtime Bluetooth permissions on
 * Continue and moves to the step after OnboardingStep.BLUETOOTH. The result callback logs allowed
 * or denied, sets permissionRequested and tries to advance; if advancing is refused, the
 * activity-lifecycle onResume(owner) retries once the flag is set. While the screen is resumed the
 * action bar is hidden, and it is shown again on destroy. Whether the user is a tag user decides
 * both the explanation text and whether BLUETOOTH_SCAN is requested.
 */
package com.talvario.drivewell.app

import androidx.core.text.HtmlCompat

import com.talvario.drivewell.R

import android.Manifest
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.talvario.drivewell.databinding.FragmentOnboardingBluetoothPermissionBinding
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.drivewell.types.OnboardingStep
import com.talvario.drivewell.util.DataCache
import com.talvario.sdk.CLog
import com.talvario.sdk.types.CoreProfile

class OnboardingBluetoothPermissionFragment(
) : DwFragment(), DefaultLifecycleObserver {

    override fun onBackPressed(): Boolean {
        return true
    }

    private val screenAnalyticEvent = AppAnalyticsScreenDw.BLUETOOTH_PERMISSION

    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the fragment is started.
     */
    private val requestPermission =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            onPermissionsResult(permissions)
        }

    private fun onPermissionsResult(permissions: Map<*, *>) {
            // Counted as allowed when at least one permission was granted
            if (permissions.values.any { it == true }) {
                analyticsLogger.logEvent(screenAnalyticEvent, AppAnalyticsScreenDw.BLUETOOTH_PERMISSION_ALLOWED)
            } else {
                analyticsLogger.logEvent(screenAnalyticEvent, AppAnalyticsScreenDw.BLUETOOTH_PERMISSION_DENIED)
            }
            // Set before showNextScreen so that, if navigation is refused now, the next
            // onResume(owner) can retry it.
            permissionRequested = true
            showNextScreen()
    }

    private fun isTagUser(): Boolean {
        // Prefers the account manager from AppModelActivity's model; without it, falls back to the
        // cached CoreProfile, and any null along the way yields false.
        val accountManager = (mActivity as? AppModelActivity?)?.getModel()?.accountManager
        val tagUser: Boolean? = if (accountManager != null) {
            accountManager.isTagUser()
        } else {
            (DataCache.get().currentProfile.value as? CoreProfile?)?.tagUser
        }
        return tagUser ?: false
    }

    private var permissionRequested = false
    /**
     * DefaultLifecycleObserver callback, separate from the fragment's own onResume below; it only
     * advances after a permission result has arrived.
     */
    override fun onResume(owner: LifecycleOwner) {
        if (permissionRequested) {
            showNextScreen()
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view: FragmentOnboardingBluetoothPermissionBinding =
            FragmentOnboardingBluetoothPermissionBinding.inflate(inflater, container, false)
        view.title.typeface = Typeface.DEFAULT_BOLD
        val appName = getString(R.string.app_name)
        view.details.text =
            if (isTagUser()) {
                HtmlCompat.fromHtml(getString(R.string.permission_bluetooth_details_tag, appName), 0)
            } else {
                HtmlCompat.fromHtml(getString(R.string.permission_bluetooth_details, appName), 0)
            }
        view.permissionContinue.setOnClickListener { onButtonClick(this, it) }
        return view.root
    }

    override fun onDestroy() {
        super<DwFragment>.onDestroy()

        // Shows the action bar again after onResume hid it.
        mActivity?.getSupportActionBar()?.show()
    }

    override fun onPause() {
        super<DwFragment>.onPause()

        analyticsLogger.logAnalytics(screenAnalyticEvent, false)
    }

    override fun onResume() {
        super<DwFragment>.onResume()

        mActivity?.getSupportActionBar()?.hide()
        analyticsLogger.logAnalytics(screenAnalyticEvent, true)
    }

    private fun showNextScreen() {
        // When canPerformFGProcess returns false nothing happens, and permissionRequested stays
        // true for a later retry.
        if (!canPerformFGProcess()) return
        // Removing the observer stops further onResume(owner) callbacks from navigating a second
        // time.
        activity?.lifecycle?.removeObserver(this)
        mActivity.showNextOnboardingScreen(mActivity.getNextOnboardingStep(OnboardingStep.BLUETOOTH))
    }

    companion object {
        const val TAG = "OnboardingBluetoothPermissionFragment"

        @JvmStatic
        fun onPermissionsResult(fragment: OnboardingBluetoothPermissionFragment, permissions: Map<*, *>) =
            fragment.onPermissionsResult(permissions)

        /** Continue button, for ViewClickDispatcher: asks for the Bluetooth permissions (API 31 and later). */
        @JvmStatic
        fun onButtonClick(fragment: OnboardingBluetoothPermissionFragment, view: View) = with(fragment) {
            // Below API 31 the click neither requests permissions nor navigates.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { // S is 31
                analyticsLogger.logEvent(
                    screenAnalyticEvent,
                    AppAnalyticsScreenDw.BLUETOOTH_PERMISSION_REQUESTED
                )
                // BLUETOOTH_SCAN is only requested for tag users or when the resource flag is set
                requestPermission.launch(
                    if (isTagUser() || resources.getBoolean(R.bool.omit_obdii_feature)) {
                        arrayOf(
                            Manifest.permission.BLUETOOTH_CONNECT,
                            Manifest.permission.BLUETOOTH_SCAN
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.BLUETOOTH_CONNECT
                        )
                    },
                )
            }
        }

        @JvmStatic
        fun newInstance() = OnboardingBluetoothPermissionFragment().apply {
            CLog.v(Companion.TAG, "OnboardingBluetoothPermissionFragment newInstance")
        }
    }
}
