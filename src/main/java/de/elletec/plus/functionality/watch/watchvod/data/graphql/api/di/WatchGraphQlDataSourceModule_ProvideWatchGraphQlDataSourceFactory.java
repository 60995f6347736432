/*
 * Binds the WatchGraphQlDataSource interface for Dagger. get obtains a WatchGraphQlDataSourceImpl
 * from implProvider and passes it to the static provideWatchGraphQlDataSource. That method returns
 * the module method's result after a null check.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource;
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class WatchGraphQlDataSourceModule_ProvideWatchGraphQlDataSourceFactory implements Factory<WatchGraphQlDataSource> {
  private Provider<WatchGraphQlDataSourceImpl> implProvider;

  /**
   * This factory adds no caching of its own. Whether callers share one data source depends on how
   * implProvider is scoped.
   */
  @Override
  public WatchGraphQlDataSource get() {
    return provideWatchGraphQlDataSource(implProvider.get());
  }

  public static WatchGraphQlDataSource provideWatchGraphQlDataSource(
      WatchGraphQlDataSourceImpl impl) {
    // provideWatchGraphQlDataSource on the module singleton maps the implementation to the interface. The cast
    // narrows its result to WatchGraphQlDataSource.
    return Preconditions.checkNotNullFromProvides(WatchGraphQlDataSourceModule.INSTANCE.provideWatchGraphQlDataSource(impl));
  }
}
