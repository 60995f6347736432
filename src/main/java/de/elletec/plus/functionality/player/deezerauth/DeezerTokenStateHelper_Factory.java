/*
 * Creates DeezerTokenStateHelper from two authentication use cases and a coroutine dispatcher. One
 * use case re-authenticates on an invalid token, and the other authenticates on a profile change.
 * get() obtains both use cases through their Providers before calling newInstance, so resolving
 * this helper also resolves whatever those Providers need.
 */
package de.elletec.plus.functionality.player.deezerauth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The Singleton scope is recorded, but each get() here still constructs a new helper.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeezerTokenStateHelper_Factory implements Factory<DeezerTokenStateHelper> {
  private Provider<ReAuthenticateOnInvalidTokenUseCase> reAuthenticateUseCaseProvider;

  private Provider<AuthenticateOnProfileChangeUseCase> authenticateOnProfileChangeUseCaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public DeezerTokenStateHelper get() {
    return newInstance(reAuthenticateUseCaseProvider.get(), authenticateOnProfileChangeUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static DeezerTokenStateHelper newInstance(
      ReAuthenticateOnInvalidTokenUseCase reAuthenticateUseCase,
      AuthenticateOnProfileChangeUseCase authenticateOnProfileChangeUseCase,
      CoroutineDispatcher dispatcher) {
    return new DeezerTokenStateHelper(reAuthenticateUseCase, authenticateOnProfileChangeUseCase, dispatcher);
  }
}
