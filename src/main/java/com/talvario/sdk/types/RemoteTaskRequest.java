/*
 * Deprecated request wrapping one immutable tag string; its toString prints the tag under the
 * label TaskCompleted.
 */
package com.talvario.sdk.types;

@Deprecated
public class RemoteTaskRequest {
    public final String tag;

    public RemoteTaskRequest(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "TaskCompleted{" +
                "tag='" + tag + '\'' +
                '}';
    }
}
