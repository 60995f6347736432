/*
 * Assembles the singleton-scoped SyncAudiobooksListenProgressUseCase from three repositories: the
 * offline access status store, the offline listen-progress store and the online listen-progress
 * store. get() fetches one of each from its provider and passes them to newInstance, which
 * forwards them unchanged to the constructor.
 */
package de.elletec.plus.functionality.audiobooks.listenprogress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository;
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.OfflineListenProgressRepository;
import de.elletec.plus.interactor.repositories.audiobook.OnlineListenProgressRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class SyncAudiobooksListenProgressUseCase_Factory implements Factory<SyncAudiobooksListenProgressUseCase> {
  private Provider<AudiobookOfflineAccessStatusRepository> accessStatusRepositoryProvider;

  private Provider<OfflineListenProgressRepository> offlineRepositoryProvider;

  private Provider<OnlineListenProgressRepository> onlineRepositoryProvider;

  @Override
  public SyncAudiobooksListenProgressUseCase get() {
    // The three providers are read left to right in the constructor's parameter order: access
    // status, then offline, then online.
    return newInstance(accessStatusRepositoryProvider.get(), offlineRepositoryProvider.get(), onlineRepositoryProvider.get());
  }

  public static SyncAudiobooksListenProgressUseCase newInstance(
      AudiobookOfflineAccessStatusRepository accessStatusRepository,
      OfflineListenProgressRepository offlineRepository,
      OnlineListenProgressRepository onlineRepository) {
    // No other work happens here, so any setup belongs to the use case's constructor.
    return new SyncAudiobooksListenProgressUseCase(accessStatusRepository, offlineRepository, onlineRepository);
  }
}
