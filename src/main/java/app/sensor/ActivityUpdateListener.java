package app.sensor;

import java.util.concurrent.CancellationException;

/**
 * One class serves two requests; kind 0 means activity updates, and any other kind means
 * transition updates.
 */
public final class ActivityUpdateListener implements n2.b_2, n2.d_2 {
    public final int kind;

    public final kotlinx.coroutines.channels.m_2 channel;

    public ActivityUpdateListener(kotlinx.coroutines.channels.m_2 channel, int kind) {
        this.kind = kind;
        this.channel = channel;
    }

    @Override
    public void onCanceled() {
        // Cancellation closes the channel with a CancellationException so its collectors stop.
        switch(this.kind) {
            case 0:
                CloseableUtils.log(
                        SdkLogger.DEFAULT,
                        "GoogleActivityWrapper",
                        "Requesting activity updates cancelled",
                        null,
                        12
                );
                ((kotlinx.coroutines.channels.l_2) this.channel).l(new CancellationException("Requesting activity updates cancelled"));
                return;
            default:
                CloseableUtils.log(
                        SdkLogger.DEFAULT,
                        "GoogleActivityWrapper",
                        "Requesting activity transition updates cancelled",
                        null,
                        12
                );
                ((kotlinx.coroutines.channels.l_2) this.channel).l(new CancellationException("Requesting activity transition updates cancelled"));
                return;
        }
    }

    @Override
    public void onFailure(Exception exception) {
        // Here case 1 logs activity updates, while any other kind, including 0, logs transition
        // updates, which is the reverse of onCanceled's mapping. The channel is closed with the
        // failure either way.
        switch(this.kind) {
            case 1:
                CloseableUtils.logError(
                        SdkLogger.DEFAULT,
                        "GoogleActivityWrapper",
                        "Requesting activity updates failed",
                        null,
                        exception,
                        4
                );
                ((kotlinx.coroutines.channels.l_2) this.channel).l(exception);
                return;
            default:
                CloseableUtils.logError(
                        SdkLogger.DEFAULT,
                        "GoogleActivityWrapper",
                        "Requesting activity transition updates failed",
                        null,
                        exception,
                        4
                );
                ((kotlinx.coroutines.channels.l_2) this.channel).l(exception);
                return;
        }
    }
}
