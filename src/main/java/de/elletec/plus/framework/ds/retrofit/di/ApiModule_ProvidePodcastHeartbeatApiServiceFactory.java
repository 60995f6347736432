/*
 * Creates the PodcastHeartbeatApiService from a Retrofit. get() resolves retrofitProvider, and the
 * static method forwards it to ApiModule.INSTANCE.providePodcastHeartbeatApiService.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.retrofit.api.PodcastHeartbeatApiService;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.PodcastHeartbeatRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidePodcastHeartbeatApiServiceFactory implements Factory<PodcastHeartbeatApiService> {
  private Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePodcastHeartbeatApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PodcastHeartbeatApiService get() {
    return providePodcastHeartbeatApiService(retrofitProvider.get());
  }

  public static PodcastHeartbeatApiService providePodcastHeartbeatApiService(Retrofit retrofit) {
    // A null service returned by the module throws NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePodcastHeartbeatApiService(retrofit));
  }
}
