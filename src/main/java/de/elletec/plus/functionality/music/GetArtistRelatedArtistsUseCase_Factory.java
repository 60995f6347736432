/*
 * Builds GetArtistRelatedArtistsUseCase objects, each wrapping a MusicArtistRepository taken from
 * the provider.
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
public final class GetArtistRelatedArtistsUseCase_Factory implements Factory<GetArtistRelatedArtistsUseCase> {
  private Provider<MusicArtistRepository> repositoryProvider;

  @Override
  public GetArtistRelatedArtistsUseCase get() {
    // The repository is fetched again on every call, and each call returns a new use case.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can construct the use case without the
   * factory.
   */
  public static GetArtistRelatedArtistsUseCase newInstance(MusicArtistRepository repository) {
    return new GetArtistRelatedArtistsUseCase(repository);
  }
}
