/*
 * Lets the user type an invitation code and join a family sharing group. The view binding is
 * created in onCreateView and released in onDestroyView. In between, configureUI wires a text
 * watcher and the join button, whose click goes through onViewClicked to joinGroup. joinGroup
 * collects the view model's result flow in the view lifecycle scope and maps each
 * FamilyDecisionResult, or the view model's errorResponse string, onto navigation or an
 * acknowledgement dialog. mJoinPossibleP is shared state between the watcher and the result
 * handler: once it is false, typing no longer enables the button.
 */
package com.talvario.drivewell.features.familysharing.ui.join

import android.app.AlertDialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.talvario.drivewell.R
import com.talvario.drivewell.databinding.FragmentJoinByCodeBinding
import com.talvario.drivewell.features.familysharing.data.model.FamilyDecisionResult
import com.talvario.drivewell.types.AppAnalyticsScreenDw
import com.talvario.sdk.CLog
import com.talvario.sdk.types.AppAnalyticsScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.net.UnknownHostException
import android.content.DialogInterface

@AndroidEntryPoint
class FamilyJoinByCodeFragment:Hilt_FamilyJoinByCodeFragment() {
    //region Definitions
    companion object {
        /** OK button of the join error dialog: closes it. */
        @JvmStatic
        fun onDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** Click entry point of the join button (also used by AccountDeletionClickRouter). */
        @JvmStatic
        fun onViewClicked(fragment: FamilyJoinByCodeFragment, view: View) {
            fragment.joinGroup(view)
        }

        const val TAG = "FamilyJoinByCodeFragment"
        @JvmStatic
        fun newInstance(): FamilyJoinByCodeFragment {
            return FamilyJoinByCodeFragment()
        }
    }
    //endregion

    //region Variable Definitions
    private var _binding: FragmentJoinByCodeBinding? = null
    /**
     * The !! makes any access before onCreateView or after onDestroyView throw a
     * NullPointerException, so use it only while the view exists.
     */
    val binding: FragmentJoinByCodeBinding
        get() = _binding!!
    /**
     * viewModels() scopes the view model to this fragment, so it is kept across configuration
     * changes of this fragment.
     */
    val viewModel: FamilyJoinViewModel by viewModels()
    private val analyticsScreen: AppAnalyticsScreen = AppAnalyticsScreenDw.FAMILY_JOIN_BY_CODE
    /**
     * Starts true, and within this class it is only set false, on an ALREADY_JOINED result. After
     * that the text watcher keeps the button disabled whatever is typed.
     */
    var mJoinPossibleP = true
    //endregion

    //region Initialization
    init {
        // Assigned in init so both resource ids are set during construction, before any lifecycle
        // callback runs.
        mLayoutResId = R.layout.fragment_join_by_code
        mTitleResId = R.string.title_fragment_join_by_code
    }
    //endregion

    //region Lifecycle
    override fun onResume() {
        super.onResume()
        // Logged with true here and false in onPause, so each visible span of the screen is
        // bracketed by a pair of events.
        analyticsLogger.logAnalytics(analyticsScreen, true)
    }

    override fun onPause() {
        super.onPause()
        analyticsLogger.logAnalytics(analyticsScreen, false)
    }
    //endregion

    //region User Interface
    fun configureUI() {
        binding.butJoinGroup.isEnabled = true
        binding.editInvitationCode.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(chars: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(chars: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only if joining is still possible and the text has a
                // non-space character. For example "AB12" enables it, while "   " or an empty
                // field keeps it off.
                binding.butJoinGroup.isEnabled = (mJoinPossibleP && !chars.isNullOrBlank())
            }
            override fun afterTextChanged(chars: Editable?) {}
        })

        binding.butJoinGroup.apply {
            // The button starts disabled, because the field is empty until the user types and the
            // watcher re-evaluates it.
            isEnabled = false
            setOnClickListener { onViewClicked(this@FamilyJoinByCodeFragment, it) }
        }
    }

    /** The join button's click: turns the button off, sends the code and reacts to the result. */
    private fun joinGroup(button: View) {
        button.apply {
                // Turned off so the same code can't be sent again while the request runs. It is
                // turned back on by the catch block or by the first emitted result.
                setEnabled(false)
                // Launching in the view lifecycle scope ties the collection to the view, so it
                // stops when the view is destroyed.
                viewLifecycleOwner.lifecycleScope.launch {
                    viewModel.joinGroup(binding.editInvitationCode.text.toString())
                        .catch { exception ->
                            errorAcknowledgeDialog(exception,R.string.error_join_group,R.string.OK)
                            // Runs only for exceptions from the flow. The dialog title depends on
                            // the exception type, and the button is re-enabled so the user can
                            // retry.
                            CLog.e(TAG, "Failed to join group", exception)
                            binding.butJoinGroup.isEnabled = true
                        }
                        .collect {
                            // Each result first re-enables the button. Only ALREADY_JOINED turns
                            // it back off and blocks later enabling through mJoinPossibleP.
                            binding.butJoinGroup.isEnabled = true
                            when (it) {
                                FamilyDecisionResult.SHOW_JOIN -> {
                                    binding.butJoinGroup.isEnabled = true
                                }
                                FamilyDecisionResult.JOINED -> {
                                    // Navigates by fragment name through the hosting activity once
                                    // the join succeeds.
                                    mActivity.showFragment("FamilySharingDetailsFragment")
                                }
                                FamilyDecisionResult.ALREADY_JOINED -> {
                                    acknowledgeDialog(R.string.FSErrorCantJoinAnotherGroup,R.string.FSErrorAlreadyInFamilySharingGroup)
                                    mJoinPossibleP = false
                                    binding.butJoinGroup.isEnabled = false
                                }
                                FamilyDecisionResult.ERROR -> {
                                    // The ERROR result carries no detail, so the reason is read
                                    // from the view model's errorResponse string. VALIDATION_ERROR
                                    // and INVALID_INVITATION_CODE share one message.
                                    when (viewModel.errorResponse) {

                                      "DUPLICATE_INVITATION" -> {
                                          acknowledgeDialog(getString(R.string.FSErrorDuplicateInviteTitle), getString(R.string.FSErrorDuplicateInvite), getString(R.string.OK))
                                      }

                                      "VALIDATION_ERROR" ,"INVALID_INVITATION_CODE"-> {
                                          acknowledgeDialog(getString(R.string.FSErrorInvalidInvitationCodeTitle), getString(R.string.FSErrorInvalidInvitationCode), getString(R.string.OK))
                                      }

                                      "INVITATION_CODE_EXPIRED" -> {
                                          acknowledgeDialog(getString(R.string.FSErrorExpiredCodeTitle), getString(R.string.FSErrorExpiredCode), getString(R.string.OK))
                                      }

                                      "INVITATION_CODE_LIMIT_EXCEEDED" -> {
                                          acknowledgeDialog(getString(R.string.FSErrorCodeLimitExceededTitle), getString(R.string.FSErrorCodeLimitExceeded), getString(R.string.OK))
                                      }

                                      else -> {
                                          // Any unlisted value is put into the message as is, for
                                          // example "unable to join SOME_CODE".
                                          acknowledgeDialog(getString(R.string.FSErrorCantJoinAnotherGroup), "unable to join ${viewModel.errorResponse}", getString(R.string.OK))
                                      }
                                    }
                                }
                                else -> {}
                            }
                        }
                }
        }
    }
    //endregion

    //region Helpers
    fun errorAcknowledgeDialog(e: Throwable, id: Int, okButtonId: Int) {
        // An UnknownHostException gets the network error title, and any other throwable gets the
        // generic join title. The message always comes from the id parameter.
        val title = when (e) {
            is UnknownHostException -> R.string.ErrorTitleNetwork
            else -> R.string.FSErrorCantJoinAnotherGroup
        }
        acknowledgeDialog(getString(title), getString(id), getString(okButtonId))
    }

    /**
     * Resolves both resource ids and always uses the OK string for the button.
     */
    fun acknowledgeDialog(id: Int, messageId: Int) {
        acknowledgeDialog(getString(id), getString(messageId), getString(R.string.OK))
    }


   fun acknowledgeDialog(title: String, message: String, okButton: String) {
        // Each call builds and shows a new dialog on mActivity. Earlier dialogs are not tracked or
        // dismissed.
        AlertDialog.Builder(mActivity).apply {
            setTitle(title)
            setMessage(message)
            // accept it, so dismiss
            setPositiveButton(okButton) { di, _ -> di.dismiss() }
        }.create().show()
    }
    //endregion

    //region View
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Passing false for the attach flag leaves adding the root view to the fragment manager.
        // configureUI runs before the view is returned, so the listeners are in place when it
        // appears.
        _binding = FragmentJoinByCodeBinding.inflate(inflater, container, false)
        configureUI()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops the view references held by this fragment. From here the
        // binding getter throws until the next onCreateView.
        _binding = null
    }
    //endregion
}
