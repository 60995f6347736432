/*
 * Builds GetFavoriteAlbumsUseCase objects from a MusicFavoritesRepository. create() wraps the
 * repository provider, get() pulls a repository from it, and newInstance passes that repository to
 * the use case constructor.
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
public final class GetFavoriteAlbumsUseCase_Factory implements Factory<GetFavoriteAlbumsUseCase> {
  /**
   * This field is final and set only in the constructor, so a factory is bound to one provider for
   * its whole life.
   */
  private final Provider<MusicFavoritesRepository> repositoryProvider;

  public GetFavoriteAlbumsUseCase_Factory(Provider<MusicFavoritesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetFavoriteAlbumsUseCase_Factory create(
      Provider<MusicFavoritesRepository> repositoryProvider) {
    // Equivalent to calling the public constructor; the provider is kept, not queried, until get()
    // runs.
    return new GetFavoriteAlbumsUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetFavoriteAlbumsUseCase get() {
    // Each call asks the provider again and constructs a fresh use case, so repository reuse
    // depends on that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static GetFavoriteAlbumsUseCase newInstance(MusicFavoritesRepository repository) {
    return new GetFavoriteAlbumsUseCase(repository);
  }
}
