/*
 * Supplies ReAccessMediaRepositoryImpl, a repository built from eleven collaborators: a
 * ReAccessMediaDatasource, a Deezer GraphQL data source, a local music datasource, a connectivity
 * state use case, audiobook lookup and mapping classes, an offline audiobook repository and
 * mapper, a selected-profile use case and a listen-progress use case. create() or the public
 * constructor stores the eleven providers, get() resolves all of them, and newInstance passes them
 * positionally to the constructor. The metadata records no scope or qualifier, and every get()
 * call constructs a new repository.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.listenprogress.DetermineMostCurrentListenProgressUseCase;
import de.elletec.plus.functionality.audiobooks.offline.mapper.OfflineAudiobookMapper;
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepository;
import de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookMapper;
import de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookPlayableMapper;
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource;
import de.elletec.plus.interactor.datasources.LocalMusicDatasource;
import de.elletec.plus.interactor.datasources.ReAccessMediaDatasource;
import de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ReAccessMediaRepositoryImpl_Factory implements Factory<ReAccessMediaRepositoryImpl> {
  private Provider<ReAccessMediaDatasource> datasourceProvider;

  /**
   * Provider for the Deezer GraphQL data source, one of two music sources alongside the local
   * music datasource in the next field.
   */
  private Provider<DeezerGraphQlDataSource> graphQlDataSourceProvider;

  private Provider<LocalMusicDatasource> localMusicDatasourceProvider;

  /**
   * Connectivity state use case, passed fourth; the repository receives it alongside both the
   * online audiobook use case and the offline audiobook repository.
   */
  private Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider;

  private Provider<GetAudiobookUseCase> audiobookUseCaseProvider;

  /**
   * Two audiobook mappers are injected separately, AudiobookPlayableMapper here and
   * AudiobookMapper next, at constructor positions six and seven; because they are distinct types,
   * swapping them would not compile.
   */
  private Provider<AudiobookPlayableMapper> audiobookPlayableMapperProvider;

  private Provider<AudiobookMapper> audiobookMapperProvider;

  /**
   * The offline audiobook repository and its mapper in the next field form a pair at positions
   * eight and nine.
   */
  private Provider<OfflineAudiobookRepository> offlineAudiobookRepositoryProvider;

  private Provider<OfflineAudiobookMapper> offlineAudiobookMapperProvider;

  /**
   * Selected-profile use case, the tenth argument.
   */
  private Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider;

  /**
   * DetermineMostCurrentListenProgressUseCase, always the eleventh and last argument.
   */
  private Provider<DetermineMostCurrentListenProgressUseCase> mostCurrentListenProgressUseCaseProvider;

  /**
   * Public constructor that only stores providers; it and create() are equivalent ways to build
   * this factory.
   */
  public ReAccessMediaRepositoryImpl_Factory(Provider<ReAccessMediaDatasource> datasourceProvider,
      Provider<DeezerGraphQlDataSource> graphQlDataSourceProvider,
      Provider<LocalMusicDatasource> localMusicDatasourceProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider,
      Provider<GetAudiobookUseCase> audiobookUseCaseProvider,
      Provider<AudiobookPlayableMapper> audiobookPlayableMapperProvider,
      Provider<AudiobookMapper> audiobookMapperProvider,
      Provider<OfflineAudiobookRepository> offlineAudiobookRepositoryProvider,
      Provider<OfflineAudiobookMapper> offlineAudiobookMapperProvider,
      Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider,
      Provider<DetermineMostCurrentListenProgressUseCase> mostCurrentListenProgressUseCaseProvider) {
    this.datasourceProvider = datasourceProvider;
    this.graphQlDataSourceProvider = graphQlDataSourceProvider;
    this.localMusicDatasourceProvider = localMusicDatasourceProvider;
    this.connectivityStateUseCaseProvider = connectivityStateUseCaseProvider;
    this.audiobookUseCaseProvider = audiobookUseCaseProvider;
    this.audiobookPlayableMapperProvider = audiobookPlayableMapperProvider;
    this.audiobookMapperProvider = audiobookMapperProvider;
    this.offlineAudiobookRepositoryProvider = offlineAudiobookRepositoryProvider;
    this.offlineAudiobookMapperProvider = offlineAudiobookMapperProvider;
    this.selectedProfileUseCaseProvider = selectedProfileUseCaseProvider;
    this.mostCurrentListenProgressUseCaseProvider = mostCurrentListenProgressUseCaseProvider;
  }

  @Override
  public ReAccessMediaRepositoryImpl get() {
    // All eleven providers are resolved on every call in field order; if any of them throws,
    // construction stops before the repository is created.
    return newInstance(datasourceProvider.get(), graphQlDataSourceProvider.get(), localMusicDatasourceProvider.get(), connectivityStateUseCaseProvider.get(), audiobookUseCaseProvider.get(), audiobookPlayableMapperProvider.get(), audiobookMapperProvider.get(), offlineAudiobookRepositoryProvider.get(), offlineAudiobookMapperProvider.get(), selectedProfileUseCaseProvider.get(), mostCurrentListenProgressUseCaseProvider.get());
  }

  /**
   * Static wrapper around the public constructor, with the same parameter order.
   */
  public static ReAccessMediaRepositoryImpl_Factory create(Provider<ReAccessMediaDatasource> datasourceProvider,
      Provider<DeezerGraphQlDataSource> graphQlDataSourceProvider,
      Provider<LocalMusicDatasource> localMusicDatasourceProvider,
      Provider<GetConnectivityStateUseCase> connectivityStateUseCaseProvider,
      Provider<GetAudiobookUseCase> audiobookUseCaseProvider,
      Provider<AudiobookPlayableMapper> audiobookPlayableMapperProvider,
      Provider<AudiobookMapper> audiobookMapperProvider,
      Provider<OfflineAudiobookRepository> offlineAudiobookRepositoryProvider,
      Provider<OfflineAudiobookMapper> offlineAudiobookMapperProvider,
      Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider,
      Provider<DetermineMostCurrentListenProgressUseCase> mostCurrentListenProgressUseCaseProvider) {
    return new ReAccessMediaRepositoryImpl_Factory(datasourceProvider, graphQlDataSourceProvider, localMusicDatasourceProvider, connectivityStateUseCaseProvider, audiobookUseCaseProvider, audiobookPlayableMapperProvider, audiobookMapperProvider, offlineAudiobookRepositoryProvider, offlineAudiobookMapperProvider, selectedProfileUseCaseProvider, mostCurrentListenProgressUseCaseProvider);
  }

  /**
   * Builds the repository directly from already resolved objects, performing no null checks and
   * forwarding the arguments in the same order.
   */
  public static ReAccessMediaRepositoryImpl newInstance(ReAccessMediaDatasource datasource,
      DeezerGraphQlDataSource graphQlDataSource, LocalMusicDatasource localMusicDatasource,
      GetConnectivityStateUseCase connectivityStateUseCase,
      GetAudiobookUseCase audiobookUseCase, AudiobookPlayableMapper audiobookPlayableMapper,
      AudiobookMapper audiobookMapper, OfflineAudiobookRepository offlineAudiobookRepository,
      OfflineAudiobookMapper offlineAudiobookMapper, GetSelectedProfileUseCase selectedProfileUseCase,
      DetermineMostCurrentListenProgressUseCase mostCurrentListenProgressUseCase) {
    return new ReAccessMediaRepositoryImpl(datasource, graphQlDataSource, localMusicDatasource, connectivityStateUseCase, audiobookUseCase, audiobookPlayableMapper, audiobookMapper, offlineAudiobookRepository, offlineAudiobookMapper, selectedProfileUseCase, mostCurrentListenProgressUseCase);
  }
}
