/*
 * Entry point installed in the fragment component. Hilt_CastAudioNotAvailableDialog casts its
 * component to this type and calls the method once to inject the dialog's members on attach.
 */
package de.elletec.plus.ui.mobile.common.cast;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CastAudioNotAvailableDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CastAudioNotAvailableDialog_GeneratedInjector {
  void injectCastAudioNotAvailableDialog(CastAudioNotAvailableDialog castAudioNotAvailableDialog);
}
