package com.dratetec.mobilesdk.sensorengine.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.sensor.ActivityRecognitionManager;
import app.sensor.PendingIntentFlags;

import com.dratetec.mobilesdk.sensorengine.internal.wakeup.WakeupActivityReceiver;

import kotlin.jvm.functions.Function0;

/**
 * The broadcast that the wakeup activity transition updates are delivered to: WakeupActivityReceiver.
 * Request code 0 with FLAG_UPDATE_CURRENT, so start and stop (request and remove) match one intent.
 */
public final class PendingIntentLambda implements Function0<PendingIntent> {
    private final ActivityRecognitionManager manager;

    public PendingIntentLambda(ActivityRecognitionManager manager) {
        this.manager = manager;
    }

    @Override
    public PendingIntent invoke() {
        Context context = manager.context;
        return PendingIntent.getBroadcast(context, WakeupActivityReceiver.requestCode,
                new Intent(context, WakeupActivityReceiver.class), PendingIntentFlags.FLAGS | PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
