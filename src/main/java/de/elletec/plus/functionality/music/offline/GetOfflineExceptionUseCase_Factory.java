/*
 * Builds GetOfflineExceptionUseCase objects for Dagger; get() fetches a MusicOfflineRepository
 * from its provider and newInstance passes it to the constructor.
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
public final class GetOfflineExceptionUseCase_Factory implements Factory<GetOfflineExceptionUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  @Override
  public GetOfflineExceptionUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  /**
   * Single construction point shared by get() and any direct caller that already holds a
   * repository.
   */
  public static GetOfflineExceptionUseCase newInstance(MusicOfflineRepository offlineRepository) {
    return new GetOfflineExceptionUseCase(offlineRepository);
  }
}
