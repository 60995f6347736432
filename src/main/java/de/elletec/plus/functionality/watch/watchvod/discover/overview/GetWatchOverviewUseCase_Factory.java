/*
 * Creates GetWatchOverviewUseCase objects from a video rows repository and a media tier access
 * check. The public constructor stores the two providers, get resolves them, and newInstance
 * passes the values to the use case constructor in the same order.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWatchOverviewUseCase_Factory implements Factory<GetWatchOverviewUseCase> {
  private Provider<VideoRowsRepository> repositoryProvider;

  private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  public GetWatchOverviewUseCase_Factory(Provider<VideoRowsRepository> repositoryProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
  }

  /**
   * No scope is declared, so each call asks both providers again and returns a new use case.
   */
  @Override
  public GetWatchOverviewUseCase get() {
    return newInstance(repositoryProvider.get(), hasAccessToMediaTierUseCaseProvider.get());
  }

  public static GetWatchOverviewUseCase newInstance(VideoRowsRepository repository,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase) {
    return new GetWatchOverviewUseCase(repository, hasAccessToMediaTierUseCase);
  }
}
