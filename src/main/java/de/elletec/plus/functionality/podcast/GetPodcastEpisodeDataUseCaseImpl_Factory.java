/*
 * Dagger factory for GetPodcastEpisodeDataUseCaseImpl, which combines the episode-with-access use
 * case and the minimal podcast details use case. The first is a concrete class from this package,
 * with its own factory GetPodcastEpisodeWithAccessUseCase_Factory. The second is requested through
 * its use case type. get() resolves both and delegates to newInstance.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.abstractions.usecases.GetMinimalPodcastDetailsUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPodcastEpisodeDataUseCaseImpl_Factory implements Factory<GetPodcastEpisodeDataUseCaseImpl> {
  /**
   * Typed to the concrete class rather than to an abstraction, unlike the second dependency.
   */
  private final Provider<GetPodcastEpisodeWithAccessUseCase> getPodcastEpisodeWithAccessUseCaseProvider;

  private final Provider<GetMinimalPodcastDetailsUseCase> getMinimalPodcastDetailsUseCaseProvider;

  public GetPodcastEpisodeDataUseCaseImpl_Factory(
      Provider<GetPodcastEpisodeWithAccessUseCase> getPodcastEpisodeWithAccessUseCaseProvider,
      Provider<GetMinimalPodcastDetailsUseCase> getMinimalPodcastDetailsUseCaseProvider) {
    this.getPodcastEpisodeWithAccessUseCaseProvider = getPodcastEpisodeWithAccessUseCaseProvider;
    this.getMinimalPodcastDetailsUseCaseProvider = getMinimalPodcastDetailsUseCaseProvider;
  }

  @Override
  public GetPodcastEpisodeDataUseCaseImpl get() {
    // Resolves the access use case first, then the minimal details use case, and builds a new
    // instance on each call.
    return newInstance(getPodcastEpisodeWithAccessUseCaseProvider.get(), getMinimalPodcastDetailsUseCaseProvider.get());
  }

  public static GetPodcastEpisodeDataUseCaseImpl newInstance(
      GetPodcastEpisodeWithAccessUseCase getPodcastEpisodeWithAccessUseCase,
      GetMinimalPodcastDetailsUseCase getMinimalPodcastDetailsUseCase) {
    return new GetPodcastEpisodeDataUseCaseImpl(getPodcastEpisodeWithAccessUseCase, getMinimalPodcastDetailsUseCase);
  }
}
