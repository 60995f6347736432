/*
 * Builds GetRecommendationsUseCase objects: get() resolves a MusicDiscoverPageRepository from the
 * stored provider and newInstance passes it to the use case constructor.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicDiscoverPageRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRecommendationsUseCase_Factory implements Factory<GetRecommendationsUseCase> {
  private Provider<MusicDiscoverPageRepository> repositoryProvider;

  /**
   * Nothing is cached here, so each call returns a distinct use case.
   */
  @Override
  public GetRecommendationsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetRecommendationsUseCase newInstance(MusicDiscoverPageRepository repository) {
    return new GetRecommendationsUseCase(repository);
  }
}
