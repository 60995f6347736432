/*
 * Creates GetWatchOverviewRowsUseCase objects from three Dagger providers: the video rows
 * repository, the media tier access check and the auth state use case. create is the only way to
 * obtain the factory because its constructor is private. get resolves the providers, and the
 * static newInstance calls the constructor, so the use case can also be built from plain
 * arguments.
 */
package de.elletec.plus.functionality.watch.watchvod.discover.overview;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase;
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetWatchOverviewRowsUseCase_Factory implements Factory<GetWatchOverviewRowsUseCase> {
  private Provider<VideoRowsRepository> repositoryProvider;

  private Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  /**
   * The constructor is private so that create is the single entry point. The three provider fields
   * are set only here and never reassigned within the class.
   */
  private GetWatchOverviewRowsUseCase_Factory(Provider<VideoRowsRepository> repositoryProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.hasAccessToMediaTierUseCaseProvider = hasAccessToMediaTierUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
  }

  public static GetWatchOverviewRowsUseCase_Factory create(
      Provider<VideoRowsRepository> repositoryProvider,
      Provider<HasAccessToMediaTierUseCase> hasAccessToMediaTierUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider) {
    return new GetWatchOverviewRowsUseCase_Factory(repositoryProvider, hasAccessToMediaTierUseCaseProvider, authStateUseCaseProvider);
  }

  /**
   * All three providers are resolved on every call, in constructor order. Because the binding is
   * unscoped, each call produces a separate use case.
   */
  @Override
  public GetWatchOverviewRowsUseCase get() {
    return newInstance(repositoryProvider.get(), hasAccessToMediaTierUseCaseProvider.get(), authStateUseCaseProvider.get());
  }

  public static GetWatchOverviewRowsUseCase newInstance(VideoRowsRepository repository,
      HasAccessToMediaTierUseCase hasAccessToMediaTierUseCase,
      GetAuthStateUseCase authStateUseCase) {
    return new GetWatchOverviewRowsUseCase(repository, hasAccessToMediaTierUseCase, authStateUseCase);
  }
}
