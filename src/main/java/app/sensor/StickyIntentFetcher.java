/*
 * Declares one lookup that returns an Intent for an action string.
 */
package app.sensor;

import android.content.Intent;

public interface StickyIntentFetcher {
    Intent getStickyIntent(String action);
}
