/*
 * Dagger factory that exposes LiveTvGraphQlDataSourceImpl under its interface type,
 * LiveTvGraphQlDataSource. get() takes the implementation from implProvider and passes it to the
 * static provideWatchGraphQlDataSource. That method delegates to provideLiveTvGraphQlDataSource on
 * the LiveTvGraphQlDataSourceModule singleton.
 */
package de.elletec.plus.functionality.watch.livetv.data.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.livetv.data.graphql.api.LiveTvGraphQlDataSource;
import de.elletec.plus.functionality.watch.livetv.data.graphql.api.LiveTvGraphQlDataSourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveTvGraphQlDataSourceModule_ProvideWatchGraphQlDataSourceFactory implements Factory<LiveTvGraphQlDataSource> {
  private Provider<LiveTvGraphQlDataSourceImpl> implProvider;

  public LiveTvGraphQlDataSourceModule_ProvideWatchGraphQlDataSourceFactory(Provider<LiveTvGraphQlDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public LiveTvGraphQlDataSource get() {
    return provideWatchGraphQlDataSource(implProvider.get());
  }

  public static LiveTvGraphQlDataSource provideWatchGraphQlDataSource(LiveTvGraphQlDataSourceImpl impl) {
    // checkNotNullFromProvides throws if the module method returns null, so a null binding fails
    // here rather than reaching a consumer.
    return Preconditions.checkNotNullFromProvides(LiveTvGraphQlDataSourceModule.INSTANCE.provideLiveTvGraphQlDataSource(impl));
  }
}
