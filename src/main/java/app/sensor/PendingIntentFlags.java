package app.sensor;

import android.app.PendingIntent;
import android.os.Build;

public abstract class PendingIntentFlags {

    /**
     * {@link PendingIntent#FLAG_MUTABLE} on API 31 and above, {@code 0} otherwise.
     */
    public static final int FLAGS = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
            ? PendingIntent.FLAG_MUTABLE
            : 0;
}
