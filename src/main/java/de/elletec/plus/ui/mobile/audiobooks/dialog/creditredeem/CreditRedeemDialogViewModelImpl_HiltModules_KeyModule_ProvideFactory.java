/*
 * Exposes KeyModule.provide as a Factory<Boolean> qualified with HiltViewModelMap.KeySet; get
 * autoboxes the primitive result, which is always true.
 */
package de.elletec.plus.ui.mobile.audiobooks.dialog.creditredeem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CreditRedeemDialogViewModelImpl_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    // Delegates to the module method, so the provided value has a single source.
    return CreditRedeemDialogViewModelImpl_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreditRedeemDialogViewModelImpl_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreditRedeemDialogViewModelImpl_HiltModules_KeyModule_ProvideFactory();
  }
}
