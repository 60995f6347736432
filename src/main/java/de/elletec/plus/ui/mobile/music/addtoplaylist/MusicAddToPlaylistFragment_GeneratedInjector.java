/*
 * Entry point installed in FragmentComponent. Hilt_MusicAddToPlaylistFragment.inject casts its
 * component to this type and calls inject to fill the fragment's fields.
 */
package de.elletec.plus.ui.mobile.music.addtoplaylist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = MusicAddToPlaylistFragment.class)
public interface MusicAddToPlaylistFragment_GeneratedInjector {
  void inject(MusicAddToPlaylistFragment fragmentMusicAddToPlaylist);
}
