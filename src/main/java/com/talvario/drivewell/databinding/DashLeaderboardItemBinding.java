/*
 * Holds the three TextViews of the dash_leaderboard_item layout under a LinearLayout root. bind
 * finds them by ID in alphabetical order and throws a NullPointerException naming the first one
 * missing, and the inflate overloads inflate the layout and pass its root to bind.
 */
package com.talvario.drivewell.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvario.drivewell.R;

public final class DashLeaderboardItemBinding
  implements ViewBinding
{
  @NonNull
  public final TextView leaderboardPercentile;
  
  @NonNull
  public final TextView leaderboardRank;
  
  @NonNull
  public final TextView leaderboardTitle;
  
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * Private, so only bind creates instances, and every instance holds all three views.
   */
  private DashLeaderboardItemBinding(@NonNull LinearLayout rootView, @NonNull TextView leaderboardPercentile, @NonNull TextView leaderboardRank, @NonNull TextView leaderboardTitle)
  {
    this.rootView = rootView;
    this.leaderboardPercentile = leaderboardPercentile;
    this.leaderboardRank = leaderboardRank;
    this.leaderboardTitle = leaderboardTitle;
  }
  
  @NonNull
  public static DashLeaderboardItemBinding bind(@NonNull View view)
  {
    // id tracks the lookup in progress so the exception at the end can name it.
    int id = R.id.leaderboardPercentile;
    TextView leaderboardPercentile = (TextView)ViewBindings.findChildViewById(view, R.id.leaderboardPercentile);
    if(leaderboardPercentile != null)
    {
      id = R.id.leaderboardRank;
      TextView leaderboardRank = (TextView)ViewBindings.findChildViewById(view, R.id.leaderboardRank);
      if(leaderboardRank != null)
      {
        id = R.id.leaderboardTitle;
        TextView leaderboardTitle = (TextView)ViewBindings.findChildViewById(view, R.id.leaderboardTitle);
        if(leaderboardTitle != null) {
          // Reached only when all three lookups succeed. The root cast throws ClassCastException
          // if view is not a LinearLayout.
          return new DashLeaderboardItemBinding((LinearLayout) view, leaderboardPercentile, leaderboardRank, leaderboardTitle);
        }
      }
    }
    // For example, if leaderboardPercentile is found but leaderboardRank is not, id still holds
    // R.id.leaderboardRank, and the message ends with that resource's name, in the form
    // package:id/leaderboardRank.
    String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
  
  @NonNull
  public static DashLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static DashLeaderboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent)
  {
    // attachToRoot is false, so the inflated root is returned and parent only supplies layout
    // params. A true attachToParent needs a non-null parent for addView.
    View view = inflater.inflate(R.layout.dash_leaderboard_item, parent, false);
    if(attachToParent) {
      parent.addView(view);
    }
    // bind runs after the optional attach, so a failing bind leaves the root already added to
    // parent.
    return bind(view);
  }
  
  @NonNull
  public LinearLayout getRoot()
  {
    return this.rootView;
  }
}
