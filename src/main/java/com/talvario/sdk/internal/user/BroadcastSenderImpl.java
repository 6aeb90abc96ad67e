/*
 * Sends an explicit broadcast to AuthReceiver when the authenticated user changes, with a fixed
 * action string and the user ID attached as a long extra.
 */
package com.talvario.sdk.internal.user;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.Intent;

import com.talvario.sdk.AuthReceiver;

public final class BroadcastSenderImpl implements BroadcastSender {

    private final Context context;
    public BroadcastSenderImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void sendAuthStateChanged(long userID) {
        // The intent names AuthReceiver as its component, so the broadcast is addressed to that
        // receiver class rather than matched by action filters alone.
        Intent intent = new Intent(context, AuthReceiver.class);
        intent.setAction("com.talvario.action.ACTION_USER_AUTH_CHANGE");
        intent.putExtra("com.talvario.extra.EXTRA_SHORT_USER_ID", userID);
        context.sendBroadcast(intent);
    }
}
