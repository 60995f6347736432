/*
 * Dagger factory for MusicQueueTrackRepositoryImpl, built from a ConnectivityStateProvider, a
 * DeezerGraphQlDataSource and a LocalMusicDatasource. get resolves the three providers in that
 * order, and newInstance forwards them to the constructor.
 */
package de.elletec.plus.functionality.music.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.connectivity.abstractions.ConnectivityStateProvider;
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource;
import de.elletec.plus.interactor.datasources.LocalMusicDatasource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MusicQueueTrackRepositoryImpl_Factory implements Factory<MusicQueueTrackRepositoryImpl> {
  /**
   * A Dagger Provider of ConnectivityStateProvider: its get returns the state provider object that
   * the repository receives, not a connectivity value.
   */
  private Provider<ConnectivityStateProvider> connectivityStateProvider;

  private Provider<DeezerGraphQlDataSource> sourceProvider;

  private Provider<LocalMusicDatasource> datasourceProvider;

  @Override
  public MusicQueueTrackRepositoryImpl get() {
    // Arguments are evaluated left to right, and a new repository is built per call.
    return newInstance(connectivityStateProvider.get(), sourceProvider.get(), datasourceProvider.get());
  }

  public static MusicQueueTrackRepositoryImpl newInstance(
      ConnectivityStateProvider connectivityStateProvider, DeezerGraphQlDataSource source,
      LocalMusicDatasource datasource) {
    return new MusicQueueTrackRepositoryImpl(connectivityStateProvider, source, datasource);
  }
}
