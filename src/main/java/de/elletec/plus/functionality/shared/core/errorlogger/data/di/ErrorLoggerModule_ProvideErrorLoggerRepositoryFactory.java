/*
 * Produces the ErrorLoggingRepository binding. Each get call takes one ErrorLoggerDataSource from
 * dataSourceProvider and runs it through the module's provide method.
 */
package de.elletec.plus.functionality.shared.core.errorlogger.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.errorlogger.abstractions.ErrorLoggingRepository;
import de.elletec.plus.functionality.shared.core.errorlogger.data.ErrorLoggerDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorLoggerModule_ProvideErrorLoggerRepositoryFactory implements Factory<ErrorLoggingRepository> {
  private Provider<ErrorLoggerDataSource> dataSourceProvider;

  @Override
  public ErrorLoggingRepository get() {
    return provideErrorLoggerRepository(dataSourceProvider.get());
  }

  public static ErrorLoggingRepository provideErrorLoggerRepository(
      ErrorLoggerDataSource dataSource) {
    // The module builds the repository. A null result becomes a NullPointerException here instead
    // of being handed on as the binding.
    return Preconditions.checkNotNullFromProvides(ErrorLoggerModule.INSTANCE.provideErrorLoggerRepository(dataSource));
  }
}
