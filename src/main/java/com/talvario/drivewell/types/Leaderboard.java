/*
 * Leaderboard server response made of categories, each holding a title, a count, a single
 * UserRank, a list of TopUser rows and several display flags. TopUser extends UserRank, so both
 * share the rank, name, score, distance and state fields and the same equality rules. UserRank and
 * Category implement Serializable, and every class here is a holder of public fields.
 */
package com.talvario.drivewell.types;

import com.talvario.sdk.types.AppServerResponse;

import java.io.Serializable;
import java.util.List;

@Deprecated
public class Leaderboard extends AppServerResponse {
    public List<Category> categories;

    public static class UserRank implements Serializable {
        public Integer rank;
        public String name;
        public Float score;
        public Float distance;
        public String state;
        public String description;

        public UserRank() {
        }

        public UserRank(Integer rank, String name, Float score, Float distance, String state) {
            this.rank = rank;
            this.name = name;
            this.score = score;
            this.distance = distance;
            this.state = state;
        }

        /**
         * Equality compares rank, name, score and distance with null-safe checks; state and
         * description are ignored. Because getClass must match, a UserRank never equals a TopUser
         * even when every field is identical.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            UserRank userRank = (UserRank) o;

            if (rank != null ? !rank.equals(userRank.rank) : userRank.rank != null) return false;
            if (name != null ? !name.equals(userRank.name) : userRank.name != null) return false;
            if (score != null ? !score.equals(userRank.score) : userRank.score != null) return false;
            return !(distance != null ? !distance.equals(userRank.distance) : userRank.distance != null);
        }

        /**
         * Hashes only rank, name and score, a subset of the fields equals compares, so equal
         * objects still hash alike. Two rows that differ only in distance are unequal but share a
         * hash.
         */
        @Override
        public int hashCode() {
            int result = rank != null ? rank.hashCode() : 0;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            result = 31 * result + (score != null ? score.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "UserRank{" +
                    "rank='" + rank + '\'' +
                    ", name='" + name + '\'' +
                    ", score='" + score + '\'' +
                    ", state='" + state + '\'' +
                    ", distance='" + distance + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    /**
     * Inherits equals and hashCode, so photoUrl, team, badges, friendId and isYou play no part in
     * comparison. The constructor leaves team, badges and isYou null.
     */
    public static class TopUser extends UserRank {
        public String photoUrl;
        public String team;
        public List<Badge> badges;
        public int friendId;
        public Boolean isYou;

        public TopUser(Integer rank, String name, Float score, Float distance, String state,
                       String photoUrl, int friendId) {
            super(rank, name, score, distance, state);
            this.photoUrl = photoUrl;
            this.friendId = friendId;
        }


        @Override
        public String toString() {
            return "UserRank{" +
                    "rank='" + rank + '\'' +
                    ", name='" + name + '\'' +
                    ", score='" + score + '\'' +
                    ", state='" + state + '\'' +
                    ", distance='" + distance + '\'' +
                    ", description='" + description + '\'' +
                    ", friend_id =" + friendId +
                    '\'' +
                    '}';
        }
    }

    public static class Category implements Serializable {
        public String title;
        public List<TopUser> topUsers;
        public Integer count;
        public UserRank userRank;
        public Boolean displayCount;
        public String navLabel;
        public String description;
        public Boolean hideUserExpansion;
        public Boolean displayStateColumn;
        public Boolean displayInviteFriends;

        /**
         * Sets only title, count, userRank and topUsers; description, navLabel and the Boolean
         * display flags stay null until assigned.
         */
        public Category(String title, Integer count, UserRank userRank, List<TopUser> topUsers) {
            this.title = title;
            this.count = count;
            this.userRank = userRank;
            this.topUsers = topUsers;
        }
    }
}
