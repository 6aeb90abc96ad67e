/*
 * Turns a list of FamilyItem entries into rows of one shared layout, each showing either the
 * member container or the sharing-button container. onCreateViewHolder tags each clickable view
 * with its holder. The static click handlers then read the holder back, take its current adapter
 * position, look the item up in items and call the RecyclerViewClickListener. Admin rights are
 * computed once in the constructor from memberProfile. Each holder tracks whether its row is slid
 * open, and onBindViewHolder resets that state on every bind, so a recycled row never carries
 * another member's open remove action.
 */
package com.talvario.drivewell.features.familysharing.ui.details;

import android.animation.ValueAnimator;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.cards.new_reward.SwitchingAnimatorUpdateListener;
import com.talvario.drivewell.databinding.FamilyMemberItemBinding;
import com.talvario.drivewell.features.familysharing.data.model.FamilyItem;
import com.talvario.drivewell.features.familysharing.data.model.FamilyItemType;
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile;
import com.talvario.drivewell.features.familysharing.data.model.MembershipStatus;
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils;
import com.talvario.drivewell.util.DataCache;
import com.talvario.sdk.types.Profile;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Family member list of the family sharing screen: one row per member and, last, the start or
 * stop sharing button. An admin can slide a member row open to remove that member.
 */
public final class FamilySharingDetailsAdapter extends RecyclerView.Adapter<FamilySharingDetailsAdapter.MemberViewHolder> {
    /**
     * Length of each open or close slide.
     */
    private static final long SLIDE_DURATION_MS = 250L;

    private final List<FamilyItem> items;
    /**
     * Read only in the constructor, to decide isAdmin; may be null.
     */
    private final List<MemberProfile> memberProfile;
    private final DwApp mActivity;
    private final RecyclerViewClickListener listener;
    private final boolean isAdmin;

    public FamilySharingDetailsAdapter(List<FamilyItem> items, List<MemberProfile> memberProfile, DwApp mActivity, RecyclerViewClickListener listener) {
        // Kotlin's null checks throw at once for these three; memberProfile alone may be null.
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.items = items;
        this.memberProfile = memberProfile;
        this.mActivity = mActivity;
        this.listener = listener;
        // A null memberProfile means no admin rights, so no remove icon is shown on any row.
        this.isAdmin = memberProfile != null && FamilyUtils.INSTANCE.isFamilyAdmin(memberProfile);
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FamilyMemberItemBinding binding = FamilyMemberItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        MemberViewHolder holder = new MemberViewHolder(binding);
        // The tag lets shared listeners find the row's holder, and through it the bound position,
        // at click time.
        binding.relUserItemContainer.setTag(holder);
        binding.butToggleSharing.setTag(holder);
        binding.linDeleteContainer.setTag(holder);
        binding.imgDeleteIcon.setTag(holder);
        binding.relUserItemContainer.setOnClickListener(new DetailsClickListener(this, 0));
        binding.butToggleSharing.setOnClickListener(new DetailsClickListener(this, 0));
        binding.linDeleteContainer.setOnClickListener(new DetailsClickListener(this, 1));
        // The delete icon only slides the row open or shut; it removes nothing by itself.
        binding.imgDeleteIcon.setOnClickListener(view -> holder.toggleSlide());
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        FamilyItem item = items.get(position);
        FamilyMemberItemBinding binding = holder.binding;
        // Cleared before either branch, so no slide offset survives recycling.
        holder.reset();
        if (item.getType() == FamilyItemType.SHARING_BUTTON) {
            binding.relUserItemContainer.setVisibility(View.GONE);
            binding.linSharingItemContainer.setVisibility(View.VISIBLE);
            binding.butToggleSharing.setText(item.getButtonLabel());
            // The button row stops here, leaving the member views unbound and hidden.
            return;
        }
        binding.relUserItemContainer.setVisibility(View.VISIBLE);
        binding.linSharingItemContainer.setVisibility(View.GONE);
        MemberProfile profile = item.getProfile();
        if (profile == null) {
            return;
        }
        FamilyUtils utils = FamilyUtils.INSTANCE;
        binding.txtMemberUsername.setText(utils.getFamilyMemberNameForDisplay(profile));
        boolean memberIsAdmin = profile.getUserGroups().getMembershipStatus() == MembershipStatus.ADMIN;
        binding.txtAdminLabel.setVisibility(memberIsAdmin ? View.VISIBLE : View.GONE);
        Double overall = profile.getScore().overall;
        // Rounded to a whole number, e.g. 87.6 shows as 88; a null score shows an empty text.
        binding.txtMemberScore.setText(overall != null ? String.valueOf(Math.round(overall)) : "");

        String photoUrl = utils.getFamilyMemberPhotourl(profile);
        // A null URL and an empty URL both fall back to the initials badge.
        if (photoUrl != null && photoUrl.length() > 0) {
            Picasso.with(mActivity).load(photoUrl).fit().into(binding.rimgProfilePhoto);
            binding.rimgProfilePhoto.setVisibility(View.VISIBLE);
            binding.imgMemberNameAbv.setVisibility(View.GONE);
        } else {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(mActivity.getResources().getDimensionPixelSize(R.dimen.logo_corner_radius));
            // The badge colour is picked from the row position, not from the member.
            drawable.setColor(utils.getIteratorColor(position, mActivity));
            binding.imgMemberNameAbv.setBackground(drawable);
            binding.imgMemberNameAbv.setText(utils.getMemberAbv(profile));
            binding.imgMemberNameAbv.setVisibility(View.VISIBLE);
            binding.rimgProfilePhoto.setVisibility(View.GONE);
        }

        // Only an admin removes members, and never their own row.
        Profile currentProfile = DataCache.get().currentProfile.getValue();
        // With no cached profile, isSelf is false, so an admin sees the remove icon on every
        // member row.
        boolean isSelf = currentProfile != null && currentProfile.shortUserId == profile.getUserGroups().getUserId();
        binding.imgDeleteIcon.setVisibility(isAdmin && !isSelf ? View.VISIBLE : View.GONE);
    }

    /** A tap on a member row opens that member; a tap on the sharing button opens the dialog. */
    public static void onPrimaryClick(FamilySharingDetailsAdapter adapter, View view) {
        MemberViewHolder holder = (MemberViewHolder) view.getTag();
        // NO_POSITION means the holder has no current item position; such taps are dropped.
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        FamilyItem item = adapter.items.get(position);
        if (item.getType() == FamilyItemType.SHARING_BUTTON) {
            adapter.listener.launchSharingDialog();
        } else if (item.getProfile() != null) {
            adapter.listener.onRecyclerViewItemClick(item.getProfile(), position);
        }
    }

    /** A tap on the revealed remove action removes that member. */
    public static void onSecondaryClick(FamilySharingDetailsAdapter adapter, View view) {
        MemberViewHolder holder = (MemberViewHolder) view.getTag();
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        FamilyItem item = adapter.items.get(position);
        // The row snaps shut before the listener is called.
        holder.reset();
        if (item.getProfile() != null) {
            adapter.listener.onRecyclerViewItemDelete(item.getProfile(), position);
        }
    }

    /** Moves the member row by the animated offset, uncovering or covering the remove action. */
    public static void onMemberAnimationUpdate(MemberViewHolder holder, ValueAnimator valueAnimator) {
        // Values from the animator that toggleSlide builds are Floats, since it uses
        // ValueAnimator.ofFloat.
        holder.binding.cnstMemberItemSlidingContainer.setTranslationX((Float) valueAnimator.getAnimatedValue());
    }

    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        private final FamilyMemberItemBinding binding;
        /**
         * True once the row has been told to open, set before the animation finishes.
         */
        private boolean open;

        public MemberViewHolder(FamilyMemberItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final FamilyMemberItemBinding getBinding() {
            return binding;
        }

        void toggleSlide() {
            // Starting from the current offset lets a second tap during a slide turn back from
            // where the row stands.
            float from = binding.cnstMemberItemSlidingContainer.getTranslationX();
            // Opening shifts the row left by the remove area's width: an area 120 px wide gives
            // -120.
            float to = open ? 0f : -binding.linDeleteContainer.getWidth();
            // Flipped before the animation runs, so open holds the target state, not the current
            // position.
            open = !open;
            ValueAnimator animator = ValueAnimator.ofFloat(from, to);
            animator.setDuration(SLIDE_DURATION_MS);
            animator.addUpdateListener(new SwitchingAnimatorUpdateListener(1, this));
            animator.start();
        }

        void reset() {
            open = false;
            // Jumps straight to closed, with no animation.
            binding.cnstMemberItemSlidingContainer.setTranslationX(0f);
        }
    }
}
