/*
 * Backs a grid of badges: getCount and getItem read the badge list, and getView binds one badge to
 * a cell, reusing a recycled cell through the binding kept in its tag.
 */
package com.talvario.drivewell.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.databinding.BadgeItemBinding;
import com.talvario.drivewell.types.Badge;
import com.talvario.sdk.Model;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of the user's badges: each cell shows the badge's title, its progress and whether it is
 * achieved.
 */
public class BadgeAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<Badge> mBadges;
    private final DwApp mActivity;
    private final Model mModel;

    public BadgeAdapter(Context context, List<Badge> badges, DwApp activity, Model model) {
        this.mContext = context;
        // A null list becomes an empty one, so the grid shows no cells; a list that is passed in
        // is kept by reference, not copied.
        this.mBadges = badges != null ? badges : new ArrayList<>();
        this.mActivity = activity;
        this.mModel = model;
    }

    @Override
    public int getCount() {
        return mBadges.size();
    }

    @Override
    public Badge getItem(int position) {
        return mBadges.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BadgeItemBinding binding;
        if (convertView == null) {
            binding = BadgeItemBinding.inflate(LayoutInflater.from(mContext), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            // Reused cells must have been inflated here, because the tag has to hold a
            // BadgeItemBinding.
            binding = (BadgeItemBinding) convertView.getTag();
        }
        Badge badge = getItem(position);
        binding.badgeTitle.setText(badge.title != null ? badge.title : badge.text);
        // With a maximum of 100, progress reads as a percentage: a progress of 40 fills 40 percent
        // of the bar.
        binding.badgeProgressbarBar.setMax(100);
        binding.badgeProgressbarBar.setProgress(badge.progress);
        binding.badgeProgressbarBar.setEnabled(false);
        boolean achieved = badge.isAchieved();
        // Each state is set both ways because a recycled cell keeps the values of the badge it
        // last showed.
        binding.badgeProgressbarBar.setVisibility(achieved ? View.GONE : View.VISIBLE);
        binding.badgeProgressbarImage.setVisibility(achieved ? View.VISIBLE : View.GONE);
        binding.badgeImage.setAlpha(achieved ? 1f : 0.4f);
        return convertView;
    }
}
