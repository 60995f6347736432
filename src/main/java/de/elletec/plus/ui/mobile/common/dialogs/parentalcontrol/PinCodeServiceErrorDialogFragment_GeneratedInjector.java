/*
 * Entry point installed in Hilt's FragmentComponent, so the fragment component can be cast to this
 * type to inject a PinCodeServiceErrorDialogFragment's fields.
 */
package de.elletec.plus.ui.mobile.common.dialogs.parentalcontrol;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PinCodeServiceErrorDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PinCodeServiceErrorDialogFragment_GeneratedInjector {
  void inject(PinCodeServiceErrorDialogFragment pinCodeServiceErrorDialogFragment);
}
