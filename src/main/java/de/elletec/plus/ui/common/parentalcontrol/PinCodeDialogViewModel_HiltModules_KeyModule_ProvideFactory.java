/*
 * Supplies the constant true that marks PinCodeDialogViewModel in Hilt's view-model key set: get()
 * returns the value that KeyModule.provide gives.
 */
package de.elletec.plus.ui.common.parentalcontrol;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class PinCodeDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxing turns the primitive true into Boolean.TRUE to satisfy the Factory<Boolean>
    // contract.
    return provide();
  }

  public static boolean provide() {
    return PinCodeDialogViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds one shared instance, created when the holder class is first accessed.
   */
  private static final class InstanceHolder {
    /**
     * One instance is enough because get() reads no fields.
     */
    static final PinCodeDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PinCodeDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
