package com.talvario.sdk.types;

/**
 * Request the API server set the tag user field.
 *
 */
public class SetTagUserRequest {

	/**
	 * Request body asking the server to set tagUser to the given value.
	 */
	public SetTagUserRequest(boolean tagUser) {
		this.tagUser = tagUser;
	}

    public final boolean tagUser;


	@Override
	public String toString() {
		return "SetIsTagUserRequest{" +
				"tagUser=" + tagUser +
				'}';
	}
}
