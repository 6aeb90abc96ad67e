package com.talvario.drivewell.features.trends.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TrendsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TrendsFragment_GeneratedInjector {
  void injectTrendsFragment(TrendsFragment trendsFragment);
}
