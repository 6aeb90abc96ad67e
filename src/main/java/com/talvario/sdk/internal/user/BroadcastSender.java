/*
 * Interface that sends a broadcast announcing a change in authentication state for a user ID.
 */
package com.talvario.sdk.internal.user;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import com.talvario.sdk.AuthReceiver;

public interface BroadcastSender {
    void sendAuthStateChanged(long userID);
}
