package com.talvario.sdk.types;

import java.util.ArrayList;
import java.util.List;

/**
 * Request body listing the tag MAC addresses whose link state is wanted.
 */
public class TagsLinkStateRequest {
    final List<String> tags;

    /**
     * Construct a new TagsLinkStateRequest with a single tag.
     */
    public TagsLinkStateRequest(String tag) {
        tags = new ArrayList<>();
        tags.add(tag);
    }

    /**
     * Construct a new TagsLinkStateRequest with the given list of tags.
     * @param tags a list of tag mac addresses
     */
    public TagsLinkStateRequest(List<String> tags) {
        // The list is stored as given, without a copy, so later changes by the caller show up in
        // this request.
        this.tags = tags;
    }

    @Override
    public String toString() {
        return "TagsLinkStateRequest{" +
                "tags=" + tags +
                '}';
    }
}
