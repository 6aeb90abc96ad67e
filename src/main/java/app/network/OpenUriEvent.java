package app.network;

import app.sensor.Checks;

import android.net.Uri;

public final class OpenUriEvent extends SensorEvent2 {
    public final Uri uri;

    public OpenUriEvent(Uri uri) {
        Checks.checkParameterNotNull(uri, "uri");
        this.uri = uri;
    }
}
