/*
 * Entry point in Hilt's FragmentComponent that Hilt_ProfileMenuDialogFragment's inject casts the
 * component to, then calls to inject the dialog fragment.
 */
package de.elletec.plus.ui.mobile.core.profilemenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileMenuDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileMenuDialogFragment_GeneratedInjector {
  void inject(ProfileMenuDialogFragment profileMenuDialogFragment);
}
