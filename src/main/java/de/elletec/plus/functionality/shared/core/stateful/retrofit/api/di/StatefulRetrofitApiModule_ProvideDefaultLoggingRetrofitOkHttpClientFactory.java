/*
 * Dagger factory that yields an OkHttpClient by taking a UserAgentInterceptor from its provider
 * and passing it to the provideDefaultLoggingRetrofitOkHttpClient method of
 * StatefulRetrofitApiModule. The factory caches nothing, so each get() resolves the interceptor
 * again and asks the module for a client.
 */
package de.elletec.plus.functionality.shared.core.stateful.retrofit.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.interactor.common.UserAgentInterceptor;

import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StatefulRetrofitApiModule_ProvideDefaultLoggingRetrofitOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<UserAgentInterceptor> interceptorProvider;

  public StatefulRetrofitApiModule_ProvideDefaultLoggingRetrofitOkHttpClientFactory(
      Provider<UserAgentInterceptor> interceptorProvider) {
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideDefaultLoggingRetrofitOkHttpClient(interceptorProvider.get());
  }

  public static OkHttpClient provideDefaultLoggingRetrofitOkHttpClient(
      UserAgentInterceptor interceptor) {
    // checkNotNullFromProvides turns a null result from the module method into an exception
    // instead of passing it on. The static form lets a caller that already holds an interceptor
    // get a client without a Provider.
    return Preconditions.checkNotNullFromProvides(StatefulRetrofitApiModule.INSTANCE.provideDefaultLoggingRetrofitOkHttpClient(interceptor));
  }
}
