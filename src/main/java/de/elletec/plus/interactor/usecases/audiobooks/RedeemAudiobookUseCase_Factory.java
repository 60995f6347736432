/*
 * Builds RedeemAudiobookUseCase objects from the same audiobooks repository type that the account
 * balance factory uses. get resolves the provider, and newInstance calls the use case constructor.
 */
package de.elletec.plus.interactor.usecases.audiobooks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.interactor.repositories.audiobook.PrhAudiobooksRepository;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RedeemAudiobookUseCase_Factory implements Factory<RedeemAudiobookUseCase> {
  private Provider<PrhAudiobooksRepository> prhAudiobooksRepositoryProvider;

  @Override
  public RedeemAudiobookUseCase get() {
    // The provider is read on every get, so each use case receives whatever repository the
    // provider yields at that time.
    return newInstance(prhAudiobooksRepositoryProvider.get());
  }

  public static RedeemAudiobookUseCase newInstance(
      PrhAudiobooksRepository prhAudiobooksRepository) {
    return new RedeemAudiobookUseCase(prhAudiobooksRepository);
  }
}
