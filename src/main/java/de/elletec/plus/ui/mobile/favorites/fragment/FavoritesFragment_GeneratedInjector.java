/*
 * Entry point installed in the fragment component; Hilt_FavoritesFragment casts its component to
 * this type on attach to inject a FavoritesFragment's fields.
 */
package de.elletec.plus.ui.mobile.favorites.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = FavoritesFragment.class
)
public interface FavoritesFragment_GeneratedInjector {
  void inject(FavoritesFragment favoritesFragment);
}
