/*
 * Gson model of one page of results: count, next and previous strings, a results list of
 * SerializableToJSON items and a _links object with a self entry. It implements SerializableToJSON
 * itself and serializes through the shared GsonHelper instance.
 */
package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

import com.talvario.drivewell.types.groups.SerializableToJSON;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class ResultSegment<T extends SerializableToJSON> implements SerializableToJSON {

    @SerializedName("count")
    public int count;
    @SerializedName("next")
    public String next;
    @SerializedName("previous")
    public String previous;
    @SerializedName("results")
    public List<T> results;
    /**
     * Package-private, but Gson still reads and writes it, since it works by reflection regardless
     * of access.
     */
    @SerializedName("_links")
    Link links;

    @Override
    public String toString() {
        return String.format("{count = %d, next = '%s', previous = '%s', results = %s, _links = %s}",
                count, next, previous, results, links);
    }

    @Override
    public String toJSONString() {

        Gson gson = GsonHelper.getGson();

        // No explicit Type is passed, so Gson works from the runtime class of this object.
        return gson.toJson(this);
    }

    @Override
    public Type getSerializableType() {

        return new TypeToken<ResultSegment<T>>() {
        }.getType();
    }

    @Override
    public Type getResultSegmentType() {
        // Same as getSerializableType, since this object is already a segment.
        return getSerializableType();
    }

    public static class Link {
        @SerializedName("self")
        public String self;

        @Override
        public String toString() {
            return "{ self = '" + self + "'}";
        }
    }


}
