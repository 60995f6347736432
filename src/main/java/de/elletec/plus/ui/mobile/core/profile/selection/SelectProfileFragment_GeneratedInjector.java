/*
 * Entry point installed in Hilt's FragmentComponent. inject in Hilt_SelectProfileFragment casts
 * the component to this interface and calls inject to fill the fragment's members.
 */
package de.elletec.plus.ui.mobile.core.profile.selection;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectProfileFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectProfileFragment_GeneratedInjector {
  void inject(SelectProfileFragment selectProfileFragment);
}
