/*
 * Stores MiniAudioPlayerViewModel's fully qualified class name as the string key for the KeyModule
 * map entry.
 */
package de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class MiniAudioPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelName = "de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel.MiniAudioPlayerViewModel";
}
