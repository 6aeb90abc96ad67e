/*
 * Clips each draw of the image to a circle centred in the view, with the shorter side as its
 * diameter. For example, a 200 by 100 view shows a circle of radius 50 centred at (100, 50).
 */
package com.talvario.drivewell.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that draws its picture inside a circle (profile pictures, avatars).
 */
public class RoundedImageView extends AppCompatImageView {
    /**
     * Reused across draws and reset each time, so no Path is allocated per frame.
     */
    private final Path mClipPath = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        // Before layout, or at zero size, there is nothing to clip, so the image draws unclipped.
        if (w > 0 && h > 0) {
            mClipPath.reset();
            mClipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            // Save and restore keep the clip from affecting whatever is drawn on the canvas after
            // this view.
            canvas.save();
            canvas.clipPath(mClipPath);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
