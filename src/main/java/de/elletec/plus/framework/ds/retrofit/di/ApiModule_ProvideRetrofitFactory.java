/*
 * Supplies the Retrofit bound without a qualifier in this factory's metadata. get() resolves an
 * Environment and an OkHttpClient, and the static method delegates to
 * ApiModule.INSTANCE.provideMoshiRetrofit. Each get() asks both providers and the module again.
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
public final class ApiModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private Provider<Environment> environmentProvider;

  private Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideRetrofitFactory(Provider<Environment> environmentProvider,
      Provider<OkHttpClient> clientProvider) {
    this.environmentProvider = environmentProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideRetrofit(environmentProvider.get(), clientProvider.get());
  }

  public static Retrofit provideRetrofit(Environment environment, OkHttpClient client) {
    // The module method behind provideRetrofit is provideMoshiRetrofit, so the static method's
    // name does not match the module method it calls. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMoshiRetrofit(environment, client));
  }
}
