/*
 * Builds GetOfflinePlaylistByIdUseCase objects for Dagger from the MusicOfflineRepository that
 * get() resolves and passes to newInstance.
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
public final class GetOfflinePlaylistByIdUseCase_Factory implements Factory<GetOfflinePlaylistByIdUseCase> {
  /**
   * The only dependency; it is resolved again on every get(), so the factory keeps no repository
   * reference between calls.
   */
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  @Override
  public GetOfflinePlaylistByIdUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  public static GetOfflinePlaylistByIdUseCase newInstance(
      MusicOfflineRepository offlineRepository) {
    return new GetOfflinePlaylistByIdUseCase(offlineRepository);
  }
}
