/*
 * Supplies the Retrofit for the music purpose-managed heartbeat. get() resolves an Environment, an
 * OkHttpClient and a FlatbeatHeartbeatHeadersInterceptor, in that order, and the static method
 * passes all three to ApiModule.INSTANCE.provideMusicPurposeManagedHeartbeatRetrofit. How the
 * interceptor is combined with the client is left to the module method. Each get() call resolves
 * all three providers anew.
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
@QualifierMetadata("de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.MusicPurposeManagedHeartbeatRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideMusicPurposeManagedHeartbeatRetrofitFactory implements Factory<Retrofit> {
  private Provider<Environment> environmentProvider;

  private Provider<OkHttpClient> clientProvider;

  // This is the third dependency, beyond those the plain Retrofit factories take. It is supplied
  // to the module together with the client.
  private Provider<FlatbeatHeartbeatHeadersInterceptor> interceptorProvider;

  public ApiModule_ProvideMusicPurposeManagedHeartbeatRetrofitFactory(
      Provider<Environment> environmentProvider, Provider<OkHttpClient> clientProvider,
      Provider<FlatbeatHeartbeatHeadersInterceptor> interceptorProvider) {
    this.environmentProvider = environmentProvider;
    this.clientProvider = clientProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public Retrofit get() {
    return provideMusicPurposeManagedHeartbeatRetrofit(environmentProvider.get(), clientProvider.get(), interceptorProvider.get());
  }

  public static Retrofit provideMusicPurposeManagedHeartbeatRetrofit(Environment environment,
      OkHttpClient client, FlatbeatHeartbeatHeadersInterceptor interceptor) {
    // Arguments go in the order environment, client, interceptor, matching the module method's
    // parameters. A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMusicPurposeManagedHeartbeatRetrofit(environment, client, interceptor));
  }
}
