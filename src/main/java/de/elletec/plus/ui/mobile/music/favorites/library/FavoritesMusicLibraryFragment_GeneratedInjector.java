/*
 * An entry point installed in the fragment component; Hilt_FavoritesMusicLibraryFragment casts its
 * component to this type and calls inject on the fragment.
 */
package de.elletec.plus.ui.mobile.music.favorites.library;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FavoritesMusicLibraryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FavoritesMusicLibraryFragment_GeneratedInjector {
  void inject(FavoritesMusicLibraryFragment fragment);
}
