package com.talvario.drivewell.features.hardbrakingalert.ui;

import function.ErrorBlock;

public interface AudioAlertManager {
    /**
     * Playback results and errors are reported through the ErrorBlock callbacks.
     */
    void playAudioAlert(ErrorBlock alert);

    void stopAudioAlert();

    void getDevicePlaybackLabel(ErrorBlock callback);
}
