package com.talvario.sdk

import android.content.Context

/**
 * Debug helpers for the host app that reach package-private SDK members.
 */

/** Closes the current tick file now (debug menu "rotate"), without rescheduling the upload. */
fun tickUploaderRotate(context: Context) {
    TickUploader.get(context).rotate(object : SyncCallback() {
        override fun finished(success: Boolean) {
            CLog.i("CMTSdkPackagePrivateHelper", "tick file rotate finished, success=$success")
        }
    }, false)
}
