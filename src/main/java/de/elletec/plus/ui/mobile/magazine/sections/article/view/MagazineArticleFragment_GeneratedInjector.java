/*
 * Entry point installed in FragmentComponent; Hilt_MagazineArticleFragment.inject() casts the
 * fragment's component to this interface and calls injectFragment to fill the fragment's fields.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = MagazineArticleFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface MagazineArticleFragment_GeneratedInjector {
   void injectFragment(MagazineArticleFragment fragment);
}
