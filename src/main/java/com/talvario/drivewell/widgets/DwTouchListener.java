/*
 * Forwards each non-null touch event to the given GestureDetector and always returns true, so the
 * view treats every touch as consumed and only the detector interprets gestures.
 */
package com.talvario.drivewell.widgets;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class DwTouchListener implements View.OnTouchListener {
    private final GestureDetector gestureDetector;

    public DwTouchListener(GestureDetector gestureDetector) {
        this.gestureDetector = gestureDetector;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent != null) {
            this.gestureDetector.onTouchEvent(motionEvent);
        }
        return true;
    }
}
