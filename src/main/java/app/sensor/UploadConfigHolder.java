/*
 * Holds the current upload configuration in a state flow seeded with the constructor's value,
 * replaces it on each setState call, and exposes only a read-only view. Null is rejected both at
 * construction and on update, so collectors never see null. Setting an equal configuration does
 * not re-notify them.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.UploadConfiguration;

public final class UploadConfigHolder implements StateFlowHolder {
   public final kotlinx.coroutines.flow.MutableStateFlow uploadConfigState;
   public final kotlinx.coroutines.flow.StateFlow uploadConfigFlow;

   public UploadConfigHolder(UploadConfiguration uploadConfiguration) {
      Intrinsics.checkNotNullParameter(uploadConfiguration, "uploadConfiguration");
      this.uploadConfigState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(uploadConfiguration);
      this.uploadConfigFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.uploadConfigState);
   }

   @Override
   public final void setState(UploadConfiguration uploadConfiguration) {
      Intrinsics.checkNotNullParameter(uploadConfiguration, "uploadConfiguration");
      this.uploadConfigState.setValue(uploadConfiguration);
   }

   @Override
   public final kotlinx.coroutines.flow.StateFlow getStateFlow() {
      return this.uploadConfigFlow;
   }
}
