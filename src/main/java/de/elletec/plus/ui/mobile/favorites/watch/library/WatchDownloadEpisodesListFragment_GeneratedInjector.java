package de.elletec.plus.ui.mobile.favorites.watch.library;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement
@InstallIn
@GeneratedEntryPoint
public interface WatchDownloadEpisodesListFragment_GeneratedInjector {
    void injectFragment(WatchDownloadEpisodesListFragment _fragment);
}
