/*
 * Lets a whole row act as one tap target. While the layout is clickable, touches never reach the
 * children and go to this layout's own touch handling.
 */
package com.talvario.drivewell.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * LinearLayout that intercepts all touch events from its children while this.isClickable() returns true.
 */
public class ClickableLinearLayout extends LinearLayout {
    public ClickableLinearLayout(Context context) {
        super(context);
    }

    public ClickableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickableLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting from the first event sends the whole gesture here. When the layout is not
        // clickable, the children handle touches as usual.
        if (isClickable()) return true;
        return super.onInterceptTouchEvent(event);
    }
}
