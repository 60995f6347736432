/*
 * Same fully qualified view model class name as the binds key, here naming the key for the key
 * module's map entry.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AudiobooksLibraryViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
    public static String AudiobooksLibraryViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey_CLASS_NAME = "de.elletec.plus.ui.mobile.audiobooks.library.l1.AudiobooksLibraryViewModelImpl";
}
