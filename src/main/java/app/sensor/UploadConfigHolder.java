package app.sensor;

import app.network.UploadConfiguration;

/**
 * Holds the current upload configuration as observable state, starting from the value passed to
 * the constructor.
 */
public final class UploadConfigHolder implements StateFlowHolder {
   public final kotlinx.coroutines.flow.e0_2 uploadConfigState;
   public final kotlinx.coroutines.flow.P_2 uploadConfigFlow;

   public UploadConfigHolder(UploadConfiguration uploadConfiguration) {
      Intrinsics.checkParameter(uploadConfiguration, "uploadConfiguration");
      this.uploadConfigState = kotlinx.coroutines.flow.j_2.c(uploadConfiguration);
      this.uploadConfigFlow = new kotlinx.coroutines.flow.P_2(this.uploadConfigState);
   }

   @Override
   public final void setState(UploadConfiguration uploadConfiguration) {
      Intrinsics.checkParameter(uploadConfiguration, "uploadConfiguration");
      // Replaces the current value; collectors of getStateFlow see the new configuration.
      this.uploadConfigState.j(uploadConfiguration);
   }

   @Override
   public final kotlinx.coroutines.flow.d0_2 getStateFlow() {
      return this.uploadConfigFlow;
   }
}
