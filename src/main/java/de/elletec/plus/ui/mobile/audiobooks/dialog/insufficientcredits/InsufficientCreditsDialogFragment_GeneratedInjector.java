/*
 * Hilt entry point installed in the fragment component; Hilt_InsufficientCreditsDialogFragment
 * casts its component to this type and calls inject once to set
 * InsufficientCreditsDialogFragment's injected fields.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.insufficientcredits;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
        topLevelClass = InsufficientCreditsDialogFragment.class
)
public interface InsufficientCreditsDialogFragment_GeneratedInjector {
    void inject(InsufficientCreditsDialogFragment insufficientCreditsDialogFragment);
}
