/*
 * Builds ValidateTokenPayloadUseCase instances: get takes a Logger from loggerProvider and hands
 * it to newInstance, which calls the use case's constructor, so each get call yields a new use
 * case.
 */
package de.elletec.plus.functionality.core.auth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ValidateTokenPayloadUseCase_Factory implements Factory<ValidateTokenPayloadUseCase> {
  private Provider<Logger> loggerProvider;

  @Override
  public ValidateTokenPayloadUseCase get() {
    return newInstance(loggerProvider.get());
  }

  public static ValidateTokenPayloadUseCase newInstance(Logger logger) {
    return new ValidateTokenPayloadUseCase(logger);
  }
}
