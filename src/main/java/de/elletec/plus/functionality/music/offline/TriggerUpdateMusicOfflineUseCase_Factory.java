/*
 * Builds TriggerUpdateMusicOfflineUseCase objects for Dagger from two other use cases in this
 * package, UpdateMusicOfflineUseCase and UpdateMusicDeviceRestrictionUseCase, rather than from
 * repositories. get() resolves the offline-update provider first, then the device-restriction one,
 * and passes both to newInstance.
 */
package de.elletec.plus.functionality.music.offline;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TriggerUpdateMusicOfflineUseCase_Factory implements Factory<TriggerUpdateMusicOfflineUseCase> {
  /**
   * Yields an UpdateMusicOfflineUseCase, whose constructor in turn takes the album, playlist and
   * track repositories among its nine dependencies.
   */
  private Provider<UpdateMusicOfflineUseCase> updateMusicOfflineUseCaseProvider;

  private Provider<UpdateMusicDeviceRestrictionUseCase> updateMusicDeviceRestrictionUseCaseProvider;

  @Override
  public TriggerUpdateMusicOfflineUseCase get() {
    return newInstance(updateMusicOfflineUseCaseProvider.get(), updateMusicDeviceRestrictionUseCaseProvider.get());
  }

  public static TriggerUpdateMusicOfflineUseCase newInstance(
      UpdateMusicOfflineUseCase updateMusicOfflineUseCase,
      UpdateMusicDeviceRestrictionUseCase updateMusicDeviceRestrictionUseCase) {
    return new TriggerUpdateMusicOfflineUseCase(updateMusicOfflineUseCase, updateMusicDeviceRestrictionUseCase);
  }
}
