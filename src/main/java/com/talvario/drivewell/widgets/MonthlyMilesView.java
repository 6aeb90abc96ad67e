/*
 * Shows a ring gauge: a full background circle, a clockwise arc from the top whose sweep is the
 * share used, and centred text giving the amount left, a caption, the percent left and a
 * miles-or-days line. onMeasure fixes the centre, radius, circle path and arc bounds. inflate
 * stores the values, switches to red when little is left and calls invalidate. onDraw then reads
 * that stored state, and the arc rectangle it needs is only created in onMeasure.
 */
package com.talvario.drivewell.widgets;

import androidx.core.content.ContextCompat;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.talvario.drivewell.R;

public class MonthlyMilesView extends View {

    /**
     * Percent-left threshold: at or below it, inflate turns the arc and the number red.
     */
    private static final int LIMIT = 20;
    private static final int TEXT_SIZE_MAIN = 60;
    /**
     * Ring thickness in raw pixels, shared by the background circle and the progress arc.
     */
    private static final int STROKE_WIDTH = 70;

    private final Paint progressPaint = new Paint();


    private final Paint backgroundPaint = new Paint();
    private final Paint mainTextPaint = new Paint();
    private final Paint bottomFirstTextPaint = new Paint();
    private final Paint bottomSecondTextPaint = new Paint();

    private final Path path = new Path();

    private float valueUsed;
    private float valueTotal;
    private int valuesLeft;
    private int centerX, centerY;
    private RectF mRectF;
    private boolean showMiles;

    public MonthlyMilesView(Context context) {
        super(context);
        initUI(context);
    }

    public MonthlyMilesView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initUI(context);
    }

    public MonthlyMilesView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initUI(context);
    }

    public MonthlyMilesView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initUI(context);
    }

    /**
     * Sweep in degrees; for example, 30 used of 200 gives 30 / 200 * 360 = 54 degrees.
     */
    private float getPercentageAngle() {
        return (valueUsed / valueTotal) * 360f;
    }

    /**
     * Returns the whole percent still left, not the percent used. For example, 30 used of 200
     * gives 30 * 100 / 200 = 15, so the result is 100 - 15 = 85. The int cast truncates before the
     * subtraction.
     */
    private int getPercentageUsed() {
        return (100 - (int) ((valueUsed * 100) / valueTotal));
    }


    private void initUI(Context context) {
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(STROKE_WIDTH);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.clr_dw_blue));

        backgroundPaint.setAntiAlias(true);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(STROKE_WIDTH);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.milesUnfilledColor));

        mainTextPaint.setAntiAlias(true);
        mainTextPaint.setStyle(Paint.Style.FILL);
        mainTextPaint.setColor(ContextCompat.getColor(context,R.color.clr_dw_blue));

        bottomFirstTextPaint.setAntiAlias(true);
        bottomFirstTextPaint.setStyle(Paint.Style.FILL);
        bottomFirstTextPaint.setColor(ContextCompat.getColor(context,R.color.black_grey));

        bottomSecondTextPaint.setAntiAlias(true);
        bottomSecondTextPaint.setStyle(Paint.Style.FILL);
        bottomSecondTextPaint.setColor(ContextCompat.getColor(context,R.color.black_grey));

        // The main text is 60sp converted to pixels; the captions use a quarter (15sp) and a sixth
        // (10sp) of that size.
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_MAIN, getResources().getDisplayMetrics());
        mainTextPaint.setTextSize(textSize);
        bottomFirstTextPaint.setTextSize(textSize / 4);
        bottomSecondTextPaint.setTextSize(textSize / 6);

    }

    /**
     * This method converts dp unit to equivalent pixels, depending on device density.
     *
     * @param dp A value in dp (density independent pixels) unit. Which we need to convert into pixels
     * @return An int value to represent px equivalent to dp depending on device density
     */
    public int dpToPixel(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                .getDisplayMetrics());
    }


    /**
     * Text bounds are measured from the baseline, so their vertical centre is normally negative
     * and subtracting it moves a line down. Each later line subtracts the earlier lines' centres,
     * doubled, so it stacks below the previous one. The fixed 30, 20 and 10 offsets are raw pixels
     * and are not scaled for density.
     */
    public void drawTextCentred(Canvas canvas, String mainText)
    {
        String bottomText1 = getContext().getString(R.string.draw_miles_text_remaining) ;
        // The figure comes from getPercentageUsed, so this line shows the share left.
        String bottomText2 = getPercentageUsed()+getResources().getString(R.string.draw_miles_text_percentage);
        // The value shown is valuesLeft, formatted into the miles or days caption.
        String bottomText3 = showMiles?
                String.format(getContext().getString(R.string.draw_miles_text_miles_left), valuesLeft)
                : String.format(getContext().getString(R.string.draw_days_text_days_left), valuesLeft);

        Rect textBound = new Rect();
        mainTextPaint.getTextBounds(mainText, 0, mainText.length(), textBound);
        canvas.drawText(mainText, centerX-textBound.exactCenterX(), centerY - (textBound.exactCenterY()/2) - 30, mainTextPaint);

        Rect textBound2 = new Rect();
        bottomFirstTextPaint.getTextBounds(bottomText1, 0, bottomText1.length(), textBound2);
        canvas.drawText(bottomText1, centerX-textBound2.exactCenterX() , centerY - textBound.exactCenterY() - textBound2.exactCenterY() - 20, bottomFirstTextPaint);

        Rect textBound3 = new Rect();
        bottomSecondTextPaint.getTextBounds(bottomText2, 0, bottomText2.length(), textBound3);
        canvas.drawText(bottomText2, centerX-textBound3.exactCenterX(), centerY - textBound.exactCenterY() - textBound2.exactCenterY() * 2 - textBound3.exactCenterY() * 2 , bottomSecondTextPaint);

        Rect textBound4 = new Rect();
        bottomSecondTextPaint.getTextBounds(bottomText3, 0, bottomText3.length(), textBound4);
        canvas.drawText(bottomText3, centerX-textBound4.exactCenterX(), centerY - textBound.exactCenterY() - textBound2.exactCenterY() * 2 - textBound3.exactCenterY() * 2 - textBound4.exactCenterY() * 2 + 10  , bottomSecondTextPaint);
    }

    /**
     * The values arrive as ints but are kept as floats so the angle and percent divisions keep
     * their fractions. valuesLeft is negative when more than the total has been used.
     */
    public void inflate(int valueUsed, int valueTotal, boolean isMiles) {
        this.valueUsed = valueUsed;
        this.valueTotal = valueTotal;
        showMiles = isMiles;
        valuesLeft = (int) (this.valueTotal - this.valueUsed);
        if(getPercentageUsed() <= LIMIT){
            int color = ContextCompat.getColor(getContext(), R.color.red);
            mainTextPaint.setColor(color);
            progressPaint.setColor(color);
        }
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //background circle
        canvas.drawPath(path, backgroundPaint);
        // Draw progress arc
        canvas.drawArc(mRectF, 270, getPercentageAngle(), false, progressPaint);
        drawTextCentred(canvas, String.valueOf(valuesLeft));
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int width = View.MeasureSpec.getSize(widthMeasureSpec);
        final int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // The ring is inset by 48dp in total, 24dp per side, from the smaller dimension. For
        // example, 400 by 600 px at density 2 gives (400 - 96) / 2 = 152 px radius.
        final int radius = (Math.min(width, height) - dpToPixel(48)) / 2;
        centerX = width / 2;
        centerY = height / 2;
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        // Clearing the path drops any circle left from an earlier measure pass, so the path holds
        // a single circle at the current size.
        path.reset();
        path.addCircle(centerX, centerY, radius, Path.Direction.CW);
        // Bounding square of the circle, passed to drawArc so the arc lies exactly on the
        // background ring.
        mRectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

    }
}
