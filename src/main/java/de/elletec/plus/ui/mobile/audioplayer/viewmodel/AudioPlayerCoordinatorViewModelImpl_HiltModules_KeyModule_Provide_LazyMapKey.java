/*
 * Stores the fully qualified class name used as the lazy key for the key module's set entry,
 * identical to the binds module key.
 */
package de.elletec.plus.ui.mobile.audioplayer.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AudioPlayerCoordinatorViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelKey = "de.elletec.plus.ui.mobile.audioplayer.viewmodel.AudioPlayerCoordinatorViewModelImpl";
}
