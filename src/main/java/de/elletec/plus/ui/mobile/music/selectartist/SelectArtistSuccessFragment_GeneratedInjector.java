/*
 * Fragment-component entry point: Hilt_SelectArtistSuccessFragment casts its component to this
 * interface and invokes its method during attach, guarded to run once.
 */
package de.elletec.plus.ui.mobile.music.selectartist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectArtistSuccessFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectArtistSuccessFragment_GeneratedInjector {
  void injectSelectArtistSuccessFragment(SelectArtistSuccessFragment selectArtistSuccessFragment);
}
