/*
 * Builds the HemEmailApiService binding from a Retrofit. get() reads retrofitProvider once per
 * call, and the static method forwards the result to ApiModule.INSTANCE.provideHemEmailApiService.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.retrofit.api.HemEmailApiService;

import retrofit2.Retrofit;

/**
 * Records the HemEmailRetrofit qualifier tied to this binding. Which Retrofit the provider
 * actually supplies is decided by the component's wiring.
 */
@ScopeMetadata
@QualifierMetadata("de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.HemEmailRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideHemEmailApiServiceFactory implements Factory<HemEmailApiService> {
  private Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideHemEmailApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HemEmailApiService get() {
    return provideHemEmailApiService(retrofitProvider.get());
  }

  public static HemEmailApiService provideHemEmailApiService(Retrofit retrofit) {
    // A null service from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideHemEmailApiService(retrofit));
  }
}
