/*
 * Plays the device's default notification sound through a MediaPlayer tagged as navigation
 * guidance. It reports through the callback: false when setup fails or playback errors, and true
 * from onAudioAlertCompletedO. It also names the current output device. The player field holds the
 * player now in use. playAudioAlert calls stopAudioAlert first, so an earlier player is stopped
 * and released before a new one is built. The error path and releasePlayer clear that field only
 * while it still points to the player they are releasing.
 */
package com.talvario.drivewell.features.hardbrakingalert.ui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;

import com.talvario.sdk.CLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Plays the hard-braking audio alert (the device's notification sound, routed as navigation
 * guidance so it is heard over the car's audio) and reports whether it played.
 */
public final class AudioAlertManagerImpl implements AudioAlertManager {
    private static final String TAG = "AudioAlertManagerImpl";

    private final Context context;
    private MediaPlayer player;

    public AudioAlertManagerImpl(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Keeps the application context when there is one, so this long-lived manager does not
        // hold on to an activity or other short-lived context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public void playAudioAlert(Function1<? super Boolean, Unit> alert) {
        Intrinsics.checkNotNullParameter(alert, "alert");
        // Releases any player left from an earlier alert, so two alerts never overlap and the
        // field tracks only the new player.
        stopAudioAlert();
        Uri sound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        AudioAttributes attributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioAttributes(attributes);
            mediaPlayer.setDataSource(context, sound);
            mediaPlayer.setOnCompletionListener(new AudioAlertCompletionListener(this, alert, 0));
            // Returning true marks the error as handled. The player is released and the caller is
            // told false.
            mediaPlayer.setOnErrorListener((mp, what, extra) -> {
                onAudioAlertCompletedN(this, alert, mp);
                return true;
            });
            mediaPlayer.prepare();
            // The player is stored only once prepare has returned without throwing. A failed
            // prepare leaves the field null, because stopAudioAlert has already cleared it.
            player = mediaPlayer;
            mediaPlayer.start();
        } catch (Exception e) {
            CLog.e(TAG, "Unable to play the audio alert", e);
            stopAudioAlert();
            // Any failure while setting the source, preparing or starting reports false, so the
            // caller always gets an answer.
            alert.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void stopAudioAlert() {
        MediaPlayer mediaPlayer = player;
        // Clears the field before stopping, so a late completion or error callback for this player
        // finds no match in releasePlayer and leaves the field alone.
        player = null;
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                // stop throws IllegalStateException when the player is in a state that cannot be
                // stopped. The warning is logged, and release below still runs.
                CLog.w(TAG, "Audio alert was not playing");
            }
            mediaPlayer.release();
        }
    }

    /** Names the output the alert plays on: bluetooth, headphones or speaker. */
    @Override
    public void getDevicePlaybackLabel(Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        String label = "speaker";
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // A bluetooth output ends the scan at once. A wired or USB headset sets "headphones"
            // but the scan continues, so a bluetooth device later in the list still wins. For
            // example, outputs [wired headset, A2DP] give "bluetooth". With no match, or no
            // AudioManager, the label stays "speaker".
            for (AudioDeviceInfo device : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                int type = device.getType();
                if (type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    label = "bluetooth";
                    break;
                }
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES || type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    label = "headphones";
                }
            }
        }
        callback.invoke(label);
    }

    /** The alert played to its end. */
    public static void onAudioAlertCompletedO(AudioAlertManagerImpl manager, Function1<? super Boolean, Unit> alert, MediaPlayer player) {
        manager.releasePlayer(player);
        alert.invoke(Boolean.TRUE);
    }

    /** The alert stopped with a playback error. */
    public static void onAudioAlertCompletedN(AudioAlertManagerImpl manager, Function1<? super Boolean, Unit> alert, MediaPlayer player) {
        manager.releasePlayer(player);
        alert.invoke(Boolean.FALSE);
    }

    private void releasePlayer(MediaPlayer mediaPlayer) {
        // Clears the field only if it still points to this player, so a callback from an older
        // player cannot wipe out a newer one.
        if (player == mediaPlayer) {
            player = null;
        }
        mediaPlayer.release();
    }
}
