/*
 * Supplies the tracking Retrofit. get() resolves an Environment and an OkHttpClient, in that
 * order, and the static method delegates to ApiModule.INSTANCE.provideKotlinSerializationRetrofit.
 * Nothing is cached here, so every call asks the module again.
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
public final class ApiModule_ProvideTrackingRetrofitFactory implements Factory<Retrofit> {
  private Provider<Environment> environmentProvider;

  private Provider<OkHttpClient> clientProvider;

  public ApiModule_ProvideTrackingRetrofitFactory(Provider<Environment> environmentProvider,
      Provider<OkHttpClient> clientProvider) {
    this.environmentProvider = environmentProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return provideTrackingRetrofit(environmentProvider.get(), clientProvider.get());
  }

  public static Retrofit provideTrackingRetrofit(Environment environment, OkHttpClient client) {
    // The module method called here is provideKotlinSerializationRetrofit, not a method named
    // after tracking. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideKotlinSerializationRetrofit(environment, client));
  }
}
