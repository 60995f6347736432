/*
 * Hilt entry point installed in FragmentComponent. Hilt_ForceUpdateDialogFragment casts its
 * generated component to this interface and calls the method to inject the fragment.
 */
package de.elletec.plus.ui.mobile.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ForceUpdateDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ForceUpdateDialogFragment_GeneratedInjector {
  void injectForceUpdateDialogFragment(ForceUpdateDialogFragment forceUpdateDialogFragment);
}
