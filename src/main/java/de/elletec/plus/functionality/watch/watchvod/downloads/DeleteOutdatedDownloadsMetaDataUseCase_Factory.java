/*
 * Supplies DeleteOutdatedDownloadsMetaDataUseCase instances for Dagger. Its only dependency is a
 * VideoDownloadRepository, taken from a provider that is held from construction and read again on
 * each get() call.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteOutdatedDownloadsMetaDataUseCase_Factory implements Factory<DeleteOutdatedDownloadsMetaDataUseCase> {
  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  public DeleteOutdatedDownloadsMetaDataUseCase_Factory(
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider) {
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
  }

  @Override
  public DeleteOutdatedDownloadsMetaDataUseCase get() {
    // The repository is fetched anew on each call, so a new use case is created every time;
    // whether the repository instance it wraps is shared depends on the provider's binding.
    return newInstance(videoDownloadRepositoryProvider.get());
  }

  public static DeleteOutdatedDownloadsMetaDataUseCase newInstance(
      VideoDownloadRepository videoDownloadRepository) {
    return new DeleteOutdatedDownloadsMetaDataUseCase(videoDownloadRepository);
  }
}
