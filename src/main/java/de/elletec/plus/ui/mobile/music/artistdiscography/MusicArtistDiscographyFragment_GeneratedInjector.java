/*
 * Declares the entry point, installed in Hilt's fragment component, that injectIfNeeded in
 * Hilt_MusicArtistDiscographyFragment casts its component to in order to inject a
 * MusicArtistDiscographyFragment.
 */
package de.elletec.plus.ui.mobile.music.artistdiscography;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MusicArtistDiscographyFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MusicArtistDiscographyFragment_GeneratedInjector {
  void injectFragment(MusicArtistDiscographyFragment musicArtistDiscographyFragment);
}
