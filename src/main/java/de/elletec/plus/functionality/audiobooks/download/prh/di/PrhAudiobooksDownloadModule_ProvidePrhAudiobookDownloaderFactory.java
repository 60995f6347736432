/*
 * Supplies DownloaderInterface by resolving a PrhAudiobookDownloader from its provider and passing
 * it through the module's provideDownloader, so anything that asks for the interface receives
 * whatever that module method returns.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.prh.PrhAudiobookDownloader;
import de.elletec.plus.functionality.shared.download.abstractions.DownloaderInterface;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PrhAudiobooksDownloadModule_ProvidePrhAudiobookDownloaderFactory implements Factory<DownloaderInterface> {
  private final Provider<PrhAudiobookDownloader> downloaderProvider;

  public PrhAudiobooksDownloadModule_ProvidePrhAudiobookDownloaderFactory(
      Provider<PrhAudiobookDownloader> downloaderProvider) {
    this.downloaderProvider = downloaderProvider;
  }

  @Override
  public DownloaderInterface get() {
    // Each call asks the provider again; whether that yields a new downloader or a shared one
    // depends on how the provider's own binding is scoped.
    return provideDownloader(downloaderProvider.get());
  }

  public static DownloaderInterface provideDownloader(PrhAudiobookDownloader downloader) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null binding fails here rather than later at the consumer.
    return Preconditions.checkNotNullFromProvides(PrhAudiobooksDownloadModule.INSTANCE.provideDownloader(downloader));
  }
}
