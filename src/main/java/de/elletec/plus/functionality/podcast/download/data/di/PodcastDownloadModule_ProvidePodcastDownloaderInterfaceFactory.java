/*
 * Supplies a DownloaderInterface for podcasts. It resolves a PodcastDownloader from its provider
 * and hands it to the module's providePodcastDownloaderInterface.
 */
package de.elletec.plus.functionality.podcast.download.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.download.data.PodcastDownloader;
import de.elletec.plus.functionality.shared.download.abstractions.DownloaderInterface;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastDownloadModule_ProvidePodcastDownloaderInterfaceFactory implements Factory<DownloaderInterface> {
  private Provider downloaderProvider;

  @Override
  public DownloaderInterface get() {
    return providePodcastDownloaderInterface((PodcastDownloader) downloaderProvider.get());
  }

  public static DownloaderInterface providePodcastDownloaderInterface(PodcastDownloader downloader) {
    // A null from the module method raises an exception here, so a missing downloader never
    // reaches code that depends on DownloaderInterface.
    return Preconditions.checkNotNullFromProvides(PodcastDownloadModule.INSTANCE.providePodcastDownloaderInterface(downloader));
  }
}
