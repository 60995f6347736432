/*
 * Supplies GetDeezerNotificationPayloadUseCase objects for dependency injection. create() wraps
 * two providers, one for a LoadBitmapUseCase and one for a GetCachedConsideredAudiobookUseCase, in
 * a factory. Each get() resolves both and passes them to newInstance, which calls the use case
 * constructor. newInstance can also be called without providers when both dependencies are already
 * at hand.
 */
package de.elletec.plus.functionality.player.mediaplayer.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.LoadBitmapUseCase;
import de.elletec.plus.interactor.usecases.audiobooks.GetCachedConsideredAudiobookUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetDeezerNotificationPayloadUseCase_Factory implements Factory<GetDeezerNotificationPayloadUseCase> {
  private Provider<LoadBitmapUseCase> loadBitmapUseCaseProvider;

  private Provider<GetCachedConsideredAudiobookUseCase> getCachedConsideredAudiobookUseCaseProvider;

  public GetDeezerNotificationPayloadUseCase_Factory(Provider<LoadBitmapUseCase> loadBitmapUseCaseProvider,
      Provider<GetCachedConsideredAudiobookUseCase> getCachedConsideredAudiobookUseCaseProvider) {
    this.loadBitmapUseCaseProvider = loadBitmapUseCaseProvider;
    this.getCachedConsideredAudiobookUseCaseProvider = getCachedConsideredAudiobookUseCaseProvider;
  }

  /**
   * Static entry point that only forwards to the constructor, keeping the provider order bitmap
   * loader first and audiobook use case second.
   */
  public static GetDeezerNotificationPayloadUseCase_Factory create(
      Provider<LoadBitmapUseCase> loadBitmapUseCaseProvider,
      Provider<GetCachedConsideredAudiobookUseCase> getCachedConsideredAudiobookUseCaseProvider) {
    return new GetDeezerNotificationPayloadUseCase_Factory(loadBitmapUseCaseProvider, getCachedConsideredAudiobookUseCaseProvider);
  }

  @Override
  public GetDeezerNotificationPayloadUseCase get() {
    // Both providers are resolved only when get() runs, not when the factory is built, and in
    // argument order with the bitmap loader first.
    return newInstance(loadBitmapUseCaseProvider.get(), getCachedConsideredAudiobookUseCaseProvider.get());
  }

  public static GetDeezerNotificationPayloadUseCase newInstance(LoadBitmapUseCase loadBitmapUseCase,
      GetCachedConsideredAudiobookUseCase getCachedConsideredAudiobookUseCase) {
    return new GetDeezerNotificationPayloadUseCase(loadBitmapUseCase, getCachedConsideredAudiobookUseCase);
  }
}
