/*
 * Builds GetAlbumOfflineStateUseCase objects for Dagger; get() takes a MusicOfflineRepository from
 * its provider and passes it to newInstance, the single construction point.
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
public final class GetAlbumOfflineStateUseCase_Factory implements Factory<GetAlbumOfflineStateUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  @Override
  public GetAlbumOfflineStateUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  /**
   * Lets code that already holds a repository create the use case without going through a
   * provider.
   */
  public static GetAlbumOfflineStateUseCase newInstance(MusicOfflineRepository offlineRepository) {
    return new GetAlbumOfflineStateUseCase(offlineRepository);
  }
}
