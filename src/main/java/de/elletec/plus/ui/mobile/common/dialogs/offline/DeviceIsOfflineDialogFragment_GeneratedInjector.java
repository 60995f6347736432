/*
 * Entry point that installs into the Hilt fragment component and injects
 * DeviceIsOfflineDialogFragment.
 */
package de.elletec.plus.ui.mobile.common.dialogs.offline;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DeviceIsOfflineDialogFragment.class
)
@GeneratedEntryPoint
public interface DeviceIsOfflineDialogFragment_GeneratedInjector {
  /**
   * Reached from Hilt_DeviceIsOfflineDialogFragment.inject after the component is cast; the
   * injected flag limits it to one call per fragment.
   */
  void injectDeviceIsOfflineDialogFragment(DeviceIsOfflineDialogFragment deviceIsOfflineDialogFragment);
}
