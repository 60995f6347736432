/*
 * Entry point installed in the fragment component; a component that implements it can inject the
 * members of a TextDialogFragment through its single method.
 */
package de.elletec.plus.ui.mobile.common;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TextDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TextDialogFragment_GeneratedInjector {
  void injectTextDialogFragment(TextDialogFragment textDialogFragment);
}
