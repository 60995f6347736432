/*
 * Binds LiveEventOverviewGraphQlDataSource for Dagger by passing a
 * LiveEventOverviewGraphQlDataSourceImpl to providesLiveEventOverviewDataSource on the
 * LiveEventOverviewDataSourceModule singleton. get() resolves the implementation from its
 * provider, and the static provideLiveEventOverviewDataSource then null-checks what the module
 * returns. No scope or qualifier is recorded, so the binding is matched by its type alone.
 */
package de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview.LiveEventOverviewGraphQlDataSource;
import de.elletec.plus.functionality.watch.liveevent.data.graphql.api.overview.LiveEventOverviewGraphQlDataSourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LiveEventOverviewDataSourceModule_ProvidesLiveEventOverviewDataSourceFactory implements Factory<LiveEventOverviewGraphQlDataSource> {
  private final Provider<LiveEventOverviewGraphQlDataSourceImpl> implProvider;

  public LiveEventOverviewDataSourceModule_ProvidesLiveEventOverviewDataSourceFactory(
      Provider<LiveEventOverviewGraphQlDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  @Override
  public LiveEventOverviewGraphQlDataSource get() {
    // The implementation is fetched from its provider on each call, and whatever that provider
    // does decides whether it is shared.
    return provideLiveEventOverviewDataSource(implProvider.get());
  }

  public static LiveEventOverviewGraphQlDataSource provideLiveEventOverviewDataSource(
      LiveEventOverviewGraphQlDataSourceImpl impl) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // never reaches the caller.
    return Preconditions.checkNotNullFromProvides(LiveEventOverviewDataSourceModule.INSTANCE.providesLiveEventOverviewDataSource(impl));
  }
}
