/*
 * Copies the five fields of a MessageUUID into an Intent as extras under fixed string keys.
 */
package com.talvario.sdk.types;

import android.content.Intent;

/** @suppress SdkInternal */
public final class MessageUUIDKt {
    /**
     * @suppress SdkInternal
     */
    public static final Intent putMessageUUIDExtra(Intent intent, MessageUUID messageUUID)
    {
        // putExtra returns the same Intent, so it through it5 all refer to the caller's intent,
        // which is changed in place and returned.
        Intent it = intent.putExtra("device_id", messageUUID.getDeviceId());
        Intent it2 = it.putExtra("message_id", messageUUID.getMessageId());
        Intent it3 = it2.putExtra("message_type", messageUUID.getMessageType());
        Intent it4 = it3.putExtra("sent_time_utc", messageUUID.getSentTimeUTC());
        Intent it5 = it4.putExtra("short_user_id", messageUUID.getShortUserId());
        return it5;
    }
}
