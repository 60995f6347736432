/*
 * Entry point installed in FragmentComponent. The fragment's base class casts its component to
 * this interface and calls inject to fill the fragment's members.
 */
package de.elletec.plus.ui.mobile.music.playlistcreate;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicPlaylistCreateUpdateFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicPlaylistCreateUpdateFragment_GeneratedInjector {
  void inject(MusicPlaylistCreateUpdateFragment musicPlaylistCreateUpdateFragment);
}
