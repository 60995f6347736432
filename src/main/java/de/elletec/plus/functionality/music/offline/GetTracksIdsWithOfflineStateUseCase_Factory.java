/*
 * Builds GetTracksIdsWithOfflineStateUseCase objects for Dagger; get() resolves the
 * MusicOfflineRepository provider and newInstance passes the result to the constructor.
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
public final class GetTracksIdsWithOfflineStateUseCase_Factory implements Factory<GetTracksIdsWithOfflineStateUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  @Override
  public GetTracksIdsWithOfflineStateUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  /**
   * Construction from an already resolved repository; get() routes through here, so both paths
   * build the use case identically.
   */
  public static GetTracksIdsWithOfflineStateUseCase newInstance(
      MusicOfflineRepository offlineRepository) {
    return new GetTracksIdsWithOfflineStateUseCase(offlineRepository);
  }
}
