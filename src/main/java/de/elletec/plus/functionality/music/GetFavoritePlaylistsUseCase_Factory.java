/*
 * Creates GetFavoritePlaylistsUseCase objects from a MusicFavoritesRepository. The constructor
 * stores a provider, get() reads it, and newInstance passes the repository to the use case
 * constructor.
 */
package de.elletec.plus.functionality.music;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicFavoritesRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetFavoritePlaylistsUseCase_Factory implements Factory<GetFavoritePlaylistsUseCase> {
  private Provider<MusicFavoritesRepository> repositoryProvider;

  /**
   * The provider is stored unresolved, so the repository is looked up lazily, once per get() call.
   */
  public GetFavoritePlaylistsUseCase_Factory(Provider<MusicFavoritesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFavoritePlaylistsUseCase get() {
    // Each call constructs a new use case from a freshly requested repository.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static, so a caller that already holds a repository can build the use case without a factory
   * instance.
   */
  public static GetFavoritePlaylistsUseCase newInstance(MusicFavoritesRepository repository) {
    return new GetFavoritePlaylistsUseCase(repository);
  }
}
