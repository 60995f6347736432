/*
 * Presents a RetrofitDataSourceImpl as a PodcastHeartbeatDataSource. get() resolves the
 * implementation from implProvider, and the static method hands it to
 * ApiModule.INSTANCE.providePodcastHeartbeatDataSource.
 */
package de.elletec.plus.framework.ds.retrofit.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.retrofit.RetrofitDataSourceImpl;
import de.elletec.plus.interactor.datasources.PodcastHeartbeatDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidePodcastHeartbeatDataSourceFactory implements Factory<PodcastHeartbeatDataSource> {
  // The same type consumed by the Hem and tracking data-source factories. Whether the instance is
  // shared depends on the provider's scope.
  private Provider<RetrofitDataSourceImpl> implProvider;

  public ApiModule_ProvidePodcastHeartbeatDataSourceFactory(
      Provider<RetrofitDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public PodcastHeartbeatDataSource get() {
    return providePodcastHeartbeatDataSource(implProvider.get());
  }

  public static PodcastHeartbeatDataSource providePodcastHeartbeatDataSource(
      RetrofitDataSourceImpl impl) {
    // checkNotNullFromProvides turns a null return into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(ApiModule.INSTANCE.providePodcastHeartbeatDataSource(impl));
  }
}
