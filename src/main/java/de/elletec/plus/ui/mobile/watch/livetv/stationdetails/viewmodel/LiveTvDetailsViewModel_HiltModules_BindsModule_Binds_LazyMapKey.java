/*
 * Stores the view model's fully qualified class name as the string key for the binds module's lazy
 * class-keyed map entry.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LiveTvDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelClassName = "de.elletec.plus.ui.mobile.watch.livetv.stationdetails.viewmodel.LiveTvDetailsViewModel";
}
