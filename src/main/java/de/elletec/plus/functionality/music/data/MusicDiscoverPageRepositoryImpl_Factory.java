/*
 * Dagger factory for MusicDiscoverPageRepositoryImpl, which draws on two GraphQL sources, a
 * MusicGraphQlDataSource and a DeezerGraphQlDataSource. get resolves both, and newInstance passes
 * them on in that order.
 */
package de.elletec.plus.functionality.music.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource;
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MusicDiscoverPageRepositoryImpl_Factory implements Factory<MusicDiscoverPageRepositoryImpl> {
  private Provider<MusicGraphQlDataSource> musicSourceProvider;

  private Provider<DeezerGraphQlDataSource> deezerSourceProvider;

  @Override
  public MusicDiscoverPageRepositoryImpl get() {
    // musicSourceProvider is resolved before deezerSourceProvider, and each call builds a new
    // repository.
    return newInstance(musicSourceProvider.get(), deezerSourceProvider.get());
  }

  public static MusicDiscoverPageRepositoryImpl newInstance(MusicGraphQlDataSource musicSource,
      DeezerGraphQlDataSource deezerSource) {
    // The two sources have distinct types, so the compiler checks the argument order.
    return new MusicDiscoverPageRepositoryImpl(musicSource, deezerSource);
  }
}
