/*
 * Declares the single injection method the fragment component exposes for FavoriteFragment;
 * Hilt_FavoriteFragment casts its component to this interface and calls it once on attach.
 */
package de.elletec.plus.ui.mobile.common.dialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FavoriteFragment.class
)
@GeneratedEntryPoint
public interface FavoriteFragment_GeneratedInjector {
  void injectFavoriteFragment(FavoriteFragment favoriteFragment);
}
