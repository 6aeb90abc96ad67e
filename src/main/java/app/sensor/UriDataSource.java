package app.sensor;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.gson.Gson;

import E3.q9;

public final class UriDataSource implements UriResolver {
    public final ContentResolver contentResolver;
    public final Gson gson;

    public UriDataSource(ContentResolver contentResolver, Gson gson) {
        q9.M(contentResolver, "contentResolver");
        q9.M(gson, "gson");
        this.contentResolver = contentResolver;
        this.gson = gson;
    }

    @Override
    public final RecordingReader resolve(Uri uri) {
        q9.M(uri, "uri");
        PlaybackReader playbackReader = new PlaybackReader(this.contentResolver, this.gson, uri);
        playbackReader.open();
        return playbackReader;
    }
}
