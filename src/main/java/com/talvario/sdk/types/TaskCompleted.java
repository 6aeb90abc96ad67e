/*
 * Deprecated holder for a single immutable tag string, printed by toString.
 */
package com.talvario.sdk.types;

@Deprecated
public class TaskCompleted {
    public final String tag;

    public TaskCompleted(String tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "TaskCompleted{" +
                "tag='" + tag + '\'' +
                '}';
    }
}
