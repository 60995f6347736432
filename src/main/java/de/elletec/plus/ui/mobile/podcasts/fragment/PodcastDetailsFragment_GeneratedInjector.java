/*
 * Entry point installed in the fragment component for injecting PodcastDetailsFragment;
 * Hilt_PodcastDetailsFragment casts its component to this type and calls inject at most once.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PodcastDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PodcastDetailsFragment_GeneratedInjector {
  void inject(PodcastDetailsFragment podcastDetailsFragment);
}
