/*
 * Supplies the Retrofit for the Hem ad alliance endpoint. get() pulls an Environment and an
 * OkHttpClient from its two providers and passes them to the static method, which delegates to
 * ApiModule.INSTANCE.provideHemAdAllianceRetrofit. Nothing is stored between calls, so each get()
 * queries both providers again.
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
public final class ApiModule_ProvideHemAdAllianceEndpointRetrofitFactory implements Factory<Retrofit> {
  private Provider<Environment> environmentProvider;

  private Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideHemAdAllianceEndpointRetrofitFactory(Provider<Environment> environmentProvider,
      Provider<OkHttpClient> clientProvider) {
    this.environmentProvider = environmentProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideHemAdAllianceEndpointRetrofit(environmentProvider.get(), clientProvider.get());
  }

  public static Retrofit provideHemAdAllianceEndpointRetrofit(Environment environment, OkHttpClient client) {
    // The module method called here is provideHemAdAllianceRetrofit. A null return becomes a
    // NullPointerException instead of reaching the injection site.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHemAdAllianceRetrofit(environment, client));
  }
}
