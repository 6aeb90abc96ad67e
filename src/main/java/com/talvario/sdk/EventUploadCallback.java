/*
 * Base for a callback that is told whether an event upload succeeded; each new instance takes the
 * next id from a counter shared by all instances, cycling 0 to 255.
 */
package com.talvario.sdk;

@Deprecated
public abstract class EventUploadCallback {
    public final int id;

    /**
     * Starts at -1 so that the first instance created gets id 0.
     */
    private static int idCounter = -1;

    // Ids run from 0 to 255 and then wrap around
    private static int nextId() {

        int result;
        idCounter++;
        // After 255 the counter resets, so the 257th instance gets id 0 again and ids repeat.
        if(idCounter>255){
            idCounter=0;
        }
        result=idCounter;
        return result;
    }

    public EventUploadCallback() {
        id = nextId();
    }
    public abstract void finished(boolean success);
    @Override
    public String toString() {
        return "EventUploadCallback{" +
                "id=" + id +
                '}';
    }
}
