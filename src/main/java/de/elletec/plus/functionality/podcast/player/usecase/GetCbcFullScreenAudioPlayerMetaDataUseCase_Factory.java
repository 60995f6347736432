/*
 * Builds GetCbcFullScreenAudioPlayerMetaDataUseCase objects for Dagger. The one dependency they
 * need is an episode-with-access lookup, held behind a provider and resolved each time get is
 * called.
 */
package de.elletec.plus.functionality.podcast.player.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.GetPodcastEpisodeWithAccessUseCase;

/**
 * This ScopeMetadata carries no value, so no scope is recorded. Each get call returns a separate
 * use case instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetCbcFullScreenAudioPlayerMetaDataUseCase_Factory implements Factory<GetCbcFullScreenAudioPlayerMetaDataUseCase> {
  /**
   * The provider is stored without being called, so the lookup is fetched lazily, once for every
   * use case built.
   */
  private Provider<GetPodcastEpisodeWithAccessUseCase> podcastEpisodeWithAccessProvider;

  public GetCbcFullScreenAudioPlayerMetaDataUseCase_Factory(
      Provider<GetPodcastEpisodeWithAccessUseCase> podcastEpisodeWithAccessProvider) {
    this.podcastEpisodeWithAccessProvider = podcastEpisodeWithAccessProvider;
  }

  public static GetCbcFullScreenAudioPlayerMetaDataUseCase_Factory create(
      Provider<GetPodcastEpisodeWithAccessUseCase> podcastEpisodeWithAccessProvider) {
    return new GetCbcFullScreenAudioPlayerMetaDataUseCase_Factory(podcastEpisodeWithAccessProvider);
  }

  /**
   * Resolves the provider and delegates to newInstance, so construction happens in only one place.
   */
  @Override
  public GetCbcFullScreenAudioPlayerMetaDataUseCase get() {
    return newInstance(podcastEpisodeWithAccessProvider.get());
  }

  public static GetCbcFullScreenAudioPlayerMetaDataUseCase newInstance(
      GetPodcastEpisodeWithAccessUseCase podcastEpisodeWithAccessUseCase) {
    return new GetCbcFullScreenAudioPlayerMetaDataUseCase(podcastEpisodeWithAccessUseCase);
  }
}
