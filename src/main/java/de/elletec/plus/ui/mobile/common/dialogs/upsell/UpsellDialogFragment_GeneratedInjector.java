/*
 * Entry point installed in Hilt's FragmentComponent, letting the fragment component inject an
 * UpsellDialogFragment once cast to this type.
 */
package de.elletec.plus.ui.mobile.common.dialogs.upsell;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UpsellDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface UpsellDialogFragment_GeneratedInjector {
  void inject(UpsellDialogFragment upsellDialogFragment);
}
