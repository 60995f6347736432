/*
 * Exposes KeyModule.provide() as a Dagger Factory<Boolean> carrying the HiltViewModelMap.KeySet
 * qualifier, so the key-set entry resolves through the same Factory interface as other bindings.
 */
package de.elletec.plus.ui.common.watch.liveevent.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class LiveEventsOverviewViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive true is boxed through Boolean.valueOf, so every call yields Boolean.TRUE.
    return provideKeyModuleValue();
  }

  public static boolean provideKeyModuleValue() {
    return LiveEventsOverviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final LiveEventsOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveEventsOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
