/*
 * Binds LocalOfflineVideoDatasourceImpl to the LocalOfflineVideoDatasource type. get asks the
 * provider for an implementation and passes it to the static provideLocalOfflineVideoDataSource,
 * which delegates to RoomModule.provideOfflineVideoDatasource.
 */
package de.elletec.plus.framework.ds.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.offlinevideo.LocalOfflineVideoDatasource;
import de.elletec.plus.framework.ds.room.offlinevideo.LocalOfflineVideoDatasourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvideLocalOfflineVideoDataSourceFactory implements Factory<LocalOfflineVideoDatasource> {
  private RoomModule module;

  private Provider<LocalOfflineVideoDatasourceImpl> provider;

  @Override
  public LocalOfflineVideoDatasource get() {
    return provideLocalOfflineVideoDataSource(module, provider.get());
  }

  /**
   * A null result from the module is rejected by checkNotNullFromProvides with a
   * NullPointerException, so consumers never receive null.
   */
  public static LocalOfflineVideoDatasource provideLocalOfflineVideoDataSource(RoomModule instance,
      LocalOfflineVideoDatasourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflineVideoDatasource(impl));
  }
}
