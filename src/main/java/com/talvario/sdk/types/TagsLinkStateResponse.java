/*
 * Response listing, for each tag MAC address, whether it is linked to the user and what it can do.
 * The tags list starts empty and its reference cannot change, so entries are added to it. toString
 * appends the output of the superclass's toString.
 */
package com.talvario.sdk.types;

import java.util.ArrayList;
import java.util.List;

/**
 * Class to match the JSON blob sent to/from app servers to indicate
 * which tags are associated with a given user.
 */
public class TagsLinkStateResponse extends AppServerResponse {

    /**
     * Only the MAC address is set by the constructor; the four capability flags start as false
     * until assigned.
     */
    public static class TagLinkState {
        public String tagMacAddress;
        public boolean isLinked;
        public boolean canLink;
        public boolean supportsBlink;
        public boolean supportsBeep;

        public TagLinkState(String tagMacAddress) {
            this.tagMacAddress = tagMacAddress;
        }

        @Override
        public String toString() {
            return "TagLinkState{" +
                    "tagMacAddress='" + tagMacAddress + '\'' +
                    ", isLinked=" + isLinked +
                    ", canLink=" + canLink +
                    ", supportsBlink=" + supportsBlink +
                    ", supportsBeep=" + supportsBeep +
                    '}';
        }
    }

    /**
     * Final reference initialized to an empty list, so it is never null unless set through
     * reflection.
     */
    public final List<TagLinkState> tags = new ArrayList<>();

    @Override
    public String toString() {
        return "TagsLinkStateResponse{" +
                "tags=" + tags +
                "} " + super.toString();
    }
}
