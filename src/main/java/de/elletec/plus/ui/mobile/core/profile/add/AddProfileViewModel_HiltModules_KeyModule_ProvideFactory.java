/*
 * Dagger factory for the key-set entry. get boxes the boolean returned by KeyModule.provide, which
 * the shown module returns as true, and the qualifier ties the factory to the key-set map.
 */
package de.elletec.plus.ui.mobile.core.profile.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AddProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return AddProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holds a single shared factory, built when this nested class is first initialized.
   */
  private static final class InstanceHolder {
    static final AddProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
