/*
 * Entry point installed in the fragment component for injecting PodcastsDiscoverFragment;
 * Hilt_PodcastsDiscoverFragment casts its component to this type and calls inject at most once.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PodcastsDiscoverFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PodcastsDiscoverFragment_GeneratedInjector {
  void inject(PodcastsDiscoverFragment podcastsDiscoverFragment);
}
