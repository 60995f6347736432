/*
 * Exposes GetOfflineAudiobookOrElseUseCase to callers that depend only on the interface. get
 * obtains a GetOfflineAudiobookOrElseUseCaseImpl from implProvider and passes it through
 * AudiobookOfflineModule.INSTANCE, which returns it typed as the interface. Construction through
 * create or the constructor only records the provider, and the implementation is requested again
 * on each get.
 */
package de.elletec.plus.functionality.audiobooks.offline.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.offline.usecase.GetOfflineAudiobookOrElseUseCaseImpl;
import de.elletec.plus.interactor.usecases.audiobooks.GetOfflineAudiobookOrElseUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AudiobookOfflineModule_ProvideGetOfflineAudiobookOrElseUseCaseFactory implements Factory<GetOfflineAudiobookOrElseUseCase> {
  /**
   * Supplies the concrete use case. Its own binding controls whether instances are shared.
   */
  private Provider<GetOfflineAudiobookOrElseUseCaseImpl> implProvider;

  public AudiobookOfflineModule_ProvideGetOfflineAudiobookOrElseUseCaseFactory(
      Provider<GetOfflineAudiobookOrElseUseCaseImpl> implProvider) {
    this.implProvider = implProvider;
  }

  /**
   * Static factory method that forwards the provider unchanged to the constructor.
   */
  public static AudiobookOfflineModule_ProvideGetOfflineAudiobookOrElseUseCaseFactory create(
      Provider<GetOfflineAudiobookOrElseUseCaseImpl> implProvider) {
    return new AudiobookOfflineModule_ProvideGetOfflineAudiobookOrElseUseCaseFactory(implProvider);
  }

  @Override
  public GetOfflineAudiobookOrElseUseCase get() {
    return provideGetOfflineAudiobookOrElseUseCase(implProvider.get());
  }

  /**
   * The shared INSTANCE means no module object has to be stored or passed in. A null result raises
   * NullPointerException through checkNotNullFromProvides.
   */
  public static GetOfflineAudiobookOrElseUseCase provideGetOfflineAudiobookOrElseUseCase(
      GetOfflineAudiobookOrElseUseCaseImpl impl) {
    return Preconditions.checkNotNullFromProvides(AudiobookOfflineModule.INSTANCE.provideGetOfflineAudiobookOrElseUseCase(impl));
  }
}
