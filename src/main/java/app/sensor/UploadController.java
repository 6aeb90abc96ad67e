/*
 * Declares upload control with a configuration getter, an upload flow and a suspending enable
 * switch. The default methods expose those same three members under other names by delegating to
 * them.
 */
package app.sensor;

import app.network.EnhancedTripRecordingState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface UploadController {

    EnhancedTripRecordingState getConfig();

    Flow observeUploads();

    Object setUploadEnabled(boolean value, Continuation<? super Unit> continuation);

    /** The enhanced trip manager's names for the same members. */
    default EnhancedTripRecordingState getEnhancedTripState() {
        return getConfig();
    }

    default Object setEnabled(boolean value, Continuation<? super Unit> continuation) {
        return setUploadEnabled(value, continuation);
    }

    default Flow tripFlow() {
        return observeUploads();
    }
}
