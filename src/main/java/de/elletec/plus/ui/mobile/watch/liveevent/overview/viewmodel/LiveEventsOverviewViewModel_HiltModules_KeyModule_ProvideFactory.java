/*
 * Factory for the key set entry of LiveEventsOverviewViewModel; get delegates to
 * KeyModule.provide, so it always yields true.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel;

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
    return provide();
  }

  /**
   * Returns the primitive value; get then boxes it to Boolean.TRUE through autoboxing.
   */
  public static boolean provide() {
    return LiveEventsOverviewViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LiveEventsOverviewViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveEventsOverviewViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
