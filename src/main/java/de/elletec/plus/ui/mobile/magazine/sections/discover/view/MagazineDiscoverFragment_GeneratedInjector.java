/*
 * Entry point installed in the fragment component whose single inject method fills
 * MagazineDiscoverFragment's fields. Hilt_MagazineDiscoverFragment casts its component to this
 * type to call it.
 */
package de.elletec.plus.ui.mobile.magazine.sections.discover.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MagazineDiscoverFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MagazineDiscoverFragment_GeneratedInjector {
  void inject(MagazineDiscoverFragment magazineDiscoverFragment);
}
