/*
 * Exposes a LocalOfflineMediaProgressDatasourceImpl under its LocalOfflineMediaProgressDatasource
 * interface. get takes an implementation from the provider and hands it, together with the module,
 * to the static provideLocalOfflineMediaProgressDs, which calls
 * RoomModule.provideOfflineMediaProgressDatasource.
 */
package de.elletec.plus.framework.ds.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.mediaprogress.LocalOfflineMediaProgressDatasource;
import de.elletec.plus.framework.ds.room.mediaprogress.LocalOfflineMediaProgressDatasourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvideLocalOfflineMediaProgressDsFactory implements Factory<LocalOfflineMediaProgressDatasource> {
  private RoomModule module;

  private Provider<LocalOfflineMediaProgressDatasourceImpl> provider;

  @Override
  public LocalOfflineMediaProgressDatasource get() {
    return provideLocalOfflineMediaProgressDs(module, provider.get());
  }

  /**
   * Works without a factory instance; the module's return value passes through
   * checkNotNullFromProvides, so a null becomes a NullPointerException instead of reaching the
   * consumer.
   */
  public static LocalOfflineMediaProgressDatasource provideLocalOfflineMediaProgressDs(
      RoomModule instance, LocalOfflineMediaProgressDatasourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineMediaProgressDatasource(impl));
  }
}
