/*
 * Builds GetAllOfflineAlbumsUseCase objects for Dagger, whose one dependency is the
 * MusicOfflineRepository fetched from the provider in get().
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
public final class GetAllOfflineAlbumsUseCase_Factory implements Factory<GetAllOfflineAlbumsUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  /**
   * Each call creates a fresh use case through newInstance; the repository instance it receives
   * depends on how its provider is bound.
   */
  @Override
  public GetAllOfflineAlbumsUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  public static GetAllOfflineAlbumsUseCase newInstance(
      MusicOfflineRepository offlineRepository) {
    return new GetAllOfflineAlbumsUseCase(offlineRepository);
  }
}
