/*
 * Factory for the key-set entry: get boxes provide, which forwards to KeyModule.provide, so every
 * call yields true.
 */
package de.elletec.plus.ui.mobile.telekom.ssi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class TelekomSsiConsentDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return TelekomSsiConsentDialogViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TelekomSsiConsentDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TelekomSsiConsentDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
