/*
 * Creates DeezerAuthTokenRequestHandler instances from a logger and the Deezer authentication
 * repository. The constructor is private, so instances of this factory come only through create,
 * while newInstance builds a handler directly from concrete values.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api.request;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthenticationRepository;
import de.elletec.plus.functionality.utils.core.logger.Logger;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DeezerAuthTokenRequestHandler_Factory implements Factory<DeezerAuthTokenRequestHandler> {
  private final Provider<Logger> loggerProvider;

  private final Provider<DeezerAuthenticationRepository> repositoryProvider;

  private DeezerAuthTokenRequestHandler_Factory(Provider<Logger> loggerProvider,
      Provider<DeezerAuthenticationRepository> repositoryProvider) {
    this.loggerProvider = loggerProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DeezerAuthTokenRequestHandler get() {
    // The unscoped metadata and the plain constructor call in newInstance mean each get call
    // returns a new handler, with both dependencies fetched from their providers at that moment.
    return newInstance(loggerProvider.get(), repositoryProvider.get());
  }

  public static DeezerAuthTokenRequestHandler_Factory create(Provider<Logger> loggerProvider,
      Provider<DeezerAuthenticationRepository> repositoryProvider) {
    return new DeezerAuthTokenRequestHandler_Factory(loggerProvider, repositoryProvider);
  }

  public static DeezerAuthTokenRequestHandler newInstance(Logger logger,
      DeezerAuthenticationRepository repository) {
    return new DeezerAuthTokenRequestHandler(logger, repository);
  }
}
