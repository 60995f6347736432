/*
 * Builds JWTReaderImpl objects for Dagger from an Environment and a Logger, each drawn from its
 * own provider when get runs. create wraps the two providers, and newInstance takes already
 * resolved values and calls the constructor, so get is just the two lookups followed by
 * newInstance.
 */
package de.elletec.plus.framework.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class JWTReaderImpl_Factory implements Factory<JWTReaderImpl> {
  private final Provider<Environment> environmentProvider;

  private final Provider<Logger> loggerProvider;

  public JWTReaderImpl_Factory(Provider<Environment> environmentProvider,
      Provider<Logger> loggerProvider) {
    this.environmentProvider = environmentProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public JWTReaderImpl get() {
    // Both providers are queried on every call, environment first, and each call yields a new
    // reader.
    return newInstance(environmentProvider.get(), loggerProvider.get());
  }

  public static JWTReaderImpl_Factory create(Provider<Environment> environmentProvider,
      Provider<Logger> loggerProvider) {
    return new JWTReaderImpl_Factory(environmentProvider, loggerProvider);
  }

  public static JWTReaderImpl newInstance(Environment environment, Logger logger) {
    return new JWTReaderImpl(environment, logger);
  }
}
