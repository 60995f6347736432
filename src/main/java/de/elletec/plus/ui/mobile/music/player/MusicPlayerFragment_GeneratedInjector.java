/*
 * Entry point in Hilt's fragment component; Hilt_MusicPlayerFragment casts its component to this
 * interface and calls injectMusicPlayerFragment once, after attach.
 */
package de.elletec.plus.ui.mobile.music.player;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MusicPlayerFragment.class
)
@GeneratedEntryPoint
public interface MusicPlayerFragment_GeneratedInjector {
  void injectMusicPlayerFragment(MusicPlayerFragment musicPlayerFragment);
}
