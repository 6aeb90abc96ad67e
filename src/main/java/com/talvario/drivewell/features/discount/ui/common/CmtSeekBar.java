/*
 * Draws a discount scale: a row of labels under a thumb bitmap whose x follows mProgress between
 * mMin and mMax. Constructors read the range from the shared DiscountRepo config and from XML
 * attributes. initParams then builds the paints, the label height and the thumb bitmap; mContext
 * must be set first because dp2px reads it. onMeasure fixes the height, captures width and
 * padding, and lays out the progress track and label baselines. onDraw rebuilds the label lists,
 * draws the labels, then draws the thumb unless the seeker type is the NO_DATA ordinal.
 */
package com.talvario.drivewell.features.discount.ui.common;

import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import kotlin.math.MathKt;
import com.talvario.drivewell.R;
import com.talvario.drivewell.app.MarketingMaterialsManager;
import com.talvario.drivewell.features.discount.data.model.DiscountConfig;
import com.talvario.drivewell.features.discount.data.model.DiscountJsonFormatter;
import com.talvario.drivewell.features.discount.domain.repo.DiscountRepo;
import com.talvario.drivewell.types.MarketingMaterial;
import com.talvario.drivewell.util.UILayoutDirection;
import com.talvario.sdk.CLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public final class CmtSeekBar extends View {

    /**
     * Lower end of the scale. Constructors set it to 1, and initAttrs replaces it with the first
     * config range value when there is one. A value of exactly 1 also selects a different track
     * formula in initTrackLocation.
     */
    private float mMin;

    private float mMax;

    private String noDataLabel;

    private String minLabel;

    private String maxLabel;

    private final float mThumbSize;

    /**
     * Thumb cap in dp (30). It is converted to pixels with dp2px wherever it limits the thumb
     * radius or the bitmap width.
     */
    private final int mThumbMaxWidth;

    /**
     * Number of labels laid out. MIN_MAX forces 2; other types take the parsed label count, capped
     * at the seek_bar_tickSize resource.
     */
    private int mTickCount;

    private int mTickTextsSize;

    /**
     * One of four parallel lists filled index by index in initTextsArray: tick x, label centre x,
     * measured label width and label text all share one index per tick.
     */
    private final List<Float> mTickMarksX;

    private final List<Float> mTextCenterX;

    private final List<Float> mTickTextsWidth;

    private final List<String> mTickTextsArr;

    private float mProgress;

    /**
     * Zero-height line whose right edge marks the current progress; its top is the y the thumb
     * bitmap is centred on.
     */
    private final RectF mProgressTrack;

    private final RectF mBackgroundTrack;

    private int mProgressTrackColor;

    private int mBackgroundTrackColor;

    private float mBackgroundTrackSize;

    private float mProgressTrackSize;

    private float mTickMarksSize;

    private float mThumbRadius;

    private float mTickRadius;

    private float mThumbTouchRadius;

    /**
     * Baseline for all labels: mTickTextY plus the height of "j".
     */
    private float mThumbTextY;

    private float mTickTextY;

    private int mTickTextsHeight;

    /**
     * Distance between adjacent ticks, which is mSeekLength divided by tick count minus 1.
     */
    private float mSeekBlockLength;

    /**
     * Cached render of mThumbDrawable; null until built or after the drawable is cleared.
     */
    private Bitmap mThumbBitmap;

    private TextPaint mTextPaint;

    private Paint mStockPaint;

    private Drawable mThumbDrawable;

    private Drawable mTickMarksDrawable;

    /**
     * Holds a DataType ordinal. It is 0 (NO_DATA) unless the XML attribute sets it.
     */
    private int mSeekerType;

    private int mMeasuredWidth;

    /**
     * Drawable width between start and end padding, set in initSeekBarInfo.
     */
    private float mSeekLength;

    private int mPaddingLeft;

    private int mPaddingRight;

    private int mPaddingTop;

    private Rect mRect;

    /**
     * Height reserved above the labels for the thumb: twice the larger of the touch and tick
     * radii. It starts at 10 and is recomputed in initParams and setThumbDrawable.
     */
    private float mCustomDrawableMaxHeight;

    private Context mContext;

    /**
     * Draws the cached thumb bitmap, building it lazily on first use, vertically centred on the
     * track line.
     */
    private final void drawThumb(Canvas canvas) {
        if (this.mThumbDrawable != null) {
            if (this.mThumbBitmap == null) {
                this.initThumbBitmap();
            }

            this.mStockPaint.setAlpha(255);
            float thumbX;
            // At both ends of the scale the thumb is kept inside the view
            if (this.mProgress == this.mMin) {
                // x 0 is the canvas edge, not the start padding.
                thumbX = 0.0F;
            } else if (this.mProgress == this.mMax) {
                // At max the bitmap's right edge meets the track's right edge: a track ending at
                // 316 with a 60 px bitmap puts the thumb at x 256.
                thumbX = this.mProgressTrack.right - (float)this.mThumbBitmap.getWidth();
            } else {
                double trackRight = this.mProgressTrack.right;
                // Otherwise the bitmap is centred on the track's right edge, so the same numbers
                // give 316 - 30 = 286.
                thumbX = (float)(trackRight - this.mThumbBitmap.getWidth() / 2.0);
            }

            float thumbY = this.mProgressTrack.top - (float)this.mThumbBitmap.getHeight() / 2.0F;
            canvas.drawBitmap(this.mThumbBitmap, thumbX, thumbY, this.mStockPaint);
        }

    }

    /**
     * Rebuilds the label lists on every draw. It then draws either one centred no-data label or
     * every tick label, all on the mThumbTextY baseline.
     */
    private final void drawTickTexts(Canvas canvas, int seekerType) {
        this.initTextsArray();
        if (seekerType == CmtSeekBar.DataType.NO_DATA.ordinal()) {
            String label = this.noDataLabel;
            if (label != null) {
                // The x comes from getApproxXToCenterText with text size 0, and mTextPaint then
                // centres the label on that x.
                int textX = this.getApproxXToCenterText(label, Typeface.DEFAULT, 0, canvas.getWidth());
                this.mTextPaint.setTextAlign(Paint.Align.CENTER);
                // The colour is set on every NO_DATA draw because initTextsArray, run just before,
                // may have switched the paint to grey in its non-MIN_MAX branch.
                this.mTextPaint.setColor(this.getContext().getResources().getColor(R.color.colorDarkYellow, this.getContext().getTheme()));
                canvas.drawText(label, (float)textX, this.mThumbTextY, this.mTextPaint);
            }
        } else {
            int index = 0;

            // The first and last labels are shifted inwards so they are not clipped at the edges
            for(int size = this.mTickTextsArr.size(); index < size; ++index) {
                String label;
                if (index == 0) {
                    label = this.mTickTextsArr.get(index);
                    float centerX = this.mTextCenterX.get(index);
                    // The paint centres text on x, so adding half the width makes the label start
                    // at its tick: a 40 px label at 16 is drawn at 36 and spans 16 to 56.
                    float textX = this.mTickTextsWidth.get(index) / 2.0F + centerX;
                    canvas.drawText(label, textX, this.mThumbTextY, this.mTextPaint);
                } else if (index == this.mTickTextsArr.size() - 1) {
                    label = this.mTickTextsArr.get(index);
                    float centerX = this.mTextCenterX.get(index);
                    float halfWidth = this.mTickTextsWidth.get(index) / 2.0F;
                    // Subtracting half the width makes the last label end exactly at its tick.
                    canvas.drawText(label, centerX - halfWidth, this.mThumbTextY, this.mTextPaint);
                } else {
                    label = this.mTickTextsArr.get(index);
                    float centerX = this.mTextCenterX.get(index);
                    canvas.drawText(label, centerX, this.mThumbTextY, this.mTextPaint);
                }
            }
        }

    }

    /**
     * Range width used as a divisor. A zero or negative range yields 1, so the track formula never
     * divides by zero: min 0 and max 10 give 10, while min 5 and max 5 give 1.
     */
    private final float getAmplitude() {
        float max = this.mMax;
        float min = this.mMin;
        float amplitude = 1.0F;
        if (max - min > 0.0F) {
            amplitude = max - min;
        }

        return amplitude;
    }

    /**
     * Measures the text with a fresh Paint at the given typeface and size. It returns the left
     * offset that centres that width in availableWidth: 300 available and 100 of text gives 100.
     */
    private final int getApproxXToCenterText(String text, Typeface typeface, int textSize, int availableWidth) {
        Paint paint = new Paint();
        paint.setTypeface(typeface);
        paint.setTextSize((float)textSize);
        float textWidth = paint.measureText(text);
        paint.setTextAlign(Paint.Align.CENTER);
        return (int)(((float)availableWidth - textWidth) / 2.0F);
    }

    /**
     * The bitmap is capped at mThumbMaxWidth dp. A wider drawable takes the tick-mark size as its
     * width, or the cap when that is larger or the tick-mark size is not positive, with the height
     * scaled by the intrinsic aspect ratio.
     * For example, at density 2 the cap is 60 px, so a 120×80 drawable with a tick size of 40
     * becomes 40 wide and about 27 high.
     */
    private final Bitmap getDrawBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable != null) {
            SizeUtils sizeUtils = SizeUtils.INSTANCE;
            Context context = this.mContext;
            int bitmapWidth = sizeUtils.dp2px(context, (float)this.mThumbMaxWidth);
            int tickWidth;
            int bitmapHeight;
            if (drawable.getIntrinsicWidth() > bitmapWidth) {
                tickWidth = (int)this.mTickMarksSize;
                bitmapHeight = this.getHeightByRatio(drawable, tickWidth);
                if (tickWidth > bitmapWidth || tickWidth <= 0) {
                    bitmapHeight = this.getHeightByRatio(drawable, bitmapWidth);
                } else {
                    bitmapWidth = tickWidth;
                }
            } else {
                bitmapWidth = drawable.getIntrinsicWidth();
                bitmapHeight = drawable.getIntrinsicHeight();
            }

            bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Bounds cover the whole bitmap, so the drawable is scaled into the computed size;
            // ARGB_8888 keeps its transparency.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        return bitmap;
    }

    /**
     * Scales the intrinsic height by targetWidth over the intrinsic width and rounds: 40 × 80 /
     * 120 ≈ 26.7 gives 27. getDrawBitmap calls it only when the intrinsic width exceeds a positive
     * cap, so the divisor is positive there.
     */
    private final int getHeightByRatio(Drawable drawable, int targetWidth) {
        int intrinsicWidth = drawable.getIntrinsicWidth();
        float width = (float)targetWidth;
        float resultWidth = width * 1.0F * (float)drawable.getIntrinsicHeight();
        float ratioHeight = resultWidth / (float)intrinsicWidth;
        return MathKt.roundToInt(ratioHeight);
    }

    /**
     * Reads the scale range from the current DiscountRepo config value: its first entry becomes
     * mMin and its last becomes mMax. Each falls back to an integer resource when the config,
     * scale or range is null. The remaining values come from XML: text size defaults to 14 px;
     * progress, track sizes and seeker type default to 0; both track colours default to the same
     * grey.
     */
    private final void initAttrs(Context context, AttributeSet attrs) {
        DiscountConfig config = DiscountRepo.INSTANCE.getMDiscountConfig().getValue();
        Number rangeSize = null;
        if (config != null) {
            DiscountConfig.ScaleConfig discountScale = config.getDiscountScale();
            if (discountScale != null) {
                List<Integer> range = discountScale.getRange();
                if (range != null) {
                    rangeSize = range.size();
                }
            }
        }

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CmtSeekBar);

        config = DiscountRepo.INSTANCE.getMDiscountConfig().getValue();
        float value;
        List<Integer> minRange = null;
        if (config != null) {
            DiscountConfig.ScaleConfig discountScale = config.getDiscountScale();
            if (discountScale != null) {
                minRange = discountScale.getRange();
            }
        }

        if (minRange != null) {
            value = (float)minRange.get(0).intValue();
        } else {
            value = (float)context.getResources().getInteger(R.integer.seek_bar_min);
        }
        this.mMin = value;

        // For a range such as [1, 5, 10, 25], size 4 picks index 3, so mMax becomes 25.
        if (rangeSize != null) {
            int position = rangeSize.intValue();
            Float lastValue = null;
            config = DiscountRepo.INSTANCE.getMDiscountConfig().getValue();
            if (config != null) {
                DiscountConfig.ScaleConfig discountScale = config.getDiscountScale();
                if (discountScale != null) {
                    List<Integer> range = discountScale.getRange();
                    if (range != null) {
                        lastValue = (float)range.get(position - 1).intValue();
                    }
                }
            }

            if (lastValue != null) {
                value = lastValue;
            } else {
                value = (float)context.getResources().getInteger(R.integer.seek_bar_max);
            }
        } else {
            value = (float)context.getResources().getInteger(R.integer.seek_bar_max);
        }

        this.mMax = value;
        // This resource count also serves as the upper bound on labels in the segmented layout.
        this.mTickCount = context.getResources().getInteger(R.integer.seek_bar_tickSize);

        this.mTickTextsSize = typedArray.getDimensionPixelSize(R.styleable.CmtSeekBar_CmtSeekBar_tick_texts_size, 14);
        this.mProgress = typedArray.getFloat(R.styleable.CmtSeekBar_CmtSeekBar_progress_value, 0.0F);
        this.mBackgroundTrackSize = typedArray.getFloat(R.styleable.CmtSeekBar_CmtSeekBar_background_track_size, 0.0F);
        this.mProgressTrackSize = typedArray.getFloat(R.styleable.CmtSeekBar_CmtSeekBar_progress_track_size, 0.0F);
        this.mProgressTrackColor = typedArray.getColor(R.styleable.CmtSeekBar_CmtSeekBar_progress_track_color, context.getResources().getColor(R.color.icon_stroke_gray, context.getTheme()));
        this.mBackgroundTrackColor = typedArray.getColor(R.styleable.CmtSeekBar_CmtSeekBar_background_track_color, context.getResources().getColor(R.color.icon_stroke_gray, context.getTheme()));
        this.mSeekerType = typedArray.getInt(R.styleable.CmtSeekBar_CmtSeekBar_seekerType, 0);
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be read again.
        typedArray.recycle();
    }

    /**
     * Derives the radii and the thumb-area height, creates both paints, then installs the thumb
     * drawable. With no thumb drawable the radius is 115 / 2 = 57.5 px and the touch radius is 69.
     * With one, the radius is half the smaller of the 30 dp cap and 115, e.g. 30 px at density 2.
     */
    private final void initParams() {
        if (this.mThumbDrawable == null) {
            this.mThumbRadius = this.mThumbSize / 2.0F;
            this.mThumbTouchRadius = this.mThumbRadius * 1.2F;
        } else {
            this.mThumbRadius = Math.min(SizeUtils.INSTANCE.dp2px(this.mContext, (float)this.mThumbMaxWidth), this.mThumbSize) / 2.0F;
            this.mThumbTouchRadius = this.mThumbRadius;
        }

        float tickSize;
        if (this.mTickMarksDrawable == null) {
            tickSize = this.mTickMarksSize;
        } else {
            tickSize = Math.min(SizeUtils.INSTANCE.dp2px(this.mContext, (float)this.mThumbMaxWidth), this.mTickMarksSize);
        }

        this.mTickRadius = tickSize / 2.0F;
        this.mCustomDrawableMaxHeight = Math.max(this.mThumbTouchRadius, this.mTickRadius) * (float)2;
        this.initStrokePaint();
        // This creates mTextPaint, which onMeasure and onDraw both use, so it must run during
        // construction.
        this.measureTickTextsBonds();

        Drawable drawable = ResourcesCompat.getDrawable(
            this.getContext().getResources(),
            2131231416,
            this.getContext().getTheme()
        );
        // setThumbDrawable recomputes the radii and mCustomDrawableMaxHeight for the loaded
        // drawable and builds its bitmap, replacing the values set above.
        this.setThumbDrawable(drawable);
    }

    /**
     * Called from onMeasure after setMeasuredDimension, so getMeasuredWidth returns the new value.
     * Start and end padding follow the layout direction: width 360 with 16 on each side gives a
     * seek length of 328.
     */
    private final void initSeekBarInfo() {
        this.mMeasuredWidth = this.getMeasuredWidth();
        this.mPaddingLeft = this.getPaddingStart();
        this.mPaddingRight = this.getPaddingEnd();
        this.mPaddingTop = this.getPaddingTop();
        this.mSeekLength = (float)(this.mMeasuredWidth - this.mPaddingLeft - this.mPaddingRight);
    }

    /**
     * Used only for drawing the thumb bitmap; drawThumb resets its alpha to 255 before each draw.
     */
    private final void initStrokePaint() {
        this.mStockPaint = new Paint();
        this.mStockPaint.setStrokeCap(Paint.Cap.SQUARE);
        this.mStockPaint.setAntiAlias(true);
    }

    /**
     * Labels are drawn centred on their x by default. mRect is shared scratch space for every
     * getTextBounds call and is created once.
     */
    private final void initTextPaint() {
        this.mTextPaint = new TextPaint();
        this.mTextPaint.setAntiAlias(true);
        this.mTextPaint.setTextAlign(Paint.Align.CENTER);
        this.mTextPaint.setTextSize((float)this.mTickTextsSize);
        this.mTextPaint.setColor(this.getContext().getResources().getColor(R.color.colorDarkYellow, this.getContext().getTheme()));
        if (this.mRect == null) {
            this.mRect = new Rect();
        }
    }

    /**
     * Clears and refills the four parallel lists from scratch, so calls from both
     * refreshSeekBarLocation and drawTickTexts never duplicate entries. In right-to-left layouts
     * the text paint is mirrored with a negative x scale.
     */
    private final void initTextsArray() {
        this.mTickTextsArr.clear();
        this.mTickTextsWidth.clear();
        this.mTextCenterX.clear();
        this.mTickMarksX.clear();
        if (UILayoutDirection.Companion.isRTL(this.mContext)) {
            this.mTextPaint.setTextScaleX(-1.0F);
        }

        // MIN_MAX always lays out two ticks at the ends of the seek length: with padding 16 and
        // length 328 they sit at 16 and 344.
        if (this.mSeekerType == CmtSeekBar.DataType.MIN_MAX.ordinal()) {
            this.mTickCount = 2;
            this.mSeekBlockLength = this.mSeekLength / (float)(this.mTickCount - 1);
            if (this.minLabel != null) {
                mTickTextsArr.add(this.minLabel);
            } else {
                this.mTickTextsArr.add(this.getContext().getResources().getString(R.string.min));
            }

            if (this.maxLabel != null) {
                mTickTextsArr.add(this.maxLabel);
            } else {
                mTickTextsArr.add(this.getContext().getResources().getString(R.string.cmt_max));
            }

            for(int index = 0; index < 2; ++index) {
                String label = this.mTickTextsArr.get(index);
                int labelLength = this.mTickTextsArr.get(index).length();
                this.mTextPaint.getTextBounds(label, 0, labelLength, this.mRect);

                List<Float> mTickTextsWidth = this.mTickTextsWidth;
                float mTickWidth = (float)this.mRect.width();
                mTickTextsWidth.add(mTickWidth);
                List<Float> centers = mTextCenterX;
                float paddingLeft = (float)mPaddingLeft;
                float position = (float)index;
                centers.add(paddingLeft + mSeekBlockLength * position);

                List<Float> marks = mTickMarksX;
                float markX = (float)mPaddingLeft;
                markX += mSeekBlockLength * position;
                marks.add(markX);
            }
        } else {
            // Every type other than MIN_MAX, NO_DATA included, reads its labels from the marketing
            // material keyed by the config scale label.
            MarketingMaterialsManager manager = MarketingMaterialsManager.get(this.mContext);
            MarketingMaterial material;
            if (manager != null) {
                DiscountConfig config = DiscountRepo.INSTANCE.getMDiscountConfig().getValue();
                String scaleLabel = null;
                if (config != null) {
                    DiscountConfig.ScaleConfig discountScale = config.getDiscountScale();
                    if (discountScale != null) {
                        scaleLabel = discountScale.getLabel();
                    }
                }

                material = manager.resolve(scaleLabel);
            } else {
                material = null;
            }

            try {
                // The material text is parsed by Gson as DiscountJsonFormatter JSON. A missing
                // text or one that fails to parse ends in the catch below.
                List<String> labels = ((DiscountJsonFormatter)(new Gson()).fromJson(material != null ? material.getText() : null, (new TypeToken<DiscountJsonFormatter>() {}).getType())).getLabels();
                if (!labels.isEmpty()) {
                    this.mTickCount = labels.size();
                    // Labels beyond the resource tick count are ignored.
                    if (this.mTickCount > this.mContext.getResources().getInteger(R.integer.seek_bar_tickSize)) {
                        this.mTickCount = this.mContext.getResources().getInteger(R.integer.seek_bar_tickSize);
                    }

                    // Ticks are spaced evenly: a seek length of 300 with 4 labels gives 100 px
                    // blocks at padding + 0, 100, 200 and 300.
                    this.mSeekBlockLength = this.mSeekLength / (float)(this.mTickCount - 1);
                    this.mTextPaint.setColor(this.mContext.getResources().getColor(R.color.colorMildGray500, this.mContext.getTheme()));
                    int tickCount = this.mTickCount;

                    for(int index = 0; index < tickCount; ++index) {
                        this.mTickTextsArr.add(labels.get(index));

                        String label = this.mTickTextsArr.get(index);
                        int labelLength = this.mTickTextsArr.get(index).length();
                        this.mTextPaint.getTextBounds(label, 0, labelLength, this.mRect);
                        this.mTickTextsWidth.add((float)this.mRect.width());

                        List<Float> positions = this.mTextCenterX;
                        float paddingLeft = (float)this.mPaddingLeft;
                        float position = (float)index;
                        positions.add(paddingLeft + this.mSeekBlockLength * position);
                        positions = this.mTickMarksX;
                        paddingLeft = (float)this.mPaddingLeft;
                        positions.add(paddingLeft + this.mSeekBlockLength * position);
                    }
                }
            } catch (Exception e) {
                // On failure nothing more is added to the lists, and only an error naming the
                // scale key is logged.
                DiscountConfig config = DiscountRepo.INSTANCE.getMDiscountConfig().getValue();
                String scaleLabel = null;
                if (config != null) {
                    DiscountConfig.ScaleConfig discountScale = config.getDiscountScale();
                    if (discountScale != null) {
                        scaleLabel = discountScale.getLabel();
                    }
                }

                StringBuilder message = new StringBuilder();
                message.append("Unable to parse the key: ");
                message.append(scaleLabel);
                message.append(" from server content");
                CLog.e("CmtSeekBar", message.toString());
            }
        }

    }

    /**
     * The bitmap is built only when a thumb drawable exists; drawThumb also calls this lazily
     * while the bitmap is still null.
     */
    private final void initThumbBitmap() {
        if (this.mThumbDrawable != null) {
            this.mThumbBitmap = this.getDrawBitmap(this.mThumbDrawable);
        }

    }

    /**
     * Places both tracks as zero-height lines at the thumb's centre y. With mMin 1 the fill is
     * progress / max of the seek length: progress 25, max 25 and length 300 give 300 + padding.
     * Otherwise it is (progress − min) / amplitude: min 0, max 10 and progress 4 give 120 +
     * padding. The background track covers the rest, up to the end padding.
     */
    private final void initTrackLocation() {
        RectF track = this.mProgressTrack;
        track.left = (float)this.mPaddingLeft;
        track.top = (float)this.mPaddingTop + this.mThumbTouchRadius;
        if (this.mMin == 1.0F) {
            this.mProgressTrack.right = this.mSeekLength * this.mProgress / this.mMax + (float)this.mPaddingLeft;
        } else {
            this.mProgressTrack.right = this.mSeekLength * (this.mProgress - this.mMin) / this.getAmplitude() + (float)this.mPaddingLeft;
        }

        this.mProgressTrack.bottom = this.mProgressTrack.top;
        track = this.mBackgroundTrack;
        track.left = this.mProgressTrack.right;
        track.top = this.mProgressTrack.top;
        track.right = (float)(this.mMeasuredWidth - this.mPaddingRight);
        track.bottom = track.top;
    }

    /**
     * The label area is the height of "j", which has a descender, plus 10 dp: a 20 px glyph at
     * density 2 gives 40.
     */
    private final void measureTickTextsBonds() {
        this.initTextPaint();
        this.mTextPaint.setTypeface(Typeface.DEFAULT);
        this.mTextPaint.getTextBounds("j", 0, 1, this.mRect);
        int textHeight = this.mRect.height();
        SizeUtils sizeUtils = SizeUtils.INSTANCE;
        Context context = this.mContext;
        this.mTickTextsHeight = textHeight + sizeUtils.dp2px(context, 10.0F);
    }

    /**
     * Must run after initSeekBarInfo, since track and label positions use the width and padding
     * captured there. mTickTextY puts the labels just below the thumb area, at top padding plus
     * mCustomDrawableMaxHeight; the baseline then adds the height of "j".
     */
    private final void refreshSeekBarLocation() {
        this.initTrackLocation();
        this.mTextPaint.getTextBounds("j", 0, 1, this.mRect);
        this.mTickTextY = (float)this.mPaddingTop + this.mCustomDrawableMaxHeight;

        float textHeight = (float)this.mRect.height();
        MathKt.roundToInt(textHeight - this.mTextPaint.descent());
        SizeUtils.INSTANCE.dp2px(this.mContext, 3.0F);
        this.mThumbTextY = this.mTickTextY;
        this.mThumbTextY += (float)this.mRect.height();
        this.initTextsArray();
    }

    /**
     * Null clears both the drawable and its cached bitmap, so drawThumb draws nothing. Otherwise
     * the radii and thumb-area height are recomputed from the 30 dp cap and the bitmap is rebuilt.
     * Layout and redraw are requested because the measured height depends on
     * mCustomDrawableMaxHeight.
     */
    private final void setThumbDrawable(Drawable drawable) {
        if (drawable == null) {
            this.mThumbDrawable = null;
            this.mThumbBitmap = null;
        } else {
            this.mThumbDrawable = drawable;
            SizeUtils sizeUtils = SizeUtils.INSTANCE;
            Context context = this.mContext;
            this.mThumbRadius = Math.min(sizeUtils.dp2px(context, (float)this.mThumbMaxWidth), this.mThumbSize) / 2.0F;
            this.mThumbTouchRadius = this.mThumbRadius;
            this.mCustomDrawableMaxHeight = Math.max(this.mThumbRadius, this.mTickRadius) * (float)2;
            this.initThumbBitmap();
        }

        this.requestLayout();
        this.invalidate();
    }

    public final float getMMax() {
        return this.mMax;
    }

    public final float getMMin() {
        return this.mMin;
    }

    public final float getMProgress() {
        return this.mProgress;
    }

    public final int getMSeekerType() {
        return this.mSeekerType;
    }

    public final String getMaxLabel() {
        return this.maxLabel;
    }

    public final String getMinLabel() {
        return this.minLabel;
    }

    public final String getNoDataLabel() {
        return this.noDataLabel;
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Labels are drawn first, so the thumb paints over them where they overlap; NO_DATA shows
        // only its label.
        super.onDraw(canvas);
        this.drawTickTexts(canvas, this.mSeekerType);
        if (this.mSeekerType != CmtSeekBar.DataType.NO_DATA.ordinal()) {
            this.drawThumb(canvas);
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is the thumb area plus vertical padding, rounded, plus the label area: 60 + 8 + 8
        // + 40 gives 116. Width, padding, track and labels are recomputed on every measure, and
        // this is the only place track positions are refreshed.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        float drawableHeight = this.mCustomDrawableMaxHeight;
        int textsHeight = this.mTickTextsHeight;
        this.setMeasuredDimension(widthMeasureSpec, MathKt.roundToInt(drawableHeight + (float)this.getPaddingTop() + (float)this.getPaddingBottom()) + textsHeight);
        this.initSeekBarInfo();
        this.refreshSeekBarLocation();
    }

    public final void setMMax(float mMax) {
        this.mMax = mMax;
    }

    public final void setMMin(float mMin) {
        this.mMin = mMin;
    }

    /**
     * Only stores the value; it reaches the track and thumb after the next onMeasure, since
     * initTrackLocation runs only from there.
     */
    public final void setMProgress(float mProgress) {
        this.mProgress = mProgress;
    }

    public final void setMSeekerType(int mSeekerType) {
        this.mSeekerType = mSeekerType;
    }

    public final void setMaxLabel(String maxLabel) {
        this.maxLabel = maxLabel;
    }

    public final void setMinLabel(String minLabel) {
        this.minLabel = minLabel;
    }

    public final void setNoDataLabel(String noDataLabel) {
        this.noDataLabel = noDataLabel;
    }

    /**
     * Skips initAttrs, so mMin and mMax keep 1 and 25, the text size stays 0 and the seeker type
     * stays NO_DATA. mContext is assigned before initParams because dp2px and the layout-direction
     * check read it.
     */
    public CmtSeekBar(Context context) {
        super(context);

        this.mThumbMaxWidth = 30;
        this.mThumbSize = 115.0F;
        this.mMin = 1.0F;
        this.mMax = 25.0F;
        this.mTickMarksX = new ArrayList<>();
        this.mTextCenterX = new ArrayList<>();
        this.mTickTextsWidth = new ArrayList<>();
        this.mTickTextsArr = new ArrayList<>();
        this.mProgressTrack = new RectF();
        this.mBackgroundTrack = new RectF();
        this.mCustomDrawableMaxHeight = 10.0F;
        this.mContext = context;
        this.initParams();
    }

    /**
     * Defaults are set first so that initAttrs can override the range from config or resources
     * before initParams derives the sizes.
     */
    public CmtSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.mThumbMaxWidth = 30;
        this.mThumbSize = 115.0F;
        this.mMin = 1.0F;
        this.mMax = 25.0F;
        this.mTickMarksX = new ArrayList<>();
        this.mTextCenterX = new ArrayList<>();
        this.mTickTextsWidth = new ArrayList<>();
        this.mTickTextsArr = new ArrayList<>();
        this.mProgressTrack = new RectF();
        this.mBackgroundTrack = new RectF();
        this.mCustomDrawableMaxHeight = 10.0F;
        this.mContext = context;
        this.initAttrs(context, attrs);
        this.initParams();
    }

    public CmtSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.mThumbMaxWidth = 30;
        this.mThumbSize = 115.0F;
        this.mMin = 1.0F;
        this.mMax = 25.0F;
        this.mTickMarksX = new ArrayList<>();
        this.mTextCenterX = new ArrayList<>();
        this.mTickTextsWidth = new ArrayList<>();
        this.mTickTextsArr = new ArrayList<>();
        this.mProgressTrack = new RectF();
        this.mBackgroundTrack = new RectF();
        this.mCustomDrawableMaxHeight = 10.0F;
        this.mContext = context;
        this.initAttrs(context, attrs);
        this.initParams();
    }

    /**
     * mSeekerType holds these ordinals, including the value read from XML, so reordering the
     * constants changes which layout an attribute value selects.
     */
    public enum DataType {
        NO_DATA,
        MIN_MAX,
        SEGMENTED;

        private static final EnumEntries<DataType> $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries<DataType> getEntries() {
            return $ENTRIES;
        }
    }

    public static final class SizeUtils {
        public static final CmtSeekBar.SizeUtils INSTANCE = new CmtSeekBar.SizeUtils();

        private SizeUtils() {
        }

        /**
         * Converts dp to pixels with the display density and truncates: 30 dp at density 2.625 is
         * 78.75, returned as 78.
         */
        public final int dp2px(Context context, float dp) {
            return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
        }
    }
}
