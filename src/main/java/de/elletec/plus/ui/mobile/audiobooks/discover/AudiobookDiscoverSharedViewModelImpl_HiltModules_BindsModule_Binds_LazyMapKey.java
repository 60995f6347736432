/*
 * Stores AudiobookDiscoverSharedViewModelImpl's qualified name as the string key for the
 * BindsModule map entry, so building the map need not load the class.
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
public final class AudiobookDiscoverSharedViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String viewModelClassName = "de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverSharedViewModelImpl";
}
