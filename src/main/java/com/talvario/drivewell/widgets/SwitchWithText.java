package com.talvario.drivewell.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/**
 * A switch that shows a label on each side of its thumb: the left one when unchecked, the right
 * one when checked.
 */
public class SwitchWithText extends SwitchCompat {

    public SwitchWithText(Context context) {
        super(context);
    }

    public SwitchWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchWithText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTextLeft(CharSequence text) {
        setTextOff(text);
        setShowText(true);
    }

    public void setTextRight(CharSequence text) {
        setTextOn(text);
        setShowText(true);
    }

    public void setDrawableSwitch(Drawable thumb) {
        setThumbDrawable(thumb);
    }
}
