/*
 * Hilt entry point on the fragment component whose one method injects a
 * PodcastEpisodeDetailsFragment.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PodcastEpisodeDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PodcastEpisodeDetailsFragment_GeneratedInjector {
  /**
   * Reached from the inject() of the fragment's Hilt base class.
   */
  void injectFragment(PodcastEpisodeDetailsFragment podcastEpisodeDetailsFragment);
}
