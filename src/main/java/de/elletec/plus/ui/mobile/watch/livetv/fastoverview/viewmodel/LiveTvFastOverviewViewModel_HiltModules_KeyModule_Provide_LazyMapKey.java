/*
 * Holds the same class name string as the BindsModule key holder, here for KeyModule's entry, so
 * both entries resolve to one class.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class LiveTvFastOverviewViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String className = "de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel.LiveTvFastOverviewViewModel";
}
