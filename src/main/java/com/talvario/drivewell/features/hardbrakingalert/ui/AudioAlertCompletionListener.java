/*
 * Routes a MediaPlayer completion to one of two static AudioAlertManagerImpl handlers, chosen by
 * the mode fixed at construction. The manager, the stored callback and the finished player are
 * passed along.
 */
package com.talvario.drivewell.features.hardbrakingalert.ui;

import android.media.MediaPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AudioAlertCompletionListener implements MediaPlayer.OnCompletionListener {
    public final Function1<? super Boolean, Unit> alert;
    public final int mode;
    public final AudioAlertManagerImpl manager;

    public AudioAlertCompletionListener(AudioAlertManagerImpl audioAlertManagerImpl, Function1<? super Boolean, Unit> errorBlock, int mode) {
        this.mode = mode;
        this.manager = audioAlertManagerImpl;
        this.alert = errorBlock;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer player) {
        // Mode 0 selects onAudioAlertCompletedO; every other value, not just 1, falls through to
        // onAudioAlertCompletedN.
        switch (this.mode) {
            case 0:
                AudioAlertManagerImpl.onAudioAlertCompletedO(this.manager, this.alert, player);
                return;
            default:
                AudioAlertManagerImpl.onAudioAlertCompletedN(this.manager, this.alert, player);
                return;
        }
    }
}
