/*
 * Qualified name of AudiobookDiscoverSharedViewModelImpl as a string, the key for KeyModule's
 * key-set entry, so that entry needs no loaded class.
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
public final class AudiobookDiscoverSharedViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName = "de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverSharedViewModelImpl";
}
