/*
 * Exposes the PodcastDownloadQueuedRepository interface. It takes the concrete implementation from
 * its one provider and passes it to the module's provideDownloadQueuedRepository method.
 */
package de.elletec.plus.functionality.podcast.download.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadQueuedRepository;
import de.elletec.plus.functionality.podcast.download.data.PodcastDownloadQueuedRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastDownloadModule_ProvideDownloadQueuedRepositoryFactory implements Factory<PodcastDownloadQueuedRepository> {
  private Provider implProvider;

  @Override
  public PodcastDownloadQueuedRepository get() {
    return provideDownloadQueuedRepository((PodcastDownloadQueuedRepositoryImpl) implProvider.get());
  }

  public static PodcastDownloadQueuedRepository provideDownloadQueuedRepository(
      PodcastDownloadQueuedRepositoryImpl impl) {
    // checkNotNullFromProvides throws if the module method returns null, so consumers never
    // receive a null repository from this binding.
    return Preconditions.checkNotNullFromProvides(PodcastDownloadModule.INSTANCE.provideDownloadQueuedRepository(impl));
  }
}
