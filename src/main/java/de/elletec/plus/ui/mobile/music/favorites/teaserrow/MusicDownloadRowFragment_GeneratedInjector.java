/*
 * Entry point on FragmentComponent that injects a MusicDownloadRowFragment; the Hilt base class
 * casts its component to this type.
 */
package de.elletec.plus.ui.mobile.music.favorites.teaserrow;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MusicDownloadRowFragment.class
)
public interface MusicDownloadRowFragment_GeneratedInjector {
  /**
   * Called once per fragment from injectOnce.
   */
  void injectMusicDownloadRowFragment(MusicDownloadRowFragment musicDownloadRowFragment);
}
