/*
 * Holds AudiobookDiscoverViewModelImpl's qualified name as the string key of the BindsModule map
 * entry, so the class need not be loaded to build the map.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
@IdentifierNameString
public final class AudiobookDiscoverViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelClassName = "de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverViewModelImpl";
}
