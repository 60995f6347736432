/*
 * Exposes a RetrofitDataSourceImpl as a TrackingApiDataSource. get() takes the implementation from
 * implProvider, and the static method passes it to
 * ApiModule.INSTANCE.provideTrackingApiDataSource.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.retrofit.RetrofitDataSourceImpl;
import de.elletec.plus.framework.ds.retrofit.TrackingApiDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideTrackingApiDataSourceFactory implements Factory<TrackingApiDataSource> {
  // The same implementation type used by the Hem and podcast heartbeat data-source factories.
  // Sharing depends on the provider's scope.
  private Provider<RetrofitDataSourceImpl> implProvider;

  public ApiModule_ProvideTrackingApiDataSourceFactory(
      Provider<RetrofitDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public TrackingApiDataSource get() {
    return provideTrackingApiDataSource(implProvider.get());
  }

  public static TrackingApiDataSource provideTrackingApiDataSource(RetrofitDataSourceImpl impl) {
    // A null result from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.provideTrackingApiDataSource(impl));
  }
}
