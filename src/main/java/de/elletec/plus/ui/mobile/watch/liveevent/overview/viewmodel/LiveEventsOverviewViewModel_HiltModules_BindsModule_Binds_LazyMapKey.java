/*
 * Holds the fully qualified view model class name as a string, the lazy map key for the
 * BindsModule binding.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LiveEventsOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String key = "de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel.LiveEventsOverviewViewModel";
}
