package com.talvario.drivewell.features.termsAndCondition.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TermsAndConditionsViewFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TermsAndConditionsViewFragment_GeneratedInjector {
  void injectTermsAndConditionsViewFragment(TermsAndConditionsViewFragment termsAndConditionsViewFragment);
}
