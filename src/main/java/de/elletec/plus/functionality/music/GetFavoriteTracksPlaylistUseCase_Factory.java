/*
 * Builds GetFavoriteTracksPlaylistUseCase objects for Dagger: get() asks the stored provider for a
 * MusicPlaylistRepository and passes it to newInstance, which runs the use case constructor.
 * Nothing is cached, so each get() yields a new use case.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetFavoriteTracksPlaylistUseCase_Factory implements Factory<GetFavoriteTracksPlaylistUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  public GetFavoriteTracksPlaylistUseCase_Factory(Provider<MusicPlaylistRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * The repository is fetched at call time, so the provider's own scoping decides whether use
   * cases share one repository.
   */
  @Override
  public GetFavoriteTracksPlaylistUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetFavoriteTracksPlaylistUseCase newInstance(MusicPlaylistRepository repository) {
    return new GetFavoriteTracksPlaylistUseCase(repository);
  }
}
