/*
 * Entry point installed in the fragment component. The base fragment's inject casts the component
 * to this interface and calls its single method with the fragment.
 */
package de.elletec.plus.ui.mobile.music.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicDiscoverFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicDiscoverFragment_GeneratedInjector {
  void injectMusicDiscoverFragment(MusicDiscoverFragment musicDiscoverFragment);
}
