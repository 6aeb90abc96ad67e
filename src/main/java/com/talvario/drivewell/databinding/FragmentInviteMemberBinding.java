/*
 * Binds the fragment_invite_member layout: a FrameLayout root whose child under
 * layout_invite_by_code_fullScreen is passed to InviteByCodeFullScreenBinding.bind. The result is
 * kept as a nested binding, not a plain view. The inflate overloads inflate the layout and call
 * bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talvario.drivewell.R;

public final class FragmentInviteMemberBinding {
    public final InviteByCodeFullScreenBinding layoutInviteByCodeFullScreen;

    private final FrameLayout rootView;

    private FragmentInviteMemberBinding(FrameLayout frameLayout, InviteByCodeFullScreenBinding inviteByCodeFullScreenBinding) {
        this.rootView = frameLayout;
        this.layoutInviteByCodeFullScreen = inviteByCodeFullScreenBinding;
    }

    /**
     * There is only one lookup, so the error message uses the id directly and needs no missingId
     * variable. The child's own views are bound by InviteByCodeFullScreenBinding.bind. The root
     * must be a FrameLayout, or the cast throws ClassCastException.
     */
    public static FragmentInviteMemberBinding bind(View view) {
        View findChildView = ViewBindings.findChildViewById(view, R.id.layout_invite_by_code_fullScreen);
        if (findChildView != null) {
            return new FragmentInviteMemberBinding((FrameLayout) view, InviteByCodeFullScreenBinding.bind(findChildView));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.layout_invite_by_code_fullScreen)));
    }

    public static FragmentInviteMemberBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public FrameLayout getRootView() {
        return this.rootView;
    }

    /**
     * A null viewGroup with attachToParent true fails at addView.
     */
    public static FragmentInviteMemberBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.fragment_invite_member, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
