/*
 * Hilt entry point installed in the activity component; Hilt uses its injectTabActivity method to
 * fill TabActivity's injected members.
 */
package com.talvario.drivewell.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TabActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TabActivity_GeneratedInjector {
  void injectTabActivity(TabActivity tabActivity);
}
