/*
 * Dagger factory for GetNextPodcastEpisodePlayableUseCaseImpl, built from the media progress use
 * case and the episode data use case. Both are declared by their use case types, so their
 * implementations come from the component's bindings. get() resolves them and delegates to
 * newInstance.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase;
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeDataUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetNextPodcastEpisodePlayableUseCaseImpl_Factory implements Factory<GetNextPodcastEpisodePlayableUseCaseImpl> {
  private final Provider<GetMediaProgressUseCase> getMediaProgressUseCaseProvider;

  private final Provider<GetPodcastEpisodeDataUseCase> getPodcastEpisodeDataUseCaseProvider;

  public GetNextPodcastEpisodePlayableUseCaseImpl_Factory(
      Provider<GetMediaProgressUseCase> getMediaProgressUseCaseProvider,
      Provider<GetPodcastEpisodeDataUseCase> getPodcastEpisodeDataUseCaseProvider) {
    this.getMediaProgressUseCaseProvider = getMediaProgressUseCaseProvider;
    this.getPodcastEpisodeDataUseCaseProvider = getPodcastEpisodeDataUseCaseProvider;
  }

  @Override
  public GetNextPodcastEpisodePlayableUseCaseImpl get() {
    // Media progress is resolved before episode data, matching the parameter order. Each call
    // produces a separate use case instance.
    return newInstance(getMediaProgressUseCaseProvider.get(), getPodcastEpisodeDataUseCaseProvider.get());
  }

  /**
   * Bypasses the providers, which is useful when both dependencies are already at hand.
   */
  public static GetNextPodcastEpisodePlayableUseCaseImpl newInstance(
      GetMediaProgressUseCase getMediaProgressUseCase,
      GetPodcastEpisodeDataUseCase getPodcastEpisodeDataUseCase) {
    return new GetNextPodcastEpisodePlayableUseCaseImpl(getMediaProgressUseCase, getPodcastEpisodeDataUseCase);
  }
}
