/*
 * Builds SaveReAccessMediaDataUseCase from the MediaPlayer abstraction and a
 * ReAccessMediaRepository. create() or the public constructor stores the two providers, get()
 * resolves them on every call, and newInstance passes the player first and the repository second
 * to the use case constructor. The repository provider is typed with the ReAccessMediaRepository
 * interface, so whichever implementation is bound to it is injected here.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer;
import de.elletec.plus.functionality.player.mediaplayer.abstractions.ReAccessMediaRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SaveReAccessMediaDataUseCase_Factory implements Factory<SaveReAccessMediaDataUseCase> {
  private Provider<MediaPlayer> playerProvider;

  private Provider<ReAccessMediaRepository> repositoryProvider;

  public SaveReAccessMediaDataUseCase_Factory(Provider<MediaPlayer> playerProvider,
      Provider<ReAccessMediaRepository> repositoryProvider) {
    this.playerProvider = playerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveReAccessMediaDataUseCase get() {
    // A new use case object is built on every call, and the metadata records no scope.
    return newInstance(playerProvider.get(), repositoryProvider.get());
  }

  public static SaveReAccessMediaDataUseCase_Factory create(Provider<MediaPlayer> playerProvider,
      Provider<ReAccessMediaRepository> repositoryProvider) {
    return new SaveReAccessMediaDataUseCase_Factory(playerProvider, repositoryProvider);
  }

  public static SaveReAccessMediaDataUseCase newInstance(MediaPlayer player,
      ReAccessMediaRepository repository) {
    return new SaveReAccessMediaDataUseCase(player, repository);
  }
}
