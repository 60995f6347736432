/*
 * Entry point through which the fragment component injects AudiobookPlayerFragment;
 * Hilt_AudiobookPlayerFragment casts its component to this interface and calls inject at most once
 * per instance.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = AudiobookPlayerFragment.class
)
public interface AudiobookPlayerFragment_GeneratedInjector {
  void inject(AudiobookPlayerFragment audiobookPlayerFragment);
}
