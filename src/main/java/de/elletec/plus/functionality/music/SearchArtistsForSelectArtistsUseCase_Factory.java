/*
 * Dagger factory for SearchArtistsForSelectArtistsUseCase, whose only dependency is an
 * OnboardingRepository: get resolves it from repositoryProvider and leaves construction to
 * newInstance.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.OnboardingRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchArtistsForSelectArtistsUseCase_Factory implements Factory<SearchArtistsForSelectArtistsUseCase> {
  private Provider<OnboardingRepository> repositoryProvider;

  @Override
  public SearchArtistsForSelectArtistsUseCase get() {
    // Each call queries the provider again and returns a separate use case instance.
    return newInstance(repositoryProvider.get());
  }

  public static SearchArtistsForSelectArtistsUseCase newInstance(OnboardingRepository repository) {
    return new SearchArtistsForSelectArtistsUseCase(repository);
  }
}
