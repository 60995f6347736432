/*
 * Supplies the Retrofit for the Hem email endpoint. get() takes an Environment and an OkHttpClient
 * from its providers, in that order, and the static method delegates to
 * ApiModule.INSTANCE.provideHemEmailRetrofit. No result is cached here, so every get() asks the
 * module again.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.environment.Environment;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideHemEmailEndpointRetrofitFactory implements Factory<Retrofit> {
  private Provider<Environment> environmentProvider;

  private Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideHemEmailEndpointRetrofitFactory(Provider<Environment> environmentProvider,
      Provider<OkHttpClient> clientProvider) {
    this.environmentProvider = environmentProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideHemEmailEndpointRetrofit(environmentProvider.get(), clientProvider.get());
  }

  public static Retrofit provideHemEmailEndpointRetrofit(Environment environment, OkHttpClient client) {
    // The module method called here is named provideHemEmailRetrofit, not
    // provideHemEmailEndpointRetrofit. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHemEmailRetrofit(environment, client));
  }
}
