/*
 * RecyclerView adapter that shows one icon per family member on the dashboard card. Each row
 * inflates DashboardMemberIconLayoutBinding. Binding a row reads the profile at that position,
 * sets the display name, and then shows one of two things. If FamilyUtils gives a non-empty photo
 * URL, it loads the photo through Picasso; otherwise it shows a colored rounded box with the
 * member's abbreviation. The list is stored by reference, so the caller's later changes appear
 * only after the adapter is notified.
 */
package com.talvario.drivewell.features.familysharing.ui.dashboard;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.databinding.DashboardMemberIconLayoutBinding;
import com.talvario.drivewell.features.familysharing.data.model.MemberProfile;
import com.talvario.drivewell.features.familysharing.ui.common.FamilyUtils;
import com.squareup.picasso.RequestCreator;
import com.squareup.picasso.Picasso;

import java.util.List;

public final class FamilySharingCardAdapter extends RecyclerView.Adapter<FamilySharingCardAdapter.MemberViewHolder> {
    /**
     * Entries may be null; binding a null entry leaves the name and abbreviation text null.
     */
    private final List<MemberProfile> profileInfo;
    /**
     * Serves as the Picasso context and as the source of the colors and dimension resources.
     */
    private final DwApp mActivity;

    public final List<MemberProfile> getProfileInfo() {
        return this.profileInfo;
    }

    public final DwApp getMActivity() {
        return this.mActivity;
    }

    public FamilySharingCardAdapter(List<MemberProfile> profileInfo, DwApp mActivity) {
        super();
        Intrinsics.checkNotNullParameter(profileInfo, "profileInfo");
        Intrinsics.checkNotNullParameter(mActivity, "mActivity");
        this.profileInfo = profileInfo;
        this.mActivity = mActivity;
    }

    @Override
    public MemberViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView attaches the row itself. Passing the parent
        // still lets the row's XML layout params apply.
        DashboardMemberIconLayoutBinding binding = DashboardMemberIconLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return new MemberViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.profileInfo.size();
    }

    @Override
    public void onBindViewHolder(MemberViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // position must lie within profileInfo. A null entry yields no name and no photo URL, so
        // it takes the initials branch.
        MemberProfile profile = this.profileInfo.get(position);
        holder.getBinding().txtMemberUsername.setText(profile != null ? FamilyUtils.INSTANCE.getFamilyMemberNameForDisplay(profile) : null);
        String text;
        if (profile != null) {
            FamilyUtils familyUtils = FamilyUtils.INSTANCE;
            text = familyUtils.getFamilyMemberPhotourl(profile);
        } else {
            text = null;
        }

        FamilyUtils utils;
        GradientDrawable drawable;
        // A null URL and a zero-length URL both fall through to the initials branch.
        if (text != null && text.length() > 0) {
            RequestCreator request = Picasso.with(this.mActivity).load(text);
            // fit scales the image to the ImageView's measured size, so Picasso waits until the
            // view has been laid out.
            request.fit();
            request.into(holder.getBinding().rimgProfilePhoto);
            // Views are recycled, so each branch must set both views' visibility.
            holder.getBinding().rimgProfilePhoto.setVisibility(View.VISIBLE);
            holder.getBinding().txtMemberNameAbv.setVisibility(View.GONE);
        } else {
            // No photo: show the member's initials on a colored rounded background
            utils = FamilyUtils.INSTANCE;
            // The color is derived from position, not from the member. If the list order changes,
            // the same member can get a different color.
            int color = utils.getIteratorColor(position, this.mActivity);
            drawable = new GradientDrawable();
            // The pixel size comes back as an int and is widened to float for the corner radius.
            drawable.setCornerRadius(this.mActivity.getResources().getDimensionPixelSize(R.dimen.logo_corner_radius));
            drawable.setColor(color);
            holder.getBinding().txtMemberNameAbv.setBackground(drawable);
            holder.getBinding().txtMemberNameAbv.setVisibility(View.VISIBLE);
            TextView abbreviationView = holder.getBinding().txtMemberNameAbv;
            if (profile != null) {
                utils = FamilyUtils.INSTANCE;
                text = utils.getMemberAbv(profile);
            } else {
                text = null;
            }

            abbreviationView.setText(text);
            holder.getBinding().rimgProfilePhoto.setVisibility(View.GONE);
        }

    }

    /**
     * This is an inner class, so each holder keeps a reference to its adapter.
     */
    public final class MemberViewHolder extends RecyclerView.ViewHolder {
        private final DashboardMemberIconLayoutBinding binding;

        public MemberViewHolder(DashboardMemberIconLayoutBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final DashboardMemberIconLayoutBinding getBinding() {
            return this.binding;
        }
    }
}
