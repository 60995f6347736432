/*
 * Creates the SsoApiService from a Retrofit. get() resolves retrofitProvider, and the static
 * method forwards it to ApiModule.INSTANCE.provideSsoApiService.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.retrofit.api.SsoApiService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.SsoRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideSsoApiServiceFactory implements Factory<SsoApiService> {
  private Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideSsoApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SsoApiService get() {
    return provideSsoApiService(retrofitProvider.get());
  }

  public static SsoApiService provideSsoApiService(Retrofit retrofit) {
    // A null service from the module is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideSsoApiService(retrofit));
  }
}
