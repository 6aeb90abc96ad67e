/*
 * Wraps a tag company id stored as a primitive short.
 */
package com.talvario.sdk.internal.types;

public class TagCompanyIdResponse {
	public final short tagCompanyId;

	public TagCompanyIdResponse(Short tagCompanyId) {
		// Unboxing a null Short here throws NullPointerException.
		this.tagCompanyId = tagCompanyId;
	}

	public TagCompanyIdResponse() {
		this.tagCompanyId = 0;
	}


	@Override
	public String toString() {
		return "TagCompanyIdResponse{" +
				"tagCompanyId=" + tagCompanyId +
				'}';
	}

}
