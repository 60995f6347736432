/*
 * Produces the MusicPurposeManagedHeartbeatApiService from a Retrofit. get() resolves
 * retrofitProvider and passes it to the static method, which calls
 * ApiModule.INSTANCE.provideMusicPurposeManagedHeartbeatApiService and rejects a null result.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.retrofit.api.MusicPurposeManagedHeartbeatApiService;

import retrofit2.Retrofit;

/**
 * Carries the same MusicPurposeManagedHeartbeatRetrofit qualifier as the Retrofit factory for this
 * heartbeat. The Retrofit received here is whatever the component binds for that dependency.
 */
@ScopeMetadata
@QualifierMetadata("de.elletec.plus.framework.ds.retrofit.di.RetrofitConfiguration.MusicPurposeManagedHeartbeatRetrofit")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideMusicPurposeManagedHeartbeatApiServiceFactory implements Factory<MusicPurposeManagedHeartbeatApiService> {
  private Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvideMusicPurposeManagedHeartbeatApiServiceFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MusicPurposeManagedHeartbeatApiService get() {
    return provideMusicPurposeManagedHeartbeatApiService(retrofitProvider.get());
  }

  public static MusicPurposeManagedHeartbeatApiService provideMusicPurposeManagedHeartbeatApiService(
      Retrofit retrofit) {
    // Because the method is static, the service can be built from a Retrofit without creating a
    // Factory. A null return throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideMusicPurposeManagedHeartbeatApiService(retrofit));
  }
}
