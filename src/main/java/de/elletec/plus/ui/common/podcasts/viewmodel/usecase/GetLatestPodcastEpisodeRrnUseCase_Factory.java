/*
 * Supplies GetLatestPodcastEpisodeRrnUseCase objects to the injector. A DeeplinkRrnRepository
 * provider is kept from construction, and get() resolves it only when called and hands the
 * repository to newInstance.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.deeplink.DeeplinkRrnRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetLatestPodcastEpisodeRrnUseCase_Factory implements Factory<GetLatestPodcastEpisodeRrnUseCase> {
  private Provider<DeeplinkRrnRepository> repositoryProvider;

  public GetLatestPodcastEpisodeRrnUseCase_Factory(
      Provider<DeeplinkRrnRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLatestPodcastEpisodeRrnUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  // Static entry point that bypasses providers, so a caller that already holds a repository can
  // build the use case directly; get() also goes through here.
  public static GetLatestPodcastEpisodeRrnUseCase newInstance(DeeplinkRrnRepository repository) {
    return new GetLatestPodcastEpisodeRrnUseCase(repository);
  }
}
