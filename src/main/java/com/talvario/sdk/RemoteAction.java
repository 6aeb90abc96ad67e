/*
 * Value holder for a named remote command and its string arguments.
 */
package com.talvario.sdk;

import java.util.Map;

public class RemoteAction {
    String name;
    Map<String, String> arguments;

    public RemoteAction(String name, Map<String, String> arguments) {
        this.name = name;
        this.arguments = arguments;
    }

    public static RemoteAction make(String name, Map<String, String> arguments) {
        return new RemoteAction(name, arguments);
    }

    public Map<String, String> getArguments() {
        return arguments;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {

        // For example, the name sync with arguments {k=v} prints as <RemoteAction: sync with
        // arguments: {k=v}>, and null arguments print as null.
        return String.format("<RemoteAction: %1$s with arguments: %2$s>",
                new Object[] {this.name, this.arguments != null ? this.arguments.toString() : null});
    }
}
