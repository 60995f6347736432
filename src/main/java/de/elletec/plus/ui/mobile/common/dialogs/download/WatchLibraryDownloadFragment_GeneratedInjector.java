/*
 * Entry point that lets the fragment-scoped Hilt component inject a WatchLibraryDownloadFragment.
 */
package de.elletec.plus.ui.mobile.common.dialogs.download;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = WatchLibraryDownloadFragment.class
)
@GeneratedEntryPoint
public interface WatchLibraryDownloadFragment_GeneratedInjector {
  /**
   * Called once per instance by the fragment's Hilt base class, after it casts its component to
   * this type.
   */
  void injectWatchLibraryDownloadFragment(WatchLibraryDownloadFragment watchLibraryDownloadFragment);
}
