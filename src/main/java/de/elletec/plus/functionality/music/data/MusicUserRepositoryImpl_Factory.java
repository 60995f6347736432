/*
 * Dagger factory for MusicUserRepositoryImpl: get resolves a DeezerGraphQlDataSource from
 * sourceProvider and hands it to newInstance, which calls the constructor.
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
public final class MusicUserRepositoryImpl_Factory implements Factory<MusicUserRepositoryImpl> {
  private Provider<DeezerGraphQlDataSource> sourceProvider;

  /**
   * The Singleton scope is metadata only, and each call here builds a separate repository.
   */
  @Override
  public MusicUserRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static MusicUserRepositoryImpl newInstance(DeezerGraphQlDataSource source) {
    return new MusicUserRepositoryImpl(source);
  }
}
