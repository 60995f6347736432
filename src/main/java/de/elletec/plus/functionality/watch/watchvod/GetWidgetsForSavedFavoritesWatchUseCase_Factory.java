/*
 * Dagger factory for GetWidgetsForSavedFavoritesWatchUseCase, which is built from a
 * VideoRowsRepository plus three use cases: media-tier access, auth state and the selected
 * profile. get() pulls one instance from each provider on every call and passes them to
 * newInstance, the only place the constructor is invoked. No instance is kept, so every get()
 * yields a new use case.
 */
package de.elletec.plus.functionality.watch.watchvod;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWidgetsForSavedFavoritesWatchUseCase_Factory implements Factory<GetWidgetsForSavedFavoritesWatchUseCase> {
  private Provider<VideoRowsRepository> repositoryProvider;

  private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider;

  @Override
  public GetWidgetsForSavedFavoritesWatchUseCase get() {
    // Arguments follow constructor order: repository, media-tier access, auth state, then selected
    // profile. Each has a distinct type, so a swap would fail to compile.
    return newInstance(repositoryProvider.get(), hasAccessToMediaTierUseCaseProvider.get(), authStateUseCaseProvider.get(), selectedProfileUseCaseProvider.get());
  }

  /**
   * Static, so the use case can be built outside the injection graph when all four dependencies
   * are at hand.
   */
  public static GetWidgetsForSavedFavoritesWatchUseCase newInstance(VideoRowsRepository repository,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase,
      GetAuthStateUseCase authStateUseCase, GetSelectedProfileUseCase selectedProfileUseCase) {
    return new GetWidgetsForSavedFavoritesWatchUseCase(repository, hasAccessToMediaTierUseCase, authStateUseCase, selectedProfileUseCase);
  }
}
