/*
 * Builds an adapter over two categories, one ranked and one not, and binds each row into a fresh
 * view holder to read its title, rank and percentile texts. The test runs under a plain
 * Application instead of the app's own Application class.
 */
package com.talvario.drivewell.adapters;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import com.talvario.drivewell.R;
import com.talvario.drivewell.types.Leaderboard;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The dashboard leaderboard card's places: the user's rank and top percentile per category, "--" when unranked. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LeaderboardRecyclerAdapterTest {

    private static Leaderboard.Category category(String title, Integer rank, Integer count) {
        // A null rank yields a category with no user rank, which is the unranked case.
        return new Leaderboard.Category(title, count, rank == null ? null : new Leaderboard.UserRank(rank, "me", 90f, 100f, "CA"), null);
    }

    private static String[] row(LeaderboardRecyclerAdapter adapter, int position) {
        Context context = RuntimeEnvironment.getApplication();
        // The app theme is set on the context before the holder is inflated from it.
        context.setTheme(R.style.AppTheme);
        LeaderboardRecyclerAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        adapter.onBindViewHolder(holder, position);
        return new String[]{
                holder.binding.leaderboardTitle.getText().toString(),
                holder.binding.leaderboardRank.getText().toString(),
                holder.binding.leaderboardPercentile.getText().toString()};
    }

    @Test
    public void rowsShowRankAndPercentile() {
        LeaderboardRecyclerAdapter adapter = new LeaderboardRecyclerAdapter(Arrays.asList(
                category("Friends", 3, 12), category("State", null, 400)), RuntimeEnvironment.getApplication());
        assertEquals(2, adapter.getItemCount());
        // Rank 3 of 12 shows as "#3" and "25%", since 3 / 12 = 0.25.
        assertEquals(Arrays.asList("Friends", "#3", "25%"), Arrays.asList(row(adapter, 0)));
        // With no user rank, the rank shows "--" and the percentile is empty.
        assertEquals(Arrays.asList("State", "--", ""), Arrays.asList(row(adapter, 1)));
    }
}
