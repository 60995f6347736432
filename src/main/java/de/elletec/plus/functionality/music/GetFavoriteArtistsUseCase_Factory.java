/*
 * Creates GetFavoriteArtistsUseCase objects from a MusicFavoritesRepository. create() or the
 * constructor stores the provider, get() draws a repository from it, and newInstance hands that
 * repository to the use case constructor.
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
public final class GetFavoriteArtistsUseCase_Factory implements Factory<GetFavoriteArtistsUseCase> {
  private Provider<MusicFavoritesRepository> repositoryProvider;

  /**
   * Only the provider is stored here; no repository is requested until get() is called.
   */
  public GetFavoriteArtistsUseCase_Factory(Provider<MusicFavoritesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static GetFavoriteArtistsUseCase_Factory create(
      Provider<MusicFavoritesRepository> repositoryProvider) {
    // Gives the same result as the public constructor, a factory around the given provider.
    return new GetFavoriteArtistsUseCase_Factory(repositoryProvider);
  }

  @Override
  public GetFavoriteArtistsUseCase get() {
    // Every call reads the provider again and builds a new use case, so repository reuse depends
    // on how the provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetFavoriteArtistsUseCase newInstance(MusicFavoritesRepository repository) {
    return new GetFavoriteArtistsUseCase(repository);
  }
}
