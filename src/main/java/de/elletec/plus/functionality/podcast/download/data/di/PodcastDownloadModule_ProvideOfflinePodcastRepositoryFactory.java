/*
 * Supplies the PodcastMetadataRepository interface. The concrete PodcastMetadataRepositoryImpl
 * comes from the single provider, and provideOfflinePodcastRepository on the module's INSTANCE
 * decides what is returned for it.
 */
package de.elletec.plus.functionality.podcast.download.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository;
import de.elletec.plus.functionality.podcast.download.data.PodcastMetadataRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastDownloadModule_ProvideOfflinePodcastRepositoryFactory implements Factory<PodcastMetadataRepository> {
  private Provider implProvider;

  @Override
  public PodcastMetadataRepository get() {
    return provideOfflinePodcastRepository((PodcastMetadataRepositoryImpl) implProvider.get());
  }

  public static PodcastMetadataRepository provideOfflinePodcastRepository(PodcastMetadataRepositoryImpl impl) {
    // Goes through the module rather than returning impl directly, so the mapping is decided by
    // the module method; a null result is rejected here.
    return Preconditions.checkNotNullFromProvides(PodcastDownloadModule.INSTANCE.provideOfflinePodcastRepository(impl));
  }
}
