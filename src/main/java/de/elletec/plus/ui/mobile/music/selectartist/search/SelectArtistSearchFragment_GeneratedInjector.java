/*
 * Hilt entry point on the fragment component whose one method fills the dependencies of a
 * SelectArtistSearchFragment.
 */
package de.elletec.plus.ui.mobile.music.selectartist.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectArtistSearchFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectArtistSearchFragment_GeneratedInjector {
  /**
   * Called once per fragment, from the Hilt base class's inject().
   */
  void injectFragment(SelectArtistSearchFragment selectArtistSearchFragment);
}
