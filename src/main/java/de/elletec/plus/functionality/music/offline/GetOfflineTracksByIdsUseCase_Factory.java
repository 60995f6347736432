/*
 * Builds GetOfflineTracksByIdsUseCase objects for Dagger; get() pulls a MusicOfflineRepository
 * from its provider and hands it to newInstance.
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
public final class GetOfflineTracksByIdsUseCase_Factory implements Factory<GetOfflineTracksByIdsUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  @Override
  public GetOfflineTracksByIdsUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  /**
   * Usable without a provider: give it a repository and it returns a new use case built from it.
   */
  public static GetOfflineTracksByIdsUseCase newInstance(
      MusicOfflineRepository offlineRepository) {
    return new GetOfflineTracksByIdsUseCase(offlineRepository);
  }
}
