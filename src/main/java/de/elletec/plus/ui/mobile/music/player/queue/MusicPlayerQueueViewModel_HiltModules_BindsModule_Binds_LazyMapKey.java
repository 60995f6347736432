/*
 * String copy of the queue view model's class name, marked IdentifierNameString so that a shrinker
 * renaming the class rewrites it and BindsModule's key stays valid.
 */
package de.elletec.plus.ui.mobile.music.player.queue;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class MusicPlayerQueueViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.music.player.queue.MusicPlayerQueueViewModel";
}
