/*
 * Builds GetPodcastWidgetsUseCaseImpl objects as a Dagger factory, pairing the podcast repository
 * with a GetAuthStateUseCase.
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
public final class GetPodcastWidgetsUseCaseImpl_Factory implements Factory<GetPodcastWidgetsUseCaseImpl> {
  private Provider repositoryProvider;

  private Provider authStateUseCaseProvider;

  @Override
  public GetPodcastWidgetsUseCaseImpl get() {
    // Unlike the recommendation factories, the second dependency here is the auth state use case
    // rather than media permissions. Both are cast from untyped provider results, repository
    // first.
    return newInstance((PodcastsRepository) repositoryProvider.get(), (GetAuthStateUseCase) authStateUseCaseProvider.get());
  }

  public static GetPodcastWidgetsUseCaseImpl newInstance(PodcastsRepository repository,
      GetAuthStateUseCase authStateUseCase) {
    return new GetPodcastWidgetsUseCaseImpl(repository, authStateUseCase);
  }
}
