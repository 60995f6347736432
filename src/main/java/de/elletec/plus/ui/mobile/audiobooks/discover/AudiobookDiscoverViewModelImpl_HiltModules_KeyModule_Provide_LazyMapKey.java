/*
 * String form of AudiobookDiscoverViewModelImpl's qualified name, used as the key of KeyModule's
 * key-set entry so that entry exists without loading the class.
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
public final class AudiobookDiscoverViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String viewModelClassName = "de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverViewModelImpl";
}
