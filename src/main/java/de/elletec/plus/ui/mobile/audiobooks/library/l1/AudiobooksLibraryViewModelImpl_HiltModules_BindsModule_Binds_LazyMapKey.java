/*
 * Holds the view model's fully qualified class name as a string, the form the binds module's lazy
 * class key uses in place of a class literal.
 */
package de.elletec.plus.ui.mobile.audiobooks.library.l1;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class AudiobooksLibraryViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
    public static String AudiobooksLibraryViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey_CLASS_NAME = "de.elletec.plus.ui.mobile.audiobooks.library.l1.AudiobooksLibraryViewModelImpl";
}
