/*
 * Server response that wraps a list of AppFriend, plus a lazily built set of their emails.
 * contains() builds that set through prepare() on first use, then checks whether any of a
 * contact's emails belongs to a friend. The set is not rebuilt on its own if friends changes
 * later.
 */
package com.talvario.drivewell.types.friends;

import com.talvario.drivewell.types.SimpleContact;
import com.talvario.sdk.types.AppServerResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * List of AppFriends, together with a fast lookup.
 */
public class AppFriends extends AppServerResponse {
    public List<AppFriend> friends;

    /**
     * Null until prepare() runs; after that it is a snapshot of the friends' non-null emails.
     */
    Set<String> emails;

    public AppFriends(List<AppFriend> friends) {
        this.friends = friends;
    }

    /**
     * Example: if a contact has the emails [a@x, b@x] and one friend's email is b@x, this returns
     * true. A contact with a null or empty email list returns false before the set is ever built.
     */
    public boolean contains(SimpleContact contact) {
        if (contact.emails == null || contact.emails.size() == 0) return false;
        if (emails == null) prepare();
        for (String email : contact.emails) {
            if (emails.contains(email)) return true;
        }
        return false;
    }

    public void prepare() {
        emails = new HashSet<>();
        // A null friends list leaves an empty set, so every later contains() call returns false
        // instead of failing.
        if (friends == null) return;
        for (AppFriend friend : friends) {
            if (friend.email != null) emails.add(friend.email);
        }
    }

    public int size() {
        // There is no null check here, so friends must be set before size() is called.
        return friends.size();
    }

    @Override
    public String toString() {
        return "AppFriends{" +
                "friends=" + friends +
                "} " + super.toString();
    }


}
