/*
 * Builds BackoffGraphQlV3UseCase for injection. It pulls a BackoffStepReader, a Logger and an
 * ErrorLoggingRepository from their providers and passes them, in that order, to the constructor.
 * The static newInstance method does the actual construction, and callers that already hold
 * resolved values can call it directly without providers.
 */
package de.elletec.plus.functionality.shared.core.stateful.graphql.api;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.errorlogger.abstractions.ErrorLoggingRepository;
import de.elletec.plus.functionality.shared.core.network.data.BackoffStepReader;
import de.elletec.plus.functionality.utils.core.logger.Logger;

/**
 * The singleton scope is recorded on the binding, but get itself builds a new use case on every
 * call. Reusing one instance is left to the component that wraps this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class BackoffGraphQlV3UseCase_Factory implements Factory<BackoffGraphQlV3UseCase> {
  private Provider<BackoffStepReader> readerProvider;

  private Provider<Logger> loggerProvider;

  private Provider<ErrorLoggingRepository> repositoryProvider;

  @Override
  public BackoffGraphQlV3UseCase get() {
    return newInstance(readerProvider.get(), loggerProvider.get(), repositoryProvider.get());
  }

  public static BackoffGraphQlV3UseCase newInstance(BackoffStepReader reader, Logger logger,
      ErrorLoggingRepository repository) {
    return new BackoffGraphQlV3UseCase(reader, logger, repository);
  }
}
