/*
 * Entry point through which the fragment component injects an AudiobooksDownloadsRowFragment; the
 * fragment's base class casts its component to this interface and calls inject() on attach.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l0;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AudiobooksDownloadsRowFragment.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface AudiobooksDownloadsRowFragment_GeneratedInjector {
  void inject(AudiobooksDownloadsRowFragment inputFragment);
}
