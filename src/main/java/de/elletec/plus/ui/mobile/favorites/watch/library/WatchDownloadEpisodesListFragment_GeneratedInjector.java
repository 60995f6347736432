/*
 * Entry point installed in the fragment component. The fragment base class casts its component to
 * this interface and calls injectFragment to fill the fragment's fields.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = WatchDownloadEpisodesListFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WatchDownloadEpisodesListFragment_GeneratedInjector {
    void injectFragment(WatchDownloadEpisodesListFragment _fragment);
}
