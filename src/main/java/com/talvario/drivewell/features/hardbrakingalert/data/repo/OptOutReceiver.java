/*
 * Responds to any broadcast it is registered for by calling optOutNotification on a new
 * GenerateOptOutNotification; the intent's action and extras are never read.
 */
package com.talvario.drivewell.features.hardbrakingalert.data.repo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talvario.drivewell.features.hardbrakingalert.ui.GenerateOptOutNotification;

public final class OptOutReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (context != null) {
            new GenerateOptOutNotification(context).optOutNotification();
        }
    }
}
