/*
 * Builds GetLiveEventRecommendationsUseCase for Dagger from the V2 query feature toggle use case,
 * two named LiveEventDetailsRepository instances and a media tier access check. get() resolves all
 * four providers in constructor order and passes them to newInstance, creating a new use case on
 * each call.
 */
package de.elletec.plus.functionality.watch.liveevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.watch.liveevent.abstraction.details.LiveEventDetailsRepository;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLiveEventRecommendationsUseCase_Factory implements Factory<GetLiveEventRecommendationsUseCase> {
  private final Provider<GetFeatureToggleForLiveEventsV2QueryUseCase> featureToggleUseCaseProvider;

  private final Provider<LiveEventDetailsRepository> repositoryProvider;

  // Shares its type with repositoryProvider; the second repository provider maps to v2Repo and the
  // first to v1Repo, as in the details factory.
  private final Provider<LiveEventDetailsRepository> repository1Provider;

  private final Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  public GetLiveEventRecommendationsUseCase_Factory(
      Provider<GetFeatureToggleForLiveEventsV2QueryUseCase> featureToggleUseCaseProvider,
      Provider<LiveEventDetailsRepository> repositoryProvider,
      Provider<LiveEventDetailsRepository> repository1Provider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider) {
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.repository1Provider = repository1Provider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
  }

  @Override
  public GetLiveEventRecommendationsUseCase get() {
    // Order matters for the two repositories of the same type: the first maps to v1Repo and the
    // second to v2Repo, and the compiler cannot catch a swap between them.
    return newInstance(featureToggleUseCaseProvider.get(), repositoryProvider.get(), repository1Provider.get(), hasAccessToMediaTierUseCaseProvider.get());
  }

  public static GetLiveEventRecommendationsUseCase newInstance(
      GetFeatureToggleForLiveEventsV2QueryUseCase featureToggleUseCase,
      LiveEventDetailsRepository v1Repo, LiveEventDetailsRepository v2Repo,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase) {
    return new GetLiveEventRecommendationsUseCase(featureToggleUseCase, v1Repo, v2Repo, hasAccessToMediaTierUseCase);
  }
}
