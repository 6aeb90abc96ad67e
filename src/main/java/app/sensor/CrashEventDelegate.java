/*
 * Holds the collaborators a PabloDelegate works with: the crash-detection setting, the crash and
 * hard-brake handlers, GPS authorization, level requests, session, battery and clock. The
 * constructor validates and assigns them once, and the fields never change afterwards.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.recording.pablo.PabloDelegate;

public final class CrashEventDelegate implements PabloDelegate
{
    public final CrashDetectionEnabledSource crashDetectionEnabler;
    public final MapReporter crashEventHandler;
    public final LocationAuthorizationSource gpsStateProvider;
    public final LevelSource timedRequests;
    public final SessionInfo sessionProvider;
    public final BatteryInfo batteryInfo;
    public final SystemClockTimeProvider timeProvider;
    public final ResultCallback hardBrakeEventHandler;

    public CrashEventDelegate(kotlinx.coroutines.channels.SendChannel channel, CrashDetectionEnabledSource crashEnabler, MapReporter crashHandler, GsonFactory eventBuilder, LocationAuthorizationSource gpsProvider, LevelSource timedRequests, SessionInfo sessionProvider, BatteryInfo batteryInfo, SystemClockTimeProvider timeProvider, ResultCallback hardBrakeHandler)
    {
        // Each check throws at construction when a null argument breaks Kotlin's non-null
        // contract, naming the parameter by the string given, so no stored collaborator is ever
        // null.
        Intrinsics.checkNotNullParameter(channel, "outputStream");
        Intrinsics.checkNotNullParameter(crashEnabler, "crashDetectionEnabler");
        Intrinsics.checkNotNullParameter(crashHandler, "crashEventHandler");
        Intrinsics.checkNotNullParameter(eventBuilder, "eventDataBuilder");
        Intrinsics.checkNotNullParameter(gpsProvider, "gpsStateProvider");
        Intrinsics.checkNotNullParameter(timedRequests, "timedRequests");
        Intrinsics.checkNotNullParameter(sessionProvider, "sessionProvider");
        Intrinsics.checkNotNullParameter(batteryInfo, "batteryInfo");
        Intrinsics.checkNotNullParameter(timeProvider, "timeProvider");
        Intrinsics.checkNotNullParameter(hardBrakeHandler, "hardBrakeEventHandler");

        // The fields are final and set only here, so collaborators cannot be swapped after
        // construction and callers must supply all of them up front.
        this.crashDetectionEnabler = crashEnabler;
        this.crashEventHandler = crashHandler;
        this.gpsStateProvider = gpsProvider;
        this.timedRequests = timedRequests;
        this.sessionProvider = sessionProvider;
        this.batteryInfo = batteryInfo;
        this.timeProvider = timeProvider;
        this.hardBrakeEventHandler = hardBrakeHandler;
    }
}
