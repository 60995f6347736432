/*
 * Builds GetDeviceRestrictionErrorUseCase objects for Dagger; its only dependency is the
 * MusicOfflineRepository, not the DeviceRestrictionRepository that the device-restriction update
 * factory in this package uses.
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
public final class GetDeviceRestrictionErrorUseCase_Factory implements Factory<GetDeviceRestrictionErrorUseCase> {
  private Provider<MusicOfflineRepository> offlineRepositoryProvider;

  @Override
  public GetDeviceRestrictionErrorUseCase get() {
    return newInstance(offlineRepositoryProvider.get());
  }

  /**
   * Constructs the use case from a repository the caller already has, with no provider involved.
   */
  public static GetDeviceRestrictionErrorUseCase newInstance(
      MusicOfflineRepository offlineRepository) {
    return new GetDeviceRestrictionErrorUseCase(offlineRepository);
  }
}
