/*
 * Creates the singleton-scoped TriggerSyncAudiobooksListenProgressUseCase. Its only dependency is
 * a SyncAudiobooksListenProgressUseCase, fetched from its provider on each get().
 */
package de.elletec.plus.functionality.audiobooks.listenprogress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class TriggerSyncAudiobooksListenProgressUseCase_Factory implements Factory<TriggerSyncAudiobooksListenProgressUseCase> {
  private Provider<SyncAudiobooksListenProgressUseCase> syncUseCaseProvider;

  @Override
  public TriggerSyncAudiobooksListenProgressUseCase get() {
    // The sync use case is fetched before newInstance runs, so it exists before the trigger is
    // constructed.
    return newInstance(syncUseCaseProvider.get());
  }

  public static TriggerSyncAudiobooksListenProgressUseCase newInstance(
      SyncAudiobooksListenProgressUseCase syncUseCase) {
    return new TriggerSyncAudiobooksListenProgressUseCase(syncUseCase);
  }
}
