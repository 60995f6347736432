/*
 * Builds DetermineMostCurrentListenProgressUseCase from an offline and an online listen-progress
 * repository, each resolved from its provider when get() is called. The offline repository is
 * always passed first and the online one second, matching the use case's constructor.
 */
package de.elletec.plus.functionality.audiobooks.offline.listenprogress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.interactor.repositories.audiobook.OnlineListenProgressRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DetermineMostCurrentListenProgressUseCase_Factory implements Factory<DetermineMostCurrentListenProgressUseCase> {
  // The offline and online repositories are separate types, so passing them in the wrong order
  // would not compile.
  private final Provider<OfflineListenProgressRepository> offlineRepositoryProvider;

  private final Provider<OnlineListenProgressRepository> onlineRepositoryProvider;

  public DetermineMostCurrentListenProgressUseCase_Factory(
      Provider<OfflineListenProgressRepository> offlineRepositoryProvider,
      Provider<OnlineListenProgressRepository> onlineRepositoryProvider) {
    this.offlineRepositoryProvider = offlineRepositoryProvider;
    this.onlineRepositoryProvider = onlineRepositoryProvider;
  }

  @Override
  public DetermineMostCurrentListenProgressUseCase get() {
    // Resolves both repositories on every call and returns a new use case; whether the
    // repositories are shared is up to their providers.
    return newInstance(offlineRepositoryProvider.get(), onlineRepositoryProvider.get());
  }

  public static DetermineMostCurrentListenProgressUseCase newInstance(
      OfflineListenProgressRepository offlineRepository,
      OnlineListenProgressRepository onlineRepository) {
    return new DetermineMostCurrentListenProgressUseCase(offlineRepository, onlineRepository);
  }
}
