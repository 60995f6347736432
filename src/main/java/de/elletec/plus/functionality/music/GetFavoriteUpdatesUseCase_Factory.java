/*
 * Builds GetFavoriteUpdatesUseCase objects for Dagger by taking a MusicPlaylistRepository from the
 * stored provider on each get() and handing it to newInstance. No instance is kept, so two calls
 * give two separate use cases.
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
public final class GetFavoriteUpdatesUseCase_Factory implements Factory<GetFavoriteUpdatesUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  public GetFavoriteUpdatesUseCase_Factory(Provider<MusicPlaylistRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFavoriteUpdatesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Static so that code outside Dagger can build the use case straight from a repository it
   * already holds.
   */
  public static GetFavoriteUpdatesUseCase newInstance(MusicPlaylistRepository repository) {
    return new GetFavoriteUpdatesUseCase(repository);
  }
}
