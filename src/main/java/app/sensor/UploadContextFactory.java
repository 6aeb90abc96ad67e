/*
 * Assembles an UploadContext from the version-info provider, the platform model and release
 * strings, and the Wi-Fi check, reading all of them again on every call.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.os.Build;

import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadContext;

/// Creates [UploadContext] instances with current device/OS details.
public final class UploadContextFactory implements UploadContextProvider {
    public final DeviceInfoProvider versionInfo;
    public final EnabledCheck wifiInfo;

    public UploadContextFactory(DeviceInfoProvider versionInfo, EnabledCheck wifiInfo) {
        Intrinsics.checkNotNull(versionInfo, "versionInfo");
        Intrinsics.checkNotNull(wifiInfo, "wifiInfo");
        this.versionInfo = versionInfo;
        this.wifiInfo = wifiInfo;
    }

    @Override
    public final UploadContext getUploadContext() {
        DeviceInfoProvider versionInfo = this.versionInfo;
        String appId = versionInfo.getModel();
        String appVersion = versionInfo.getManufacturer();
        // Build.MODEL and Build.VERSION.RELEASE are platform constants for the running device and
        // need no permission.
        String model = Build.MODEL;
        String release = Build.VERSION.RELEASE;
        // The Wi-Fi state travels as an int: 1 when isEnabled returns true, otherwise 0.
        int wifiFlag = wifiInfo.isEnabled() ? 1 : 0;
        return new UploadContext(appId, appVersion, wifiFlag, model, model, model, release);
    }
}
