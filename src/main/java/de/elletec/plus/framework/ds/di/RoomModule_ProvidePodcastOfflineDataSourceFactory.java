/*
 * Binds LocalPodcastOfflineDataSourceImpl to the LocalPodcastOfflineDataSource interface. get
 * fetches the implementation from the provider and routes it through the static
 * providePodcastOfflineDataSource into RoomModule.provideOfflinePodcastDatasource.
 */
package de.elletec.plus.framework.ds.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.podcast.LocalPodcastOfflineDataSourceImpl;
import de.elletec.plus.interactor.datasources.LocalPodcastOfflineDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RoomModule_ProvidePodcastOfflineDataSourceFactory implements Factory<LocalPodcastOfflineDataSource> {
  private RoomModule module;

  private Provider<LocalPodcastOfflineDataSourceImpl> provider;

  @Override
  public LocalPodcastOfflineDataSource get() {
    return providePodcastOfflineDataSource(module, provider.get());
  }

  /**
   * Needs no factory instance; checkNotNullFromProvides turns a null from the module into a
   * NullPointerException.
   */
  public static LocalPodcastOfflineDataSource providePodcastOfflineDataSource(RoomModule instance,
      LocalPodcastOfflineDataSourceImpl impl) {
    return Preconditions.checkNotNullFromProvides(instance.provideOfflinePodcastDatasource(impl));
  }
}
