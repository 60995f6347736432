/*
 * Assembles HasAccessToMediaTierUseCase, which several factories here depend on:
 * GetMediaPermissionsUseCase and MediaAccessMapper each take one as their only input. It gathers
 * an auth-state use case, music permissions, audiobook profile permissions and the audiobooks
 * lock-state mapper. Those in turn draw on auth state, profile selection and the PRH and Deezer
 * mappers. A factory is built through the public constructor or create() with four unresolved
 * providers. Each get() then resolves all four and passes them through newInstance.
 */
package de.elletec.plus.functionality.shared.mediapermissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HasAccessToMediaTierUseCase_Factory implements Factory<HasAccessToMediaTierUseCase> {
  /**
   * Auth state is also injected into the music and audiobooks use cases, so this use case can
   * receive it both directly and through those dependencies.
   */
  private Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider;

  private Provider<GetMusicPermissionsUseCase> getMusicPermissionsUseCaseProvider;

  private Provider<GetAudiobooksProfilePermissionsUseCase> getAudiobooksProfilePermissionsUseCaseProvider;

  private Provider<AudiobooksLockStateMapper> audiobooksLockStateMapperProvider;

  /**
   * Only stores the providers. No dependency is resolved until get() runs.
   */
  public HasAccessToMediaTierUseCase_Factory(Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<GetMusicPermissionsUseCase> getMusicPermissionsUseCaseProvider,
      Provider<GetAudiobooksProfilePermissionsUseCase> getAudiobooksProfilePermissionsUseCaseProvider,
      Provider<AudiobooksLockStateMapper> audiobooksLockStateMapperProvider) {
    this.getAuthStateUseCaseProvider = getAuthStateUseCaseProvider;
    this.getMusicPermissionsUseCaseProvider = getMusicPermissionsUseCaseProvider;
    this.getAudiobooksProfilePermissionsUseCaseProvider = getAudiobooksProfilePermissionsUseCaseProvider;
    this.audiobooksLockStateMapperProvider = audiobooksLockStateMapperProvider;
  }

  /**
   * All four providers are resolved on each call in constructor order: auth, music, audiobooks,
   * mapper. Resolving the music and audiobooks providers can build further objects of their own,
   * so one call may build a chain of objects.
   */
  @Override
  public HasAccessToMediaTierUseCase get() {
    return newInstance(getAuthStateUseCaseProvider.get(), getMusicPermissionsUseCaseProvider.get(), getAudiobooksProfilePermissionsUseCaseProvider.get(), audiobooksLockStateMapperProvider.get());
  }

  /**
   * Equivalent to calling the constructor, and offered as a static entry point.
   */
  public static HasAccessToMediaTierUseCase_Factory create(
      Provider<GetAuthStateUseCase> getAuthStateUseCaseProvider,
      Provider<GetMusicPermissionsUseCase> getMusicPermissionsUseCaseProvider,
      Provider<GetAudiobooksProfilePermissionsUseCase> getAudiobooksProfilePermissionsUseCaseProvider,
      Provider<AudiobooksLockStateMapper> audiobooksLockStateMapperProvider) {
    return new HasAccessToMediaTierUseCase_Factory(getAuthStateUseCaseProvider, getMusicPermissionsUseCaseProvider, getAudiobooksProfilePermissionsUseCaseProvider, audiobooksLockStateMapperProvider);
  }

  /**
   * Forwards positionally. Every parameter has a distinct type, so a mismatched order would show
   * up as a type error.
   */
  public static HasAccessToMediaTierUseCase newInstance(GetAuthStateUseCase getAuthStateUseCase,
      GetMusicPermissionsUseCase getMusicPermissionsUseCase,
      GetAudiobooksProfilePermissionsUseCase getAudiobooksProfilePermissionsUseCase,
      AudiobooksLockStateMapper audiobooksLockStateMapper) {
    return new HasAccessToMediaTierUseCase(getAuthStateUseCase, getMusicPermissionsUseCase, getAudiobooksProfilePermissionsUseCase, audiobooksLockStateMapper);
  }
}
