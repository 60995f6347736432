/*
 * Supplies a RemoteConfigDataSource by taking a Logger from its provider and passing it to the
 * RemoteConfigModule singleton's factory method. The empty ScopeMetadata marks the binding as
 * unscoped, so each get() builds a new source.
 */
package de.elletec.plus.functionality.core.app.update.data.firebase.remote.config.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.app.update.data.firebase.remote.config.RemoteConfigDataSource;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoteConfigModule_ProvideRemoteConfigDataSourceFactory implements Factory<RemoteConfigDataSource> {
  private Provider<Logger> loggerProvider;

  public static RemoteConfigDataSource provideRemoteConfigDataSource(Logger logger) {
    // A null return from the module method fails here with an exception instead of being handed to
    // consumers.
    return Preconditions.checkNotNullFromProvides(RemoteConfigModule.INSTANCE.createRemoteConfigDataSource(logger));
  }

  @Override
  public RemoteConfigDataSource get() {
    return provideRemoteConfigDataSource(loggerProvider.get());
  }
}
