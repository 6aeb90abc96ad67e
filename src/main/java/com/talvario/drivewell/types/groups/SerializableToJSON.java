package com.talvario.drivewell.types.groups;

import java.lang.reflect.Type;

/**
 * A server object that writes itself as JSON and names the Gson types used to read it alone and
 * inside a paged result segment.
 */
public interface SerializableToJSON {
    String toJSONString();

    Type getSerializableType();

    Type getResultSegmentType();
}
