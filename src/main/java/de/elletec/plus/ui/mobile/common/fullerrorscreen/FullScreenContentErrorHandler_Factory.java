/*
 * Builds FullScreenContentErrorHandler objects for Dagger, giving each new handler a
 * SendErrorLogUseCase and a Logger taken from two providers. A caller either gets a factory from
 * create and calls get for each request, or passes objects it already has straight to newInstance.
 */
package de.elletec.plus.ui.mobile.common.fullerrorscreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FullScreenContentErrorHandler_Factory implements Factory<FullScreenContentErrorHandler> {
  private Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider;

  private Provider<Logger> loggerProvider;

  public FullScreenContentErrorHandler_Factory(
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider, Provider<Logger> loggerProvider) {
    this.sendErrorLogUseCaseProvider = sendErrorLogUseCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  public static FullScreenContentErrorHandler_Factory create(
      Provider<SendErrorLogUseCase> sendErrorLogUseCaseProvider, Provider<Logger> loggerProvider) {
    return new FullScreenContentErrorHandler_Factory(sendErrorLogUseCaseProvider, loggerProvider);
  }

  @Override
  public FullScreenContentErrorHandler get() {
    // Asks both providers again on every call, in the order the handler's constructor takes them,
    // so each get returns a separate handler.
    return newInstance(sendErrorLogUseCaseProvider.get(), loggerProvider.get());
  }

  public static FullScreenContentErrorHandler newInstance(SendErrorLogUseCase sendErrorLogUseCase,
      Logger logger) {
    return new FullScreenContentErrorHandler(sendErrorLogUseCase, logger);
  }
}
