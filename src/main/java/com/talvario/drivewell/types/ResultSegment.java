package com.talvario.drivewell.types;

import A3.JsonKey;

import com.talvario.drivewell.types.groups.SerializableToJSON;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * One page of a paged server list. next and previous hold neighbouring page references and are
 * null at either end.
 */
public class ResultSegment<T extends SerializableToJSON> implements SerializableToJSON {

    @JsonKey("count")
    public int count;
    @JsonKey("next")
    public String next;
    @JsonKey("previous")
    public String previous;
    @JsonKey("results")
    public List<T> results;
    @JsonKey("_links")
    Link links;

    @Override
    public String toString() {
        return String.format("{count = %d, next = '%s', previous = '%s', results = %s, _links = %s}",
                count, next, previous, results, links);
    }

    @Override
    public String toJSONString() {

        Gson gson = GsonHelper.getGson();

        // Uses the runtime class without generic type information, so T's fields are serialized
        // according to each element's runtime class.
        return gson.toJson(this);
    }

    @Override
    public Type getSerializableType() {

        // T is erased at runtime, so this type carries the type variable and not the concrete
        // element class.
        return new TypeToken<ResultSegment<T>>() {
        }.getType();
    }

    @Override
    public Type getResultSegmentType() {
        return getSerializableType();
    }

    public static class Link {
        @JsonKey("self")
        public String self;

        @Override
        public String toString() {
            return "{ self = '" + self + "'}";
        }
    }


}
