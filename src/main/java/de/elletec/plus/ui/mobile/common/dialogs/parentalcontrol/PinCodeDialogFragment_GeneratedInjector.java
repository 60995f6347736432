/*
 * Entry point installed in Hilt's FragmentComponent, so that component can be cast to this type
 * and fill the fields of a PinCodeDialogFragment.
 */
package de.elletec.plus.ui.mobile.common.dialogs.parentalcontrol;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PinCodeDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PinCodeDialogFragment_GeneratedInjector {
  void inject(PinCodeDialogFragment pinCodeDialogFragment);
}
