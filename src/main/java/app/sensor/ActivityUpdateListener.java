/*
 * Adapts Google Play services task callbacks to a coroutine channel: when an activity-update
 * request is cancelled or fails, it logs a warning or error under the GoogleActivityWrapper tag
 * and closes the channel with a cause, so whoever reads the channel sees it end with that
 * exception. One class serves two request kinds, chosen by the kind field.
 */
package app.sensor;

import java.util.concurrent.CancellationException;

public final class ActivityUpdateListener implements com.google.android.gms.tasks.OnCanceledListener, com.google.android.gms.tasks.OnFailureListener {
    /**
     * Selects the message text; onCanceled treats 0 as plain activity updates and onFailure treats
     * 1 that way, with every other value meaning transition updates in each method.
     */
    public final int kind;

    public final kotlinx.coroutines.channels.SendChannel channel;

    public ActivityUpdateListener(kotlinx.coroutines.channels.SendChannel channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public void onCanceled() {
        switch(this.kind) {
            case 0:
                SdkLogger.instance.logWarn("GoogleActivityWrapper", "Requesting activity updates cancelled", kotlin.collections.MapsKt.emptyMap(), null);
                this.channel.close(new CancellationException("Requesting activity updates cancelled"));
                return;
            default:
                SdkLogger.instance.logWarn("GoogleActivityWrapper", "Requesting activity transition updates cancelled", kotlin.collections.MapsKt.emptyMap(), null);
                this.channel.close(new CancellationException("Requesting activity transition updates cancelled"));
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        switch(this.kind) {
            case 1:
                SdkLogger.instance.logError("GoogleActivityWrapper", "Requesting activity updates failed", kotlin.collections.MapsKt.emptyMap(), exception);
                this.channel.close(exception);
                return;
            default:
                SdkLogger.instance.logError("GoogleActivityWrapper", "Requesting activity transition updates failed", kotlin.collections.MapsKt.emptyMap(), exception);
                this.channel.close(exception);
                return;
        }
    }
}
