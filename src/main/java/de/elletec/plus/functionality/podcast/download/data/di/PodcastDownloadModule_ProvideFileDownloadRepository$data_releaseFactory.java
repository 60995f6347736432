/*
 * Binds the PodcastDownloadRepository interface to PodcastDownloadRepositoryImpl. get() resolves
 * the implementation from its provider and routes it through the module's shared INSTANCE.
 */
package de.elletec.plus.functionality.podcast.download.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository;
import de.elletec.plus.functionality.podcast.download.data.PodcastDownloadRepositoryImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastDownloadModule_ProvideFileDownloadRepository$data_releaseFactory implements Factory<PodcastDownloadRepository> {
  private Provider implProvider;

  @Override
  public PodcastDownloadRepository get() {
    return provideFileDownloadRepository$data_release((PodcastDownloadRepositoryImpl) implProvider.get());
  }

  public static PodcastDownloadRepository provideFileDownloadRepository$data_release(PodcastDownloadRepositoryImpl impl) {
    // The module's result is checked for null before it is returned, so a null binding fails at
    // injection time instead of later in a caller.
    return Preconditions.checkNotNullFromProvides(PodcastDownloadModule.INSTANCE.provideFileDownloadRepository$data_release(impl));
  }
}
