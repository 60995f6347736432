/*
 * Entry point installed into the fragment component; Hilt_MusicArtistDetailsFragment.inject casts
 * the generated component to this type and calls injectFragment on the fragment.
 */
package de.elletec.plus.ui.mobile.music.artistdetails;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MusicArtistDetailsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicArtistDetailsFragment_GeneratedInjector {
  void injectFragment(MusicArtistDetailsFragment musicArtistDetailsFragment);
}
