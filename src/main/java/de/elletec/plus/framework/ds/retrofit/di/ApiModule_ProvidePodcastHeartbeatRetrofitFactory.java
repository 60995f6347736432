/*
 * Supplies the Retrofit for the podcast heartbeat. get() resolves an Environment, an OkHttpClient
 * and a FlatbeatHeartbeatHeadersInterceptor, in that order, and the static method delegates to
 * ApiModule.INSTANCE.providePodcastHeartbeatRetrofit. The inputs match the music heartbeat
 * Retrofit factory, but the module method and the qualifier differ. Nothing is cached between
 * get() calls.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;
import de.elletec.plus.interactor.common.FlatbeatHeartbeatHeadersInterceptor;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.PodcastHeartbeatRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidePodcastHeartbeatRetrofitFactory implements Factory<Retrofit> {
  private Provider<Environment> environmentProvider;

  private Provider<OkHttpClient> clientProvider;

  // An extra dependency passed to the module alongside the client. The module method decides how
  // it is applied.
  private Provider<FlatbeatHeartbeatHeadersInterceptor> interceptorProvider;

  public ApiModule_ProvidePodcastHeartbeatRetrofitFactory(Provider<Environment> environmentProvider,
      Provider<OkHttpClient> clientProvider,
      Provider<FlatbeatHeartbeatHeadersInterceptor> interceptorProvider) {
    this.environmentProvider = environmentProvider;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Retrofit get() {
    return providePodcastHeartbeatRetrofit(environmentProvider.get(), clientProvider.get(), interceptorProvider.get());
  }

  public static Retrofit providePodcastHeartbeatRetrofit(Environment environment, OkHttpClient client,
      FlatbeatHeartbeatHeadersInterceptor interceptor) {
    // Arguments are positional (environment, client, interceptor). A null result throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePodcastHeartbeatRetrofit(environment, client, interceptor));
  }
}
