/*
 * A single-line, centred text label with a fixed rewards look: bold Inter font, pink text on a
 * pink background, and horizontal padding from the palm dimension. Every constructor applies this
 * style through setup, and the text then shrinks uniformly from 12sp down to 8sp in 2sp steps to
 * fit.
 */
package com.talvario.drivewell.cards.new_reward;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;

import com.talvario.drivewell.R;

public class RewardBucketView extends androidx.appcompat.widget.AppCompatTextView {
   public RewardBucketView(Context context, AttributeSet attrs) {
      super(context, attrs);
      setup();
   }

   public RewardBucketView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      setup();
   }

   public RewardBucketView(Context context) {
      // A null attribute set means only setup's styling applies.
      super(context, null);
      setup();
   }

   public void setup() {
      Typeface typeface = ResourcesCompat.getFont(this.getContext(), R.font.inter_bold);
      Resources resources = this.getResources();
      int palm = resources.getDimensionPixelSize(R.dimen.palm);
      // Sets the 12sp starting size, which matches the auto-size maximum, so the text starts full
      // size before any shrinking.
      this.setTextSize(12);
      this.setTypeface(typeface);
      this.setGravity(Gravity.CENTER);
      this.setTextColor(ContextCompat.getColor(getContext(), R.color.con_cadence_rewards_color_pink));
      this.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.con_bubbles_reward_pink));
      this.setIncludeFontPadding(false);
      this.setPadding(palm, 0, palm, 0);
      this.setMaxLines(1);
      // On 8.1 and newer the compat helper is used, and on older versions the AppCompatTextView
      // method provides the same auto-sizing.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
         TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, 8, 12, 2, TypedValue.COMPLEX_UNIT_SP);
      } else {
         this.setAutoSizeTextTypeUniformWithConfiguration(8, 12, 2, TypedValue.COMPLEX_UNIT_SP);
      }
   }
}
