package de.elletec.plus.startup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.elletec.plus.functionality.shared.watch.download.DeleteOutdatedDownloadsUseCase;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoDownloadCleanupInitializer_MembersInjector implements MembersInjector<VideoDownloadCleanupInitializer> {
  /**
   * Injects the {@code deleteOutdatedDownloadsUseCase} argument.
   *
   */
  public static void injectOutdatedDownloads(VideoDownloadCleanupInitializer instance,
      DeleteOutdatedDownloadsUseCase deleteOutdatedDownloadsUseCase) {
    // Plain field assignment: a null argument is stored as is, and calling again replaces the
    // earlier deleteOutdatedDownloadsUseCase without error.
    instance.deleteOutdatedDownloadsUseCase = deleteOutdatedDownloadsUseCase;
  }
}
