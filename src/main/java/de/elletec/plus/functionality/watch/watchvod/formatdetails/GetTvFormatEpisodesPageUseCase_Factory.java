/*
 * Supplies GetTvFormatEpisodesPageUseCase objects to Dagger from two Providers, for
 * GetEpisodesByFilterUseCase and GetAuthStateUseCase. get() reads them in that order and passes
 * them to the static newInstance, which creates a new use case on each call.
 */
package de.elletec.plus.functionality.watch.watchvod.formatdetails;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetTvFormatEpisodesPageUseCase_Factory implements Factory<GetTvFormatEpisodesPageUseCase> {
  private final Provider<GetEpisodesByFilterUseCase> episodesByFilterUseCaseProvider;

  private final Provider<GetAuthStateUseCase> authStateUseCaseProvider;

  public GetTvFormatEpisodesPageUseCase_Factory(
      Provider<GetEpisodesByFilterUseCase> episodesByFilterUseCaseProvider,
      Provider<GetAuthStateUseCase> authStateUseCaseProvider) {
    this.episodesByFilterUseCaseProvider = episodesByFilterUseCaseProvider;
    this.authStateUseCaseProvider = authStateUseCaseProvider;
  }

  @Override
  public GetTvFormatEpisodesPageUseCase get() {
    // If the first Provider is backed by GetEpisodesByFilterUseCase_Factory, this call also
    // triggers that factory's five Provider lookups before the page use case is built.
    return newInstance(episodesByFilterUseCaseProvider.get(), authStateUseCaseProvider.get());
  }

  public static GetTvFormatEpisodesPageUseCase newInstance(
      GetEpisodesByFilterUseCase episodesByFilterUseCase,
      GetAuthStateUseCase authStateUseCase) {
    return new GetTvFormatEpisodesPageUseCase(episodesByFilterUseCase, authStateUseCase);
  }
}
