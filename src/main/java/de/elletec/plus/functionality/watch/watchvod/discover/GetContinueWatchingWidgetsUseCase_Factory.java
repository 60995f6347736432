/*
 * Creates GetContinueWatchingWidgetsUseCase objects from four Dagger providers: a video rows
 * repository, a media tier access check, the auth state use case and the selected profile use
 * case. create is the only way to obtain the factory, get resolves the providers, and newInstance
 * calls the constructor. The factory holds providers rather than values, so each get call can
 * receive different dependency instances.
 */
package de.elletec.plus.functionality.watch.watchvod.discover;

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
public final class GetContinueWatchingWidgetsUseCase_Factory implements Factory<GetContinueWatchingWidgetsUseCase> {
  private Provider<VideoRowsRepository> repositoryProvider;

  private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider;

  /**
   * The constructor is private, so outside code must go through create. The four fields are set
   * only here, and nothing in the class reassigns them.
   */
  private GetContinueWatchingWidgetsUseCase_Factory(Provider<VideoRowsRepository> repositoryProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
    this.selectedProfileUseCaseProvider = selectedProfileUseCaseProvider;
  }

  public static GetContinueWatchingWidgetsUseCase_Factory create(
      Provider<VideoRowsRepository> repositoryProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<GetSelectedProfileUseCase> selectedProfileUseCaseProvider) {
    return new GetContinueWatchingWidgetsUseCase_Factory(repositoryProvider, hasAccessToMediaTierUseCaseProvider, authStateUseCaseProvider, selectedProfileUseCaseProvider);
  }

  /**
   * No scope is declared, so all four providers are resolved on every call and each call returns a
   * new use case.
   */
  @Override
  public GetContinueWatchingWidgetsUseCase get() {
    return newInstance(repositoryProvider.get(), hasAccessToMediaTierUseCaseProvider.get(), authStateUseCaseProvider.get(), selectedProfileUseCaseProvider.get());
  }

  /**
   * newInstance is static and needs no providers, so a use case can be built from ready-made
   * dependencies. It adds no checks of its own, so a null argument reaches the constructor
   * unchanged.
   */
  public static GetContinueWatchingWidgetsUseCase newInstance(VideoRowsRepository repository,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase, GetAuthStateUseCase authStateUseCase,
      GetSelectedProfileUseCase selectedProfileUseCase) {
    return new GetContinueWatchingWidgetsUseCase(repository, hasAccessToMediaTierUseCase, authStateUseCase, selectedProfileUseCase);
  }
}
