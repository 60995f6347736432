/*
 * Builds a MusicAuthDelegateImpl from three providers that the constructor stores. get resolves
 * each provider and passes the values to newInstance, which calls the implementation's constructor
 * in the same order.
 */
package de.elletec.plus.ui.common.music.delegate.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.elletec.plus.functionality.player.deezerauth.GetDeezerAuthTokenStateUseCase;
import de.elletec.plus.functionality.shared.mediapermissions.GetMusicPermissionsUseCase;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope appears here only as metadata. get creates a new MusicAuthDelegateImpl on
 * every call, and nothing in this class keeps the instance it builds.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MusicAuthDelegateImpl_Factory implements Factory<MusicAuthDelegateImpl> {
  private final Provider<GetMusicPermissionsUseCase> getMusicPermissionsUseCaseProvider;

  private final Provider<GetDeezerAuthTokenStateUseCase> getDeezerAuthTokenStateUseCaseProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public MusicAuthDelegateImpl_Factory(
      Provider<GetMusicPermissionsUseCase> getMusicPermissionsUseCaseProvider,
      Provider<GetDeezerAuthTokenStateUseCase> getDeezerAuthTokenStateUseCaseProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.getMusicPermissionsUseCaseProvider = getMusicPermissionsUseCaseProvider;
    this.getDeezerAuthTokenStateUseCaseProvider = getDeezerAuthTokenStateUseCaseProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public MusicAuthDelegateImpl get() {
    // Each call asks all three providers again. The values are passed by position, so their order
    // must match the parameters of newInstance.
    return newInstance(getMusicPermissionsUseCaseProvider.get(), getDeezerAuthTokenStateUseCaseProvider.get(), ioDispatcherProvider.get());
  }

  public static MusicAuthDelegateImpl newInstance(GetMusicPermissionsUseCase getMusicPermissionsUseCase,
      GetDeezerAuthTokenStateUseCase getDeezerAuthTokenStateUseCase,
      CoroutineDispatcher ioDispatcher) {
    return new MusicAuthDelegateImpl(getMusicPermissionsUseCase, getDeezerAuthTokenStateUseCase, ioDispatcher);
  }
}
