/*
 * Creates RequestCounterDataSourceImpl objects for Dagger. Each get call fetches a Logger from the
 * stored provider and hands it to newInstance. The Singleton scope is only recorded as metadata
 * here, and get builds a new object on every call.
 */
package de.elletec.plus.functionality.shared.core.request.counter.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RequestCounterDataSourceImpl_Factory implements Factory<RequestCounterDataSourceImpl> {
  private Provider loggerProvider;

  public RequestCounterDataSourceImpl_Factory(Provider<Logger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RequestCounterDataSourceImpl get() {
    // The field holds a raw Provider, so the value is cast to Logger; a provider of any other type
    // fails here with ClassCastException.
    return newInstance((Logger) loggerProvider.get());
  }

  /**
   * Builds the data source directly from a Logger the caller already has.
   */
  public static RequestCounterDataSourceImpl newInstance(Logger logger) {
    return new RequestCounterDataSourceImpl(logger);
  }
}
