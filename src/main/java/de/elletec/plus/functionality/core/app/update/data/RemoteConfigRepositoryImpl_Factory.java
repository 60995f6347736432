/*
 * Builds RemoteConfigRepositoryImpl objects for Dagger. The only dependency is a
 * RemoteConfigDataSource, which get() obtains from its provider and passes to newInstance, which
 * constructs the repository.
 */
package de.elletec.plus.functionality.core.app.update.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.app.update.data.firebase.remote.config.RemoteConfigDataSource;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigRepositoryImpl_Factory implements Factory<RemoteConfigRepositoryImpl> {
  private Provider<RemoteConfigDataSource> remoteConfigDataSourceProvider;

  @Override
  public RemoteConfigRepositoryImpl get() {
    // A fresh repository is built on each call because the binding carries no scope.
    return newInstance(remoteConfigDataSourceProvider.get());
  }

  public static RemoteConfigRepositoryImpl newInstance(
      RemoteConfigDataSource remoteConfigDataSource) {
    return new RemoteConfigRepositoryImpl(remoteConfigDataSource);
  }
}
