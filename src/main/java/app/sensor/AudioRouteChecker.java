/*
 * Reports enablement as true when the AudioManager lists at least one device whose type code is 3
 * or 4. It returns false otherwise, including when the device array is null.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

public final class AudioRouteChecker implements Enablement {

    public final AudioManager audioManager;

    public AudioRouteChecker(AudioManager audioManager) {
        Intrinsics.checkNotNullParameter(audioManager, "audioManager");
        this.audioManager = audioManager;
    }

    @Override
    public boolean isEnabled() {
        AudioDeviceInfo[] audioDevices = this.audioManager.getDevices(3);
        if (audioDevices == null) {
            return false;
        }
        for (AudioDeviceInfo audioDevice : audioDevices) {
            // Null entries get type 0 and fail the null checks in the condition below, so they
            // never count as a match.
            int type = audioDevice != null ? audioDevice.getType() : 0;
            if (audioDevice != null && type == 4 || (audioDevice != null && type == 3)) {
                return true;
            }
        }
        return false;
    }
}
