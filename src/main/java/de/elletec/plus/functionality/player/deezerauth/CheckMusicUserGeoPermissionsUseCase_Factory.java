/*
 * Creates CheckMusicUserGeoPermissionsUseCase with its single dependency, the music GraphQL data
 * source. get() takes it from sourceProvider, and newInstance passes it to the constructor.
 */
package de.elletec.plus.functionality.player.deezerauth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource;

/**
 * No scope is recorded, so a fresh use case is built on each get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckMusicUserGeoPermissionsUseCase_Factory implements Factory<CheckMusicUserGeoPermissionsUseCase> {
  private Provider<MusicGraphQlDataSource> sourceProvider;

  @Override
  public CheckMusicUserGeoPermissionsUseCase get() {
    return newInstance(sourceProvider.get());
  }

  public static CheckMusicUserGeoPermissionsUseCase newInstance(MusicGraphQlDataSource source) {
    return new CheckMusicUserGeoPermissionsUseCase(source);
  }
}
