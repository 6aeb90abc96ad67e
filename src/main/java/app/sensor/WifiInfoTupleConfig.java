/*
 * Configuration with a fixed 60,000 ms heartbeat duration and no fields. Any two instances are
 * equal and share one hash.
 */
package app.sensor;

public final class WifiInfoTupleConfig extends Criterion {
   @Override
   public final String toString() {
      return "WifiInfoTupleConfiguration(heartbeatDurationMillis=60000)";
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(60000L);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof WifiInfoTupleConfig)) {
         return false;
      } else {
         return true;
      }
   }
}
