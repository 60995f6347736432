/*
 * Builds GetLiveEventsOverviewUseCase for Dagger from a LiveEventsOverviewRepository and a media
 * tier access use case. get() resolves both providers and passes them to newInstance, so every
 * call yields a new use case.
 */
package de.elletec.plus.functionality.watch.liveevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.watch.liveevent.abstraction.overview.LiveEventsOverviewRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLiveEventsOverviewUseCase_Factory implements Factory<GetLiveEventsOverviewUseCase> {
  private final Provider<LiveEventsOverviewRepository> repositoryProvider;

  private final Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  public GetLiveEventsOverviewUseCase_Factory(
      Provider<LiveEventsOverviewRepository> repositoryProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
  }

  @Override
  public GetLiveEventsOverviewUseCase get() {
    // The repository is resolved before the access use case; if either provider throws,
    // construction stops and the exception reaches the caller.
    return newInstance(repositoryProvider.get(), hasAccessToMediaTierUseCaseProvider.get());
  }

  public static GetLiveEventsOverviewUseCase newInstance(LiveEventsOverviewRepository repository,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase) {
    return new GetLiveEventsOverviewUseCase(repository, hasAccessToMediaTierUseCase);
  }
}
