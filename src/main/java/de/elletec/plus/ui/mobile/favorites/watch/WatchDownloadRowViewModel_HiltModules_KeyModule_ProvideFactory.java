package de.elletec.plus.ui.mobile.favorites.watch;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Delegates to KeyModule.provide(), so get() always yields a boxed true.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WatchDownloadRowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static boolean provide() {
    return WatchDownloadRowViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WatchDownloadRowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WatchDownloadRowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
