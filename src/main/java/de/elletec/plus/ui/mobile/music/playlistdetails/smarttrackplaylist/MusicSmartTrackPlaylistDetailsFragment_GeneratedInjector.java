/*
 * Entry point in the fragment component: Hilt_MusicSmartTrackPlaylistDetailsFragment casts its
 * component to this type and calls the one method once on attach to set the fragment's fields.
 */
package de.elletec.plus.ui.mobile.music.playlistdetails.smarttrackplaylist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicSmartTrackPlaylistDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicSmartTrackPlaylistDetailsFragment_GeneratedInjector {
  void injectMusicSmartTrackPlaylistDetailsFragment(
      MusicSmartTrackPlaylistDetailsFragment musicSmartTrackPlaylistDetailsFragment);
}
