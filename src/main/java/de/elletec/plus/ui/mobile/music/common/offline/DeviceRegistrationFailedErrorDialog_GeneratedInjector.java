/*
 * Declares the Hilt entry point in the fragment component through which the generated base class
 * injects a DeviceRegistrationFailedErrorDialog's members once the dialog attaches.
 */
package de.elletec.plus.ui.mobile.music.common.offline;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DeviceRegistrationFailedErrorDialog.class
)
@GeneratedEntryPoint
public interface DeviceRegistrationFailedErrorDialog_GeneratedInjector {
  void inject(DeviceRegistrationFailedErrorDialog deviceRegistrationFailedErrorDialog);
}
