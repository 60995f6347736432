/*
 * Entry point through which the fragment component injects an AudiobooksFavoritesRowFragment; the
 * fragment's base class casts its component to this interface on attach.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudiobooksFavoritesRowFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface AudiobooksFavoritesRowFragment_GeneratedInjector {
  void inject(AudiobooksFavoritesRowFragment inputFragment);
}
