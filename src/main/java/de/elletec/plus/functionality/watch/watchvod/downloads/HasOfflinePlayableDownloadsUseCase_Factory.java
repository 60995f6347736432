/*
 * Produces HasOfflinePlayableDownloadsUseCase objects for Dagger from a selected-profile provider
 * and a VideoDownloadRepository provider. The constructor stores both unresolved. get()
 * dereferences them at call time and passes the results through newInstance to the constructor.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HasOfflinePlayableDownloadsUseCase_Factory implements Factory<HasOfflinePlayableDownloadsUseCase> {
  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  public HasOfflinePlayableDownloadsUseCase_Factory(
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider) {
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
  }

  @Override
  public HasOfflinePlayableDownloadsUseCase get() {
    // Each call builds a new use case. The repository passed in is whatever the repository
    // provider returns at that moment, which may be one shared object if its binding is scoped.
    return newInstance(getSelectedProfileUseCaseProvider.get(), videoDownloadRepositoryProvider.get());
  }

  public static HasOfflinePlayableDownloadsUseCase newInstance(
      GetSelectedProfileUseCase getSelectedProfileUseCase,
      VideoDownloadRepository videoDownloadRepository) {
    return new HasOfflinePlayableDownloadsUseCase(getSelectedProfileUseCase, videoDownloadRepository);
  }
}
