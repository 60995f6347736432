package de.elletec.plus.ui.mobile.music.playlistdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicPlaylistDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicPlaylistDetailsFragment_GeneratedInjector {
  /**
   * Called from inject() during onAttach. It fills the fragment's injected fields from the
   * fragment component.
   */
  void inject(MusicPlaylistDetailsFragment musicPlaylistDetailsFragment);
}
