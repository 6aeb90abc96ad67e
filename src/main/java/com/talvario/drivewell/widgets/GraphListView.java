/*
 * A ListView that can be told to stop intercepting touch gestures and leave them to its child
 * views; setScrollingEnabled sets a flag that onInterceptTouchEvent reads on each event.
 */
package com.talvario.drivewell.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

import com.talvario.sdk.CLog;

public class GraphListView extends ListView{


    public static final String TAG = "GraphListView";
    private boolean isScrollingEnabled=true;

    public GraphListView(Context context) {
        super(context);
    }

    public GraphListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public GraphListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        CLog.d(TAG, "Robin event: " + ev.getAction());
        // While disabled, the list never claims a gesture from a child, so a drag that starts over
        // a child keeps going to that child.
        if (!isScrollingEnabled) {
            return false; // disable touch intercept
        }
        return super.onInterceptTouchEvent(ev);
    }

    public void setScrollingEnabled(boolean scrollingEnabled) {
        isScrollingEnabled = scrollingEnabled;
    }

}
