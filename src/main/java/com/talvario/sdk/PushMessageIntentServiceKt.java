package com.talvario.sdk;

import E3.q9;

import com.talvario.sdk.util.GsonHelper;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.h_2;
import com.google.gson.j_2;

import v.l_2;

public final class PushMessageIntentServiceKt {
    /**
     * A message with a cmt_command entry is read as JSON and its name field becomes the action
     * name. Otherwise collapse_key is used. Returns null if neither gives a name.
     */
    public static final RemoteAction getRemoteAction(RemoteMessage $this$getRemoteAction) {
        q9.M($this$getRemoteAction, "<this>");
        boolean containsKey = ((l_2) $this$getRemoteAction.a()).containsKey("cmt_command");
        RemoteAction action = null;

        if (containsKey) {
            j_2 jsonObject;
            String commandJSON;

            commandJSON = (String) ((l_2) $this$getRemoteAction.a()).getOrDefault("cmt_command", null);
            // A JSON string without a name field gives no action, even when cmt_command is
            // present.
            jsonObject = (j_2)GsonHelper.getGson().e(j_2.class, commandJSON);
            h_2 name = jsonObject.x("name");
            if (name != null) {
                action = RemoteAction.make(name.q(), $this$getRemoteAction.a());
            }
        }
        else {
            String nameKey = $this$getRemoteAction.a.getString("collapse_key");

            if (nameKey != null) {
                action = RemoteAction.make(nameKey, $this$getRemoteAction.a());
            }
        }
        return action;
    }
}
