/*
 * Value holder describing a configured mode: an optional name, its configuration parameters, the
 * flow of state transitions, and whether it uses wakeup. Equality, hashing and the string form all
 * use the same four fields, so two instances with equal parts compare equal.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;

public final class ConfiguredMode {
   public final String name;
   public final ModeConfigParams modeConfigParams;
   public final Flow stateTransition;
   public final boolean usesWakeup;

   /**
    * The name is the only reference field not checked for null. The parameters and the transition
    * flow throw before anything is assigned if either is null.
    */
   public ConfiguredMode(String name, ModeConfigParams modeConfigParams, Flow stateTransition, boolean usesWakeup) {
      Intrinsics.checkNotNullParameter(modeConfigParams, "modeConfigParams");
      Intrinsics.checkNotNullParameter(stateTransition, "stateTransition");
      this.name = name;
      this.modeConfigParams = modeConfigParams;
      this.stateTransition = stateTransition;
      this.usesWakeup = usesWakeup;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }

      if (!(other instanceof ConfiguredMode)) {
         return false;
      }

      ConfiguredMode that = (ConfiguredMode)other;
      if (!Intrinsics.areEqual(this.name, that.name)) {
         return false;
      }

      if (!Intrinsics.areEqual(this.modeConfigParams, that.modeConfigParams)) {
         return false;
      }

      if (!Intrinsics.areEqual(this.stateTransition, that.stateTransition)) {
         return false;
      }

      return this.usesWakeup == that.usesWakeup;
   }

   @Override
   public final String toString() {
      return "ConfiguredMode(name=" + this.name + ", modeConfigParams=" + this.modeConfigParams + ", stateTransition=" + this.stateTransition + ", usesWakeup=" + this.usesWakeup + ')';
   }

   /**
    * Uses the usual 31-multiplier scheme over the four fields that equals compares, so equal
    * instances always hash alike.
    */
   @Override
   public final int hashCode() {
      // A null name hashes to 0, since the constructor accepts a null name.
      return (((this.name == null ? 0 : this.name.hashCode()) * 31 + this.modeConfigParams.hashCode()) * 31 + this.stateTransition.hashCode()) * 31
         + Boolean.hashCode(this.usesWakeup);
   }
}
