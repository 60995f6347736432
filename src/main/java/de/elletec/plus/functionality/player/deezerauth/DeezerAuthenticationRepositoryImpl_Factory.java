/*
 * Builds DeezerAuthenticationRepositoryImpl from a Deezer auth data source, the music GraphQL data
 * source, a kotlinx-datetime Clock and the error-log use case. get() resolves the four Providers
 * and forwards them through newInstance to the constructor in that order.
 */
package de.elletec.plus.functionality.player.deezerauth;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.player.deezerauth.abstractions.DeezerAuthDataSource;
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase;
import de.elletec.plus.functionality.shared.music.graphql.api.MusicGraphQlDataSource;

import kotlinx.datetime.Clock;

/**
 * The Singleton scope is metadata for the component; this factory on its own creates a new
 * repository per get().
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class DeezerAuthenticationRepositoryImpl_Factory implements Factory<DeezerAuthenticationRepositoryImpl> {
  private Provider<DeezerAuthDataSource> authDataSourceProvider;

  private Provider<MusicGraphQlDataSource> graphQlDataSourceProvider;

  /**
   * The Clock comes from the graph like any other dependency, so the repository receives whichever
   * Clock binding the component supplies.
   */
  private Provider<Clock> clockProvider;

  private Provider<SendErrorLogUseCase> errorLogUseCaseProvider;

  @Override
  public DeezerAuthenticationRepositoryImpl get() {
    return newInstance(authDataSourceProvider.get(), graphQlDataSourceProvider.get(), clockProvider.get(), errorLogUseCaseProvider.get());
  }

  public static DeezerAuthenticationRepositoryImpl newInstance(DeezerAuthDataSource authDataSource,
      MusicGraphQlDataSource graphQlDataSource, Clock clock, SendErrorLogUseCase errorLogUseCase) {
    return new DeezerAuthenticationRepositoryImpl(authDataSource, graphQlDataSource, clock, errorLogUseCase);
  }
}
