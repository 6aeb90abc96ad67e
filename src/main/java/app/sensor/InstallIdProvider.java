/*
 * Exposes session details from a token flow. The constructor turns TokenSource.tokenFlow into a
 * StateFlow that is started eagerly in the given scope with an initial value of null, and each
 * getter reads the latest value. Until the first token arrives, getState returns null, isActive is
 * false and both ID getters return null. getUserAgent instead blocks the calling thread on a
 * coroutine and falls back to an empty string if interrupted.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.FetchLambda;

import java.util.Map;

import app.network.TokenSource;
import kotlin.collections.MapsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.StateFlow;

public final class InstallIdProvider implements SessionInfo {

    public final TokenSource idProvider;

    public final StateFlow installIdFlow;


    public InstallIdProvider(TokenSource idProvider, CoroutineScope scope) {

        Intrinsics.checkNotNullParameter(idProvider, "idProvider");
        Intrinsics.checkNotNullParameter(scope, "scope");

        this.idProvider = idProvider;
        kotlinx.coroutines.flow.Flow flow = this.idProvider.tokenFlow();
        // Eager start begins collecting immediately rather than waiting for a subscriber, so the
        // getters see updates without collecting themselves.
        this.installIdFlow = kotlinx.coroutines.flow.FlowKt.stateIn(flow, scope, SharingStarted.Companion.getEagerly(), (Object) null);

    }

    @Override
    public String getSessionId() {
        app.network.SessionInfo state = getState();
        return state != null ? state.deviceId : null;
    }

    @Override
    public String getSdkPlatform() {
        app.network.SessionInfo state = getState();
        // getSdkPlatform returns the driverId field of the state.
        return state != null ? state.driverId : null;
    }

    @Override
    public boolean isActive() {
        return getState() != null;
    }

    @Override
    public app.network.SessionInfo getState() {
        return (app.network.SessionInfo) this.installIdFlow.getValue();
    }

    @Override
    public String getUserAgent() {
        String installId;
        try{
            // runBlocking may throw InterruptedException without declaring it
            if (false) {
                throw (InterruptedException) null;
            }
            // runBlocking holds the current thread until FetchLambda finishes, so a call from the
            // main thread stalls it for the whole fetch.
            installId  = kotlinx.coroutines.BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new FetchLambda(this, null));
        } catch (InterruptedException e) {
            Map logParams = MapsKt.emptyMap();
            SdkLogger.instance.logInfo(InstallIdProvider.class.getSimpleName(), "Getting installId was interrupted", logParams, (Throwable)e);
            // The interruption is logged and replaced by an empty string rather than propagated to
            // the caller.
            installId = "";
        }

        return installId;
    }
}
