/*
 * Creates GetArtistUseCase objects whose only dependency is a MusicArtistRepository.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicArtistRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetArtistUseCase_Factory implements Factory<GetArtistUseCase> {
  private Provider<MusicArtistRepository> repositoryProvider;

  @Override
  public GetArtistUseCase get() {
    // Each call reads the provider again and constructs a fresh use case.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so the use case can be built straight from an existing repository.
   */
  public static GetArtistUseCase newInstance(MusicArtistRepository repository) {
    return new GetArtistUseCase(repository);
  }
}
