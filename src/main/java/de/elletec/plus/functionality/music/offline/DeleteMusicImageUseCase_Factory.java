/*
 * Builds DeleteMusicImageUseCase objects for Dagger: get() reads a MusicOfflineRepository from its
 * provider and passes it to newInstance, which calls the constructor.
 */
package de.elletec.plus.functionality.music.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeleteMusicImageUseCase_Factory implements Factory<DeleteMusicImageUseCase> {
  /**
   * Queried on every get() call, so each new use case receives whatever repository instance this
   * provider yields at that moment.
   */
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  @Override
  public DeleteMusicImageUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  public static DeleteMusicImageUseCase newInstance(MusicOfflineRepository offlineRepository) {
    return new DeleteMusicImageUseCase(offlineRepository);
  }
}
