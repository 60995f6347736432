/*
 * Entry point installed in the fragment component. Hilt_ProfilesFragment casts the component to
 * this interface and calls inject to fill in a ProfilesFragment's fields.
 */
package de.elletec.plus.ui.mobile.core.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProfilesFragment.class
)
public interface ProfilesFragment_GeneratedInjector {
  void inject(ProfilesFragment profilesFragment);
}
