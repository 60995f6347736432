/*
 * Binds MusicGraphQlDataSource to its implementation. get fetches MusicGraphQlDataSourceImpl from
 * the provider and returns the result of the module's provideMusicGraphQlDataSource, so consumers
 * see only the interface.
 */
package de.elletec.plus.functionality.shared.music.graphql.api.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource;
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MusicGraphQlDataSourceModule_ProvideMusicGraphQlDataSourceFactory implements Factory<MusicGraphQlDataSource> {
  private Provider<MusicGraphQlDataSourceImpl> implProvider;

  @Override
  public MusicGraphQlDataSource get() {
    return provideMusicGraphQlDataSource(implProvider.get());
  }

  public static MusicGraphQlDataSource provideMusicGraphQlDataSource(
      MusicGraphQlDataSourceImpl impl) {
    // A null result from the module method causes checkNotNullFromProvides to throw a
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(MusicGraphQlDataSourceModule.INSTANCE.provideMusicGraphQlDataSource(impl));
  }
}
