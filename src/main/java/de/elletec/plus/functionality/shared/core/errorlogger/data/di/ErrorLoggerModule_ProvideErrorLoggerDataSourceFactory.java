/*
 * Resolves the ErrorLoggerDataSource binding through the ErrorLoggerModule instance rather than a
 * constructor. get draws the API service, environment and stateful data source from their
 * providers. It passes them to the static provide method, which delegates to the module and
 * rejects a null result.
 */
package de.elletec.plus.functionality.shared.core.errorlogger.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.framework.ds.retrofit.api.ErrorLoggerApiService;
import de.elletec.plus.functionality.shared.core.errorlogger.data.ErrorLoggerDataSource;
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSource;

/**
 * The binding is unscoped, so each get call asks the module for a new data source.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorLoggerModule_ProvideErrorLoggerDataSourceFactory implements Factory<ErrorLoggerDataSource> {
  private Provider<ErrorLoggerApiService> apiServiceProvider;

  private Provider<Environment> environmentProvider;

  private Provider<StatefulRetrofitDataSource> sourceProvider;

  @Override
  public ErrorLoggerDataSource get() {
    return provideErrorLoggerDataSource(apiServiceProvider.get(), environmentProvider.get(), sourceProvider.get());
  }

  public static ErrorLoggerDataSource provideErrorLoggerDataSource(
      ErrorLoggerApiService apiService, Environment environment,
      StatefulRetrofitDataSource source) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so a
    // null never reaches dependent bindings.
    return Preconditions.checkNotNullFromProvides(ErrorLoggerModule.INSTANCE.provideErrorLoggerDataSource(apiService, environment, source));
  }
}
