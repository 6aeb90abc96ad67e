package com.talvario.mobilesdk.util.internal;

public final class NullableDoubleUtils {
   // Smaller of two values; a null value is ignored, and null only when both are null.
   public static final Double minOf(Double $this$minOf, Double b) {
      // minOf(3.0, null) is 3.0 and minOf(null, null) is null; with NaN, Math.min returns NaN.
      return $this$minOf != null && b != null ? Double.valueOf(Math.min($this$minOf.doubleValue(), b.doubleValue())) : ($this$minOf == null ? b : $this$minOf);
   }
}
