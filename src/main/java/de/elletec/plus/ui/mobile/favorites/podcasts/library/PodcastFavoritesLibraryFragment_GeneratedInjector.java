/*
 * Entry point installed in the fragment component. injectFragment casts the component to this type
 * and calls inject to fill the fragment's members.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PodcastFavoritesLibraryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PodcastFavoritesLibraryFragment_GeneratedInjector {
  void inject(PodcastFavoritesLibraryFragment podcastFavoritesLibraryFragment);
}
