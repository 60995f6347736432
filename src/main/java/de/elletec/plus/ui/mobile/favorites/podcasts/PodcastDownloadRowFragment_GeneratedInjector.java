/*
 * Entry point, installed in the fragment-scoped component, through which a
 * PodcastDownloadRowFragment has its members injected.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PodcastDownloadRowFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface PodcastDownloadRowFragment_GeneratedInjector {
  // Hilt_PodcastDownloadRowFragment.injectOnce casts its component to this interface and calls
  // this at most once per fragment.
  void injectFragment(PodcastDownloadRowFragment podcastDownloadRowFragment);
}
