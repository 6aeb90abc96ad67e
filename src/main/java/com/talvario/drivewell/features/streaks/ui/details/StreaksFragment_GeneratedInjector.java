package com.talvario.drivewell.features.streaks.ui.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = StreaksFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface StreaksFragment_GeneratedInjector {
  void injectStreaksFragment(StreaksFragment streaksFragment);
}
