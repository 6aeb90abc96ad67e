/*
 * Bundles an activity result's request code, result code and optional returned Intent.
 */
package com.talvario.drivewell.util

import android.content.Intent

data class ActivityIntentResponse(val requestCode: Int, val resultCode: Int, val data: Intent?) {

}
