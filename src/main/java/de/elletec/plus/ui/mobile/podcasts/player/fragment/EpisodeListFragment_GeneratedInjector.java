package de.elletec.plus.ui.mobile.podcasts.player.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EpisodeListFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface EpisodeListFragment_GeneratedInjector {
  // Hilt_EpisodeListFragment casts its generated component to this interface and calls inject once.
  void injectFragment(EpisodeListFragment episodeListFragment);
}
