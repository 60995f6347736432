/*
 * Class name string that keys the KeyModule entry without loading AudiobookPlayerViewModelImpl, so
 * it has to match that class's full name.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AudiobookPlayerViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.audiobooks.player.viewmodel.AudiobookPlayerViewModelImpl";
}
