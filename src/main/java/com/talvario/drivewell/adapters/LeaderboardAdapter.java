/*
 * Turns one leaderboard category into expandable rows. The constructor copies the top users once,
 * keeping only three when show-all is disabled, and every group and child view reads that copy by
 * position. Each group has at most one child, and it shows the same user as its row. Views are
 * inflated fresh on each call, and ids are positions.
 */
package com.talvario.drivewell.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;

import com.talvario.drivewell.app.DwApp;
import com.talvario.drivewell.databinding.LeaderboardChildItemBinding;
import com.talvario.drivewell.databinding.LeaderboardItemBinding;
import com.talvario.drivewell.types.Leaderboard;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * One leaderboard category as an expandable list: a row per top user (rank, name, score,
 * distance, description) that expands, unless the category hides expansion, to the user's name
 * and photo. With show-all disabled only the first three users are listed.
 */
public class LeaderboardAdapter extends BaseExpandableListAdapter {
    private static final int SHORT_LIST_SIZE = 3;
    private final DwApp mActivity;
    private final ExpandableListView mListView;
    private final Leaderboard.Category mCategory;
    private final boolean mDisableShowAll;
    private final boolean mIsDashboard;
    private final List<Leaderboard.TopUser> mUsers = new ArrayList<>();

    public LeaderboardAdapter(DwApp activity, ExpandableListView listView, Leaderboard.Category category, boolean disableShowAll, boolean isDashboard) {
        this.mActivity = activity;
        this.mListView = listView;
        this.mCategory = category;
        this.mDisableShowAll = disableShowAll;
        this.mIsDashboard = isDashboard;
        // A null category or user list leaves the list empty. With show-all disabled, ten users
        // become the first three and two users stay two. addAll copies them, so later changes to
        // the category's list are not seen.
        if (category != null && category.topUsers != null) {
            List<Leaderboard.TopUser> users = category.topUsers;
            mUsers.addAll(disableShowAll && users.size() > SHORT_LIST_SIZE ? users.subList(0, SHORT_LIST_SIZE) : users);
        }
    }

    @Override
    public int getGroupCount() {
        return mUsers.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null hideUserExpansion counts as false, so rows expand unless the flag is exactly
        // true.
        return mCategory != null && Boolean.TRUE.equals(mCategory.hideUserExpansion) ? 0 : 1;
    }

    @Override
    public Leaderboard.TopUser getGroup(int groupPosition) {
        return mUsers.get(groupPosition);
    }

    @Override
    public Leaderboard.TopUser getChild(int groupPosition, int childPosition) {
        // childPosition is ignored because each group's only child is the group's own user.
        return mUsers.get(groupPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // convertView is not reused, so no state from an earlier row can carry over.
        LeaderboardItemBinding binding = LeaderboardItemBinding.inflate(LayoutInflater.from(mActivity), parent, false);
        Leaderboard.TopUser user = getGroup(groupPosition);
        binding.emptyView.setVisibility(View.GONE);
        binding.leaderboardItemRank.setText(user.rank != null ? String.valueOf(user.rank) : "");
        binding.leaderboardItemName.setText(user.name);
        // A null or negative score shows as --; otherwise it is rounded, so 87.6 shows as 88.
        binding.leaderboardItemScore.setText(user.score != null && user.score >= 0 ? String.valueOf(Math.round(user.score)) : "--");
        // Formatted with no decimals in the default locale, so 12.4 shows as 12.
        binding.leaderboardItemMiles.setText(user.distance != null ? String.format(Locale.getDefault(), "%.0f", user.distance) : "");
        binding.leaderboardItemDescription.setText(user.description);
        binding.leaderboardItemDescription.setVisibility(user.description == null ? View.GONE : View.VISIBLE);
        // Only the current user's row is marked selected; other rows are left as they were
        // inflated.
        if (Boolean.TRUE.equals(user.isYou)) {
            binding.leaderboardItem.setSelected(true);
        }
        return binding.getRoot();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LeaderboardChildItemBinding binding = LeaderboardChildItemBinding.inflate(LayoutInflater.from(mActivity), parent, false);
        Leaderboard.TopUser user = getChild(groupPosition, childPosition);
        binding.leaderboardItemUsername.setText(user.name);
        // The achievements container shows only when the user has at least one badge; a null or
        // empty list hides it.
        binding.linAchievementsContainer.setVisibility(user.badges == null || user.badges.isEmpty() ? View.GONE : View.VISIBLE);
        return binding.getRoot();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
