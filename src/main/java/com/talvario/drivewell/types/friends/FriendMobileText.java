package com.talvario.drivewell.types.friends;

/**
 * Components for friend sms request.
 */
public class FriendMobileText {
    /**
     * Mobile number and message text for a friend SMS request, passed through unchanged.
     */
    public String mobile;
    public String text;

    public FriendMobileText(String mobile, String text) {
        super();
        this.mobile = mobile;
        this.text = text;
    }

    //the following is just for logging/inspection
    @Override
    public String toString() {
        // Prints the number and the text in full.
        return "FriendMobileText [mobile=" + mobile + ", text=" + text + "]";
    }
}
