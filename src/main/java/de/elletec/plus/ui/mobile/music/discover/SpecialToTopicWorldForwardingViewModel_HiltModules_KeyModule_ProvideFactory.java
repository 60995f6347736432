/*
 * Supplies the key-set marker. provide delegates to KeyModule.provide, so it always yields true,
 * and get returns that value boxed as a Boolean. The factory holds no state.
 */
package de.elletec.plus.ui.mobile.music.discover;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SpecialToTopicWorldForwardingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result to satisfy the Factory<Boolean> contract.
    return provide();
  }

  public static boolean provide() {
    return SpecialToTopicWorldForwardingViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SpecialToTopicWorldForwardingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialToTopicWorldForwardingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
