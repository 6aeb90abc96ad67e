/*
 * Hilt entry point in the fragment component; the component implements it, and
 * injectFaqItemFragment supplies the FAQ item fragment's injected members during attachment.
 */
package com.talvario.drivewell.features.faq.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FaqItemFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FaqItemFragment_GeneratedInjector {
  void injectFaqItemFragment(FaqItemFragment faqItemFragment);
}
