/*
 * Dagger factory for GetPodcastEpisodeRrnUseCase, built from the podcast-level Rrn use case plus
 * the deeplink URI and deeplink Rrn repositories. GetPodcastRrnUseCase is in this same package, so
 * it needs no import. get() resolves the three providers and passes the results to newInstance.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.deeplink.DeeplinkRrnRepository;
import de.elletec.plus.functionality.core.deeplink.DeeplinkUriRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPodcastEpisodeRrnUseCase_Factory implements Factory<GetPodcastEpisodeRrnUseCase> {
  /**
   * A concrete class from this package, typed directly rather than through an abstraction.
   */
  private final Provider<GetPodcastRrnUseCase> getPodcastRrnUseCaseProvider;

  private final Provider<DeeplinkUriRepository> deeplinkUriRepositoryProvider;

  private final Provider<DeeplinkRrnRepository> deeplinkRrnRepositoryProvider;

  public GetPodcastEpisodeRrnUseCase_Factory(
      Provider<GetPodcastRrnUseCase> getPodcastRrnUseCaseProvider,
      Provider<DeeplinkUriRepository> deeplinkUriRepositoryProvider,
      Provider<DeeplinkRrnRepository> deeplinkRrnRepositoryProvider) {
    this.getPodcastRrnUseCaseProvider = getPodcastRrnUseCaseProvider;
    this.deeplinkUriRepositoryProvider = deeplinkUriRepositoryProvider;
    this.deeplinkRrnRepositoryProvider = deeplinkRrnRepositoryProvider;
  }

  @Override
  public GetPodcastEpisodeRrnUseCase get() {
    // Lookups follow the constructor order: podcast Rrn use case, URI repository, then Rrn
    // repository. Every call yields a new use case.
    return newInstance(getPodcastRrnUseCaseProvider.get(), deeplinkUriRepositoryProvider.get(), deeplinkRrnRepositoryProvider.get());
  }

  public static GetPodcastEpisodeRrnUseCase newInstance(
      GetPodcastRrnUseCase getPodcastRrnUseCase, DeeplinkUriRepository deeplinkUriRepository,
      DeeplinkRrnRepository deeplinkRrnRepository) {
    return new GetPodcastEpisodeRrnUseCase(getPodcastRrnUseCase, deeplinkUriRepository, deeplinkRrnRepository);
  }
}
