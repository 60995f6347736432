/*
 * Entry point in the fragment component that injects SpecialToTopicWorldForwardingFragment.
 * Hilt_SpecialToTopicWorldForwardingFragment casts the component to this type and calls the method
 * once per instance.
 */
package de.elletec.plus.ui.mobile.music.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SpecialToTopicWorldForwardingFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SpecialToTopicWorldForwardingFragment_GeneratedInjector {
  void injectSpecialToTopicWorldForwardingFragment(
      SpecialToTopicWorldForwardingFragment specialToTopicWorldForwardingFragment);
}
