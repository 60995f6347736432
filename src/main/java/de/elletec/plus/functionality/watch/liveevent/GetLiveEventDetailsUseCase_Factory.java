/*
 * Builds GetLiveEventDetailsUseCase for Dagger from a feature toggle use case and two
 * LiveEventDetailsRepository instances. get() resolves all three providers and passes them in a
 * fixed order to newInstance, where they become v1Repo and v2Repo.
 */
package de.elletec.plus.functionality.watch.liveevent;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.liveevent.abstraction.details.LiveEventDetailsRepository;

/**
 * The Named qualifier metadata shows the two repository parameters are told apart by name, since
 * their type alone cannot separate them.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLiveEventDetailsUseCase_Factory implements Factory<GetLiveEventDetailsUseCase> {
  private final Provider<GetFeatureToggleForLiveEventsV2QueryUseCase> featureToggleUseCaseProvider;

  private final Provider<LiveEventDetailsRepository> repositoryProvider;

  // Both repository providers have the same type, so only position decides which one is bound to
  // each constructor parameter.
  private final Provider<LiveEventDetailsRepository> repository1Provider;

  public GetLiveEventDetailsUseCase_Factory(
      Provider<GetFeatureToggleForLiveEventsV2QueryUseCase> featureToggleUseCaseProvider,
      Provider<LiveEventDetailsRepository> repositoryProvider,
      Provider<LiveEventDetailsRepository> repository1Provider) {
    this.featureToggleUseCaseProvider = featureToggleUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.repository1Provider = repository1Provider;
  }

  @Override
  public GetLiveEventDetailsUseCase get() {
    // repositoryProvider feeds v1Repo and repository1Provider feeds v2Repo; swapping them still
    // compiles but would hand the use case the wrong repository for each role.
    return newInstance(featureToggleUseCaseProvider.get(), repositoryProvider.get(), repository1Provider.get());
  }

  public static GetLiveEventDetailsUseCase newInstance(
      GetFeatureToggleForLiveEventsV2QueryUseCase featureToggleUseCase,
      LiveEventDetailsRepository v1Repo, LiveEventDetailsRepository v2Repo) {
    return new GetLiveEventDetailsUseCase(featureToggleUseCase, v1Repo, v2Repo);
  }
}
