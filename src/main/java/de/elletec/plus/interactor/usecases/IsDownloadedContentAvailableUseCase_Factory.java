/*
 * Builds IsDownloadedContentAvailableUseCase objects from an offline music repository and a use
 * case that gets download widgets for watch content. get resolves both providers and hands the
 * results to newInstance, which calls the constructor. Callers with ready objects can use
 * newInstance directly.
 */
package de.elletec.plus.interactor.usecases;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository;
import de.elletec.plus.functionality.shared.watch.download.GetWidgetsForDownloadsWatchUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class IsDownloadedContentAvailableUseCase_Factory implements Factory<IsDownloadedContentAvailableUseCase> {
  private Provider<MusicOfflineRepository> musicOfflineRepositoryProvider;

  private Provider<GetWidgetsForDownloadsWatchUseCase> getWidgetsForDownloadsWatchUseCaseProvider;

  @Override
  public IsDownloadedContentAvailableUseCase get() {
    // Both providers are read on each call, so every get returns a separate use case.
    return newInstance(musicOfflineRepositoryProvider.get(), getWidgetsForDownloadsWatchUseCaseProvider.get());
  }

  public static IsDownloadedContentAvailableUseCase newInstance(
      MusicOfflineRepository musicOfflineRepository,
      GetWidgetsForDownloadsWatchUseCase getWidgetsForDownloadsWatchUseCase) {
    return new IsDownloadedContentAvailableUseCase(musicOfflineRepository, getWidgetsForDownloadsWatchUseCase);
  }
}
