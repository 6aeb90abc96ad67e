/*
 * Hilt entry point installed in the fragment component; its single method performs member
 * injection for AboutDiscountFragment, the class its OriginatingElement annotation points back to.
 */
package com.talvario.drivewell.features.discount.ui.details;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AboutDiscountFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AboutDiscountFragment_GeneratedInjector {
  void injectAboutDiscountFragment(AboutDiscountFragment aboutDiscountFragment);
}
