/*
 * Assembles the singleton-scoped UpdateAudiobooksListenProgressUseCase from three parts: the
 * selected-profile use case and the offline and online listen-progress repositories. get() pulls
 * one instance from each provider, and newInstance passes them straight to the constructor in the
 * same order.
 */
package de.elletec.plus.functionality.audiobooks.listenprogress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.listenprogress.OfflineListenProgressRepository;
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase;
import de.elletec.plus.interactor.repositories.audiobook.OnlineListenProgressRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class UpdateAudiobooksListenProgressUseCase_Factory implements Factory<UpdateAudiobooksListenProgressUseCase> {
  /**
   * Unlike the sync factory, this one takes the selected-profile use case in place of the offline
   * access status repository.
   */
  private Provider<GetSelectedProfileUseCase> profileUseCaseProvider;

  private Provider<OfflineListenProgressRepository> offlineRepositoryProvider;

  private Provider<OnlineListenProgressRepository> onlineRepositoryProvider;

  @Override
  public UpdateAudiobooksListenProgressUseCase get() {
    // Each provider's get() runs once per call of this method, in argument order.
    return newInstance(profileUseCaseProvider.get(), offlineRepositoryProvider.get(), onlineRepositoryProvider.get());
  }

  public static UpdateAudiobooksListenProgressUseCase newInstance(
      GetSelectedProfileUseCase profileUseCase, OfflineListenProgressRepository offlineRepository,
      OnlineListenProgressRepository onlineRepository) {
    return new UpdateAudiobooksListenProgressUseCase(profileUseCase, offlineRepository, onlineRepository);
  }
}
