/*
 * Supplies VideoDetailsRepositoryImpl instances for Dagger, each built around the
 * WatchGraphQlDataSource taken from the stored provider at get() time.
 */
package de.elletec.plus.functionality.watch.watchvod.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class VideoDetailsRepositoryImpl_Factory implements Factory<VideoDetailsRepositoryImpl> {
  private Provider sourceProvider;

  /**
   * The provider is accepted untyped, so nothing checks its element type until get() casts the
   * result to WatchGraphQlDataSource, where a mismatch throws ClassCastException.
   */
  public VideoDetailsRepositoryImpl_Factory(Provider sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public VideoDetailsRepositoryImpl get() {
    return newInstance((WatchGraphQlDataSource) sourceProvider.get());
  }

  public static VideoDetailsRepositoryImpl_Factory create(Provider sourceProvider) {
    return new VideoDetailsRepositoryImpl_Factory(sourceProvider);
  }

  public static VideoDetailsRepositoryImpl newInstance(WatchGraphQlDataSource source) {
    return new VideoDetailsRepositoryImpl(source);
  }
}
