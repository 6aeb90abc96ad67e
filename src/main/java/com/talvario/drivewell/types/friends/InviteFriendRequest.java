package com.talvario.drivewell.types.friends;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds structure of getting friend invites.
 */
public class InviteFriendRequest {
    /**
     * Each Invitee normally has one contact route set: email, mobile or username.
     */
    public List<Invitee> to;

    public static class Invitee {
        public final String email;
        public final String mobile;
        public final String username;
        public final String name;

        /**
         * Private, so invitees can only be made through the static factory methods.
         */
        private Invitee(String name, String email, String mobile, String username) {
            super();
            this.email = email;
            this.mobile = mobile;
            this.name = name;
            this.username = username;
        }
    }

    // you can alternatively invoke InviteFriendRequest(Invitee invitee) and populate the to array yourself
    public InviteFriendRequest(ArrayList<Invitee> to) {
        super();
        this.to = to;
    }

    // you can alternatively invoke InviteFriendRequest(ArrayList<Invitee> to), create the to array yourself, and call 'to.add' or whatever manipulation you like

    public InviteFriendRequest(Invitee invitee) {
        // Wraps a single invitee in a new mutable list.
        this.to = new ArrayList<Invitee>();
        to.add(invitee);
    }

    //convenience method
    public static Invitee getInviteeByEmail(String name, String email) {
        return new Invitee(name, email, null, null);
    }

    //convenience method
    public static Invitee getInviteeByPhone(String name, String mobile) {
        return new Invitee(name, null, mobile, null);
    }

    //convenience method
    public static Invitee getInviteeByUsername(String username) {
        // A username invitee has no name.
        return new Invitee(null, null, null, username);
    }

    /**
     * Reads only the first invitee and throws if the list is empty; it returns null for a phone or
     * username invite.
     */
    public String getEmail() {
        return to.get(0).email;
    }

    /**
     * Reads the first invitee only and returns null unless it was made by phone.
     */
    public String getMobile() {
        return to.get(0).mobile;
    }

}
