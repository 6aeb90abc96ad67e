/*
 * Tracks which required permissions are not granted and exposes that list as a read-only state
 * flow. The list is computed once at construction and again only on each refresh call. Grants or
 * revocations that happen between refreshes are not seen by collectors.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.network.StatusSource;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;


public final class MissingPermissionsFlow implements StatusSource {
   public final StringPredicate permissionChecker;
   public final NameListProvider requiredPermissionsManager;
   public final kotlinx.coroutines.flow.MutableStateFlow missingPermissions;
   public final kotlinx.coroutines.flow.StateFlow missingPermissionsFlow;

   public MissingPermissionsFlow(StringPredicate permissionChecker, NameListProvider requiredPermissionsManager) {
      Intrinsics.checkNotNullParameter(permissionChecker, "permissionChecker");
      Intrinsics.checkNotNullParameter(requiredPermissionsManager, "requiredPermissionsManager");
      this.permissionChecker = permissionChecker;
      this.requiredPermissionsManager = requiredPermissionsManager;
      // The list is computed before the public flow exists, so the first value collectors see
      // reflects the state at construction time.
      this.missingPermissions = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(this.collectMissingPermissions());
      this.missingPermissionsFlow = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.missingPermissions);
   }

   // Required permissions that the checker does not report as granted.
   public final ArrayList collectMissingPermissions() {
      Iterable requiredPermissions = this.requiredPermissionsManager.getNames();
      ArrayList missing = new ArrayList<>();

      // Keeps the order given by getNames. An empty required list gives an empty result.
      for (Object permission : requiredPermissions) {
         String name = (String)permission;
         if (!this.permissionChecker.accepts(name)) {
            missing.add(permission);
         }
      }

      return missing;
   }

   @Override
   public final Flow statusFlow() {
      return this.missingPermissionsFlow;
   }

   @Override
   public final Object refresh(Continuation continuation) {
      ArrayList missing = this.collectMissingPermissions();
      // Setting a list equal to the current one does not notify collectors, because StateFlow
      // suppresses equal values.
      this.missingPermissions.setValue(missing);
      return kotlin.Unit.INSTANCE;
   }
}
