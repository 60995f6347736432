/*
 * Binds LocalMusicDatasourceImpl to the LocalMusicDatasource interface: get fetches the
 * implementation from the provider and routes it through RoomModule.provideMusicDatasource via the
 * static helper.
 */
package de.elletec.plus.framework.ds.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.music.LocalMusicDatasourceImpl;
import de.elletec.plus.interactor.datasources.LocalMusicDatasource;

/**
 * Empty scope and qualifier metadata: the binding is unscoped, so each get call returns whatever
 * the module gives back for the implementation the provider yields at that moment.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvideLocalOfflineMusicDataSourceFactory implements Factory<LocalMusicDatasource> {
  private RoomModule module;

  private Provider<LocalMusicDatasourceImpl> provider;

  @Override
  public LocalMusicDatasource get() {
    return provideLocalOfflineMusicDataSource(module, provider.get());
  }

  public static LocalMusicDatasource provideLocalOfflineMusicDataSource(RoomModule instance,
      LocalMusicDatasourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideMusicDatasource(impl));
  }
}
