/*
 * Entry point installed in FragmentComponent; Hilt_MagazineFullscreenImageFragment.inject() casts
 * the component to this interface and passes the fragment to injectFragment to set its fields.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = MagazineFullscreenImageFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface MagazineFullscreenImageFragment_GeneratedInjector {
   void injectFragment(MagazineFullscreenImageFragment fragment);
}
