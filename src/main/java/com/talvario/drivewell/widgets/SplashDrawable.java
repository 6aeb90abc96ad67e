/*
 * Draws an inflated drawable_splash layout as a Drawable. The constructor inflates the view from
 * the application's global context, and setBounds measures and lays it out at exactly the bounds.
 * draw then hands the canvas to the view, and alpha goes to the view while color filters are
 * ignored.
 */
package com.talvario.drivewell.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import com.talvario.drivewell.R;
import com.talvario.drivewell.app.DwApplication;

public class SplashDrawable extends Drawable
{

    View mView = null;

    public SplashDrawable()
    {
        LayoutInflater inflater = (LayoutInflater) DwApplication.mGlobalContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mView = inflater.inflate(R.layout.drawable_splash, null);
    }

    @Override
    public void draw(Canvas canvas)
    {
        mView.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha)
    {
        // Turns the Drawable alpha range 0 to 255 into the view's 0 to 1 range: 255 gives 1.0 and
        // 128 gives about 0.5.
        mView.setAlpha(alpha / 255.0f);
    }

    @Override
    public void setColorFilter(ColorFilter cf)
    {

    }

    @Override
    public int getOpacity()
    {
        // UNKNOWN, so callers cannot assume the drawable is opaque.
        return PixelFormat.UNKNOWN;
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom)
    {
        super.setBounds(left, top, right, bottom);
        // EXACTLY specs force the view to the bounds' width and height whatever its layout asks
        // for.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec((right - left), View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec((bottom - top), View.MeasureSpec.EXACTLY);
        mView.measure(measuredWidth, measuredHeight);
        mView.layout(left, top, right, bottom);
    }

    /**
     * Exposes the inflated view so callers can change it directly.
     */
    public View getView()
    {
        return mView;
    }
}
