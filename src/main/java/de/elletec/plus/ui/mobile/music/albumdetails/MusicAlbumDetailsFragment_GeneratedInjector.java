/*
 * Entry point installed in FragmentComponent. Hilt_MusicAlbumDetailsFragment.inject casts its
 * component to this type and calls inject to populate the fragment.
 */
package de.elletec.plus.ui.mobile.music.albumdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicAlbumDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicAlbumDetailsFragment_GeneratedInjector {
  void inject(MusicAlbumDetailsFragment fragmentMusicAlbumDetails);
}
