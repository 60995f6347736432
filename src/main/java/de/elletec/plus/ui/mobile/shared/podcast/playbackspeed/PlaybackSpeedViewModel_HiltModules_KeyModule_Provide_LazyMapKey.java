/*
 * Holds the view model's fully qualified class name as a string, which is how the KeyModule
 * LazyClassKey entry refers to it.
 */
package de.elletec.plus.ui.mobile.shared.podcast.playbackspeed;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class PlaybackSpeedViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String className = "de.elletec.plus.ui.mobile.shared.podcast.playbackspeed.PlaybackSpeedViewModel";
}
