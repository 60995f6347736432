/*
 * Dagger factory for UpdatePlaylistUseCase: get obtains a MusicPlaylistRepository from
 * repositoryProvider, and newInstance wraps it in a new use case.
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
public final class UpdatePlaylistUseCase_Factory implements Factory<UpdatePlaylistUseCase> {
  private Provider<MusicPlaylistRepository> repositoryProvider;

  @Override
  public UpdatePlaylistUseCase get() {
    // Nothing is cached, so each call returns a distinct instance.
    return newInstance(repositoryProvider.get());
  }

  public static UpdatePlaylistUseCase newInstance(MusicPlaylistRepository repository) {
    return new UpdatePlaylistUseCase(repository);
  }
}
