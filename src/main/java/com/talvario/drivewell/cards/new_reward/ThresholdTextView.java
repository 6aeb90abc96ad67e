/*
 * A white, bold, centered text view for one score-range label under the reward buckets. Every
 * constructor styles it through setup, and setEdges fills it with either a single score or a
 * start-to-end range string.
 */
package com.talvario.drivewell.cards.new_reward;

import androidx.core.content.ContextCompat;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvario.drivewell.R;

public class ThresholdTextView extends AppCompatTextView {

    public ThresholdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    public ThresholdTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setup();
    }

    public ThresholdTextView(Context context) {
        super(context, null);
        setup();
    }

    private void setup() {
        final Typeface typeface = ResourcesCompat.getFont(getContext(), R.font.rds_bold);
        setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
        setTextSize(12f);
        setTypeface(typeface);
        setGravity(Gravity.CENTER);
        setIncludeFontPadding(false);
        // Text fits on up to two lines and shrinks from 12 down to 8 in steps of 2; the last
        // argument, 2, is TypedValue.COMPLEX_UNIT_SP.
        setMaxLines(2);
        // On O_MR1 and newer the TextViewCompat helper applies the autosize settings; older levels
        // call the AppCompatTextView method with the same values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 12, 2, 2);
        } else {
            this.setAutoSizeTextTypeUniformWithConfiguration(8, 12, 2, 2);
        }
    }

    public void setEdges(int start, int end) {
        String edges;
        // When a range covers a single score, such as a last threshold of 100, only that number is
        // shown instead of the range string.
        if (start == end) {
            edges = String.valueOf(end);
        } else {
            edges = getContext().getResources().getString(R.string.reward_threshold, start, end);
        }
        setText(edges);
    }
}
