/*
 * Produces BrazeInAppMessageHandler instances from four providers: the Braze in-app message
 * manager, a Logger, a login-check use case and a coroutine dispatcher. get() resolves all four
 * and passes them to newInstance(), which calls the handler's constructor directly. The Singleton
 * scope is recorded as metadata, but this factory itself builds a new handler on every get().
 */
package de.elletec.plus.ui.common.braze.iam;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The scope name here is metadata only and does not change what get() returns.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BrazeInAppMessageHandler_Factory implements Factory<BrazeInAppMessageHandler> {
  private Provider<BrazeInAppMessageManager> managerProvider;

  private Provider<Logger> loggerProvider;

  private Provider<IsUserLoggedInUseCase> isUserLoggedInUseCaseProvider;

  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public BrazeInAppMessageHandler get() {
    // Arguments follow the constructor's order (manager, logger, login check, dispatcher), and
    // each provider is resolved again on every call.
    return newInstance(managerProvider.get(), loggerProvider.get(), isUserLoggedInUseCaseProvider.get(), dispatcherProvider.get());
  }

  public static BrazeInAppMessageHandler newInstance(BrazeInAppMessageManager manager, Logger logger,
      IsUserLoggedInUseCase isUserLoggedInUseCase, CoroutineDispatcher dispatcher) {
    return new BrazeInAppMessageHandler(manager, logger, isUserLoggedInUseCase, dispatcher);
  }
}
