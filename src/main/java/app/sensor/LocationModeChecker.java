/*
 * Treats location as available when the secure location_mode setting is nonzero. If the setting is
 * absent, the checked SettingNotFoundException surfaces without being wrapped.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentResolver;
import android.provider.Settings;

public final class LocationModeChecker implements Availability {
    public final ContentResolver contentResolver;

    public LocationModeChecker(ContentResolver contentResolver) {
        Intrinsics.checkNotNullParameter(contentResolver, "contentResolver");
        this.contentResolver = contentResolver;
    }

    @Override
    public final boolean isAvailable() {
        try {
            return Settings.Secure.getInt(this.contentResolver, "location_mode") != 0;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows the checked SettingNotFoundException without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the same throwable is thrown unchanged; the RuntimeException
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
