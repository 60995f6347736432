/*
 * Entry point installed in the fragment component; Hilt_PlaybackSpeedBottomSheetDialogFragment
 * casts its component to this interface and calls the method once to fill the sheet's injected
 * members.
 */
package de.elletec.plus.ui.mobile.shared.podcast.playbackspeed;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PlaybackSpeedBottomSheetDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PlaybackSpeedBottomSheetDialogFragment_GeneratedInjector {
  void injectPlaybackSpeedSheet(PlaybackSpeedBottomSheetDialogFragment fragment);
}
