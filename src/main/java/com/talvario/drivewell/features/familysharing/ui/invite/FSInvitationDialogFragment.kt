/*
 * Shows a dialog that asks the user to accept or ignore a pending family-group invitation, built
 * from values already held in FamilySharingRepo. onCreateView inflates the binding, then
 * onViewCreated fills the greeting, avatar and buttons from the first member profile and the first
 * group's name. The join and ignore buttons go through the companion's static handlers, which
 * collect the view model's accept or reject flow inside the view's lifecycle scope.
 * handleInvitationResult turns the returned string into a toast and then closes the dialog.
 */
package com.talvario.drivewell.features.familysharing.ui.invite

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.talvario.drivewell.R
import com.talvario.drivewell.app.DwApp
import com.talvario.drivewell.databinding.FragmentFamilyInvitationBinding
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile
import com.talvario.drivewell.features.familysharing.data.model.MembershipStatus
import com.talvario.drivewell.features.familysharing.data.model.UserGroups
import com.talvario.drivewell.features.familysharing.domain.repo.FamilySharingRepo
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils
import com.talvario.drivewell.util.getColorHEXString
import com.talvario.sdk.CLog
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Hilt injects the view model's dependencies through the generated Hilt_ base class, so the
 * fragment must be attached to a Hilt-enabled activity.
 */
@AndroidEntryPoint
class FSInvitationDialogFragment : Hilt_FSInvitationDialogFragment(),
    DialogInterface.OnDismissListener {

    private var _viewBinding: FragmentFamilyInvitationBinding? = null
    /**
     * Non-null accessor for the binding; it throws if read before onCreateView has assigned
     * _viewBinding.
     */
    private val viewBinding get() = _viewBinding!!
    /**
     * Set in onCreate from the host activity and dereferenced with !! when strings and colors are
     * read, so the host must be a DwApp.
     */
    var mActivity: DwApp? = null
    var mStyle = DialogFragment.STYLE_NORMAL
    var mTheme = R.style.Theme_DialogAnimation_EntryEliteLayout
    var mFragmentTitle = R.string.family_invite_fs

    var mLayoutId = R.layout.fragment_family_invite

    val invitationUser = ArrayList<UserGroups.UserGroup>()

    private val viewModel: FamilyInviteNewMembersViewModel by viewModels()

    /**
     * Property initializers run in declaration order before this block, so setStyle receives the
     * mStyle and mTheme values declared above.
     */
    init {
        setStyle(mStyle, mTheme)
    }

    companion object {
        const val TAG = "FSInvitationDialogFragment"
        const val INVITATIONS_BUNDLE_KEY: String = "INVITATIONS"

        @JvmStatic
        fun newInstance(): FSInvitationDialogFragment {
            val fSInvitationDialogFragment = FSInvitationDialogFragment()
            CLog.v(TAG, "FSInvitationDialogFragment newInstance")
            return fSInvitationDialogFragment
        }

        @JvmStatic
        fun onJoinGroupClick(
            fragment: FSInvitationDialogFragment,
            memberProfile: MemberProfile,
            na: View
        ) {
            // Using the view lifecycle scope cancels the collection once the dialog's view is
            // destroyed, so it must only be called after onCreateView.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                // If the upstream flow fails, catch dismisses the dialog and ends the flow without
                // emitting, so no toast is shown on that path.
                val result = fragment.viewModel.acceptInvitations(memberProfile).catch {
                    fragment.dismiss()
                }
                result.collect {
                    handleInvitationResult(fragment, it, R.string.invite_accept_toast)
                }
            }
        }

        @JvmStatic
        fun onIgnoreInvitationClick(
            fragment: FSInvitationDialogFragment,
            memberProfile: MemberProfile,
            na: View
        ) {
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                val result = fragment.viewModel.rejectInvitations(memberProfile).catch {
                    fragment.dismiss()
                }

                result.collect {
                    handleInvitationResult(fragment, it, R.string.invite_decline_toast)
                }
            }
        }

        // Static entry point used by InvitationClickListener: the join button
        @JvmStatic
        fun onPrimaryClick(fragment: FSInvitationDialogFragment, memberProfile: MemberProfile, view: View) =
            onJoinGroupClick(fragment, memberProfile, view)

        // Static entry point used by InvitationClickListener: the ignore button
        @JvmStatic
        fun onSecondaryClick(fragment: FSInvitationDialogFragment, memberProfile: MemberProfile, view: View) =
            onIgnoreInvitationClick(fragment, memberProfile, view)

        /**
         * Both branches show a long toast and then dismiss, so any result, success or not, closes
         * the dialog.
         */
        private fun handleInvitationResult(
            fragment: FSInvitationDialogFragment,
            result: String,
            successMessage: Int
        ) {
            // Group name is taken from the first group result and can be null, in which case null
            // is passed into the format string.
            val groupName = FamilySharingRepo.mGroupObj.value?.results?.firstOrNull()?.groupName
            // Only the exact string "Success" counts as success; any other text, such as an error
            // message, is inserted into invite_error_toast together with the group name.
            when (result) {
                "Success" -> {
                    fragment.showToast(
                        fragment.requireActivity(),
                        fragment.mActivity!!.getString(successMessage, groupName)
                    )
                    fragment.dismiss()
                }

                else -> {
                    fragment.showToast(
                        fragment.requireActivity(),
                        fragment.mActivity!!.resources.getString(
                            R.string.invite_error_toast,
                            result,
                            groupName
                        )
                    )
                    fragment.dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        FamilySharingRepo.mUserGroupsObj.value?.results?.run {
            if (isNotEmpty()) {
                filter { it.membershipStatus == MembershipStatus.INVITE_PENDING }
            }
        }
        // The cast throws if the host activity is not a DwApp, and it yields null only when the
        // fragment has no activity.
        mActivity = activity as DwApp?

        val dialog = dialog ?: Dialog(requireContext())
        dialog.setTitle(mFragmentTitle)
        // Registers this fragment as the dismiss listener of whichever dialog instance was
        // obtained just above.
        dialog.setOnDismissListener(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hex color string that is passed into the greeting template, which is then parsed as HTML
        // below.
        val colorStr = getColorHEXString(mActivity!!.getColor(R.color.light_blue), false)

        // Only the first member profile is used; if the list is empty, the greeting, avatar and
        // button listeners are all left unset.
        val memberProfile = FamilySharingRepo.mMemberProfile.value.firstOrNull()
        memberProfile?.run {
            val commonFrameLayout =
                mActivity!!.resources.getString(
                    R.string.invitation_greeting_txt, colorStr,
                    FamilyUtils.INSTANCE.getFamilyMemberNameForDisplay(this),
                    FamilySharingRepo.mGroupObj.value?.results?.firstOrNull()?.groupName
                )
            with(viewBinding) {
                // Shows the photo view when a photo URL exists; otherwise it hides the photo and
                // shows the member's abbreviation in its place.
                if (FamilyUtils.INSTANCE.getFamilyMemberPhotourl(memberProfile) != null) {
                    rimgProfilePhoto.visibility = View.VISIBLE
                    txtMemberNameAbv.visibility = View.GONE
                } else {
                    rimgProfilePhoto.visibility = View.GONE
                    txtMemberNameAbv.visibility = View.VISIBLE
                    txtMemberNameAbv.text =
                        if (mActivity != null) {
                            FamilyUtils.INSTANCE.getMemberAbv(memberProfile)
                        } else {
                            null
                        }
                }
                // Legacy mode parses the greeting template as HTML, so markup in the string
                // resource is rendered as styled text.
                txtInvitationGreeting.text = Html.fromHtml(
                    commonFrameLayout,
                    Html.FROM_HTML_MODE_LEGACY
                )
                // Both listeners capture the same profile that was used for the greeting, so the
                // accept or reject call targets the member shown in the dialog.
                butJoinGroup.setOnClickListener(View.OnClickListener {
                    onJoinGroupClick(this@FSInvitationDialogFragment, memberProfile, it)
                })
                butTxtIgnoreInvitation.setOnClickListener(View.OnClickListener {
                    onIgnoreInvitationClick(this@FSInvitationDialogFragment, memberProfile, it)
                })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _viewBinding = FragmentFamilyInvitationBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    /**
     * Uses the supplied context rather than mActivity, so callers pass requireActivity(), which
     * throws if the fragment has been detached.
     */
    internal fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
    }
}
