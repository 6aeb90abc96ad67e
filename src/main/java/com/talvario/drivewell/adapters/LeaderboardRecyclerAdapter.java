/*
 * Fills a RecyclerView with one row per leaderboard category, and each ViewHolder keeps the row's
 * inflated binding. onBindViewHolder reads the category at the row's position and shows its rank
 * as "#n", or "--" when there is none. It then works out a top-percent figure from that rank and
 * the category's driver count.
 */
package com.talvario.drivewell.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvario.drivewell.databinding.DashLeaderboardItemBinding;
import com.talvario.drivewell.types.Leaderboard;

import java.util.List;

/**
 * The dashboard leaderboard card's places: for each category, its title, the user's rank and the
 * user's standing in percent of the category's drivers.
 */
public class LeaderboardRecyclerAdapter extends RecyclerView.Adapter<LeaderboardRecyclerAdapter.ViewHolder> {
    private final List<Leaderboard.Category> mCategories;
    private final Context mContext;

    public LeaderboardRecyclerAdapter(List<Leaderboard.Category> categories, Context context) {
        this.mCategories = categories;
        this.mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's, and passes false so
        // that RecyclerView attaches the row itself.
        return new ViewHolder(DashLeaderboardItemBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Leaderboard.Category category = mCategories.get(position);
        holder.binding.leaderboardTitle.setText(category.title);
        Integer rank = category.userRank != null ? category.userRank.rank : null;
        holder.binding.leaderboardRank.setText(rank != null ? "#" + rank : "--");
        // The percent needs a rank and a count above zero, so a null or zero count leaves it blank
        // instead of dividing by zero. Example: rank 3 of 40 gives 7.5, which rounds up to "8%".
        if (rank != null && category.count != null && category.count > 0) {
            // Top percentile: rank 1 of 100 drivers is the top 1%.
            int percentile = (int) Math.ceil(100.0 * rank / category.count);
            holder.binding.leaderboardPercentile.setText(percentile + "%");
        } else {
            holder.binding.leaderboardPercentile.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is bound.
        return mCategories == null ? 0 : mCategories.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final DashLeaderboardItemBinding binding;

        ViewHolder(DashLeaderboardItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
