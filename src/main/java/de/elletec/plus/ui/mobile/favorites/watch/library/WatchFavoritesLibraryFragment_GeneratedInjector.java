/*
 * Entry point installed in the fragment component. The favorites library fragment's base class
 * casts its component to this interface and calls injectFragment.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WatchFavoritesLibraryFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WatchFavoritesLibraryFragment_GeneratedInjector {
    void injectFragment(WatchFavoritesLibraryFragment _fragment);
}
