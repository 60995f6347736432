/*
 * Entry point installed in the fragment component; its inject method fills the fragment's injected
 * fields, and Hilt_AudiobooksLibraryFragment calls it from attach.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = AudiobooksLibraryFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AudiobooksLibraryFragment_GeneratedInjector {
    void inject(AudiobooksLibraryFragment audiobooksLibraryFragment);
}
