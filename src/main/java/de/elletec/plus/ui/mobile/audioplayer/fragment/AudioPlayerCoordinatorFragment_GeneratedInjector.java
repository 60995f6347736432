/*
 * Declares the entry point through which the fragment component injects
 * AudioPlayerCoordinatorFragment; Hilt_AudioPlayerCoordinatorFragment casts its component to this
 * type and calls inject once.
 */
package de.elletec.plus.ui.mobile.audioplayer.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudioPlayerCoordinatorFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AudioPlayerCoordinatorFragment_GeneratedInjector {
  void inject(AudioPlayerCoordinatorFragment audioPlayerCoordinatorFragment);
}
