package com.talvario.drivewell.types.groups;

/**
 * A server object that can be fetched again on its own through its self link.
 */
public interface Selectable extends SerializableToJSON {
    Integer getId();

    String getSelfUrl();
}
