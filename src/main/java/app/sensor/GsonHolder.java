/*
 * Wraps one Gson instance and rejects null at construction.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;

public final class GsonHolder {
   public final Gson gson;

   public GsonHolder(Gson gson) {
      Intrinsics.checkNotNullParameter(gson, "gson");
      this.gson = gson;
   }
}
