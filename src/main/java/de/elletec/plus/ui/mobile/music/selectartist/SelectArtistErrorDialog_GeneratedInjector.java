/*
 * Fragment-component entry point; Hilt_SelectArtistErrorDialog casts its component to it and calls
 * the single method once during attach to fill the dialog's fields.
 */
package de.elletec.plus.ui.mobile.music.selectartist;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectArtistErrorDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SelectArtistErrorDialog_GeneratedInjector {
  void injectSelectArtistErrorDialog(SelectArtistErrorDialog selectArtistErrorDialog);
}
