package de.elletec.plus.ui.mobile.core.profile.delete;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DeleteProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DeleteProfileFragment_GeneratedInjector {
  // Hilt_DeleteProfileFragment casts its generated component to this interface and calls inject once.
  void injectFragment(DeleteProfileFragment deleteProfileFragment);
}
