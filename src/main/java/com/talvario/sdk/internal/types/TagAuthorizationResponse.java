/*
 * Carries the session key, its hash and the tag instructions returned by authorization, and turns
 * the key pair into a TagSessionKey on request.
 */
package com.talvario.sdk.internal.types;

import java.util.ArrayList;
import java.util.List;

public class TagAuthorizationResponse {
	static final String TAG = TagAuthorizationResponse.class.getSimpleName();
	public final String session_key;
	public final String session_key_hash;
	public final List<TagInstruction> instructions;

	public TagAuthorizationResponse(String session_key, String session_key_hash, List<TagInstruction> instructions) {
		this.session_key = session_key;
		this.session_key_hash = session_key_hash;
		this.instructions = instructions;
	}

	/**
	 * The no-argument form gives an empty ArrayList rather than null, so callers can iterate the
	 * instructions without a null check.
	 */
	public TagAuthorizationResponse() {
		this.session_key = null;
		this.session_key_hash = null;
		this.instructions = new ArrayList<>();
	}

	public TagSessionKey getSessionKey() {
		// Returns null when no key was set; the hash is passed along as is, even when it is null.
		return session_key == null ? null : new TagSessionKey(session_key, session_key_hash);
	}
}
