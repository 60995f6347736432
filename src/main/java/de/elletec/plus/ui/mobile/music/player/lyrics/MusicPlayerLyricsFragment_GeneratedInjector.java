/*
 * Entry point on FragmentComponent that field-injects MusicPlayerLyricsFragment;
 * Hilt_MusicPlayerLyricsFragment casts its component to this interface and calls it once.
 */
package de.elletec.plus.ui.mobile.music.player.lyrics;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicPlayerLyricsFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MusicPlayerLyricsFragment_GeneratedInjector {
  void injectMusicPlayerLyricsFragment(MusicPlayerLyricsFragment fragment);
}
