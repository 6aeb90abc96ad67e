/*
 * Value class holding seven audio fields: five booleans plus an output volume and an audio mode.
 * equals compares all seven in declaration order and stops at the first difference. hashCode folds
 * the same fields into one int through DataClassHelpers.hash. toString prints each field as
 * name=value.
 */
package app.sensor;


public final class OsAudioState {

    public final boolean headphonesConnected;
    public final boolean speakerphoneOn;
    public final boolean bluetoothA2dpOn;
    public final boolean bluetoothHeadsetConnected;
    public final boolean musicPlaying;
    /**
     * Stored as given, with no range check.
     */
    public final int outputVolume;
    public final int audioMode;

    public OsAudioState(boolean headphonesConnected, boolean speakerphoneOn, boolean bluetoothA2dpOn, boolean bluetoothHeadsetConnected, boolean musicPlaying, int outputVolume, int audioMode) {
        this.headphonesConnected = headphonesConnected;
        this.speakerphoneOn = speakerphoneOn;
        this.bluetoothA2dpOn = bluetoothA2dpOn;
        this.bluetoothHeadsetConnected = bluetoothHeadsetConnected;
        this.musicPlaying = musicPlaying;
        this.outputVolume = outputVolume;
        this.audioMode = audioMode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // A null or any other type gives false here.
        boolean result = other instanceof OsAudioState;
        if (!result) return false;
        OsAudioState otherParsed = (OsAudioState) other;

        boolean headphonesEquals = this.headphonesConnected == otherParsed.headphonesConnected;
        if (!headphonesEquals) {
            return false;
        }

        boolean speakerEqual = this.speakerphoneOn == otherParsed.speakerphoneOn;
        if (!speakerEqual) {
            return false;
        }

        boolean bluetoothA2dpEqual = this.bluetoothA2dpOn == otherParsed.bluetoothA2dpOn;
        if (!bluetoothA2dpEqual) {
            return false;
        }

        boolean bluetoothConnected = this.bluetoothHeadsetConnected == otherParsed.bluetoothHeadsetConnected;
        if (!bluetoothConnected) {
            return false;
        }

        boolean audioPlaying = this.musicPlaying == otherParsed.musicPlaying;
        if (!audioPlaying) {
            return false;
        }

        boolean outputVolume = this.outputVolume == otherParsed.outputVolume;
        if (!outputVolume) {
            return false;
        }

        // The last field is compared directly as the result.
        return this.audioMode == otherParsed.audioMode;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so headphonesConnected true
        // starts the chain at 31 × 1231 = 38161.
        int i = 31 * Boolean.hashCode(this.headphonesConnected);
        int headPhone = DataClassHelpers.hash(i, this.speakerphoneOn);
        int a2dpOn = DataClassHelpers.hash(headPhone, this.bluetoothA2dpOn);
        int headSetOn = DataClassHelpers.hash(a2dpOn, this.bluetoothHeadsetConnected);
        int musiconOn = DataClassHelpers.hash(headSetOn, this.musicPlaying);
        // Here outputVolume is the first argument and the running value the second, the reverse
        // order of the earlier steps.
        int volume = DataClassHelpers.hash(this.outputVolume, musiconOn);
        int audioMode = Integer.hashCode(this.audioMode);

        // Integer.hashCode returns its argument, so audioMode 2 adds exactly 2. All seven fields
        // feed the sum, matching what equals compares.
        return volume + audioMode;

    }

    @Override
    public final String toString() {

        StringBuilder builder = new StringBuilder("OsAudioState(headphonesConnected=");
        builder.append(this.headphonesConnected)
                .append(", speakerphoneOn=")
                .append(this.speakerphoneOn)
                .append(", bluetoothA2dpOn=")
                .append(this.bluetoothA2dpOn)
                .append(", bluetoothHeadsetConnected=")
                .append(this.bluetoothHeadsetConnected)
                .append(", musicPlaying=")
                .append(this.musicPlaying)
                .append(", outputVolume=")
                .append(this.outputVolume)
                .append(", audioMode=");

        // Example: OsAudioState(headphonesConnected=true, speakerphoneOn=false,
        // bluetoothA2dpOn=false, bluetoothHeadsetConnected=false, musicPlaying=true,
        // outputVolume=7, audioMode=0).
        return builder.append(this.audioMode).append(')').toString();
    }
}
