package com.talvario.drivewell.features.hardbrakingalert.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface AudioAlertManager {
    /**
     * Playback results and errors are reported through the callbacks.
     */
    void playAudioAlert(Function1<? super Boolean, Unit> alert);

    void stopAudioAlert();

    void getDevicePlaybackLabel(Function1<? super String, Unit> callback);
}
