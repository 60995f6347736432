/*
 * Builds GetLatestPodcastEpisodeIdUseCase objects for dependency injection. The constructor stores
 * a provider of GetLatestPodcastEpisodeRrnUseCase. Each get() asks that provider for one instance
 * and passes it to the static newInstance, which calls the use case constructor.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLatestPodcastEpisodeIdUseCase_Factory implements Factory<GetLatestPodcastEpisodeIdUseCase> {
  private Provider<GetLatestPodcastEpisodeRrnUseCase> rrnUseCaseProvider;

  public GetLatestPodcastEpisodeIdUseCase_Factory(
      Provider<GetLatestPodcastEpisodeRrnUseCase> rrnUseCaseProvider) {
    this.rrnUseCaseProvider = rrnUseCaseProvider;
  }

  @Override
  public GetLatestPodcastEpisodeIdUseCase get() {
    // Returns a new use case on every call, and the dependency is taken from the provider at call
    // time rather than at construction.
    return newInstance(rrnUseCaseProvider.get());
  }

  public static GetLatestPodcastEpisodeIdUseCase newInstance(
      GetLatestPodcastEpisodeRrnUseCase rrnUseCase) {
    return new GetLatestPodcastEpisodeIdUseCase(rrnUseCase);
  }
}
