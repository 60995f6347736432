/*
 * Entry point in the fragment component; Hilt_MagazineFavoritesRowFragment casts its component to
 * this type to inject a MagazineFavoritesRowFragment on attach.
 */
package de.elletec.plus.ui.mobile.favorites.magazine;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = MagazineFavoritesRowFragment.class
)
public interface MagazineFavoritesRowFragment_GeneratedInjector {
  void inject(MagazineFavoritesRowFragment magazineFavoritesRowFragment);
}
