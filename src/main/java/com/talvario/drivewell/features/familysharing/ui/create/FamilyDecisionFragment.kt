/*
 * Lets the user either create a family group or go on to join one, and hides both choices when the
 * shared config's disableGroupControls flag is true. Each button logs an analytics event, then
 * collects a flow from the view model on the view lifecycle scope and passes each result to
 * updateWithResult, which navigates or shows a dialog. Separately, the view model's state flow
 * drives the progress bar and error toasts while the view is at least STARTED. The binding exists
 * only between onCreateView and onDestroyView, so configureUI runs after inflation.
 */
package com.talvario.drivewell.features.familysharing.ui.create

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.talvario.drivewell.R
import com.talvario.drivewell.databinding.FragmentFamilyDecisionBinding
import com.talvario.drivewell.features.familysharing.data.model.FamilyDecisionResult
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.dashboard.FamilySharingUiState
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import java.net.UnknownHostException
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import android.content.DialogInterface

@AndroidEntryPoint
class FamilyDecisionFragment : Hilt_FamilyDecisionFragment() {
    private var _binding: FragmentFamilyDecisionBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding: FragmentFamilyDecisionBinding get() = _binding!!

    // Set the title and layout resource
    init {
        // Set in the initializer, so both values are in place before any lifecycle callback runs.
        mLayoutResId = R.layout.fragment_family_decision
        mTitleResId = R.string.mfs_family_decision_title
    }

    private val viewModel: FamilyDecisionViewModel by viewModels()
    private val analyticsScreen: AppAnalyticsScreen = AppAnalyticsScreenDw.FAMILY_CREATE_OR_JOIN

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is created before configureUI, because configureUI reads binding right away.
        _binding = FragmentFamilyDecisionBinding.inflate(inflater, container, false)
        configureUI()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep views alive after its view is destroyed.
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume: the flag is false on pause and true on resume for the same screen.
        analyticsLogger.logAnalytics(analyticsScreen, false)
    }

    override fun onResume() {
        super.onResume()
        analyticsLogger.logAnalytics(analyticsScreen, true)
    }

    private fun acknowledgeDialog(@StringRes title: Int, @StringRes message: Int) {
        acknowledgeDialog(getString(title), getString(message), getString(R.string.modal_ok))
    }

    private fun acknowledgeDialog(title: String, message: String, okText: String) {
        AlertDialog.Builder(mActivity).apply {
            setTitle(title)
            setMessage(message)
            setPositiveButton(okText) { dialog, _ -> dialog.dismiss() }
        }.create().show()
    }

    private fun configureUI() {
        observeState()
        // Read once when the view is set up, so later config changes do not show or hide the
        // buttons. A null config or null flag counts as false, because only true hides them.
        val disableGroupControls = FamilySharingRepo.mFSConfig.value?.disableGroupControls
        binding.butCreateFamily.setOnClickListener {
            analyticsLogger.logEvent(analyticsScreen, AppAnalyticsScreenDw.FAMILY_CREATE_BUTTON_PRESSED)
            // Collection is cancelled when the view is destroyed, so results never reach a
            // released binding.
            viewLifecycleOwner.lifecycleScope.launch {
                // An upstream failure shows a dialog and is logged, then the flow completes; every
                // emitted result goes to updateWithResult.
                viewModel.createGroup(mActivity)
                    .catch { e ->
                        errorAcknowledgeDialog(e, R.string.mfs_family_decision_create_error_msg, R.string.modal_ok)
                        CLog.e(TAG, "Unable to create family", e)
                    }
                    .collect { updateWithResult(it) }
            }
        }
        binding.butJoinGroup.setOnClickListener {
            analyticsLogger.logEvent(analyticsScreen, AppAnalyticsScreenDw.FAMILY_JOIN_BUTTON_PRESSED)
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.joinGroup()
                    .catch {
                            // A join failure is only logged; the user sees no dialog.
                            e -> CLog.e(TAG, "Unable to join family", e)
                    }
                    .collect { updateWithResult(it) }
            }
        }
        // GONE removes the buttons from the layout rather than just disabling them.
        if (disableGroupControls == true) {
            binding.butCreateFamily.visibility = View.GONE
            binding.butJoinGroup.visibility = View.GONE
        }
    }

    @VisibleForTesting
    internal fun errorAcknowledgeDialog(e: Throwable, @StringRes errorMsg: Int, @StringRes ok: Int) {
        // The title depends on the error type. An UnknownHostException, such as a failed host
        // lookup, gives error_unavailable; any other throwable gives error_server_error. The
        // message and button text come from the caller's resources.
        acknowledgeDialog(
            getString(if (e is UnknownHostException) R.string.error_unavailable else R.string.error_server_error),
            getString(errorMsg),
            getString(ok)
        )
    }

    private fun handleLoading(isLoading: Boolean) {
        if (isLoading) {
            binding.loadingProgressBar.visibility = View.VISIBLE
        } else {
            binding.loadingProgressBar.visibility = View.GONE
        }
    }

    private fun handleState(state: FamilySharingUiState) {
        // Only IsLoading and Error cause visible changes; Init and any other state are ignored.
        when (state) {
            is FamilySharingUiState.IsLoading -> handleLoading(state.isLoading)
            is FamilySharingUiState.Init -> {}
            is FamilySharingUiState.Error -> showToast(requireActivity(), state.message)
            else -> {}
        }

    }

    private fun observeState() {
        // Collection pauses below STARTED and restarts on return, so toasts are not shown while
        // the screen is stopped.
        viewModel.mState
            .flowWithLifecycle(
                lifecycle = viewLifecycleOwner.lifecycle,
                minActiveState = Lifecycle.State.STARTED
            )
            .onEach { handleState(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Update UI with our decision
     */
    @VisibleForTesting
    internal fun updateWithResult(result: FamilyDecisionResult) {
        // CREATED opens the details screen and SHOW_JOIN opens join-by-code. ALREADY_JOINED shows
        // a dialog and disables both buttons so neither action can be retried. Any other result
        // does nothing.
        when (result) {
            FamilyDecisionResult.CREATED -> mActivity.showFragment("FamilySharingDetailsFragment")
            FamilyDecisionResult.ALREADY_JOINED -> {
                acknowledgeDialog(R.string.error_server_error, R.string.mfs_family_decision_joined_error_msg)
                binding.butCreateFamily.isEnabled = false // disable ourselves
                binding.butJoinGroup.isEnabled = false
            }
            FamilyDecisionResult.SHOW_JOIN ->
                mActivity.showFragment("FamilyJoinByCodeFragment")

            else -> {}
        }
    }

    companion object {
        /** OK button of the error dialog: closes it. */
        @JvmStatic
        fun onAcknowledgeDialogClick(dialog: DialogInterface, which: Int) {
            // Matches the DialogInterface.OnClickListener signature, so it can serve as a
            // positive-button handler.
            dialog.dismiss()
        }

        const val TAG = "FamilyDecisionFragment"

        @JvmStatic
        fun newInstance() = FamilyDecisionFragment()
    }
}
