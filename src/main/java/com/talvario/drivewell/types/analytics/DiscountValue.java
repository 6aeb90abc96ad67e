package com.talvario.drivewell.types.analytics;

import com.bumptech.glide.c_2;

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
            // The rounding or truncation of the double is decided by c_2.N, and the string form
            // uses the same call so the two always match.
            return c_2.N(discount);
      }

      @Override
      public String getStringValue() {
            // Built from the integer result, so it never shows a fractional discount.
            String value = String.valueOf(c_2.N(discount));
            return value;
      }
}
