/*
 * Builds ErrorLoggerDataSourceImpl objects for Dagger. create stores three providers, and each get
 * call takes one value from each provider and hands them to newInstance, which calls the
 * constructor directly. The empty ScopeMetadata means this factory caches nothing, so every get
 * call constructs a new data source.
 */
package de.elletec.plus.functionality.shared.core.errorlogger.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.framework.ds.retrofit.api.ErrorLoggerApiService;
import de.elletec.plus.functionality.shared.core.stateful.retrofit.api.StatefulRetrofitDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorLoggerDataSourceImpl_Factory implements Factory<ErrorLoggerDataSourceImpl> {
  private Provider<ErrorLoggerApiService> apiServiceProvider;

  private Provider<Environment> environmentProvider;

  private Provider<StatefulRetrofitDataSource> sourceProvider;

  /**
   * Private so callers go through create. The providers are stored as given, with no null check.
   */
  private ErrorLoggerDataSourceImpl_Factory(Provider<ErrorLoggerApiService> apiServiceProvider,
      Provider<Environment> environmentProvider,
      Provider<StatefulRetrofitDataSource> sourceProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.environmentProvider = environmentProvider;
    this.sourceProvider = sourceProvider;
  }

  public static ErrorLoggerDataSourceImpl_Factory create(
      Provider<ErrorLoggerApiService> apiServiceProvider,
      Provider<Environment> environmentProvider,
      Provider<StatefulRetrofitDataSource> sourceProvider) {
    return new ErrorLoggerDataSourceImpl_Factory(apiServiceProvider, environmentProvider, sourceProvider);
  }

  @Override
  public ErrorLoggerDataSourceImpl get() {
    // The provider order must match the constructor: API service, then environment, then stateful
    // data source.
    return newInstance(apiServiceProvider.get(), environmentProvider.get(), sourceProvider.get());
  }

  /**
   * Static, so the object can be built from ready values without any providers.
   */
  public static ErrorLoggerDataSourceImpl newInstance(ErrorLoggerApiService apiService,
      Environment environment, StatefulRetrofitDataSource source) {
    return new ErrorLoggerDataSourceImpl(apiService, environment, source);
  }
}
