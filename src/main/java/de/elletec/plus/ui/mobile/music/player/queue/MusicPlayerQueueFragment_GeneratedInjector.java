/*
 * Entry point on FragmentComponent that field-injects MusicPlayerQueueFragment; the queue
 * fragment's base class reaches it by casting its component object.
 */
package de.elletec.plus.ui.mobile.music.player.queue;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicPlayerQueueFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MusicPlayerQueueFragment_GeneratedInjector {
  void injectMusicPlayerQueueFragment(MusicPlayerQueueFragment fragment);
}
