/*
 * Binds the concrete audiobook downloader to the shared DownloaderInterface. get() takes a
 * downloader from the injected provider, passes it through the module's provideDownloader and
 * returns the result typed as the interface. The static provide method does the same for a caller
 * that already holds a downloader instance.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.deezer.DeezerAudiobookDownloader;
import de.elletec.plus.functionality.shared.download.abstractions.DownloaderInterface;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerAudiobooksDownloadModule_ProvideDeezerAudiobookDownloaderFactory implements Factory<DownloaderInterface> {
  private Provider<DeezerAudiobookDownloader> downloaderProvider;

  public DeezerAudiobooksDownloadModule_ProvideDeezerAudiobookDownloaderFactory(
      Provider<DeezerAudiobookDownloader> downloaderProvider) {
    this.downloaderProvider = downloaderProvider;
  }

  public static DeezerAudiobooksDownloadModule_ProvideDeezerAudiobookDownloaderFactory create(
      Provider<DeezerAudiobookDownloader> downloaderProvider) {
    return new DeezerAudiobooksDownloadModule_ProvideDeezerAudiobookDownloaderFactory(downloaderProvider);
  }

  @Override
  public DownloaderInterface get() {
    // The provider is asked again on every call, so whether two calls share one downloader depends
    // on that provider's scope.
    return provideDeezerAudiobookDownloader(downloaderProvider.get());
  }

  public static DownloaderInterface provideDeezerAudiobookDownloader(
      DeezerAudiobookDownloader downloader) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // consumers never receive a null downloader.
    return Preconditions.checkNotNullFromProvides(DeezerAudiobooksDownloadModule.INSTANCE.provideDownloader(downloader));
  }
}
