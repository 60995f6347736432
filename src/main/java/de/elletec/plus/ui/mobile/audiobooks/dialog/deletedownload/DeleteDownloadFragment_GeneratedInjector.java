/*
 * Declares the entry point through which the fragment component injects a DeleteDownloadFragment;
 * Hilt_DeleteDownloadFragment.inject casts its component to this interface and passes itself to
 * injectFragment.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.deletedownload;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DeleteDownloadFragment.class
)
public interface DeleteDownloadFragment_GeneratedInjector {
  void injectFragment(DeleteDownloadFragment fragment);
}
