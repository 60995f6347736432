/*
 * Dagger factory for MusicLyricsLogsRepositoryImpl: get takes a MusicGraphQlDataSource from
 * sourceProvider and newInstance wraps it in a new repository.
 */
package de.elletec.plus.functionality.music.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MusicLyricsLogsRepositoryImpl_Factory implements Factory<MusicLyricsLogsRepositoryImpl> {
  private Provider<MusicGraphQlDataSource> sourceProvider;

  /**
   * Nothing is kept between calls, so each call builds a distinct repository.
   */
  @Override
  public MusicLyricsLogsRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static MusicLyricsLogsRepositoryImpl newInstance(MusicGraphQlDataSource source) {
    return new MusicLyricsLogsRepositoryImpl(source);
  }
}
