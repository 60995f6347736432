/*
 * Entry point through which the Hilt fragment component injects a DownloadMenuFragment.
 */
package de.elletec.plus.ui.mobile.common.dialogs.download.remove;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DownloadMenuFragment.class
)
@GeneratedEntryPoint
public interface DownloadMenuFragment_GeneratedInjector {
  /**
   * Hilt_DownloadMenuFragment calls this from inject, which is guarded so it runs once per
   * fragment.
   */
  void injectDownloadMenuFragment(DownloadMenuFragment downloadMenuFragment);
}
