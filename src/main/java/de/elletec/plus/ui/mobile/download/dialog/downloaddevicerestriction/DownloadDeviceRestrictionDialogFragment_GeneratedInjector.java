/*
 * Entry point installed in the fragment component; the dialog fragment's base class casts its
 * component to this interface and calls injectFragment to fill in the fragment's dependencies.
 */
package de.elletec.plus.ui.mobile.download.dialog.downloaddevicerestriction;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadDeviceRestrictionDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface DownloadDeviceRestrictionDialogFragment_GeneratedInjector {
  void injectFragment(DownloadDeviceRestrictionDialogFragment fragment);
}
