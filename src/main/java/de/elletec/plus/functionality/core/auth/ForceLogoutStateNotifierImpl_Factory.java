/*
 * Builds ForceLogoutStateNotifierImpl from a coroutine dispatcher and the log-out use case. The
 * ScopeMetadata records Singleton scope for the binding, but get() itself builds a fresh object on
 * every call.
 */
package de.elletec.plus.functionality.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ForceLogoutStateNotifierImpl_Factory implements Factory<ForceLogoutStateNotifierImpl> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  private Provider<LogOutUseCase> logOutUseCaseProvider;

  @Override
  public ForceLogoutStateNotifierImpl get() {
    return newInstance(dispatcherProvider.get(), logOutUseCaseProvider.get());
  }

  /**
   * Builds the notifier straight from the given arguments without touching the providers. The
   * argument order must match the constructor.
   */
  public static ForceLogoutStateNotifierImpl newInstance(CoroutineDispatcher dispatcher,
      LogOutUseCase logOutUseCase) {
    return new ForceLogoutStateNotifierImpl(dispatcher, logOutUseCase);
  }
}
