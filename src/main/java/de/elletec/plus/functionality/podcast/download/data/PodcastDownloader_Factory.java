/*
 * Creates PodcastDownloader from three providers: the download repository, the metadata repository
 * and the use case that fetches a podcast episode. get() resolves them and passes them to
 * newInstance, which calls the constructor in that order.
 */
package de.elletec.plus.functionality.podcast.download.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodeUseCase;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastDownloader_Factory implements Factory<PodcastDownloader> {
  private Provider repositoryProvider;

  private Provider metadataRepositoryProvider;

  private Provider getEpisodeUseCaseProvider;

  @Override
  public PodcastDownloader get() {
    // newInstance always uses new, so each call yields a separate PodcastDownloader; this factory
    // keeps no cached instance.
    return newInstance((PodcastDownloadRepository) repositoryProvider.get(), (PodcastMetadataRepository) metadataRepositoryProvider.get(), (GetPodcastEpisodeUseCase) getEpisodeUseCaseProvider.get());
  }

  public static PodcastDownloader newInstance(PodcastDownloadRepository repository,
      PodcastMetadataRepository metadataRepository,
      GetPodcastEpisodeUseCase getPodcastEpisodeUseCase) {
    return new PodcastDownloader(repository, metadataRepository, getPodcastEpisodeUseCase);
  }
}
