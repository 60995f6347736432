/*
 * Holds the fully qualified name of AudiobooksSharedViewModelImpl as a string map key for the view
 * model binding.
 */
package de.elletec.plus.ui.mobile.audiobooks.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AudiobooksSharedViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String KEY = "de.elletec.plus.ui.mobile.audiobooks.common.AudiobooksSharedViewModelImpl";
}
