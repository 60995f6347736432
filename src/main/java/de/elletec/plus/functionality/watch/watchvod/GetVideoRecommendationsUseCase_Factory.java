/*
 * Dagger factory for GetVideoRecommendationsUseCase, which combines a VideoDetailsRepository with
 * the auth-state and media-tier access use cases. get() resolves all three providers on each call
 * and hands them to newInstance. Nothing is cached, so each call builds a new use case over
 * whatever instances the providers return at that moment.
 */
package de.elletec.plus.functionality.watch.watchvod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDetailsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetVideoRecommendationsUseCase_Factory implements Factory<GetVideoRecommendationsUseCase> {
  private Provider<VideoDetailsRepository> repositoryProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  @Override
  public GetVideoRecommendationsUseCase get() {
    // The providers are resolved left to right in constructor order: repository, then auth state,
    // then media-tier access.
    return newInstance(repositoryProvider.get(), authStateUseCaseProvider.get(), hasAccessToMediaTierUseCaseProvider.get());
  }

  public static GetVideoRecommendationsUseCase newInstance(VideoDetailsRepository repository,
      GetAuthStateUseCase authStateUseCase, HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase) {
    return new GetVideoRecommendationsUseCase(repository, authStateUseCase, hasAccessToMediaTierUseCase);
  }
}
