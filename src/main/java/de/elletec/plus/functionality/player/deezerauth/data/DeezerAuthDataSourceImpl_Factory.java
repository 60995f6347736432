/*
 * Builds a DeezerAuthDataSourceImpl for dependency injection by taking a DeezerAuthentication and
 * a Logger from their providers and passing both, in that order, to the implementation's
 * constructor.
 */
package de.elletec.plus.functionality.player.deezerauth.data;

import com.garlemex.sdk.authentication.DeezerAuthentication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerAuthDataSourceImpl_Factory implements Factory<DeezerAuthDataSourceImpl> {
  private Provider<DeezerAuthentication> authenticationProvider;

  private Provider<Logger> loggerProvider;

  @Override
  public DeezerAuthDataSourceImpl get() {
    // Both providers are asked again on every call, so whether instances are shared depends only
    // on how those bindings are scoped.
    return newInstance(authenticationProvider.get(), loggerProvider.get());
  }

  public static DeezerAuthDataSourceImpl newInstance(DeezerAuthentication authentication,
      Logger logger) {
    return new DeezerAuthDataSourceImpl(authentication, logger);
  }
}
