/*
 * Creates RequestCounterRepositoryImpl objects for Dagger. get obtains a RequestCounterDataSource
 * from the stored provider and passes it to newInstance, and each call produces a new repository.
 */
package de.elletec.plus.functionality.shared.core.request.counter.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RequestCounterRepositoryImpl_Factory implements Factory<RequestCounterRepositoryImpl> {
  private Provider sourceProvider;

  public RequestCounterRepositoryImpl_Factory(Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public RequestCounterRepositoryImpl get() {
    // Both the constructor parameter and the field are raw Provider, so the wrong type only shows
    // up here, as a ClassCastException.
    return newInstance((RequestCounterDataSource) sourceProvider.get());
  }

  public static RequestCounterRepositoryImpl newInstance(RequestCounterDataSource source) {
    return new RequestCounterRepositoryImpl(source);
  }
}
