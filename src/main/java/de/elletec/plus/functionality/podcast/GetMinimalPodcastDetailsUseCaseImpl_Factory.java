/*
 * Dagger factory for GetMinimalPodcastDetailsUseCaseImpl, which needs the podcasts repository and
 * the authentication-state use case. get() resolves both and passes them to newInstance.
 */
package de.elletec.plus.functionality.podcast;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetMinimalPodcastDetailsUseCaseImpl_Factory implements Factory<GetMinimalPodcastDetailsUseCaseImpl> {
  private final Provider<PodcastsRepository> repositoryProvider;

  /**
   * Like the repository provider, this is resolved on each get() call and not when the factory is
   * constructed.
   */
  private final Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  public GetMinimalPodcastDetailsUseCaseImpl_Factory(
      Provider<PodcastsRepository> repositoryProvider,
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
  }

  @Override
  public GetMinimalPodcastDetailsUseCaseImpl get() {
    return newInstance(repositoryProvider.get(), getAuthStateUseCaseProvider.get());
  }

  /**
   * Direct construction path that takes the repository first, then the auth-state use case, as the
   * constructor does. Each call returns a new object.
   */
  public static GetMinimalPodcastDetailsUseCaseImpl newInstance(PodcastsRepository repository,
      GetAuthStateUseCase getAuthStateUseCase) {
    return new GetMinimalPodcastDetailsUseCaseImpl(repository, getAuthStateUseCase);
  }
}
