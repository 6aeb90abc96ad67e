/*
 * Hilt entry point installed in the fragment component; Hilt uses its injectTabFragment method to
 * fill TabFragment's injected members.
 */
package com.talvario.drivewell.app;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TabFragment_GeneratedInjector {
  void injectTabFragment(TabFragment tabFragment);
}
