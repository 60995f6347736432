package de.elletec.plus.ui.mobile.core.profile.edit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Installed in the fragment component, so that component can be cast to this interface to inject
 * the fragment.
 */
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = EditProfileFragment.class
)
public interface EditProfileFragment_GeneratedInjector {
  /**
   * Called at most once per fragment instance, through injectOnce.
   */
  void inject(EditProfileFragment editProfileFragment);
}
