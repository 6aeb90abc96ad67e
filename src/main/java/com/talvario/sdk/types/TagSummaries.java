/*
 * Wraps a list of TagSummary objects, storing the list reference passed in.
 */
package com.talvario.sdk.types;

import java.util.List;

public class TagSummaries {
	public TagSummaries(List<TagSummary> tags) {
		this.tags = tags;
	}

	public List<TagSummary> tags;

	@Override
	public String toString() {
		return "TagSummaries{" +
				"tags=" + tags +
				'}';
	}
}
