/*
 * Supplies GetPodcastEpisodeDownloadProgressUseCase, whose only dependency is a
 * PodcastDownloadQueuedRepository. get fetches that repository from its provider and hands it to
 * newInstance, which calls the constructor, so every call returns a new use case.
 */
package de.elletec.plus.functionality.podcast.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadQueuedRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPodcastEpisodeDownloadProgressUseCase_Factory implements Factory<GetPodcastEpisodeDownloadProgressUseCase> {
  private Provider<PodcastDownloadQueuedRepository> downloadQueuedRepositoryProvider;

  @Override
  public GetPodcastEpisodeDownloadProgressUseCase get() {
    return newInstance(downloadQueuedRepositoryProvider.get());
  }

  public static GetPodcastEpisodeDownloadProgressUseCase newInstance(
      PodcastDownloadQueuedRepository downloadQueuedRepository) {
    // Callers that already hold the queued repository can call this static method directly.
    return new GetPodcastEpisodeDownloadProgressUseCase(downloadQueuedRepository);
  }
}
