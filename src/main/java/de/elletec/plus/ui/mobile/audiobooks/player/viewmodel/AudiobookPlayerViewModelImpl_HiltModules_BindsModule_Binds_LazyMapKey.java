/*
 * Holds the view model's class name as the lazy map key for the BindsModule entry.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AudiobookPlayerViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.audiobooks.player.viewmodel.AudiobookPlayerViewModelImpl";
}
