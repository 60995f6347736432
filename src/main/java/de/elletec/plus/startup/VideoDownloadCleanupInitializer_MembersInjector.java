/*
 * Sets the deleteOutdatedDownloadsUseCase field on an existing VideoDownloadCleanupInitializer.
 * The constructor keeps a provider, injectMembers() asks it for one use case and passes that to
 * the static injectOutdatedDownloads(), which assigns the field. Callers holding a use case
 * already can call the static method directly and skip the provider.
 */
package de.elletec.plus.startup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

import de.elletec.plus.functionality.shared.watch.download.DeleteOutdatedDownloadsUseCase;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoDownloadCleanupInitializer_MembersInjector implements MembersInjector<VideoDownloadCleanupInitializer> {
  private final Provider<DeleteOutdatedDownloadsUseCase> deleteOutdatedDownloadsUseCaseProvider;

  public VideoDownloadCleanupInitializer_MembersInjector(
      Provider<DeleteOutdatedDownloadsUseCase> deleteOutdatedDownloadsUseCaseProvider) {
    this.deleteOutdatedDownloadsUseCaseProvider = deleteOutdatedDownloadsUseCaseProvider;
  }

  @Override
  public void injectMembers(VideoDownloadCleanupInitializer instance) {
    // One provider call per injection, so the field gets whatever the provider returns at that
    // moment.
    injectOutdatedDownloads(instance, deleteOutdatedDownloadsUseCaseProvider.get());
  }
  /**
   * Injects the {@code deleteOutdatedDownloadsUseCase} argument.
   *
   */
  public static void injectOutdatedDownloads(VideoDownloadCleanupInitializer instance,
      DeleteOutdatedDownloadsUseCase deleteOutdatedDownloadsUseCase) {
    // Assigns without any check, so null is stored as given; the target field must be visible from
    // this package.
    instance.deleteOutdatedDownloadsUseCase = deleteOutdatedDownloadsUseCase;
  }
}
