/*
 * Keeps two timestamps in SharedPreferences: last_end as a plain long that reads as -1 when
 * absent, and last_potential_start as a nullable value whose absence is a missing key.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

public final class StartTimeStore implements TimestampHolder {
    public final SharedPreferences sharedPreferences;

    public StartTimeStore(SharedPreferences sharedPreferences) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        this.sharedPreferences = sharedPreferences;
    }

    @Override
    public long getBaseValue() {
        return sharedPreferences.getLong("last_end", -1);
    }

    @Override
    public void setTimestamp(long timestamp) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        sharedPreferences.edit().putLong("last_end", timestamp).apply();
    }

    @Override
    public Long getTimestamp() {
        return sharedPreferences.contains("last_potential_start") ? sharedPreferences.getLong("last_potential_start", -1) : null;
    }

    /**
     * Overload choice matters: a primitive long reaches the setter above and writes last_end,
     * while a Long here writes last_potential_start, and null removes that key.
     */
    @Override
    public void setTimestamp(Long timestamp) {
        (timestamp != null ? sharedPreferences.edit().putLong("last_potential_start", timestamp) : sharedPreferences.edit().remove("last_potential_start")).apply();
    }

}
