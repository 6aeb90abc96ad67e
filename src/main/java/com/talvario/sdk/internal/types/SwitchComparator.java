/*
 * Each compare call is routed by the integer stored at construction, and the type that target must
 * have depends on that integer.
 */
package com.talvario.sdk.internal.types;

import java.util.Comparator;
import java.util.Map;

import org.apache.commons.compress.harmony.pack200.BandSet;

import functions.Function2;

// Comparator that picks one of several comparisons by the selector given at construction.
public final class SwitchComparator implements Comparator {
   public final int $switch_field;
   public final Object target;

   public SwitchComparator(int switchField, Object target) {
      this.$switch_field = switchField;
      this.target = target;
   }

   @Override
   public final int compare(Object first, Object second) {
      switch (this.$switch_field) {
         case 0:
            // Selector 0 requires target to be a Function2, and the comparison is handed to
            // WiFiScanList.
            return WiFiScanList.listComparator$lambda$0((Function2) this.target, first, second);
         case 1:
            Comparator comparator = (Comparator) this.target;
            // Nulls sort after every non-null value: identical references give 0, a null first
            // gives 1, a null second gives -1, and only two non-null values reach the wrapped
            // comparator.
            return first == second ? 0 : (first == null ? 1 : (second == null ? -1 : comparator.compare(first, second)));
         default:
            // Any selector other than 0 or 1 lands here, so target must be a Map and both
            // arguments Integers, or the casts throw ClassCastException.
            return BandSet.c((Map) this.target, (Integer) first, (Integer) second);
      }
   }
}
