/*
 * Creates VideoRowsRepositoryImpl for Dagger by combining a WatchGraphQlDataSource with a
 * LocalOfflineVideoDatasource, each taken from a stored provider whenever get() runs.
 */
package de.elletec.plus.functionality.watch.watchvod.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.framework.ds.room.offlinevideo.LocalOfflineVideoDatasource;
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource;

/**
 * Marked Singleton in metadata, yet get() builds a new repository on each call; a single instance
 * exists only if the component caches this factory.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class VideoRowsRepositoryImpl_Factory implements Factory<VideoRowsRepositoryImpl> {
  private Provider sourceProvider;

  private Provider datasourceProvider;

  public VideoRowsRepositoryImpl_Factory(Provider sourceProvider, Provider datasourceProvider) {
    this.sourceProvider = sourceProvider;
    this.datasourceProvider = datasourceProvider;
  }

  public static VideoRowsRepositoryImpl_Factory create(Provider sourceProvider,
      Provider datasourceProvider) {
    return new VideoRowsRepositoryImpl_Factory(sourceProvider, datasourceProvider);
  }

  @Override
  public VideoRowsRepositoryImpl get() {
    // The first provider is cast to WatchGraphQlDataSource and the second to
    // LocalOfflineVideoDatasource; both are raw Providers, so passing them to create in swapped
    // order compiles but fails here with ClassCastException.
    return newInstance((WatchGraphQlDataSource) sourceProvider.get(), (LocalOfflineVideoDatasource) datasourceProvider.get());
  }

  public static VideoRowsRepositoryImpl newInstance(WatchGraphQlDataSource source,
      LocalOfflineVideoDatasource datasource) {
    return new VideoRowsRepositoryImpl(source, datasource);
  }
}
