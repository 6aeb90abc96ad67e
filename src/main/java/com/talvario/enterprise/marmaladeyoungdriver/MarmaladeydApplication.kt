/*
 * Application for this flavour. It starts the SDK, builds the app model, starts hard-brake
 * notifications and names the trip recording service class.
 */
package com.talvario.enterprise.marmaladeyoungdriver

import android.app.Service
import com.talvario.drivewell.app.DwApplication
import com.talvario.drivewell.features.hardbrakingalert.data.repo.HardBrakeNotifications
import com.talvario.sdk.AppModel
import com.talvario.sdk.Sdk

class MarmaladeydApplication : DwApplication() {

    companion object {
        val TAG = "MarmaladeydApplication"
    }

    override fun initializeSdk() {
        // Sdk.init runs first, so the AppModel created next and the hard-brake notification start
        // both come after SDK setup.
        Sdk.init(this, serviceConfiguration)
        mModel = AppModel(applicationContext)

        HardBrakeNotifications.get(this).runIn();
    }

    /** The flavour's own trip recording service, which its manifest declares. */
    override fun getTripRecordingServiceClass(): Class<out Service> = DwService::class.java

}
