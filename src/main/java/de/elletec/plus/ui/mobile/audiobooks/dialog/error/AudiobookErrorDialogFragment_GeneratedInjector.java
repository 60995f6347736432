/*
 * Hilt entry point for the fragment component: Hilt_AudiobookErrorDialogFragment casts its
 * component to this interface and calls inject once to fill AudiobookErrorDialogFragment's
 * injected members.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.error;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = AudiobookErrorDialogFragment.class
)
public interface AudiobookErrorDialogFragment_GeneratedInjector {
    void inject(AudiobookErrorDialogFragment audiobookErrorDialogFragment);
}
