/*
 * Stores the view model's class name as a string for the lazy key of the BindsModule entry, so the
 * class is named without referencing it.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class LiveTvFastOverviewViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String className = "de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel.LiveTvFastOverviewViewModel";
}
