/*
 * Hilt entry point installed in the fragment component for the podcast player fragment, which
 * @OriginatingElement names. Through its single method, the component fills in the fields that the
 * fragment gets by injection.
 */
package de.elletec.plus.ui.mobile.podcasts.player.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = PodcastPlayerFragment.class
)
@GeneratedEntryPoint
public interface PodcastPlayerFragment_GeneratedInjector {
  /**
   * Hilt_PodcastPlayerFragment casts its component to this type to inject PodcastPlayerFragment's
   * fields.
   */
  void injectPodcastPlayerFragment(PodcastPlayerFragment podcastPlayerFragment);
}
