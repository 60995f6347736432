/*
 * Dagger factory for MusicBlacklistRepositoryImpl: get takes a MusicGraphQlDataSource from
 * sourceProvider and hands it to newInstance, which calls the constructor.
 */
package de.elletec.plus.functionality.music.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource;

/**
 * The Singleton scope here is metadata only, and each get builds a separate repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MusicBlacklistRepositoryImpl_Factory implements Factory<MusicBlacklistRepositoryImpl> {
  private Provider<MusicGraphQlDataSource> sourceProvider;

  @Override
  public MusicBlacklistRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static MusicBlacklistRepositoryImpl newInstance(MusicGraphQlDataSource source) {
    return new MusicBlacklistRepositoryImpl(source);
  }
}
