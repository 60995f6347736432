/*
 * Builds GetPodcastEpisodeDownloadStatesUseCaseImpl objects for dependency injection. get() pulls
 * one object from each of four providers, casts each to its expected type and hands them to
 * newInstance. newInstance calls the constructor in a fixed order: profile data source, metadata
 * repository, download repository, then queue repository. newInstance can also be called directly
 * with objects already at hand, without going through the providers.
 */
package de.elletec.plus.functionality.podcast.download;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository;
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPodcastEpisodeDownloadStatesUseCaseImpl_Factory implements Factory<GetPodcastEpisodeDownloadStatesUseCaseImpl> {
  private Provider sourceProvider;

  private Provider metadataRepositoryProvider;

  private Provider downloadRepositoryProvider;

  private Provider queueRepositoryProvider;

  @Override
  public GetPodcastEpisodeDownloadStatesUseCaseImpl get() {
    // Every call asks all four providers again, so whether the dependencies are shared or fresh is
    // decided by the providers, not by this factory. Because the providers are untyped, a provider
    // that returns the wrong type compiles but throws ClassCastException here.
    return newInstance((LocalProfileDataSource) sourceProvider.get(), (PodcastMetadataRepository) metadataRepositoryProvider.get(), (PodcastDownloadRepository) downloadRepositoryProvider.get(), (DownloadQueueRepository) queueRepositoryProvider.get());
  }

  public static GetPodcastEpisodeDownloadStatesUseCaseImpl newInstance(
      LocalProfileDataSource source, PodcastMetadataRepository metadataRepository,
      PodcastDownloadRepository downloadRepository, DownloadQueueRepository queueRepository) {
    return new GetPodcastEpisodeDownloadStatesUseCaseImpl(source, metadataRepository, downloadRepository, queueRepository);
  }
}
