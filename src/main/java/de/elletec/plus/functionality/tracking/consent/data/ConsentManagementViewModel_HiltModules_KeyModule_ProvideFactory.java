/*
 * Supplies the key-set entry for ConsentManagementViewModel as a Boolean. get delegates to
 * proxyProvide, which calls KeyModule.provide and autoboxes its true result.
 */
package de.elletec.plus.functionality.tracking.consent.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ConsentManagementViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return proxyProvide();
  }

  public static boolean proxyProvide() {
    return ConsentManagementViewModel_HiltModules.KeyModule.provide();
  }

  // Holds one shared factory instance, created when the holder class is first loaded; sharing
  // works because the factory keeps no state.
  private static final class InstanceHolder {
    static final ConsentManagementViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ConsentManagementViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
