/*
 * Immutable record of one friend as returned by the server: id, name, email, score, rank, gender,
 * photo URL, an ehash string and a list of badges. The constructor sets every field once, and
 * toString joins them all for logging.
 */
package com.talvario.drivewell.types.friends;

import com.talvario.drivewell.types.Badge;
import com.talvario.sdk.types.Gender;

import java.util.List;

/**
 * This class represents a friendship response.
 */
public class AppFriend {
    public final int friendId;
    public final String name;
    public final String email;
    /**
     * A float score and an int rank are stored separately, and neither is computed from the other
     * in this class.
     */
    public final float score;
    public final int rank;
    public final Gender gender;
    public final String photoUrl;
    public final String ehash;

    /**
     * The reference is final, but the list is stored as passed in, so whoever built it can still
     * change its contents.
     */
    public final List<Badge> badges;

    public AppFriend(int friendId, String name, String email, float score, int rank, Gender gender, String photoUrl, String ehash, List<Badge> badges) {
        this.friendId = friendId;
        this.name = name;
        this.email = email;
        this.score = score;
        this.rank = rank;
        this.gender = gender;
        this.photoUrl = photoUrl;
        this.ehash = ehash;
        this.badges = badges;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null shows as 'null' and an empty
        // string as ''.
        return "AppFriend{"
                + "friendId=" + friendId
                + ", name='" + name + '\''
                + ", email='" + email + '\''
                + ", score=" + score
                + ", rank=" + rank
                + ", gender=" + gender
                + ", photoUrl='" + photoUrl + '\''
                + ", ehash='" + ehash + '\''
                + ", badges=" + badges + '}';
    }
}
