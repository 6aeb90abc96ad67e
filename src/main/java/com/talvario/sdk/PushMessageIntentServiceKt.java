/*
 * Turns an incoming Firebase message into a RemoteAction, or returns null when no name can be
 * found.
 */
package com.talvario.sdk;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.sdk.util.GsonHelper;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

public final class PushMessageIntentServiceKt {
    public static final RemoteAction getRemoteAction(RemoteMessage $this$getRemoteAction) {
        Intrinsics.checkNotNullParameter($this$getRemoteAction, "<this>");
        // The name comes from the "cmt_command" JSON when that key exists, and from the collapse
        // key otherwise. Both paths pass the whole data map on as arguments.
        boolean containsKey = $this$getRemoteAction.getData().containsKey("cmt_command");
        RemoteAction action = null;

        if (containsKey) {
            JsonObject jsonObject;
            String commandJSON;

            commandJSON = $this$getRemoteAction.getData().getOrDefault("cmt_command", null);
            // Malformed JSON gives a null object, so the method returns null instead of throwing.
            // For example, {"name":"sync"} yields an action named sync.
            try {
                jsonObject = GsonHelper.getGson().fromJson(commandJSON, JsonObject.class);
            } catch (JsonParseException | ClassCastException e) {
                jsonObject = null;
            }
            JsonElement name = jsonObject == null ? null : jsonObject.get("name");
            if (name != null) {
                action = RemoteAction.make(name.getAsString(), $this$getRemoteAction.getData());
            }
        }
        else {
            String nameKey = $this$getRemoteAction.getCollapseKey();

            if (nameKey != null) {
                action = RemoteAction.make(nameKey, $this$getRemoteAction.getData());
            }
        }
        return action;
    }
}
