/*
 * Builds GetAudiobookAccountBalanceUseCase objects from one audiobooks repository. get resolves
 * the repository provider and passes the result to newInstance, which calls the use case
 * constructor.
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
public final class GetAudiobookAccountBalanceUseCase_Factory implements Factory<GetAudiobookAccountBalanceUseCase> {
  private Provider<PrhAudiobooksRepository> prhAudiobooksRepositoryProvider;

  @Override
  public GetAudiobookAccountBalanceUseCase get() {
    // A new use case is returned on every call, because nothing is cached in the factory.
    return newInstance(prhAudiobooksRepositoryProvider.get());
  }

  public static GetAudiobookAccountBalanceUseCase newInstance(
      PrhAudiobooksRepository prhAudiobooksRepository) {
    return new GetAudiobookAccountBalanceUseCase(prhAudiobooksRepository);
  }
}
