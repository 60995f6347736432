/*
 * Hilt entry point in the fragment component: Hilt_DebugFragment casts its component to this type
 * and calls injectFragment to fill DebugFragment's injected members.
 */
package de.elletec.plus.ui.mobile.main.debug;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DebugFragment.class)
@GeneratedEntryPoint
public interface DebugFragment_GeneratedInjector {
  void injectFragment(DebugFragment fragment);
}
