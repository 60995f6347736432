/*
 * Entry point installed in the fragment component for injecting CategoryPodcastsFragment;
 * Hilt_CategoryPodcastsFragment casts its component to this type and calls inject at most once.
 */
package de.elletec.plus.ui.mobile.podcasts.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CategoryPodcastsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CategoryPodcastsFragment_GeneratedInjector {
  void inject(CategoryPodcastsFragment categoryPodcastsFragment);
}
