/*
 * Supplies StartVideoDownloadUseCase instances for Dagger from providers for the player
 * configuration use case, the VideoDownloadRepository and the selected-profile use case. The
 * constructor saves the providers, and get() reads each one and passes the values through
 * newInstance to the constructor. A Factory of this type can itself serve as the
 * StartVideoDownloadUseCase provider that RenewVideoDownloadUseCase_Factory takes.
 */
package de.elletec.plus.functionality.watch.watchvod.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.player.mediaplayer.GetPlayerConfigUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoDownloadRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StartVideoDownloadUseCase_Factory implements Factory<StartVideoDownloadUseCase> {
  private final Provider<GetPlayerConfigUseCase> getPlayerConfigUseCaseProvider;

  private final Provider<VideoDownloadRepository> videoDownloadRepositoryProvider;

  private final Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider;

  public StartVideoDownloadUseCase_Factory(
      Provider<GetPlayerConfigUseCase> getPlayerConfigUseCaseProvider,
      Provider<VideoDownloadRepository> videoDownloadRepositoryProvider,
      Provider<GetSelectedProfileUseCase> getSelectedProfileUseCaseProvider) {
    this.getPlayerConfigUseCaseProvider = getPlayerConfigUseCaseProvider;
    this.videoDownloadRepositoryProvider = videoDownloadRepositoryProvider;
    this.getSelectedProfileUseCaseProvider = getSelectedProfileUseCaseProvider;
  }

  @Override
  public StartVideoDownloadUseCase get() {
    // Called each time a StartVideoDownloadUseCase is needed, and returns a newly constructed one.
    // The player config provider is queried first and the profile provider last.
    return newInstance(getPlayerConfigUseCaseProvider.get(), videoDownloadRepositoryProvider.get(), getSelectedProfileUseCaseProvider.get());
  }

  public static StartVideoDownloadUseCase newInstance(
      GetPlayerConfigUseCase getPlayerConfigUseCase,
      VideoDownloadRepository videoDownloadRepository,
      GetSelectedProfileUseCase getSelectedProfileUseCase) {
    return new StartVideoDownloadUseCase(getPlayerConfigUseCase, videoDownloadRepository, getSelectedProfileUseCase);
  }
}
