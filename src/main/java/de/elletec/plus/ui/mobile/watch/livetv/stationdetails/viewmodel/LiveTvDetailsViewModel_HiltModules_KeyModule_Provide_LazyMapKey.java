/*
 * Holds the same class-name string as the binds module's key, here keying the key module's boolean
 * entry so both maps share one name.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class LiveTvDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName = "de.elletec.plus.ui.mobile.watch.livetv.stationdetails.viewmodel.LiveTvDetailsViewModel";
}
