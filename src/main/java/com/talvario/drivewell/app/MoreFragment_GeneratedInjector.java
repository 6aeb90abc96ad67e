/*
 * Hilt entry point in the fragment component, whose single method injects the fields of a
 * MoreFragment from that fragment's bindings.
 */
package com.talvario.drivewell.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MoreFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MoreFragment_GeneratedInjector {
  void injectMoreFragment(MoreFragment moreFragment);
}
