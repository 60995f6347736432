/*
 * Supplies TuneMyMusicRepositoryImpl from a single MusicGraphQlDataSource provider, with get()
 * delegating to newInstance and from there to the constructor.
 */
package de.elletec.plus.functionality.music.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource;

/**
 * The Singleton scope is only recorded as metadata here. get() itself caches nothing and builds a
 * new repository on every call, so single-instance behavior depends on how the graph wraps this
 * factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TuneMyMusicRepositoryImpl_Factory implements Factory<TuneMyMusicRepositoryImpl> {
  private final Provider<MusicGraphQlDataSource> musicGraphQlDataSourceProvider;

  public TuneMyMusicRepositoryImpl_Factory(
      Provider<MusicGraphQlDataSource> musicGraphQlDataSourceProvider) {
    this.musicGraphQlDataSourceProvider = musicGraphQlDataSourceProvider;
  }

  @Override
  public TuneMyMusicRepositoryImpl get() {
    return newInstance(musicGraphQlDataSourceProvider.get());
  }

  public static TuneMyMusicRepositoryImpl newInstance(
      MusicGraphQlDataSource musicGraphQlDataSource) {
    return new TuneMyMusicRepositoryImpl(musicGraphQlDataSource);
  }
}
