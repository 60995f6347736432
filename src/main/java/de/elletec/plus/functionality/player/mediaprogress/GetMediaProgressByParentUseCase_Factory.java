/*
 * Creates GetMediaProgressByParentUseCase objects from an auth-state use case and a remote media
 * progress repository. create wraps the two providers in a factory. get resolves both providers
 * and hands the results to newInstance, which calls the use case constructor directly. The
 * ScopeMetadata is empty, so the binding is unscoped and every get() yields a new use case.
 */
package de.elletec.plus.functionality.player.mediaprogress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.player.mediaprogress.abstractions.RemoteMediaProgressRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMediaProgressByParentUseCase_Factory implements Factory<GetMediaProgressByParentUseCase> {
  /**
   * Kept unresolved; the auth-state use case is fetched only inside get().
   */
  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<RemoteMediaProgressRepository> repositoryProvider;

  public GetMediaProgressByParentUseCase_Factory(
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<RemoteMediaProgressRepository> repositoryProvider) {
    this.authStateUseCaseProvider = authStateUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetMediaProgressByParentUseCase_Factory create(
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<RemoteMediaProgressRepository> repositoryProvider) {
    return new GetMediaProgressByParentUseCase_Factory(authStateUseCaseProvider, repositoryProvider);
  }

  /**
   * Builds the use case from instances the caller already has, without touching any provider. The
   * argument order mirrors the constructor.
   */
  public static GetMediaProgressByParentUseCase newInstance(GetAuthStateUseCase authStateUseCase,
      RemoteMediaProgressRepository repository) {
    return new GetMediaProgressByParentUseCase(authStateUseCase, repository);
  }

  @Override
  public GetMediaProgressByParentUseCase get() {
    // Resolves the auth-state provider first, then the repository provider.
    return newInstance(authStateUseCaseProvider.get(), repositoryProvider.get());
  }
}
