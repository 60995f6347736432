/*
 * Dagger factory for MusicFavoritesRepositoryImpl: get resolves a DeezerGraphQlDataSource from
 * sourceProvider and passes it to newInstance, which calls the constructor.
 */
package de.elletec.plus.functionality.music.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.deezer.graphql.api.DeezerGraphQlDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MusicFavoritesRepositoryImpl_Factory implements Factory<MusicFavoritesRepositoryImpl> {
  private Provider<DeezerGraphQlDataSource> sourceProvider;

  /**
   * The Singleton scope is metadata only, and every call here returns a new repository.
   */
  @Override
  public MusicFavoritesRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static MusicFavoritesRepositoryImpl newInstance(DeezerGraphQlDataSource source) {
    return new MusicFavoritesRepositoryImpl(source);
  }
}
