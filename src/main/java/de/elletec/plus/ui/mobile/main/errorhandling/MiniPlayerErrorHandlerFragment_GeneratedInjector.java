/*
 * Entry-point interface installed in the fragment component; Hilt_MiniPlayerErrorHandlerFragment
 * casts its component to this type and calls its single method to fill the fragment's fields.
 */
package de.elletec.plus.ui.mobile.main.errorhandling;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MiniPlayerErrorHandlerFragment.class
)
public interface MiniPlayerErrorHandlerFragment_GeneratedInjector {
  void injectMiniPlayerErrorHandlerFragment(MiniPlayerErrorHandlerFragment miniPlayerErrorHandlerFragment);
}
