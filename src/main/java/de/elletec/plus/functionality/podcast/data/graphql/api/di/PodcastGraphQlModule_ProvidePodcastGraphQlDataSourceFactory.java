/*
 * Exposes a PodcastGraphQlDataSourceImpl under its PodcastGraphQlDataSource interface by routing
 * it through providePodcastGraphQlDataSource on the PodcastGraphQlModule singleton. get resolves
 * the implementation from the stored provider and passes it to the static method, which callers
 * can also use directly.
 */
package de.elletec.plus.functionality.podcast.data.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.podcast.data.graphql.api.PodcastGraphQlDataSource;
import de.elletec.plus.functionality.podcast.data.graphql.api.PodcastGraphQlDataSourceImpl;

/**
 * The scope metadata is empty, so the binding is unscoped and each get call runs the module method
 * again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PodcastGraphQlModule_ProvidePodcastGraphQlDataSourceFactory implements Factory<PodcastGraphQlDataSource> {
  private Provider<PodcastGraphQlDataSourceImpl> implProvider;

  public PodcastGraphQlModule_ProvidePodcastGraphQlDataSourceFactory(Provider<PodcastGraphQlDataSourceImpl> implProvider) {
    this.implProvider = implProvider;
  }

  public static PodcastGraphQlModule_ProvidePodcastGraphQlDataSourceFactory create(Provider<PodcastGraphQlDataSourceImpl> implProvider) {
    return new PodcastGraphQlModule_ProvidePodcastGraphQlDataSourceFactory(implProvider);
  }

  @Override
  public PodcastGraphQlDataSource get() {
    return providePodcastGraphQlDataSource(implProvider.get());
  }

  public static PodcastGraphQlDataSource providePodcastGraphQlDataSource(PodcastGraphQlDataSourceImpl impl) {
    // If the module method returns null, this fails here with a NullPointerException instead of
    // letting the null flow into the graph.
    return Preconditions.checkNotNullFromProvides(PodcastGraphQlModule.INSTANCE.providePodcastGraphQlDataSource(impl));
  }
}
