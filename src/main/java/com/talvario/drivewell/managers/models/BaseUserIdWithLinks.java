/*
 * Base JSON model for records that carry a user id, a record id and a pair of link strings, mapped
 * to snake_case keys by Gson annotations. Its serialization methods all work from the runtime
 * class. A subclass therefore gets its own fields written, and its own segment type built, without
 * overriding anything.
 */
package com.talvario.drivewell.managers.models;

import com.google.gson.annotations.SerializedName;

import com.talvario.drivewell.types.ResultSegment;
import com.talvario.drivewell.types.groups.SerializableToJSON;
import com.talvario.sdk.util.GsonHelper;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class BaseUserIdWithLinks<T extends SerializableToJSON> implements SerializableToJSON {

    @SerializedName("user_id")
    public Long userId;

    @SerializedName("id")
    public Integer id;

    @SerializedName("_links")
    public Link links;

    public static class Link {
        @SerializedName("detail")
        public String detail;

        @SerializedName("self")
        public String self;

        @Override
        public String toString() {
            return "{ detail = '" + detail + "', self = '" + self + "'}";
        }
    }

    @Override
    public Type getSerializableType() {
        // The runtime class is the concrete model type, including for raw subclasses.
        return this.getClass();
    }

    @Override
    public Type getResultSegmentType() {
        // The element type is the runtime model class, e.g. ResultSegment<UserGroup>.
        return TypeToken.getParameterized(ResultSegment.class, this.getClass()).getType();
    }

    /**
     * Passing the runtime class rather than the declared type makes Gson include subclass fields
     * in the output.
     */
    @Override
    public String toJSONString() {
        return GsonHelper.getGson().toJson(this, this.getClass());
    }
}
