/*
 * Dagger factory for MusicPurposeManagedHeartbeatRepositoryImpl: get takes a
 * MusicPurposeManagedHeartbeatDataSource from sourceProvider, and newInstance wraps it in a new
 * repository.
 */
package de.elletec.plus.functionality.music.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.music.abstractions.MusicPurposeManagedHeartbeatDataSource;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class MusicPurposeManagedHeartbeatRepositoryImpl_Factory implements Factory<MusicPurposeManagedHeartbeatRepositoryImpl> {
  private Provider<MusicPurposeManagedHeartbeatDataSource> sourceProvider;

  @Override
  public MusicPurposeManagedHeartbeatRepositoryImpl get() {
    // The Singleton scope above is only metadata, and each call here builds a new repository.
    return newInstance(sourceProvider.get());
  }

  public static MusicPurposeManagedHeartbeatRepositoryImpl newInstance(
      MusicPurposeManagedHeartbeatDataSource source) {
    return new MusicPurposeManagedHeartbeatRepositoryImpl(source);
  }
}
