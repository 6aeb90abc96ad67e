/*
 * Base for callbacks told when a Syncher task finishes; each instance takes an id from a shared
 * counter that runs 0 to 255 and then wraps, so the 257th instance gets 0 again.
 */
package com.talvario.sdk;

abstract class SyncCallback {
    private static int _idCounter = -1;
    final int id = getCounter();

    public SyncCallback() {}

    private static int getCounter() {
        _idCounter++;
        if(_idCounter > 255) _idCounter = 0;
        return _idCounter;
    }

    /**
     * Notification that a Syncher task has completed.
     */
    public abstract void finished(boolean success);

    @Override
    public String toString() {
        return "SyncCallback{" +
                "id=" + id +
                '}';
    }
}
