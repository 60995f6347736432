/*
 * Creates GetAlbumUseCase objects whose only dependency is a MusicAlbumRepository.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetAlbumUseCase_Factory implements Factory<GetAlbumUseCase> {
  private Provider<MusicAlbumRepository> repositoryProvider;

  @Override
  public GetAlbumUseCase get() {
    // Each call fetches the repository again and constructs a fresh use case.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so the use case can be built from an existing repository without a factory.
   */
  public static GetAlbumUseCase newInstance(MusicAlbumRepository repository) {
    return new GetAlbumUseCase(repository);
  }
}
