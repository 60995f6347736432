/*
 * Entry point in Hilt's FragmentComponent. Hilt_ProfileMenuFragment's inject casts the component
 * to this interface to inject the fragment.
 */
package de.elletec.plus.ui.mobile.core.profilemenu;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileMenuFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileMenuFragment_GeneratedInjector {
  void inject(ProfileMenuFragment profileMenuFragment);
}
