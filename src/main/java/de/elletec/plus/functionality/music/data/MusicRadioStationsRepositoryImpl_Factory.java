/*
 * Dagger factory for MusicRadioStationsRepositoryImpl: get takes a MusicGraphQlDataSource from
 * sourceProvider and passes it to newInstance, which calls the constructor.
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
public final class MusicRadioStationsRepositoryImpl_Factory implements Factory<MusicRadioStationsRepositoryImpl> {
  private Provider<MusicGraphQlDataSource> sourceProvider;

  /**
   * The Singleton scope is metadata only, and every call returns a new repository.
   */
  @Override
  public MusicRadioStationsRepositoryImpl get() {
    return newInstance(sourceProvider.get());
  }

  public static MusicRadioStationsRepositoryImpl newInstance(MusicGraphQlDataSource source) {
    return new MusicRadioStationsRepositoryImpl(source);
  }
}
