/*
 * Declares the entry point that the fragment's Hilt component implements: the fragment's base
 * class casts its generated component to this interface and calls injectFragment at most once,
 * guarded by its injected flag.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/** Entry point through which the fragment's component injects its fields. */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WatchDiscoverFragment.class
)
public interface WatchDiscoverFragment_GeneratedInjector {
  void injectFragment(WatchDiscoverFragment WatchDiscoverFragment);
}
