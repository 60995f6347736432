/*
 * Holds the fully qualified class name of CreditRedeemDialogViewModelImpl as the lazy map key for
 * the KeyModule.provide key-set entry; @IdentifierNameString lets a code shrinker keep the string
 * in step with a renamed class.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class CreditRedeemDialogViewModelImpl_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem.CreditRedeemDialogViewModelImpl";
}
