/*
 * Builds GetPodcastRecommendationMultipurposeUseCaseImpl objects as a Dagger factory from the
 * podcast repository, the media permissions use case and an
 * IsMultiPurposeRecommendationsRowEnabledUseCase. get() reads the three untyped providers and
 * passes their cast results to newInstance, which callers who already hold the dependencies can
 * also call directly.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository;
import de.elletec.plus.functionality.podcast.abstractions.usecases.IsMultiPurposeRecommendationsRowEnabledUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.GetMediaPermissionsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPodcastRecommendationMultipurposeUseCaseImpl_Factory implements Factory<GetPodcastRecommendationMultipurposeUseCaseImpl> {
  private Provider repositoryProvider;

  private Provider mediaPermissionsUseCaseProvider;

  private Provider multiPurposeRowEnabledUseCaseProvider;

  @Override
  public GetPodcastRecommendationMultipurposeUseCaseImpl get() {
    // The three providers are read left to right in field order, and each cast throws
    // ClassCastException if its provider yields another type.
    return newInstance((PodcastsRepository) repositoryProvider.get(), (GetMediaPermissionsUseCase) mediaPermissionsUseCaseProvider.get(), (IsMultiPurposeRecommendationsRowEnabledUseCase) multiPurposeRowEnabledUseCaseProvider.get());
  }

  /**
   * Arguments reach the constructor in the same order as get() passes them: repository, then
   * permissions, then the IsMultiPurposeRecommendationsRowEnabledUseCase.
   */
  public static GetPodcastRecommendationMultipurposeUseCaseImpl newInstance(
      PodcastsRepository repository, GetMediaPermissionsUseCase mediaPermissionsUseCase,
      IsMultiPurposeRecommendationsRowEnabledUseCase multiPurposeRowEnabledUseCase) {
    return new GetPodcastRecommendationMultipurposeUseCaseImpl(repository, mediaPermissionsUseCase, multiPurposeRowEnabledUseCase);
  }
}
