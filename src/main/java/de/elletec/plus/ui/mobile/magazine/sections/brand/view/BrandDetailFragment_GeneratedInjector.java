/*
 * Entry point that the fragment component implements, so the Hilt base class can cast its
 * component to this type and inject a BrandDetailFragment.
 */
package de.elletec.plus.ui.mobile.magazine.sections.brand.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = BrandDetailFragment.class
)
public interface BrandDetailFragment_GeneratedInjector {
  void inject(BrandDetailFragment brandDetailFragment);
}
