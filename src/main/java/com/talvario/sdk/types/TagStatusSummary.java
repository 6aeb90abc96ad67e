/*
 * Compact view of a tag's MAC address, trip count and connection count, built from a TagStatus, a
 * TagSummary, another TagStatusSummary, or raw values. tagConnectionCount is the only field that
 * can change after construction.
 */
package com.talvario.sdk.types;

import com.talvario.sdk.internal.types.TagStatus;

public class TagStatusSummary {
	public final String tagMacAddress;
	/**
	 * Not final, unlike the other two fields, so it can be updated after construction.
	 */
	public int tagConnectionCount;
	public final int tripCount;

	public TagStatusSummary(TagStatus tagStatus) {
		tagMacAddress = tagStatus.getTagMacAddress();
		tagConnectionCount = tagStatus.getCountConnections();
		tripCount = tagStatus.getTripCount();
	}

    public TagStatusSummary(TagSummary s) {
        tagMacAddress = s.mac;
        tagConnectionCount = s.tagConnectionCount;
        tripCount = s.tripCount;
    }

    public TagStatusSummary(TagStatusSummary s) {
        tagMacAddress = s.tagMacAddress;
        tagConnectionCount = s.tagConnectionCount;
        tripCount = s.tripCount;
    }


	/**
	 * Parameter order is mac, tripCount, then tagConnectionCount, which differs from the field
	 * order; swapping the two ints would compile silently.
	 */
	public TagStatusSummary(String mac, int tripCount, int tagConnectionCount) {
		this.tagMacAddress = mac;
		this.tripCount = tripCount;
		this.tagConnectionCount = tagConnectionCount;
	}

    @Override
    public String toString() {
        return "TagStatusSummary{" +
                "tagMacAddress='" + tagMacAddress + '\'' +
                ", tripCount=" + tripCount +
                ", tagConnectionCount=" + tagConnectionCount +
                '}';
    }
}
