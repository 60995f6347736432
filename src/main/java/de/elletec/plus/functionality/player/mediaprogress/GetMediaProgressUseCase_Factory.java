/*
 * Produces GetMediaProgressUseCase instances from an auth-state use case and a remote media
 * progress repository. The public constructor stores the two providers. Each get() resolves both
 * providers and passes them to newInstance, which calls the use case constructor.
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
public final class GetMediaProgressUseCase_Factory implements Factory<GetMediaProgressUseCase> {
  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<RemoteMediaProgressRepository> repositoryProvider;

  public GetMediaProgressUseCase_Factory(Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<RemoteMediaProgressRepository> repositoryProvider) {
    this.authStateUseCaseProvider = authStateUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static GetMediaProgressUseCase newInstance(GetAuthStateUseCase authStateUseCase,
      RemoteMediaProgressRepository repository) {
    // Calls the constructor directly; neither argument is checked for null here.
    return new GetMediaProgressUseCase(authStateUseCase, repository);
  }

  @Override
  public GetMediaProgressUseCase get() {
    // Returns a new use case on every call, because the binding carries no scope.
    return newInstance(authStateUseCaseProvider.get(), repositoryProvider.get());
  }
}
