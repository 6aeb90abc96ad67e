/*
 * Wraps an int call state in a RecordedPhoneData and reads it back with getCallState, so
 * indexOf(getRecord(s)) returns s whenever the record keeps the state it was built with.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedPhoneData;

/**
 * Converts between a TelephonyManager call state and its recorded form.
 */
public final class RecordedPhoneDataConverter implements RecordedPhoneDataSource {

    @Override
    public final RecordedPhoneData getRecord(int callState) {
        return new RecordedPhoneData(callState);
    }

    @Override
    public final int indexOf(RecordedPhoneData data) {
        // A null record fails here with Kotlin's parameter check rather than deeper inside.
        Intrinsics.checkNotNullParameter(data, "data");
        return data.getCallState();
    }
}
