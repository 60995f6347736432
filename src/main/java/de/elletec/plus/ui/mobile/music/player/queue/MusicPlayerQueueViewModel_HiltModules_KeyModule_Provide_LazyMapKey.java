/*
 * Class-name string for the KeyModule entry; it must equal the BindsModule key string so that both
 * maps refer to the same view model.
 */
package de.elletec.plus.ui.mobile.music.player.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MusicPlayerQueueViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.music.player.queue.MusicPlayerQueueViewModel";
}
