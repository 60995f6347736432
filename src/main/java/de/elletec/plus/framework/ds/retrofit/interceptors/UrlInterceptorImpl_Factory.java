/*
 * Supplies the URL interceptor with three request-counter use cases: one for auth requests, one
 * for Retrofit requests and one for GraphQL requests. get() resolves each provider once per call
 * in that order and hands the results to newInstance. newInstance passes them to the constructor
 * in the same positions, which also lets callers build the interceptor without providers.
 */
package de.elletec.plus.framework.ds.retrofit.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.core.request.counter.IncrementAuthRequestCounterUseCase;
import de.elletec.plus.functionality.shared.core.request.counter.IncrementGraphQlRequestCounterUseCase;
import de.elletec.plus.functionality.shared.core.request.counter.IncrementRetrofitRequestCounterUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UrlInterceptorImpl_Factory implements Factory<UrlInterceptorImpl> {
  private Provider<IncrementAuthRequestCounterUseCase> authRequestCounterUseCaseProvider;

  private Provider<IncrementRetrofitRequestCounterUseCase> retrofitRequestCounterUseCaseProvider;

  private Provider<IncrementGraphQlRequestCounterUseCase> graphQlRequestCounterUseCaseProvider;

  @Override
  public UrlInterceptorImpl get() {
    // The three argument types all differ, so a swapped order fails to compile.
    return newInstance(authRequestCounterUseCaseProvider.get(), retrofitRequestCounterUseCaseProvider.get(), graphQlRequestCounterUseCaseProvider.get());
  }

  public static UrlInterceptorImpl newInstance(
      IncrementAuthRequestCounterUseCase authRequestCounterUseCase,
      IncrementRetrofitRequestCounterUseCase retrofitRequestCounterUseCase,
      IncrementGraphQlRequestCounterUseCase graphQlRequestCounterUseCase) {
    return new UrlInterceptorImpl(authRequestCounterUseCase, retrofitRequestCounterUseCase, graphQlRequestCounterUseCase);
  }
}
