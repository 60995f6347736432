/*
 * Holds the fully qualified class name of CreditRedeemDialogViewModelImpl as the lazy map key for
 * BindsModule.binds; @IdentifierNameString lets a code shrinker rewrite the string if it renames
 * the class.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@IdentifierNameString
@DaggerGenerated
public final class CreditRedeemDialogViewModelImpl_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String viewModelClassName = "de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem.CreditRedeemDialogViewModelImpl";
}
