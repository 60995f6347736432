/*
 * Hilt entry point in the fragment component. Its single inject method lets
 * Hilt_MusicContextMenuFragment supply a MusicContextMenuFragment's dependencies after attach.
 */
package de.elletec.plus.ui.mobile.music.contextmenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MusicContextMenuFragment.class
)
@GeneratedEntryPoint
public interface MusicContextMenuFragment_GeneratedInjector {
  void inject(MusicContextMenuFragment musicContextMenuFragment);
}
