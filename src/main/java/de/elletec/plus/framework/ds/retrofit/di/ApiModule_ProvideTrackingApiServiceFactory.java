/*
 * Produces the TrackingApiService from a Retrofit. get() resolves retrofitProvider, and the static
 * method calls ApiModule.INSTANCE.provideTrackingApiService with it.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.retrofit.api.TrackingApiService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.TrackingRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideTrackingApiServiceFactory implements Factory<TrackingApiService> {
  private Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideTrackingApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TrackingApiService get() {
    return provideTrackingApiService(retrofitProvider.get());
  }

  public static TrackingApiService provideTrackingApiService(Retrofit retrofit) {
    // checkNotNullFromProvides rejects a null service with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideTrackingApiService(retrofit));
  }
}
