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
        // The anonymous TypeToken sees T only as a type variable here, not the subclass's concrete
        // argument.
        return new TypeToken<T>() {}.getType();
    }

    @Override
    public Type getResultSegmentType() {
        // T stays unresolved here too, so a raw subclass such as UserGroup gets no concrete
        // element type.
        return new TypeToken<ResultSegment<T>>() {}.getType();
    }

    @Override
    public String toJSONString() {
        // Serializing with the runtime class includes fields that subclasses declare.
        return GsonHelper.getGson().toJson(this, this.getClass());
    }
}
