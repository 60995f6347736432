/*
 * Fragment-component entry point that Hilt_SelectArtistFragment casts its component to, calling
 * its one method once per instance to set the fragment's fields.
 */
package de.elletec.plus.ui.mobile.music.selectartist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectArtistFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectArtistFragment_GeneratedInjector {
  void injectSelectArtistFragment(SelectArtistFragment selectArtistFragment);
}
