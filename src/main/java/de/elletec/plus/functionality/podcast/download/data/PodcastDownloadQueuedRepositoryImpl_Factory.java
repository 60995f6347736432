/*
 * Creates PodcastDownloadQueuedRepositoryImpl for injection by reading four providers in get() and
 * forwarding the results to newInstance. The order must match the constructor: offline podcast
 * data source, profiles repository, download queue repository, then podcast download repository.
 * The providers are untyped, so pairing a provider with the wrong cast still compiles but throws
 * ClassCastException when get() runs.
 */
package de.elletec.plus.functionality.podcast.download.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository;
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository;
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository;
import de.elletec.plus.interactor.datasources.LocalPodcastOfflineDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastDownloadQueuedRepositoryImpl_Factory implements Factory<PodcastDownloadQueuedRepositoryImpl> {
  private Provider sourceProvider;

  private Provider profilesRepositoryProvider;

  private Provider downloadQueueRepositoryProvider;

  private Provider podcastDownloadRepositoryProvider;

  @Override
  public PodcastDownloadQueuedRepositoryImpl get() {
    return newInstance((LocalPodcastOfflineDataSource) sourceProvider.get(), (ProfilesRepository) profilesRepositoryProvider.get(), (DownloadQueueRepository) downloadQueueRepositoryProvider.get(), (PodcastDownloadRepository) podcastDownloadRepositoryProvider.get());
  }

  /**
   * Static entry point that builds the repository from objects already at hand and never touches
   * the providers.
   */
  public static PodcastDownloadQueuedRepositoryImpl newInstance(
      LocalPodcastOfflineDataSource source, ProfilesRepository profilesRepository,
      DownloadQueueRepository downloadQueueRepository,
      PodcastDownloadRepository podcastDownloadRepository) {
    return new PodcastDownloadQueuedRepositoryImpl(source, profilesRepository, downloadQueueRepository, podcastDownloadRepository);
  }
}
