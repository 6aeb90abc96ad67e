/*
 * Screen that starts and stops a manual trip through ExternalTripManager. Starting switches
 * mConfig's active drive detector to an external type based on the current one, and a successful
 * start saves "1" or "0" in ManualRecordDataStore. Stopping reads that saved value back to restore
 * TAG or PHONE_ONLY. Both paths show a progress group first, and the trip callbacks report through
 * updateText, which sets the status label or shows a toast and then hides the progress.
 * onViewCreated must assign the trip manager, store and config before either button can work.
 */
package com.talvario.drivewell.features.manualTripRecording.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.LifecycleOwner
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwFragment
import com.talvario.drivewell.databinding.FragmentManualRecordNewBinding
import com.talvario.drivewell.features.manualTripRecording.data.ManualRecordDataStore
import com.talvario.sdk.AppConfiguration
import com.talvario.sdk.CLog
import com.talvario.sdk.CmtService
import com.talvario.sdk.ExternalTripManager
import com.talvario.sdk.types.DriveDetectorType
import com.talvario.sdk.types.ExternalTripCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ManualRecordFragmentNew : DwFragment() {
    companion object {
        const val TAG = "ManualRecordFragment"

        @JvmStatic
        fun newInstance(): ManualRecordFragmentNew {
            CLog.v(TAG, "ManualRecordFragment newInstance")
            return ManualRecordFragmentNew()
        }

        /** Start button, for ManualRecordClickListener. */
        @JvmStatic
        fun onStartButtonClick(fragment: ManualRecordFragmentNew, view: View) {
            fragment.startTripRecording()
        }

        /** Stop button, for ManualRecordClickListener. */
        @JvmStatic
        fun onStopButtonClick(fragment: ManualRecordFragmentNew, view: View) {
            fragment.stopTripRecording()
        }
    }

    private var _binding: FragmentManualRecordNewBinding? = null
    /**
     * Throws when read while _binding is null, which is before onCreateView or after onDestroy
     * clears it. The callbacks call isAdded before touching it.
     */
    private val binding: FragmentManualRecordNewBinding
        get() = _binding!!
    private lateinit var externalTripManager: ExternalTripManager
    /**
     * Assigned in onViewCreated, and every start and stop path reads it.
     */
    lateinit var manualRecordDataStore: ManualRecordDataStore

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mLayoutResId = R.layout.fragment_manual_record_new

        mTitleResId = R.string.setting_manual_record
    }

    /**
     * The default hides the group. Each action passes true at its start, and updateText passes
     * false when a result arrives.
     */
    private fun displayProgress(visible: Boolean = false) {
        binding.progressGroup.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun stopTripRecording() {
        displayProgress(true)
        CLog.v(TAG, "stopTripButton clicked")
        externalTripManager.stopTrip(object : ExternalTripCallback {
            override fun onSuccess() {
                // Skips the binding and resources work when the fragment is no longer attached.
                if (isAdded()) {
                    CLog.v(TAG, "Stopping mock drive recording")

                    updateText(
                        binding.manualTripRecordingValue,
                        resources.getString(R.string.manual_recording_status_false)
                    )
                }
            }

            override fun onError(error: String) {
                // A null view makes updateText show a toast, which also clears the progress.
                updateText(null, "There was an error stopping a trip: $error")
            }
        })
        // This is called right after stopTrip is requested, whether or not the stop later
        // succeeds.
        updateDriveConfig()
    }

    // Restores the drive detector that was active before the manual trip started
    private fun updateDriveConfig() {
        // Runs without waiting for the stored value; called after stopTrip has read the external
        // detector into its request.
        CoroutineScope(Dispatchers.IO).launch {
            // "1" restores TAG. Any other value, including the default "0", restores PHONE_ONLY.
            val driveType = manualRecordDataStore.getDriveType()
            if (driveType == "1") {
                mConfig.activeDriveDetector = DriveDetectorType.TAG
            } else {
                mConfig.activeDriveDetector = DriveDetectorType.PHONE_ONLY
            }
        }
    }

    private fun startTripRecording() {
        displayProgress(true)
        val driveType: String
        // The detector is switched before startTrip is called and is reverted if the start
        // fails.
        val priorDetector = mConfig.activeDriveDetector
        // For example, TAG becomes EXTERNAL_WITH_TAG and saves "1", while PHONE_ONLY or any other
        // detector becomes EXTERNAL_ONLY and saves "0".
        if (mConfig.activeDriveDetector == DriveDetectorType.TAG) {
            driveType = "1"
            mConfig.activeDriveDetector = DriveDetectorType.EXTERNAL_WITH_TAG
        } else {
            driveType = "0"
            mConfig.activeDriveDetector = DriveDetectorType.EXTERNAL_ONLY
        }

        CLog.v(TAG, "startTripButton clicked")
        externalTripManager.startTrip(null, object : ExternalTripCallback {
            override fun onSuccess() {
                if (isAdded()) {
                    CLog.v(TAG, "Starting mock drive recording")

                    // The value is saved only after a successful start, so a failed start leaves
                    // the previously saved value in place.
                    CoroutineScope(Dispatchers.IO).launch {
                        manualRecordDataStore.updateDriveTypePreferencePreference(driveType)
                    }

                    updateText(
                        binding.manualTripRecordingValue,
                        resources.getString(R.string.manual_recording_status_true)
                    )
                }
            }

            override fun onError(error: String) {
                mConfig.activeDriveDetector = priorDetector
                updateText(null, "There was an error starting a trip: $error")
            }
        })
    }

    private fun updateText(textView: AppCompatTextView?, text: String) {
        // A detached fragment has no view to update, so nothing is posted.
        if (isAdded() == false) {
            return
        }

        // Runs the view write or toast on the UI thread through the activity, so callers on any
        // thread can use this method.
        mActivity.runOnUiThread {
            if (textView != null) {
                textView.text = text
            } else {
                Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
            }

            // The progress is hidden after both success and error results.
            displayProgress(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The parent is passed only for layout parameters and is not attached. The container
        // attaches the returned root.
        _binding = FragmentManualRecordNewBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Any binding access after this point throws until the view is created again.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These assignments must happen before the click listeners below can run, because both
        // handlers read them.
        externalTripManager = ExternalTripManager.get(requireContext())
        manualRecordDataStore = ManualRecordDataStore.get(requireContext())

        mConfig = AppConfiguration.getConfiguration(requireContext())
        binding.manualStartTripRecording.setOnClickListener { startTripRecording() }
        binding.manualStopTripRecording.setOnClickListener { stopTripRecording() }

        // The initial label comes from the SDK's live drive state, not from the saved drive type.
        binding.manualTripRecordingValue.text =
            if (CmtService.isInDrive()) resources.getString(R.string.manual_recording_status_true) else resources.getString(
                R.string.manual_recording_status_false
            )
    }
}
