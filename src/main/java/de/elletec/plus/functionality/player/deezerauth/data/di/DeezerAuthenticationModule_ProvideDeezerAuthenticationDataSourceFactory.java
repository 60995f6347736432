/*
 * Supplies the DeezerAuthDataSource abstraction by taking the concrete DeezerAuthDataSourceImpl
 * from its provider and handing it to the module's provide method. Callers that ask for the
 * interface therefore receive whatever that method returns for the implementation.
 */
package de.elletec.plus.functionality.player.deezerauth.data.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthDataSource;
import de.elletec.plus.functionality.player.deezerauth.data.DeezerAuthDataSourceImpl;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerAuthenticationModule_ProvideDeezerAuthenticationDataSourceFactory implements Factory<DeezerAuthDataSource> {
  private Provider<DeezerAuthDataSourceImpl> implProvider;

  @Override
  public DeezerAuthDataSource get() {
    return provideDeezerAuthenticationDataSource(implProvider.get());
  }

  public static DeezerAuthDataSource provideDeezerAuthenticationDataSource(
      DeezerAuthDataSourceImpl impl) {
    // checkNotNullFromProvides throws when the module method returns null, so a null binding fails
    // here instead of later in the code that consumes the data source.
    return Preconditions.checkNotNullFromProvides(DeezerAuthenticationModule.INSTANCE.provideDeezerAuthDataSource(impl));
  }
}
