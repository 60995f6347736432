/*
 * Builds GetOfflineAlbumByIdUseCase objects for Dagger by resolving the MusicOfflineRepository
 * provider in get() and forwarding it to newInstance.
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
public final class GetOfflineAlbumByIdUseCase_Factory implements Factory<GetOfflineAlbumByIdUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  /**
   * Returns a newly constructed use case on every call; nothing is cached in this factory.
   */
  @Override
  public GetOfflineAlbumByIdUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  public static GetOfflineAlbumByIdUseCase newInstance(
      MusicOfflineRepository offlineRepository) {
    return new GetOfflineAlbumByIdUseCase(offlineRepository);
  }
}
