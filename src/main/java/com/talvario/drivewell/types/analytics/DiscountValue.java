package com.talvario.drivewell.types.analytics;

import kotlin.math.MathKt;

/**
 * Wraps a discount so it can be reported as an analytics value in both integer and string form.
 */
public final class DiscountValue implements AnalyticsValue {

      private final double discount;

      public DiscountValue(double discount) {
            this.discount = discount;
      }

      public final double getDiscount() {
            return discount;
      }

      @Override
      public Integer getIntValue() {
            // The rounding or truncation of the double is decided by roundToInt, and the string form
            // uses the same call so the two always match.
            return MathKt.roundToInt(discount);
      }

      @Override
      public String getStringValue() {
            // Built from the integer result, so it never shows a fractional discount.
            String value = String.valueOf(MathKt.roundToInt(discount));
            return value;
      }
}
