/*
 * Supplies GetOfflineAudiobookOrElseUseCaseImpl objects to the dependency-injection container,
 * wiring seven collaborators: the selected-profile and feature-toggle use cases, the offline
 * audiobook repository, the favorite and listen-progress use cases, the offline access-status
 * repository and an OfflineAudiobookMapper. The constructor is private, so create is how the
 * factory is obtained; it stores the seven providers untouched. Every get() pulls one value from
 * each provider in field order and hands them to newInstance, which forwards them by position to
 * the use case constructor. Nothing is cached here, despite the Singleton scope metadata.
 */
package de.elletec.plus.functionality.audiobooks.offline.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository;
import de.elletec.plus.functionality.audiobooks.offline.favorite.GetFavoriteUseCase;
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.DetermineMostCurrentListenProgressUseCase;
import de.elletec.plus.functionality.audiobooks.offline.mapper.OfflineAudiobookMapper;
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepository;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GetOfflineAudiobookOrElseUseCaseImpl_Factory implements Factory<GetOfflineAudiobookOrElseUseCaseImpl> {
  // Providers are stored without null checks, so a null one fails with NullPointerException only
  // at the first get(), not at create.
  private Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider;

  private Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider;

  private Provider<OfflineAudiobookRepository> audiobookRepositoryProvider;

  private Provider<GetFavoriteUseCase> favoriteUseCaseProvider;

  private Provider<DetermineMostCurrentListenProgressUseCase> listenProgressUseCaseProvider;

  private Provider<AudiobookOfflineAccessStatusRepository> accessStatusRepositoryProvider;

  private Provider<OfflineAudiobookMapper> mapperProvider;

  // Private, so outside code must go through create, which takes the same parameter list.
  private GetOfflineAudiobookOrElseUseCaseImpl_Factory(
      Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<OfflineAudiobookRepository> audiobookRepositoryProvider,
      Provider<GetFavoriteUseCase> favoriteUseCaseProvider,
      Provider<DetermineMostCurrentListenProgressUseCase> listenProgressUseCaseProvider,
      Provider<AudiobookOfflineAccessStatusRepository> accessStatusRepositoryProvider,
      Provider<OfflineAudiobookMapper> mapperProvider) {
    this.selectedProfileUseCaseProvider = selectedProfileUseCaseProvider;
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.audiobookRepositoryProvider = audiobookRepositoryProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.listenProgressUseCaseProvider = listenProgressUseCaseProvider;
    this.accessStatusRepositoryProvider = accessStatusRepositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  // Static entry point in place of the private constructor; it only stores the providers and
  // resolves none of them.
  public static GetOfflineAudiobookOrElseUseCaseImpl_Factory create(
      Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider,
      Provider<GetFeatureToggleUseCase> featureToggleUseCaseProvider,
      Provider<OfflineAudiobookRepository> audiobookRepositoryProvider,
      Provider<GetFavoriteUseCase> favoriteUseCaseProvider,
      Provider<DetermineMostCurrentListenProgressUseCase> listenProgressUseCaseProvider,
      Provider<AudiobookOfflineAccessStatusRepository> accessStatusRepositoryProvider,
      Provider<OfflineAudiobookMapper> mapperProvider) {
    return new GetOfflineAudiobookOrElseUseCaseImpl_Factory(selectedProfileUseCaseProvider, featureToggleUseCaseProvider, audiobookRepositoryProvider, favoriteUseCaseProvider, listenProgressUseCaseProvider, accessStatusRepositoryProvider, mapperProvider);
  }

  @Override
  public GetOfflineAudiobookOrElseUseCaseImpl get() {
    // Arguments are evaluated left to right, so the selected-profile use case is obtained first
    // and the mapper last. If any provider throws, the later ones are not asked and no use case is
    // built.
    return newInstance(selectedProfileUseCaseProvider.get(), featureToggleUseCaseProvider.get(), audiobookRepositoryProvider.get(), favoriteUseCaseProvider.get(), listenProgressUseCaseProvider.get(), accessStatusRepositoryProvider.get(), mapperProvider.get());
  }

  // Arguments are passed by position to the use case constructor, so this parameter order and the
  // constructor's must stay aligned when either changes.
  public static GetOfflineAudiobookOrElseUseCaseImpl newInstance(
      GetSelectedProfileUseCase selectedProfileUseCase,
      GetFeatureToggleUseCase featureToggleUseCase,
      OfflineAudiobookRepository audiobookRepository, GetFavoriteUseCase favoriteUseCase,
      DetermineMostCurrentListenProgressUseCase listenProgressUseCase,
      AudiobookOfflineAccessStatusRepository accessStatusRepository,
      OfflineAudiobookMapper mapper) {
    return new GetOfflineAudiobookOrElseUseCaseImpl(selectedProfileUseCase, featureToggleUseCase, audiobookRepository, favoriteUseCase, listenProgressUseCase, accessStatusRepository, mapper);
  }
}
