/*
 * Entry point installed in the fragment component; Hilt_MagazineFavoritesLibraryFragment.inject
 * casts its component to this type and calls inject to fill the fragment's fields.
 */
package de.elletec.plus.ui.mobile.favorites.magazine.library;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MagazineFavoritesLibraryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MagazineFavoritesLibraryFragment_GeneratedInjector {
  void inject(MagazineFavoritesLibraryFragment fragment);
}
