package app.sensor;

import com.google.gson.Gson;

/**
 * Holds one Gson instance so it can be injected and shared.
 */
public final class GsonHolder {
   public final Gson gson;

   public GsonHolder(Gson gson) {
      Intrinsics.checkParameter(gson, "gson");
      this.gson = gson;
   }
}
