/*
 * Shows a screen where the user shares a family-sharing invitation code. On every start,
 * configureUI shows the invite layout, disables the send button and collects the view model's
 * invite-code flow. Each emitted code goes to setInviteCodeUI, which enables the button, shows the
 * code, collects the family group into handleGroup and sets a click listener that sends a
 * plain-text share intent. handleGroup writes expiry and remaining-usage info, using defaults when
 * the group is missing. The binding is created in onCreateView and must exist before onStart runs.
 */
package com.talvario.drivewell.features.familysharing.ui.invite

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.talvario.drivewell.R
import com.talvario.drivewell.databinding.FragmentInviteMemberBinding
import com.talvario.drivewell.features.familysharing.data.model.Groups
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.util.ConfigUtils
import com.talvario.drivewell.util.getColorHEXString
import com.talvario.sdk.CLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

/**
 * The [FamilyInviteNewMembersFragment] lets the user share a family-sharing invitation code with new members.
 * The UI is configured in onStart().
 */
@AndroidEntryPoint
class FamilyInviteNewMembersFragment : Hilt_FamilyInviteNewMembersFragment() {

    private var _binding: FragmentInviteMemberBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in configureUI; it stays disabled until an invite code arrives, and an error in the
     * code flow disables it again.
     */
    var mSendButton: Button? = null
    /**
     * Initializing [viewModel]
     */
    private val viewModel by viewModels<FamilyInviteNewMembersViewModel>()

    /**
     * Sets the layout and title resource fields, which are not declared in this class.
     */
    init {
        mLayoutResId = R.layout.fragment_invite_member
        mTitleResId = 2131887223
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen collects the invite code again and
        // replaces the click listener.
        configureUI()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentInviteMemberBinding.inflate(inflater, container, false)
        return binding.root
    }
    /**
     * Sets up the invite screen and starts loading the invitation code.
     */

    fun configureUI() {
        val contextSelf = mActivity.getString(R.string.family_sharing_context_self)
        binding.layoutInviteByCodeFullScreen.root.visibility = View.VISIBLE
        mSendButton = binding.layoutInviteByCodeFullScreen.butShareSendCode
        mSendButton?.isEnabled = false
        binding.layoutInviteByCodeFullScreen.txtInviteMembersHeader.text = String.format(
            Locale.getDefault(),
            getString(R.string.family_sharing_invite_link_info), contextSelf
        )

        // The coroutine is bound to the fragment's lifecycle scope, so it is cancelled when the
        // fragment is destroyed.
        lifecycleScope.launch {
            // catch handles upstream errors only: it logs them, shows a toast and keeps the button
            // disabled so no code is shared.
            viewModel.getInviteCode().catch {
                CLog.e(TAG, "family sharing Invite code error msg :${it.message}")
                mActivity.toast(TAG, mActivity.getString(R.string.family_sharing_share_code_error_msg), Toast.LENGTH_SHORT)
                mSendButton?.isEnabled = false
            }.collect { inviteCode ->
                setInviteCodeUI(inviteCode)
            }
        }
    }
    /**
     * Shows the invitation code, loads the group details and shares the code when send is clicked.
     */
    fun setInviteCodeUI(inviteCode: String) {
        mSendButton?.isEnabled = true
        binding.layoutInviteByCodeFullScreen.txtInvitationCode.text = inviteCode
        // Loading the group runs in its own coroutine, so its failure is only logged and the info
        // text keeps its earlier content.
        lifecycleScope.launch {
            viewModel.getFamilyGroup()
                .catch { e ->
                    CLog.e(TAG, "Unable to get family group", e)
                }
                .collect { familyGroup: Groups.Group? ->
                    handleGroup(familyGroup)
                }
        }

        mSendButton?.setOnClickListener {
            val shareIntent = Intent(Intent.ACTION_SEND)
            // run yields the admin's username, or the self-context string plus another resource
            // string when the admin has no username. If the member list is null or empty, the
            // details screen is shown and the click returns without sharing.
            val familySharingOwnerName = run {
                val members = FamilySharingRepo.mMemberProfile.value
                if (members != null && members.isNotEmpty()) {
                    val familyAdminMember = FamilyUtils.INSTANCE.getAdminProfile(FamilySharingRepo.mMemberProfile.value)
                    val accountName = familyAdminMember?.appUsersObj?.username
                        ?: (mActivity.resources.getString(R.string.family_sharing_context_self) + " " +
                                mActivity.resources.getString(2131888530))
                    accountName
                } else {
                    mActivity.showFragment("FamilySharingDetailsFragment")
                    return@setOnClickListener//Click action not required
                }
            }

            // Format arguments in order: owner name, self-context string, invite code.
            val body : String = mActivity.getString(
                R.string.family_sharing_invite_family_member_body,
                familySharingOwnerName,
                mActivity.resources.getString(R.string.family_sharing_context_self),
                inviteCode
            )

            shareIntent.putExtra(Intent.EXTRA_TEXT, body)
            shareIntent.type = "text/plain"
            mActivity.startActivity(shareIntent)

        }
    }

    fun handleGroup(familyGroup: Groups.Group?) {
        // Fallback expiry of now plus 168 hours (seven days), used only when the group or its
        // expiration date is null; for example, Monday 10:00 gives the next Monday 10:00.
        val calendar: Calendar = Calendar.getInstance()
        calendar.add(Calendar.HOUR_OF_DAY, 168)  //7 Days expiry
        val invitationCodeExpiryDate = familyGroup?.invitationCodeExpirationDate ?: calendar.time
        // A missing group or count shows 0 remaining uses.
        val invitationUsageCountLeft = familyGroup?.invitationCodeUsageCountLeft ?: 0
        val formatterUpdated = if (ConfigUtils.isISOFormatEnabled(mActivity.applicationContext,true)){
            mActivity.getString(R.string.family_sharing_dialog_invitation_info, invitationCodeExpiryDate)
        } else {
            mActivity.getString(R.string.family_sharing_dialog_invitation_info_with_time_zone, invitationCodeExpiryDate)
        }

        // Exactly one remaining use picks the single-use message; any other count, including 0,
        // goes into the counted message.
        val usageCount = when (invitationUsageCountLeft) {
            1 -> mActivity.getString(R.string.family_sharing_dialog_usage_info_message)
            else -> mActivity.getString(R.string.family_sharing_dialog_usage_info_time, invitationUsageCountLeft)
        }
        // The template takes a hex colour string, the expiry text and the usage text, and the
        // result is parsed as HTML with flags 0.
        val textContent = mActivity.getString(R.string.family_sharing_invitation_confirmation_dialog)
        binding.layoutInviteByCodeFullScreen.txtInvitationInfo.text =
            Html.fromHtml(String.format(textContent, mActivity.resources.getColor(R.color.grey_dark).getColorHEXString(false), formatterUpdated, usageCount), 0)
    }

    companion object {
        /**
         * Used as the tag for both log lines and toasts.
         */
        const val TAG: String = "FamilyInviteNewMembersFragment"
        @JvmStatic
        fun newInstance() = FamilyInviteNewMembersFragment()
    }
}
