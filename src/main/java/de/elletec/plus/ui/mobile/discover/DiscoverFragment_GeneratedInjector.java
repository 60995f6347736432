/*
 * Entry point installed in the fragment component. Hilt_DiscoverFragment casts its component to
 * this interface and calls inject once on attach, which fills DiscoverFragment's injected members.
 */
package de.elletec.plus.ui.mobile.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DiscoverFragment.class
)
public interface DiscoverFragment_GeneratedInjector {
  void inject(DiscoverFragment discoverFragment);
}
