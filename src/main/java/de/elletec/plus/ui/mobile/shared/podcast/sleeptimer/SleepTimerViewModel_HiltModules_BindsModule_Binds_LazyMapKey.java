/*
 * Stores SleepTimerViewModel's fully qualified class name, the string the BindsModule LazyClassKey
 * entry refers to.
 */
package de.elletec.plus.ui.mobile.shared.podcast.sleeptimer;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class SleepTimerViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String className = "de.elletec.plus.ui.mobile.shared.podcast.sleeptimer.SleepTimerViewModel";
}
