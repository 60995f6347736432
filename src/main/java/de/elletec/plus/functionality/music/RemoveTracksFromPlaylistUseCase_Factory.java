/*
 * Dagger factory for RemoveTracksFromPlaylistUseCase: get pulls a MusicPlaylistRepository from
 * repositoryProvider and passes it to the static newInstance, which callers already holding a
 * repository can also use directly.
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
public final class RemoveTracksFromPlaylistUseCase_Factory implements Factory<RemoveTracksFromPlaylistUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  @Override
  public RemoveTracksFromPlaylistUseCase get() {
    // Each call queries the provider and builds a new use case, because nothing is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveTracksFromPlaylistUseCase newInstance(MusicPlaylistRepository repository) {
    return new RemoveTracksFromPlaylistUseCase(repository);
  }
}
