/*
 * Builds GetAudiobookPlayabilityUseCaseImpl for Dagger from eight collaborators: an audiobook
 * lookup, profile permissions, two call-to-action use cases, auth state, two mappers and download
 * state. Callers obtain the factory through create, which stores one provider per collaborator.
 * Each get then asks every provider for a value in declaration order and hands the results to
 * newInstance, which calls the constructor. The Singleton scope metadata does not change get,
 * which builds a new use case on each call.
 */
package de.elletec.plus.ui.mobile.audiobooks.common;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.audiobooks.download.usecase.GetAudiobookDownloadStateUseCase;
import de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookMapper;
import de.elletec.plus.functionality.audiobooks.player.mapper.AudiobookPlayableMapper;
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase;
import de.elletec.plus.interactor.usecases.audiobooks.GetAudiobookUseCase;
import de.elletec.plus.ui.mobile.audiobooks.details.GetDeezerAudiobookCallToActionUseCase;
import de.elletec.plus.ui.mobile.audiobooks.details.GetPrhAudiobookCallToActionUseCase;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GetAudiobookPlayabilityUseCaseImpl_Factory implements Factory<GetAudiobookPlayabilityUseCaseImpl> {
  /**
   * Providers are assigned once in the constructor and only read in get; each may build its
   * dependency anew on every call.
   */
  private Provider<GetAudiobookUseCase> getAudiobookUseCaseProvider;

  private Provider<GetAudiobooksProfilePermissionsUseCase> getAudiobooksProfilePermissionsUseCaseProvider;

  private Provider<GetPrhAudiobookCallToActionUseCase> prhCallToActionUseCaseProvider;

  private Provider<GetDeezerAudiobookCallToActionUseCase> deezerCallToActionUseCaseProvider;

  private Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  private Provider<AudiobookMapper> audiobookMapperProvider;

  private Provider<AudiobookPlayableMapper> audiobookPlayableMapperProvider;

  private Provider<GetAudiobookDownloadStateUseCase> downloadStateUseCaseProvider;

  /**
   * Private so that create is the only way to build this factory; parameter order matches the
   * field order.
   */
  private GetAudiobookPlayabilityUseCaseImpl_Factory(
      Provider<GetAudiobookUseCase> getAudiobookUseCaseProvider,
      Provider<GetAudiobooksProfilePermissionsUseCase> getAudiobooksProfilePermissionsUseCaseProvider,
      Provider<GetPrhAudiobookCallToActionUseCase> prhCallToActionUseCaseProvider,
      Provider<GetDeezerAudiobookCallToActionUseCase> deezerCallToActionUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<AudiobookMapper> audiobookMapperProvider,
      Provider<AudiobookPlayableMapper> audiobookPlayableMapperProvider,
      Provider<GetAudiobookDownloadStateUseCase> downloadStateUseCaseProvider) {
    this.getAudiobookUseCaseProvider = getAudiobookUseCaseProvider;
    this.getAudiobooksProfilePermissionsUseCaseProvider = getAudiobooksProfilePermissionsUseCaseProvider;
    this.prhCallToActionUseCaseProvider = prhCallToActionUseCaseProvider;
    this.deezerCallToActionUseCaseProvider = deezerCallToActionUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
    this.audiobookMapperProvider = audiobookMapperProvider;
    this.audiobookPlayableMapperProvider = audiobookPlayableMapperProvider;
    this.downloadStateUseCaseProvider = downloadStateUseCaseProvider;
  }

  /**
   * Provider get calls run left to right; if one throws, the ones after it are not called and no
   * use case is built.
   */
  @Override
  public GetAudiobookPlayabilityUseCaseImpl get() {
    return newInstance(getAudiobookUseCaseProvider.get(), getAudiobooksProfilePermissionsUseCaseProvider.get(), prhCallToActionUseCaseProvider.get(), deezerCallToActionUseCaseProvider.get(), authStateUseCaseProvider.get(), audiobookMapperProvider.get(), audiobookPlayableMapperProvider.get(), downloadStateUseCaseProvider.get());
  }

  /**
   * Pass providers in the listed order; their generic types all differ, so a swapped pair fails to
   * compile rather than wiring the wrong dependency.
   */
  public static GetAudiobookPlayabilityUseCaseImpl_Factory create(
      Provider<GetAudiobookUseCase> getAudiobookUseCaseProvider,
      Provider<GetAudiobooksProfilePermissionsUseCase> getAudiobooksProfilePermissionsUseCaseProvider,
      Provider<GetPrhAudiobookCallToActionUseCase> prhCallToActionUseCaseProvider,
      Provider<GetDeezerAudiobookCallToActionUseCase> deezerCallToActionUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider,
      Provider<AudiobookMapper> audiobookMapperProvider,
      Provider<AudiobookPlayableMapper> audiobookPlayableMapperProvider,
      Provider<GetAudiobookDownloadStateUseCase> downloadStateUseCaseProvider) {
    return new GetAudiobookPlayabilityUseCaseImpl_Factory(getAudiobookUseCaseProvider, getAudiobooksProfilePermissionsUseCaseProvider, prhCallToActionUseCaseProvider, deezerCallToActionUseCaseProvider, authStateUseCaseProvider, audiobookMapperProvider, audiobookPlayableMapperProvider, downloadStateUseCaseProvider);
  }

  /**
   * Lets callers that already hold all eight instances skip the providers; no null check is made
   * here, so arguments reach the constructor as given.
   */
  public static GetAudiobookPlayabilityUseCaseImpl newInstance(GetAudiobookUseCase getAudiobookUseCase,
      GetAudiobooksProfilePermissionsUseCase getAudiobooksProfilePermissionsUseCase,
      GetPrhAudiobookCallToActionUseCase prhCallToActionUseCase,
      GetDeezerAudiobookCallToActionUseCase deezerCallToActionUseCase,
      GetAuthStateUseCase authStateUseCase, AudiobookMapper audiobookMapper,
      AudiobookPlayableMapper audiobookPlayableMapper,
      GetAudiobookDownloadStateUseCase downloadStateUseCase) {
    // Argument order mirrors the constructor, and since all eight parameter types differ, the
    // compiler rejects any misplaced argument.
    return new GetAudiobookPlayabilityUseCaseImpl(getAudiobookUseCase, getAudiobooksProfilePermissionsUseCase, prhCallToActionUseCase, deezerCallToActionUseCase, authStateUseCase, audiobookMapper, audiobookPlayableMapper, downloadStateUseCase);
  }
}
