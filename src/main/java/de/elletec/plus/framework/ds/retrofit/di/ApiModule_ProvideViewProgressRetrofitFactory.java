/*
 * Supplies the Retrofit for view progress events. get() resolves an Environment, an OkHttpClient
 * and an AccessTokenInterceptor, in that order, and the static method passes all three to
 * ApiModule.INSTANCE.provideAccessTokenRetrofit. Unlike the heartbeat Retrofit factories, the
 * extra dependency is an AccessTokenInterceptor. Each get() resolves every provider again.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.interactor.common.AccessTokenInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideViewProgressRetrofitFactory implements Factory<Retrofit> {
  private Provider<Environment> environmentProvider;

  private Provider<OkHttpClient> clientProvider;

  // The third dependency, handed to the module together with the client. How it is attached is
  // decided by provideAccessTokenRetrofit.
  private Provider<AccessTokenInterceptor> interceptorProvider;

  public ApiModule_ProvideViewProgressRetrofitFactory(Provider<Environment> environmentProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<AccessTokenInterceptor> interceptorProvider) {
    this.environmentProvider = environmentProvider;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Retrofit get() {
    return provideViewProgressRetrofit(environmentProvider.get(), clientProvider.get(), interceptorProvider.get());
  }

  public static Retrofit provideViewProgressRetrofit(Environment environment, OkHttpClient client,
      AccessTokenInterceptor interceptor) {
    // The module method is named provideAccessTokenRetrofit, not provideViewProgressRetrofit.
    // Arguments are positional, and a null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideAccessTokenRetrofit(environment, client, interceptor));
  }
}
