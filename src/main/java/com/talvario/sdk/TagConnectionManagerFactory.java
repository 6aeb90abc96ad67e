/*
 * Creates a TagConnectionManager for a listener and synchronous access.
 */
package com.talvario.sdk;

public interface TagConnectionManagerFactory {

    TagConnectionManager create(TagConnectionListener listener, TagSynchronousAccess synchronousAccess);
}
