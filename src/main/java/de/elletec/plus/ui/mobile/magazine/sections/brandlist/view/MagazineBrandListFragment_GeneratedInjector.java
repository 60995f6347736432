/*
 * Entry point installed in the fragment component; Hilt_MagazineBrandListFragment casts its
 * generated component to this interface to inject a MagazineBrandListFragment.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brandlist.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MagazineBrandListFragment.class
)
public interface MagazineBrandListFragment_GeneratedInjector {
  void inject(MagazineBrandListFragment magazineBrandListFragment);
}
