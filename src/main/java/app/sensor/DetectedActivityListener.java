/*
 * Logs each reported activity type that could not be mapped and remembers the types already seen.
 * The first report of a type is logged at info level and every later report of it at warn.
 */
package app.sensor;

import java.util.LinkedHashSet;
import java.util.Map;

public final class DetectedActivityListener implements ProgressListener {
   public final LinkedHashSet seenActivityTypes = new LinkedHashSet<>();

   @Override
   public final void onProgress(int type) {
      Map context = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("type", String.valueOf(type)));
      if (this.seenActivityTypes.add(type)) {
         SdkLogger.instance
            .logInfo(DetectedActivityListener.class.getSimpleName(), "getDetectedActivityType: unknown activity type", context, null);
      } else {
         SdkLogger.instance
            .logWarn(DetectedActivityListener.class.getSimpleName(), "getDetectedActivityType: unknown activity type", context, null);
      }
   }
}
